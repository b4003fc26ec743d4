/*
 * Small helpers: plain int equality, and an enum's position in declaration order.
 */
package util;

public class IntEnums {
    public static boolean same(int x, int n) {
        return x == n;
    }

    public static int ordinal(Enum<?> e) {
        return e.ordinal();
    }
}
