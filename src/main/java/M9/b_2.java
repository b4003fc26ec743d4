package M9;

import java.util.HashMap;

public class b_2 {
    public static final HashMap b = new HashMap();
}
