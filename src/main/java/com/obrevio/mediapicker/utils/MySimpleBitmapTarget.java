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
     * Each getFileThumb call overwrites these fields with its latest event and view. Each target
     * delivers to the event and view of its own call, so overlapping loads don't mix.
     */
    MySimpleBitmapTargetEvent fevent;
    ImageView fimgView;
    public void getFileThumb(final Context context, String filepath, final MySimpleBitmapTargetEvent event, final ImageView imgView) {
        fevent = event;
        fimgView=imgView;
        SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                Log.d("OrangeUI","onResourceReady");
                // The event callback runs before the drawable is set on the view. Either one may
                // be null.
                if (event!=null)event.onResourceReady(resource);
                if (imgView!=null) imgView.setImageDrawable(resource);


            }

        };

      // Glide loads asynchronously, so onResourceReady fires after this method has returned.
      Glide.with(context).load(filepath).into(simpleTarget);
    }
}
