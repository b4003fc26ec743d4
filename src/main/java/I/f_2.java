package I;

import A3.d_2;
import java.util.concurrent.Executor;

public class f_2 {
    public final Executor c;
    public final d_2 d;

    public f_2(Executor c, d_2 d) {
        this.c = c;
        this.d = d;
    }
}
