// Stand-in for the Getui push SDK (com.igexin.sdk.message), which no reachable registry serves.
package com.igexin.sdk.message;

/**
 * Empty; Getui's has getPayload.
 */
public class GTTransmitMessage {
}
