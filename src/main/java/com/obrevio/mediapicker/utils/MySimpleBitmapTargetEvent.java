/*
 * Receives the Drawable Glide loaded in MySimpleBitmapTarget.getFileThumb.
 */
package com.obrevio.mediapicker.utils;

import android.graphics.drawable.Drawable;

public interface MySimpleBitmapTargetEvent {
    void onResourceReady(Drawable resource);
}
