/*
 * Callbacks that MyPushMessageReceiver forwards to, one per receiver override, each getting the
 * receiver's Context and the push SDK message; an implementation is registered with
 * MyPushMessageReceiver.setOnMyPushMessageListener.
 */
package com.obrevio.xiaomipushreceiver;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

public interface OnMyPushMessageListener {
  /**
  * 小米推送返回的透传消息都会回调这个方法
  */
   void onReceivePassThroughMessage(Context context, MiPushMessage message);
    
   /**
  * 小米推送通知的点击事件回调
  */
   void onNotificationMessageClicked(Context context, MiPushMessage message);
    
   /**
  * 通知到达时的回调
  */
   void onNotificationMessageArrived(Context context, MiPushMessage message);
    
   /**
  * 命令执行结果的回调
  */
   void onCommandResult(Context context, MiPushCommandMessage message);
    
   /**
  * 小米推送注册后返回的结果
  */
   void onReceiveRegisterResult(Context context, MiPushCommandMessage message);
}
