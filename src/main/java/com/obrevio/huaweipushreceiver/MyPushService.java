/*
 * Receives Huawei HMS push callbacks: new tokens, incoming messages, upstream send results and
 * send errors. Each one is first handled by the base service and then passed to a single static
 * OnMyPushListener. The listener is shared by every instance and read when each callback runs. It
 * must be set through setOnMyPushListener before events arrive; until then events are only logged.
 */
package com.obrevio.huaweipushreceiver;

import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

/**
 * 继承 HmsMessageService 接收来自 华为 的消息, 如果注册了该服务, 则务必要在 AndroidManifest中声明, 否则无法接受消息<br>
 * onMessageReceived 接收消息<br>
 * onNewToken 接收 token <br>
 */
public class MyPushService extends HmsMessageService {
    /**
     * Null until setOnMyPushListener runs. Every callback checks it before forwarding.
     */
    private static OnMyPushListener mListener = null;

    /**
     * Overwrites any earlier listener, and passing null turns forwarding off.
     */
    public static void setOnMyPushListener(OnMyPushListener Listener){
        Log.d("OrangeUI ","OrangeUI MyPushService.setOnMyPushListener begin");
        mListener=Listener;
        Log.d("OrangeUI ","OrangeUI MyPushService.setOnMyPushListener end");
    }
    public static final OnMyPushListener getOnMyPushListener(){
        Log.d("OrangeUI ","OrangeUI MyPushService.getOnMyPushListener");
        return  mListener;
    }
    /**
     * 接收 TOKEN
     */
    @Override
    public void onNewToken(String s) {
        // The base class handles the event before the listener sees it. The same order, super call
        // first and listener second, holds in all four overrides.
        super.onNewToken(s);
        Log.d("OrangeUI","MyPushService.onNewToken");
        if (mListener!=null) {

            Log.d("OrangeUI ", "OrangeUI MyPushService.mListener.onNewToken begin");
            mListener.onNewToken(s);
            Log.d("OrangeUI ", "OrangeUI MyPushService.mListener.onNewToken end");
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d("OrangeUI","MyPushService.onMessageReceived");
        if(mListener!=null){
            Log.d("OrangeUI ","OrangeUI MyPushService.mListener.onMessageReceived begin");
            mListener.onMessageReceived(remoteMessage);
            Log.d("OrangeUI ","OrangeUI MyPushService.mListener.onMessageReceived end");
        }
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
        Log.d("OrangeUI","MyPushService.onMessageSent");
        if(mListener!=null){
            Log.d("OrangeUI ","OrangeUI MyPushService.mListener.onMessageSent begin");
            mListener.onMessageSent(s);
            Log.d("OrangeUI ","OrangeUI MyPushService.mListener.onMessageSent end");
        }
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
        Log.d("OrangeUI","MyPushService.onSendError");
        if(mListener!=null){
            Log.d("OrangeUI ","OrangeUI MyPushService.mListener.onSendError begin");
            mListener.onSendError(s,e);
            Log.d("OrangeUI ","OrangeUI MyPushService.mListener.onSendError end");
        }
    }


}
