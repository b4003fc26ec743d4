package o1;

public class b_2 {
    public final int c;
    public final Object a;
    public final n1.f_2 b;

    public b_2(int c, Object a, n1.f_2 b) {
        this.c = c;
        this.a = a;
        this.b = b;
    }
}
