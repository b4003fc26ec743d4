package E;

public class d_2 {
    public static void h(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
