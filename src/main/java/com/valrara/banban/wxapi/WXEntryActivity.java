/*
 * Adds nothing of its own; all behaviour is inherited from the Umeng WXCallbackActivity.
 */
package com.valrara.banban.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
