// Stand-in for RichText's cache type (obfuscated d.l0.c.b_2); only none is used: images are kept
// only by the one rendering that loaded them.
package d.l0.c;

/**
 * RichText's CacheType also has layout and all.
 */
public enum b_2 {
    none
}
