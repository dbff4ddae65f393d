// Stand-in for the Getui push SDK's task scheduler (com.igexin.b.a.b), which no reachable registry serves.
package com.igexin.b.a.b;

import com.igexin.b.a.d.e;

public class c {
    private static final c INSTANCE = new c();

    public static c b() {
        return INSTANCE;
    }

    /** Runs the task's body on a new thread, then its g_(). */
    public void a(e task, boolean run, boolean async) {
        task.start();
    }
}
