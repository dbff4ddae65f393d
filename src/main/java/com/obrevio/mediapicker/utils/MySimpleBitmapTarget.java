package com.obrevio.mediapicker.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class MySimpleBitmapTarget {
    /**
     * Each getFileThumb call overwrites these fields. The target reads them only when a load
     * completes, so an earlier load still running delivers to the latest event and view.
     */
    MySimpleBitmapTargetEvent fevent;
    ImageView fimgView;
    public void getFileThumb(final Context context, String filepath, final MySimpleBitmapTargetEvent event, ImageView imgView) {
        fevent = event;
        fimgView=imgView;
        SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                Log.d("OrangeUI","onResourceReady");
                // The event callback runs before the drawable is set on the view. Either one may
                // be null.
                if (fevent!=null)fevent.onResourceReady(resource);
                if (fimgView!=null) fimgView.setImageDrawable(resource);


            }

        };

      // Glide loads asynchronously, so onResourceReady fires after this method has returned.
      Glide.with(context).load(filepath).into(simpleTarget);
    }
}
