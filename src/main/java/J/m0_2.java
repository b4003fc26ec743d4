package J;

public class m0_2 {
    public final G a;

    public m0_2(G a) {
        this.a = a;
    }
}
