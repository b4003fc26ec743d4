package storage;

import java.util.Map;
import storage.StoredTarget.Time;

/**
 * Stores one entry for any document kind, so read getDocumentTypeCase first, because all three
 * entry getters return the same entry.
 */
public record StoredMaybeDocument(Type type, Entry entry, boolean committed) {
    public enum Type { NO_DOCUMENT, DOCUMENT, UNKNOWN_DOCUMENT, NOT_SET }

    // Any of the three kinds: a name, its time, and for a document its fields.
    public record Entry(String name, Time time, Map<String, Object> fields) {
        public String getName() {
            return name;
        }

        /**
         * Version, update time and read time are the same stored time.
         */
        public Time getVersion() {
            return time;
        }

        public Time getUpdateTime() {
            return time;
        }

        public Time getReadTime() {
            return time;
        }

        public Map<String, Object> getFields() {
            return fields;
        }
    }

    public Type getDocumentTypeCase() {
        return type;
    }

    /**
     * Returns the entry even when the type is another kind or NOT_SET.
     */
    public Entry getUnknownDocument() {
        return entry;
    }

    public Entry getDocument() {
        return entry;
    }

    public Entry getNoDocument() {
        return entry;
    }

    public boolean getHasCommittedMutations() {
        return committed;
    }
}
