// Stand-in for Huawei HMS push (com.huawei.hms.push), which no reachable registry serves.
package com.huawei.hms.push;

/**
 * The HMS RemoteMessage carries the message with getters such as getData; this one has no fields
 * or methods.
 */
public class RemoteMessage {
}
