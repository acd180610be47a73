/*
 * Wraps Glide and always loads with the application Context, so requests are not tied to any
 * Activity's lifecycle. loadImage and loadCircleImage display images, while preLoadImage only
 * fills the disk cache for later loads.
 */
package com.valrara.banban.utils;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.valrara.banban.managers.MyApplication;

/**
 * Image loading through Glide. The source image is kept on disk, so an image preloaded by
 * preLoadImage is not downloaded again.
 */
public class GlideUtil {

    public static void loadImage(String url, ImageView imageView) {
        // ALL keeps both the source image and the transformed result on disk.
        Glide.with(MyApplication.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Loads the image cropped to a circle.
     */
    public static void loadCircleImage(String url, final ImageView imageView) {
        // asBitmap makes the target receive a Bitmap that RoundedBitmapDrawable can wrap.
        // centerCrop fills the view's box before the image is rounded.
        Glide.with(MyApplication.getContext())
                .load(url)
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(imageView) {
                    // Overriding setResource replaces the plain bitmap display with the circular
                    // drawable built below.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory
                                .create(imageView.getResources(), resource);
                        // setCircular uses half the shorter side as the radius, so a square crop
                        // becomes a full circle.
                        circle.setCircular(true);
                        imageView.setImageDrawable(circle);
                    }
                });
    }

    /**
     * Downloads the image into the disk cache without showing it.
     */
    public static void preLoadImage(String url) {
        Glide.with(MyApplication.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .preload();
    }
}
