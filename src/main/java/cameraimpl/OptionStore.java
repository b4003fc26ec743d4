/*
 * Mutable, insertion-ordered option map that both serves reads and accepts writes.
 */
package cameraimpl;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class OptionStore implements ConfigView, EditableConfig {
    public final Map<String, Object> options = new LinkedHashMap<>();

    public static OptionStore create() {
        return new OptionStore();
    }

    public void insert(String option, Object value) {
        // Re-inserting a name replaces its value but keeps its original position.
        options.put(option, value);
    }

    public void forEachOption(Consumer<String> action) {
        // Inserting into this store during the iteration throws ConcurrentModificationException.
        options.keySet().forEach(action);
    }

    public Object retrieve(String option) {
        return options.get(option);
    }
}
