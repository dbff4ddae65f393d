// Stand-in for Huawei AGConnect (com.huawei.agconnect.config), which no reachable registry serves.
package com.huawei.agconnect.config;

import android.content.Context;

import java.io.InputStream;

/** AGConnect calls get(Context) when it needs the app's configuration. */
public abstract class LazyInputStream {
    public LazyInputStream(Context context) {
    }

    public abstract InputStream get(Context context);
}
