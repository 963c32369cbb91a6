// Stand-in for the Umeng share SDK's SHARE_MEDIA (com.umeng), written from its callers.
package com.umeng.socialize.bean;

/**
 * Only two platforms here; Umeng's SHARE_MEDIA has many more.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
