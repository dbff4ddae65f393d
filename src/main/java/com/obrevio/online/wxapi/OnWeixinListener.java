/*
 * Receives an Intent together with the Activity passed in alongside it.
 */
package com.obrevio.online.wxapi;

import android.app.Activity;
import android.content.Intent;

public interface OnWeixinListener {
    void onHandleIntent(Intent intent, Activity parentActivity);

}
