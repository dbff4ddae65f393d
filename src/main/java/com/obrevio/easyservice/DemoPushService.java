package com.obrevio.easyservice;

import com.igexin.sdk.PushService;

/**
 * The app's Getui push service, which GetuiHelper hands to PushManager.initialize.
 */
public class DemoPushService extends PushService {
}
