/*
 * Holds one activity, image and listener in static fields and builds a platform share from them on
 * demand. The setters may run in any order, but all of them must run before share, which reads
 * whatever the fields hold at that moment. Values persist across shares until they are replaced.
 */
package lib.mall.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Static share state for the invite screen: set the activity, image, listener and content, then
 * share. Only image shares exist.
 */
public class ShareHelper {

    /**
     * Process-wide: a later setActivity replaces the earlier value for every caller.
     */
    private static Activity activity;
    private static Bitmap image;
    private static UMShareListener listener;

    public static void setActivity(Activity shareActivity) {
        activity = shareActivity;
    }

    public static void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public static void setListener(UMShareListener shareListener) {
        listener = shareListener;
    }

    /**
     * thumb replaces the image; title, text and url have no use in an image share.
     */
    public static void setContent(Bitmap thumb, String title, String text, Object url) {
        image = thumb;
    }

    public static void share(SHARE_MEDIA media, ShareType type) {
        // A new ShareAction is built on every call, and it sends whichever image was stored last,
        // whether by setImage or by setContent.
        new ShareAction(activity).setPlatform(media).withMedia(image).setCallback(listener).share();
    }
}
