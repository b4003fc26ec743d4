// Stands in for the desugaring runtime's j$.util.Objects (java.util.Objects under D8/L8).
package j$.util;

public class Objects {
    public static <T> T requireNonNull(T o) {
        return java.util.Objects.requireNonNull(o);
    }
}
