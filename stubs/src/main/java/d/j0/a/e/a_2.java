// Stand-in for YImagePicker's presenter interface (obfuscated d.j0.a.e.a_2): how the picker shows
// an image.
package d.j0.a.e;

import android.widget.ImageView;

public interface a_2 {
    void displayImage(ImageView imageView, String path);
}
