// Stand-in for the Getui push SDK (com.igexin.sdk), which no reachable registry serves.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The Service that the app's push service extends. */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
