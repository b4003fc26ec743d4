/*
 * Holds one stored target record: its id, last listen sequence number, two snapshot times, a
 * resume token, and a target that is a list of document names, a parent-and-collection query, or
 * neither. Readers call getTargetTypeCase first, then read getDocuments or getQuery for the branch
 * it names, because the other branch may be null.
 */
package storage;

public record StoredTarget(int targetId, long sequenceNumber, Time snapshotVersion, Time limboFreeVersion,
        byte[] resumeToken, Documents documents, QueryTarget query) {
    public enum TargetType { QUERY, DOCUMENTS, NOT_SET }

    // The stored time of every storage record: seconds and nanos.
    public record Time(long seconds, int nanos) {
    }

    public record Documents(String... names) {
        public int getDocumentsCount() {
            return names.length;
        }

        public String getFirstDocument() {
            // With no names this throws ArrayIndexOutOfBoundsException, so check getDocumentsCount
            // first.
            return names[0];
        }
    }

    // The structured query is the collection id queried under parent.
    public record QueryTarget(String parent, String collection) {
        public String getParent() {
            return parent;
        }

        public String getStructuredQuery() {
            // Returns only the collection id; the parent comes separately from getParent.
            return collection;
        }
    }

    // Like a oneof: documents when set, else query when set.
    public TargetType getTargetTypeCase() {
        return documents != null ? TargetType.DOCUMENTS : query != null ? TargetType.QUERY : TargetType.NOT_SET;
    }

    public int getTargetId() {
        return targetId;
    }

    public long getLastListenSequenceNumber() {
        return sequenceNumber;
    }

    public Time getSnapshotVersion() {
        return snapshotVersion;
    }

    public Time getLastLimboFreeSnapshotVersion() {
        return limboFreeVersion;
    }

    public byte[] getResumeToken() {
        return resumeToken;
    }

    public Documents getDocuments() {
        return documents;
    }

    public QueryTarget getQuery() {
        return query;
    }
}
