/*
 * Receives push SDK callbacks and hands each one to a single, statically held
 * OnMyPushMessageListener, logging before and after the hand-off. Every override forwards only
 * when a listener is set; with none, the event is only logged and is not kept for later. A clicked
 * notification also starts the app's activity, named by class, and passes the message's text
 * fields as Intent extras before the listener is told.
 */
package com.obrevio.xiaomipushreceiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class MyPushMessageReceiver extends PushMessageReceiver {
    /**
     * Static, so every receiver instance the system creates shares it; setting a new listener
     * replaces the old one, and setting null turns forwarding off.
     */
    private static OnMyPushMessageListener mListener = null;
    
    public static void setOnMyPushMessageListener(OnMyPushMessageListener Listener) {
        Log.d("OrangeUI ","OrangeUI xiaomipushreceiver.setOnMyPushMessageListener begin");
        mListener = Listener;
        Log.d("OrangeUI ","OrangeUI xiaomipushreceiver.setOnMyPushMessageListener end");
    }
    
    /**
     * Returns whatever was last set, which may be null.
     */
    public static final OnMyPushMessageListener getOnMyPushMessageListener() { 
        Log.d("OrangeUI ","OrangeUI xiaomipushreceiver.getOnMyPushMessageListener");
        return mListener; 
    } 
    
    
    @Override 
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Log.d("OrangeUI","xiaomipushreceiver.onReceivePassThroughMessage is called. " + message.toString());
               
        if (mListener != null){
            Log.d("OrangeUI ","OrangeUI xiaomipushreceiver.mListener.onReceivePassThroughMessage begin");
            
            mListener.onReceivePassThroughMessage(context, message);
            
            Log.d("OrangeUI ","OrangeUI xiaomipushreceiver.mListener.onReceivePassThroughMessage end");
        }
    }
    
    // 点击通知时启动主界面并带上消息内容
    @Override 
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.d("OrangeUI","xiaomipushreceiver.onNotificationMessageClicked is called. " + message.toString());
        
        Intent intent = new Intent();
        
        // Targets the activity by class name, so renaming that class breaks the launch; the
        // launcher category with the MAIN action matches how the home screen starts the app.
        intent.setClassName(context, "com.embarcadero.firemonkey.FMXNativeActivity");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        // NEW_TASK is needed because this Context is not an activity's; REORDER_TO_FRONT brings an
        // already running instance of the activity forward instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
         
        // Each extra key is the callback name plus the getter name, and the receiving activity
        // must read these exact keys; this first key holds the whole message's toString().
        intent.putExtra("xiaomipushreceiver.onNotificationMessageClicked",message.toString());
        intent.putExtra("xiaomipushreceiver.onNotificationMessageClicked.getContent",message.getContent());
        intent.putExtra("xiaomipushreceiver.onNotificationMessageClicked.getTopic",message.getTopic());
        intent.putExtra("xiaomipushreceiver.onNotificationMessageClicked.getTitle",message.getTitle());
        intent.putExtra("xiaomipushreceiver.onNotificationMessageClicked.getDescription",message.getDescription());
            
        // The activity starts whether or not a listener is set, and before the listener runs.
        context.startActivity(intent);         
           
        if (mListener != null){
            Log.d("OrangeUI ","OrangeUI xiaomipushreceiver.mListener.onNotificationMessageClicked begin");
            
            mListener.onNotificationMessageClicked(context, message);
            
            Log.d("OrangeUI ","OrangeUI xiaomipushreceiver.mListener.onNotificationMessageClicked end");
        }
    }
    
    @Override 
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.d("OrangeUI","xiaomipushreceiver.onNotificationMessageArrived is called. " + message.toString());
       
        if (mListener != null){
            Log.d("OrangeUI ","OrangeUI xiaomipushreceiver.mListener.onNotificationMessageArrived begin");
            
            mListener.onNotificationMessageArrived(context, message);
            
            Log.d("OrangeUI ","OrangeUI xiaomipushreceiver.mListener.onNotificationMessageArrived end");
        }
        
    }
    
    @Override 
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Log.d("OrangeUI","xiaomipushreceiver.onCommandResult is called. " + message.toString());
       
        if (mListener != null){
            Log.d("OrangeUI ","OrangeUI xiaomipushreceiver.mListener.onCommandResult begin");
            
            mListener.onCommandResult(context, message);
            
            Log.d("OrangeUI ","OrangeUI xiaomipushreceiver.mListener.onCommandResult end");
        }
        
    }
    
    
    @Override 
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.d("OrangeUI","xiaomipushreceiver.onReceiveRegisterResult is called. " + message.toString());
       
        if (mListener != null){
            Log.d("OrangeUI ","OrangeUI xiaomipushreceiver.mListener.onReceiveRegisterResult begin");
            
            mListener.onReceiveRegisterResult(context, message);
            
            Log.d("OrangeUI ","OrangeUI xiaomipushreceiver.mListener.onReceiveRegisterResult end");
        }
        
    }
}
