package app.shop.core.presenter;

import android.widget.ImageView;

import lib.core.common.util.ImageLoader;
import d.j0.a.e.a_2;

/**
 * Tells the image picker how to show an image: through the app's image loader.
 */
public class ImagePickerLoader implements a_2 {

    @Override
    public void displayImage(ImageView imageView, String path) {
        ImageLoader.getInstance().load(path, imageView);
    }
}
