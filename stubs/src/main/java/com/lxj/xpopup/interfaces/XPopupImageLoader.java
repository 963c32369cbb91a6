// Stand-in for XPopup's image loader interface (com.lxj.xpopup.interfaces), used by the image viewer.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object url, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
