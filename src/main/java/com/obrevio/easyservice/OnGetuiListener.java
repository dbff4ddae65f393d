/*
 * Callbacks that DemoIntentService passes on one-to-one from the Getui SDK, each with the Context
 * the SDK supplied. Register one implementation through DemoIntentService.setOnGetuiListener to
 * receive all seven.
 */
package com.obrevio.easyservice;

import android.content.Context;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public interface OnGetuiListener {


    /**
     * 接收服务进程 pid
     */
    void onReceiveServicePid(Context context, int pid);
    /**
     * 接收 cid
     */
    void onReceiveClientId(Context context, String clientid);
    /**
     * 个推 cid 在线状态变化通知
     */
    void  onReceiveOnlineState(Context context, boolean online);
    /**
     * 接受透传消息
     */
    void onReceiveMessageData(Context context, GTTransmitMessage msg);
    /**
     * 命令消息回执
     */
    void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    /**
     * Forwarded from the SDK's notification-arrived and notification-clicked callbacks, both
     * carrying a GTNotificationMessage.
     */
    void onNotificationMessageArrived(Context context, GTNotificationMessage message);
    void onNotificationMessageClicked(Context context, GTNotificationMessage message);

}
