// Stand-in for the Umeng social SDK (com.umeng.socialize): the activity WeChat calls back.
// No WeChat client is installed here, so it is a plain Activity.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
