package E7;

import J.H_2;
import java.util.HashSet;
import java.util.Set;
import n0.h_2;

public class j_2 {
    public final Object b = new Object();
    public final Set<H_2> d = new HashSet<>();
    public Object e;
    public h_2 f;
}
