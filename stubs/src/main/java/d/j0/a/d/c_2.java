// Stand-in for YImagePicker's MimeType (obfuscated d.j0.a.d.c_2): image types by file extension.
package d.j0.a.d;

import java.util.EnumSet;
import java.util.Set;

/**
 * Lists only image types, unlike YImagePicker's MimeType, which also has video types.
 */
public enum c_2 {
    JPEG("jpg", "jpeg"),
    PNG("png"),
    GIF("gif"),
    BMP("bmp"),
    WEBP("webp");

    private final String[] extensions;

    c_2(String... extensions) {
        this.extensions = extensions;
    }

    public static Set<c_2> ofImage() {
        return EnumSet.allOf(c_2.class);
    }

    /** The type of a file name, or null. */
    public static c_2 of(String fileName) {
        String name = fileName.toLowerCase();
        for (c_2 type : values()) {
            for (String ext : type.extensions) {
                if (name.endsWith("." + ext)) {
                    return type;
                }
            }
        }
        return null;
    }
}
