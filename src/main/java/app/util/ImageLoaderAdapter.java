/*
 * Bridges the XPopup image viewer to the app's ImageLoader singleton; the viewer supplies each
 * item's source and its target view.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import lib.core.common.util.ImageLoader;

import java.io.File;

/**
 * Loads the full-screen viewer's image URLs through the app's image loader.
 */
public class ImageLoaderAdapter implements XPopupImageLoader {

    @Override
    public void loadImage(int position, Object url, ImageView imageView) {
        // Each url must be a String; any other object throws ClassCastException here.
        ImageLoader.getInstance().load((String) url, imageView);
    }

    /**
     * No image is kept on disk, so there is no file to hand out.
     */
    @Override
    public File getImageFile(Context context, Object uri) {
        return null;
    }
}
