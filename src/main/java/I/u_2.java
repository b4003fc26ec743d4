package I;

import C9.M_2;
import android.graphics.Bitmap;

/** Kind 1: hands the bitmap b to the callback of request a's save target. */
public class u_2 implements Runnable {
    public final f_2 a;
    public final Bitmap b;
    public final int c;

    public u_2(f_2 a, Bitmap b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public void run() {
        ((M_2) a.d.c).c(b);
    }
}
