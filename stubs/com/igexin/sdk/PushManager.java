// Stand-in for the Getui push SDK (com.igexin.sdk), which no reachable registry serves.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the app's push service with the given context. */
    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        // Only starts the given service, unlike Getui's SDK, which also opens its push connection.
        context.startService(new Intent(context, userServiceClass));
    }

    /** Starts the app's event service, which the SDK calls to deliver its events. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> userIntentServiceClass) {
        context.startService(new Intent(context, userIntentServiceClass));
    }
}
