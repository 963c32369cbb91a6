// Stand-in for YImagePicker (obfuscated d.j0.a.b_2). The gallery is the device: picking returns the
// newest image of the allowed types in the app's pictures folder, uncropped.
package d.j0.a;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import d.j0.a.d.ImageItem;
import d.j0.a.d.c_2;
import d.j0.a.e.a_2;
import d.j0.a.f.e_2;

public class b_2 {

    public static Builder b(a_2 presenter) {
        return new Builder(presenter);
    }

    public static class Builder {
        private final a_2 presenter;
        private int maxCount = 1;
        private Set<c_2> mimeTypes = c_2.ofImage();
        private c_2[] excluded = new c_2[0];
        /** The other settings, by setter. */
        private final Map<String, Object> options = new HashMap<>();

        Builder(a_2 presenter) {
            this.presenter = presenter;
        }

        private Builder set(String setter, Object value) {
            options.put(setter, value);
            return this;
        }

        /** Most items to return. */
        public Builder e(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder b(Set<c_2> mimeTypes) {
            this.mimeTypes = mimeTypes;
            return this;
        }

        /** Types left out. */
        public Builder a(c_2[] excluded) {
            this.excluded = excluded;
            return this;
        }

        /**
         * Each of these settings is only recorded in options and never read, so none of them
         * changes the pick, whereas YImagePicker applies its settings to the picker it opens.
         */
        public Builder d(int value) { return set("d(int)", value); }
        public Builder j(boolean value) { return set("j", value); }
        public Builder d(boolean value) { return set("d(boolean)", value); }
        public Builder a(boolean value) { return set("a(boolean)", value); }
        public Builder a(int x, int y) { return set("a(int,int)", new int[]{x, y}); }
        public Builder b(int value) { return set("b(int)", value); }
        public Builder c(int value) { return set("c(int)", value); }
        public Builder a(int value) { return set("a(int)", value); }
        public Builder e(boolean value) { return set("e", value); }
        public Builder i(boolean value) { return set("i", value); }
        public Builder g(boolean value) { return set("g", value); }
        public Builder h(boolean value) { return set("h", value); }
        public Builder c(boolean value) { return set("c(boolean)", value); }
        public Builder b(boolean value) { return set("b(boolean)", value); }
        public Builder f(int value) { return set("f", value); }
        public Builder a(long value) { return set("a(long)", value); }
        public Builder b(long value) { return set("b(long)", value); }
        public Builder a(ArrayList list) { return set("a(ArrayList)", list); }
        public Builder b(ArrayList list) { return set("b(ArrayList)", list); }

        /**
         * Hands the newest matching images (at most maxCount) to the listener; calls nothing when
         * there is none.
         */
        public void a(Activity activity, e_2 listener) {
            // Picks at once, with no screen and no choice by the user, unlike YImagePicker, which
            // opens its picker for the user to choose.
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File[] files = dir == null ? null : dir.listFiles(file -> {
                c_2 type = c_2.of(file.getName());
                return file.isFile() && type != null && mimeTypes.contains(type)
                        && !Arrays.asList(excluded).contains(type);
            });
            if (files == null || files.length == 0) {
                return;
            }
            Arrays.sort(files, (x, y) -> Long.compare(y.lastModified(), x.lastModified()));
            ArrayList<ImageItem> items = new ArrayList<>();
            for (int i = 0; i < files.length && i < Math.max(maxCount, 1); i++) {
                items.add(new ImageItem(files[i].getAbsolutePath()));
            }
            listener.a(items);
        }
    }
}
