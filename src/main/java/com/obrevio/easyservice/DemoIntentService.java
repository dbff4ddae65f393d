/*
 * Receives the Getui SDK callbacks (service pid, client id, online state, pass-through data,
 * command results, notification arrival and click) and forwards each one unchanged to a single
 * static OnGetuiListener. The listener is shared by every instance and read only when a callback
 * runs. Events that arrive before setOnGetuiListener has been called are logged and then dropped.
 * GetuiHelper registers this class with the SDK as the message service.
 */
package com.obrevio.easyservice;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 继承 GTIntentService 接收来自个推的消息, 如果注册了该服务, 则务必要在 AndroidManifest中声明, 否则无法接受消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class DemoIntentService extends GTIntentService {

	private static final String TAG = "OrangeUI";
	/**
	 * Process-wide listener that stays null until setOnGetuiListener runs. Each callback checks it
	 * for null before forwarding, so with no listener every event is only logged.
	 */
	private static OnGetuiListener mListener = null;

	/**
	 * Replaces any earlier listener, and passing null stops forwarding. The null check only logs
	 * that no listener was set before this call; it does not change what gets stored.
	 */
	public static void setOnGetuiListener(OnGetuiListener Listener) {
		Log.d(TAG, "OrangeUI setOnGetuiListener begin");
		if (mListener == null) {
			Log.d(TAG, "OrangeUI setOnGetuiListener mListener is null");
		}
		mListener = Listener;
		Log.d(TAG, "OrangeUI setOnGetuiListener end");

	}

	/**
	 * Returns whatever the last setOnGetuiListener call stored, or null if it was never called.
	 */
	public static final OnGetuiListener getOnOnGetuiListener() {
		Log.d(TAG, "OrangeUI getOnOnGetuiListener");
		return mListener;
	}



	/**
	 * The class is handed to the SDK by class object (DemoIntentService.class), so it keeps a
	 * public no-argument constructor for instantiation.
	 */
	public DemoIntentService() {
		super();
		Log.d(TAG, "DemoIntentService create ");
	}

	/**
	 * Each override follows the same pattern: it logs the event and passes the SDK's own arguments
	 * through when a listener is set.
	 */
	@Override
	public void onReceiveServicePid(Context context, int pid) {
		Log.d(TAG, "onReceiveServicePid -> " + pid);
		if (mListener != null) {
			Log.d(TAG, "OrangeUI mListener.onReceiveServicePid begin");
			mListener.onReceiveServicePid(context, pid);
			Log.d(TAG, "OrangeUI mListener.onReceiveServicePid end");
		}
	}

	@Override
	public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
		Log.d(TAG, "onReceiveMessageData");
		if (mListener != null) {
			Log.d(TAG, "OrangeUI mListener.onReceiveMessageData begin");
			mListener.onReceiveMessageData(context, msg);
			Log.d(TAG, "OrangeUI mListener.onReceiveMessageData end");
		}
	}

	@Override
	public void onReceiveClientId(Context context, String clientid) {
		Log.e(TAG, "onReceiveClientId -> clientid = " + clientid);
		if (mListener != null) {
			Log.d(TAG, "OrangeUI mListener.onReceiveClientId begin");
			mListener.onReceiveClientId(context, clientid);
			Log.d(TAG, "OrangeUI mListener.onReceiveClientId end");
		}
	}

	@Override
	public void onReceiveOnlineState(Context context, boolean online) {
		Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
		if (mListener != null) {
			Log.d(TAG, "OrangeUI mListener.onReceiveOnlineState begin");
			mListener.onReceiveOnlineState(context, online);
			Log.d(TAG, "OrangeUI mListener.onReceiveOnlineState end");
		}
	}

	@Override
	public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
		Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);
		if (mListener != null) {
			Log.d(TAG, "OrangeUI mListener.onReceiveCommandResult begin");
			mListener.onReceiveCommandResult(context, cmdMessage);
			Log.d(TAG, "OrangeUI mListener.onReceiveCommandResult end");
		}

	}

	@Override
	public void onNotificationMessageArrived(Context context, GTNotificationMessage message) {
		Log.d(TAG, "onNotificationMessageArrived");
		if (mListener != null) {
			Log.d(TAG, "OrangeUI mListener.onNotificationMessageArrived begin");
			mListener.onNotificationMessageArrived(context, message);
			Log.d(TAG, "OrangeUI mListener.onNotificationMessageArrived end");
		}
	}

	@Override
	public void onNotificationMessageClicked(Context context, GTNotificationMessage message) {
		Log.d(TAG, "onNotificationMessageClicked");
		if (mListener != null) {
			Log.d(TAG, "OrangeUI mListener.onNotificationMessageClicked begin");
			mListener.onNotificationMessageClicked(context, message);
			Log.d(TAG, "OrangeUI mListener.onNotificationMessageClicked end");
		}
	}
}
