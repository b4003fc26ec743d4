package L9;

import L.p_2;

public class e_2 {
    public final p_2 a;
    public final int b;

    public e_2(p_2 a, int b) {
        this.a = a;
        this.b = b;
    }
}
