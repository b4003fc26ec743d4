package I;

import java.util.HashSet;
import java.util.Set;

public class t_2 {
    public final Set<r_2> e = new HashSet<>();
}
