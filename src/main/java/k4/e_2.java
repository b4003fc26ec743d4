package k4;

// Global logging level: 1 on, 2 off.
public class e_2 {
    public static int b;
}
