// Stand-in for the Getui push SDK's task base (com.igexin.b.a.d), which no reachable registry serves.
package com.igexin.b.a.d;

/** A task that the scheduler com.igexin.b.a.b.c runs on a thread of its own. */
public abstract class e {
    protected boolean n_3;
    private volatile Thread thread;

    public e(int type) {
    }

    public abstract int b();

    /** The task's body. */
    public void b_() {
    }

    public void d() {
    }

    protected abstract void e();

    /** Called once b_ has returned. */
    protected void g_() {
    }

    /** The thread running the task; null before it is started. */
    public Thread s() {
        return thread;
    }

    /** Runs b_() and then g_() on a new thread; used by the scheduler. */
    public void start() {
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                b_();
                g_();
            }
        });
        thread.start();
    }
}
