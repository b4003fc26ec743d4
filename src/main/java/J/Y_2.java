package J;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Y_2 {
    public static final AtomicInteger n = new AtomicInteger(), m = new AtomicInteger();
    public final Object a = new Object();
    public final n0.k e = new n0.k();
    public boolean c;
    public int b;
    public List<Object> f;

    // Records the termination counts.
    public void e(int n, int m, String message) {
        f = List.of(n, m, message);
    }
}
