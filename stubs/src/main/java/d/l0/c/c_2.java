// Stand-in for RichText's image holder (obfuscated d.l0.c.c_2): one <img> of the HTML, its size and
// scale type.
package d.l0.c;

public class c_2 {

    /**
     * Only fit_xy here; RichText's ScaleType also has center_crop, fit_center and others.
     */
    public enum b_2 {
        fit_xy
    }

    /**
     * Receives the size an image is to be shown at.
     */
    public static class c_3 {
        private final c_2 holder;

        public c_3(c_2 holder) {
            this.holder = holder;
        }

        public void a(int width, int height) {
            holder.width = width;
            holder.height = height;
        }
    }

    public final String source;
    public final int position;
    public b_2 scaleType;
    public int width;
    public int height;

    public c_2(String source, int position) {
        this.source = source;
        this.position = position;
    }
}
