/*
 * Names the kinds of share that share takes; image is the only one.
 */
package lib.mall.share;

public enum ShareType {
    SHARE_TYPE_IMAGE
}
