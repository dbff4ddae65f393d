// Stand-in for the Tencent LiteAV player (com.tencent.rtmp), which no reachable registry serves.
package com.tencent.rtmp;

/**
 * Empty; LiteAV's has playback methods.
 */
public class TXVodPlayer {
}
