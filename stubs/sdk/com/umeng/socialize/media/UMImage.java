// Stand-in for the Umeng social SDK (com.umeng.socialize): the picture of a share, from a URL or a drawable.
// Nothing is ever sent (no client is installed here), so it keeps nothing.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String imageUrl) {
    }

    public UMImage(Context context, int resId) {
    }
}
