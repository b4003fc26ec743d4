package I;

public class p_2 {
    public final r_2 h;

    public p_2(r_2 h) {
        this.h = h;
    }
}
