package I;

import n0.h_2;

/** Tracks one capture request; c completes when the image is captured. */
public class r_2 {
    public final f_2 a;
    public final h_2 c = new h_2();
    public boolean g;
    public boolean done;

    public r_2(f_2 a) {
        this.a = a;
    }

    /** Marks the final result delivered. */
    public void a() {
        done = true;
    }
}
