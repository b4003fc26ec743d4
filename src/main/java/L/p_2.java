package L;

public class p_2 {
    public final r_2 a;
    public final int b;

    public p_2(r_2 a, int b) {
        this.a = a;
        this.b = b;
    }
}
