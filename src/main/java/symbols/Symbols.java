/*
 * NULL is a sentinel object compared by identity; it equals only itself.
 */
package symbols;

public final class Symbols {
    /** Stands for null where null cannot be stored. */
    public static final Object NULL = new Object();
}
