// Stand-in for XPopup's image viewer page listener (obfuscated d.w.c.f.g_2): told the new page index.
package d.w.c.f;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface g_2 {
    void a(ImageViewerPopupView popup, int position);
}
