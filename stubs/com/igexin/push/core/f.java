// Stand-in for the Getui push SDK's state (com.igexin.push.core), which no reachable registry serves.
package com.igexin.push.core;

import android.content.Context;

/** The SDK fills these; the log writer com.igexin.push.g.a_2 reads them. */
public class f {
    public static Context C;
    /** The log file's tag. */
    public static String e;
    /** The log file's AES key. */
    public static byte[] aG;
}
