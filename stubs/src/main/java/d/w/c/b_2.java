// Stand-in for XPopup's entry point (obfuscated d.w.c.b_2, with its builder a_2).
package d.w.c;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

import d.w.c.f.g_2;

public class b_2 {

    public static class a_2 {
        private final Context context;
        private boolean dismissOnTouchOutside = true;

        public a_2(Context context) {
            this.context = context;
        }

        /**
         * Whether a touch outside the popup dismisses it.
         */
        public a_2 b(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public <T extends CenterPopupView> T a(T popupView) {
            popupView.dismissOnTouchOutside = dismissOnTouchOutside;
            return popupView;
        }

        public ImageViewerPopupView a(ImageView srcView, int position, List<Object> urls, g_2 listener,
                                      XPopupImageLoader loader) {
            // The b() setting is not passed on to this viewer, unlike XPopup, whose builder
            // applies its settings to every popup it builds.
            return new ImageViewerPopupView(context, srcView, position, urls, listener, loader);
        }
    }
}
