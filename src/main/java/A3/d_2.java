package A3;

/** Save target: b the output File, c its C9.M_2 callback. */
public class d_2 {
    public final Object b;
    public final Object c;

    public d_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
