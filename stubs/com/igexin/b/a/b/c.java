// Stand-in for the Getui push SDK's task scheduler (com.igexin.b.a.b), which no reachable registry serves.
package com.igexin.b.a.b;

import com.igexin.b.a.d.e;

public class c {
    private static final c INSTANCE = new c();

    public static c b() {
        return INSTANCE;
    }

    /** Runs the task's body on a new thread, then its g_(); this stand-in does not use the two flags. */
    public void a(e task, boolean flag1, boolean flag2) {
        task.start();
    }
}
