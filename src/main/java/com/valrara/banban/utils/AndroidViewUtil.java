/*
 * View helpers. One gives a SwipeRefreshLayout a fixed four-colour spinner; the other turns
 * whatever an ImageView shows into a Bitmap.
 */
package com.valrara.banban.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;

public class AndroidViewUtil {

    public static void setSwipeRefreshLayoutStyle(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    /**
     * The picture the ImageView shows, as a Bitmap; null when it shows nothing. A drawable that is
     * not a bitmap is drawn at its own size, or at the view's size when it has none.
     */
    public static Bitmap getBitmapFromImageView(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable that holds a bitmap gives back that same Bitmap object, not a copy, so
        // changes to the result also show in the view.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : imageView.getWidth();
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : imageView.getHeight();
        // Math.max keeps each side at least 1, because createBitmap rejects a size of 0. For
        // example, a ColorDrawable (intrinsic size -1) in a view not yet laid out (width 0) gives
        // a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds are set to the canvas size so the drawable fills the whole bitmap; a drawable
        // with empty bounds would draw nothing.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
