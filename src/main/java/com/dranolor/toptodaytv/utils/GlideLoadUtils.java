/*
 * A singleton wrapper over Glide with two loads: into an ImageView, using one drawable as both
 * placeholder and error image, or into a SimpleTarget. Both check the context first.
 */
package com.dranolor.toptodaytv.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Image loading on Glide, skipped once the activity that asks is finishing.
 */
public class GlideLoadUtils {
    private static final GlideLoadUtils instance = new GlideLoadUtils();

    public static GlideLoadUtils getInstance() {
        return instance;
    }

    public void glideLoad(Context context, String url, ImageView imageView, int defaultImage) {
        // Glide.with throws on a destroyed Activity, so skipping activities that are finishing
        // avoids starting a load for a screen that is closing.
        if (!isFinishing(context)) {
            Glide.with(context).load(url).apply(new RequestOptions().placeholder(defaultImage).error(defaultImage)).into(imageView);
        }
    }

    public void glideLoad(Context context, String url, SimpleTarget<Drawable> target) {
        if (!isFinishing(context)) {
            Glide.with(context).load(url).into(target);
        }
    }

    /**
     * A context that is not an Activity, such as the application context, is never treated as
     * finishing.
     */
    private static boolean isFinishing(Context context) {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
