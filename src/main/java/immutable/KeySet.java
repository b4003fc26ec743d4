/*
 * Immutable set of document keys, where insert copies the whole set in time linear in its size.
 */
package immutable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import model.DocumentKey;

// Persistent: insert returns a new set.
public class KeySet implements Iterable<DocumentKey> {
    public final Set<DocumentKey> keys;
    /**
     * Self-reference, so map.size() equals size().
     */
    public final KeySet map = this; // callers count through map.size()

    public KeySet(Set<DocumentKey> keys) {
        // Set.copyOf rejects null keys and leaves the iteration order unspecified.
        this.keys = Set.copyOf(keys);
    }

    public KeySet insert(DocumentKey key) {
        Set<DocumentKey> s = new HashSet<>(keys);
        s.add(key);
        return new KeySet(s);
    }

    public int size() {
        return keys.size();
    }

    public Iterator<DocumentKey> iterator() {
        return keys.iterator();
    }
}
