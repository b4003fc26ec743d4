/*
 * Looks up quirk objects by class in a list held as given.
 */
package cameraimpl;

import java.util.List;

public class Quirks {
    public final List<?> quirks;

    public Quirks(List<?> quirks) {
        this.quirks = quirks;
    }

    /** The first quirk of that class, or null. */
    public <T> T get(Class<T> type) {
        // Scans in list order, so the earliest match wins, and subclasses of type also match.
        for (Object q : quirks) {
            if (type.isInstance(q)) {
                return type.cast(q);
            }
        }
        return null;
    }
}
