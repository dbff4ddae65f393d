/*
 * Starts the Getui push service with DemoPushService, then registers DemoIntentService to receive
 * its messages, using the application context for both calls.
 */
package com.obrevio.easyservice;

import android.content.Context;

import com.igexin.sdk.PushManager;

public class GetuiHelper {
    public static void InitPushManagerWithService(Context context) {
//初始化个推推送服务
        PushManager.getInstance().initialize(context.getApplicationContext(), DemoPushService.class);
//注册个推消息服务
        PushManager.getInstance().registerPushIntentService(context.getApplicationContext(), DemoIntentService.class);

    }
}
