// Stand-in for Umeng share's com.umeng.socialize.bean.SHARE_MEDIA (not served here): the
// platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    WEIXIN_FAVORITE,
    QQ,
    SINA
}
