/*
 * Callbacks MyPushService forwards from HMS, with the same arguments each override receives.
 */
package com.obrevio.huaweipushreceiver;

import com.huawei.hms.push.RemoteMessage;

public interface OnMyPushListener {
    void onNewToken(String s);
    boolean onMessageReceived(RemoteMessage remoteMessage);
    void onMessageSent(String s);
    void onSendError(String s, Exception e);
}
