package L;

import java.util.HashMap;

public class r_2 {
    public int c;
    public final Sources l = new Sources();

    public static class Sources extends HashMap<Object, Object> {
        public Object b(Object key, Object value) {
            return putIfAbsent(key, value);
        }
    }
}
