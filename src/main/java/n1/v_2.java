package n1;

public class v_2 {
    public final g1.Y_2 a;

    public v_2(g1.Y_2 a) {
        this.a = a;
    }
}
