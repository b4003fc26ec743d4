/*
 * Snapshots any ConfigView into an insertion-ordered map and serves reads from it without allowing
 * writes.
 */
package cameraimpl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/** An unmodifiable snapshot of a ConfigView's options. */
public class FrozenOptions implements ConfigView {
    public final Map<String, Object> options;

    FrozenOptions(Map<String, Object> options) {
        // Wraps rather than copies, so a map passed in directly stays writable by its owner.
        this.options = Collections.unmodifiableMap(options);
    }

    public static FrozenOptions copyOf(ConfigView source) {
        Map<String, Object> copy = new LinkedHashMap<>();
        // LinkedHashMap keeps the source's visit order, and a null retrieve result is stored as
        // null.
        source.forEachOption(o -> copy.put(o, source.retrieve(o)));
        return new FrozenOptions(copy);
    }

    public void forEachOption(Consumer<String> action) {
        options.keySet().forEach(action);
    }

    public Object retrieve(String option) {
        return options.get(option);
    }
}
