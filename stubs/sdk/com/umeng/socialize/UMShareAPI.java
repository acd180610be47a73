// Stand-in for the Umeng social SDK (com.umeng.socialize): sign-in through a platform's client app.
// No WeChat, QQ or Facebook client is installed here, so no platform is installed unless a test installs
// an account for it with installAccount; then authorization and user info answer with that account's map.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 1;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private static final Map<SHARE_MEDIA, Map<String, String>> sAccounts = new HashMap<>();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * For tests only: stands in for a client app signed in with this account. A null account removes it.
     */
    public static void installAccount(SHARE_MEDIA platform, Map<String, String> account) {
        if (account == null) {
            sAccounts.remove(platform);
        } else {
            sAccounts.put(platform, account);
        }
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return sAccounts.containsKey(platform);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // Answers before returning, unlike Umeng, which opens the platform's client and answers
        // only after its result comes back through onActivityResult.
        answer(platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_GET_PROFILE, listener);
    }

    /**
     * Client apps answer at once here, so there is no result to pick up.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answer(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        Map<String, String> account = sAccounts.get(platform);
        if (account == null) {
            listener.onError(platform, action, new IllegalStateException(platform + " client is not installed"));
        } else {
            listener.onComplete(platform, action, new HashMap<>(account));
        }
    }
}
