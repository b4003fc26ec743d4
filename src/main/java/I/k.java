package I;

import androidx.lifecycle.D_2;

public class k {
    public final D_2 b;

    public k(D_2 b) {
        this.b = b;
    }
}
