package A7;

// Client operation: kind 1 enables the client's network, kind 2 disables it.
public class p_2 implements Runnable {
    public final A_2 target;
    public final int kind;

    public p_2(A_2 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        target.networkEnabled = kind == 1;
    }
}
