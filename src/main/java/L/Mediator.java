package L;

import java.util.HashMap;

public class Mediator {
    public int activeCount;
    public final HashMap<Object, Object> sources = new HashMap<>();
}
