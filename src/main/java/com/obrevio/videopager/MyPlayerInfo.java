/*
 * Plain holder for one video's URL, its TXVodPlayer and View, a start flag that begins false, and
 * two int fields.
 */
package com.obrevio.videopager;

import android.view.View;

import com.tencent.rtmp.TXVodPlayer;

public class MyPlayerInfo {
    public String playURL;
    public TXVodPlayer vodPlayer;
    public View playerView;
    public boolean isBegin=false;
    public int pos;

    public int reviewstatus;
}
