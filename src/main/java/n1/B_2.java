package n1;

import java.util.ArrayList;
import java.util.List;

public class B_2 {
    public g1.Y_2 g1_3;
    public g1.n_2 S0;
    public final o1.d_2 y0 = new o1.d_2();
    public final Dispatcher s0 = new Dispatcher();

    // Records each (event, invocation) sent to the player's listeners.
    public static class Dispatcher {
        public final List<List<Object>> sent = new ArrayList<>();

        public void e(int event, v_2 invocation) {
            sent.add(List.of(event, invocation));
        }
    }
}
