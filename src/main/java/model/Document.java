/*
 * Mutable document whose type and version are set by a factory or a setter, and whose data
 * defaults to an empty ObjectValue.
 */
package model;

import time.Timestamp;

// type: 0 new, 1 found, 2 missing, 4 unknown; state 2: has committed mutations.
public class Document {
    public final DocumentKey key;
    public Timestamp version;
    public int type;
    public ObjectValue data = new ObjectValue();
    public int state;

    public Document(DocumentKey key) {
        this.key = key;
    }

    /**
     * Mutates in place and returns this for chaining, leaving state unchanged.
     */
    public Document setFound(Timestamp version, ObjectValue data) {
        this.version = version;
        this.data = data;
        type = 1;
        return this;
    }

    public static Document missing(DocumentKey key, Timestamp version) {
        Document d = new Document(key);
        d.version = version;
        // data stays the empty default.
        d.type = 2;
        return d;
    }
}
