package J1;

public class w_2 {
    public final n1.y_2 c;

    public w_2(n1.y_2 c) {
        this.c = c;
    }
}
