package l5;

public class e_2 {
    public final int c;

    public e_2(int c) {
        this.c = c;
    }
}
