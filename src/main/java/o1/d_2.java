package o1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class d_2 {
    public final Periods d = new Periods();
    public final List<List<Object>> sent = new ArrayList<>();

    public static class Periods {
        public D1.B_2 e;
    }

    // An event time: the clock and the period it concerns (may be null).
    public Object F(D1.B_2 period) {
        return Arrays.asList(android.os.SystemClock.elapsedRealtime(), period);
    }

    public Object I() {
        return F(d.e);
    }

    public void J(Object time, int code, Object invocation) {
        sent.add(List.of(time, code, invocation));
    }
}
