// Stand-in for RichText's image callback (obfuscated d.l0.c.k.e_2).
package d.l0.c.k;

import d.l0.c.c_2;

public interface e_2 {
    /** An image of the text was found. */
    void a(c_2 holder);

    /** Its download starts. */
    void b(c_2 holder);

    /** Download progress. */
    void a(c_2 holder, int maximum, int progress);

    /** Its download failed. */
    void a(c_2 holder, Exception error);

    /** Its natural size is known; the size to show goes to sizeCallback. */
    void a(c_2 holder, int imageWidth, int imageHeight, c_2.c_3 sizeCallback);
}
