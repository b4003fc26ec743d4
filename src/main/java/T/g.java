/*
 * Holds a mutable ArrayList of a_2 items in r0, starting empty.
 */
package T;

import java.util.ArrayList;
import java.util.List;

public class g {
    public final List<a_2> r0 = new ArrayList<>();
}
