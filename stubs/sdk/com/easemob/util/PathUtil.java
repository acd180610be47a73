// Stand-in for the Easemob chat SDK 2.x (com.easemob.util.PathUtil): the SDK's folders.
// The image folder is a folder under the app's cache folder.
package com.easemob.util;

import com.valrara.banban.managers.MyApplication;

import java.io.File;

public class PathUtil {

    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    public File getImagePath() {
        File imagePath = new File(MyApplication.getContext().getCacheDir(), "image");
        imagePath.mkdirs();
        return imagePath;
    }
}
