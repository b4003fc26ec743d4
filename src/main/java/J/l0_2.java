package J;

import java.util.concurrent.atomic.AtomicBoolean;

public class l0_2 {
    public final AtomicBoolean a = new AtomicBoolean(true);
    public final r0_2 b;

    public l0_2(r0_2 b) {
        this.b = b;
    }
}
