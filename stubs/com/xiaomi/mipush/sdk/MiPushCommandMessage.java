// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk), which no reachable registry serves.
package com.xiaomi.mipush.sdk;

/**
 * Empty; MiPush's has getCommand, getResultCode.
 */
public class MiPushCommandMessage {
}
