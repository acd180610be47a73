/*
 * Image helpers for a head-picture flow. They make an empty JPEG file to receive a crop, build the
 * system crop Intent, decode a file into a Bitmap, and encode a Bitmap as Base64 JPEG text. The
 * path from createHeadImageFile can serve as the output Uri passed to getCropIntent.
 */
package com.valrara.banban.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import com.valrara.banban.managers.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class ImageUtil {
    private static final String TAG = "ImageUtil";

    /**
     * Creates an empty JPEG file for a cropped head image in the app's external cache (internal
     * cache when there is none) and returns its path.
     */
    public static String createHeadImageFile() {
        Context context = MyApplication.getContext();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // The millisecond timestamp gives each call its own file name, so an earlier crop is not
        // overwritten; nothing here deletes old files.
        File file = new File(dir, "head_" + System.currentTimeMillis() + ".jpg");
        try {
            file.createNewFile();
        } catch (IOException e) {
            // A failure is only logged, and the path is still returned even though that file may
            // not exist.
            Log.w(TAG, "can't create " + file.getPath(), e);
        }
        return file.getAbsolutePath();
    }

    /**
     * The system crop screen: crops source to a square and writes it as a JPEG to output.
     */
    public static Intent getCropIntent(Uri source, Uri output) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // With scale on, the crop comes out at 640x640 pixels whatever its size in the source
        // image.
        intent.putExtra("outputX", 640);
        intent.putExtra("outputY", 640);
        intent.putExtra("scale", true);
        // With return-data false, the crop screen writes to the EXTRA_OUTPUT Uri instead of
        // putting a bitmap into the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        return intent;
    }

    /**
     * The image at path, or null when it can't be decoded.
     */
    public static Bitmap getImage(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The bitmap compressed to JPEG at quality (0-100), as Base64 on one line.
     */
    public static String getImageBase64StringFromBitmap(Bitmap bitmap, int quality) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        // NO_WRAP keeps the text on one line, with none of the line breaks the DEFAULT flag would
        // insert.
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
    }
}
