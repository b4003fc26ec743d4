package n9;

import A7.A_2;

// Persistence: its monitor is the persistence lock; n() creates the client c on first use.
public class a_2 {
    public A_2 c;

    public void n() {
        if (c == null) {
            c = new A_2();
        }
    }
}
