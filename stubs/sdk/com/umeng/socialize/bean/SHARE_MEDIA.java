// Stand-in for the Umeng social SDK (com.umeng.socialize): the platforms the app signs in with and shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE,
    FACEBOOK
}
