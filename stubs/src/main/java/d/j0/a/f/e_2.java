// Stand-in for YImagePicker's pick listener (obfuscated d.j0.a.f.e_2).
package d.j0.a.f;

import d.j0.a.d.ImageItem;

import java.util.ArrayList;

public interface e_2 {
    void a(ArrayList<ImageItem> items);
}
