// Stand-in for YImagePicker's picked item: the picked file, whose crop path is its own path.
package d.j0.a.d;

public class ImageItem {

    private final String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getCropUrl() {
        return path;
    }
}
