/*
 * Supplies the AGConnect configuration by opening agconnect-services.json from the app's assets
 * when get is called. get returns null if the asset cannot be opened.
 */
package com.obrevio.huaweipushreceiver;

import android.content.Context;

import com.huawei.agconnect.config.LazyInputStream;

import java.io.IOException;
import java.io.InputStream;

public class MyLazyInputStream extends LazyInputStream {
    public MyLazyInputStream(Context context) {
        super(context);
    }

    @Override
    public InputStream get(Context context) {
        try {
            return context.getAssets().open("agconnect-services.json");
        } catch (IOException e) {

        }
        return null;
    }


}
