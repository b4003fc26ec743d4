/*
 * Tests how MultiHolder, wrapped around a RemoteCodec, converts stored records into model objects:
 * index segments, targets, documents and write batches, plus the document keys tracked for a
 * target. P is the prefix that decoded names are expected to drop; T is the shared stored time,
 * which must match an equal Timestamp.
 */
package app.data;

import static org.junit.Assert.*;

import core.*;
import indexing.*;
import java.util.*;
import local.*;
import model.*;
import org.junit.Test;
import storage.*;
import storage.StoredMaybeDocument.*;
import storage.StoredTarget.*;
import wire.WireWrite;

public class StoredRecordsTest {
    static final String P = "projects/p/databases/d/documents/";
    static final Time T = new Time(5, 6);
    final remote.RemoteCodec c = new remote.RemoteCodec();
    final MultiHolder h = new MultiHolder(c, 0);

    TargetData target(Documents d, QueryTarget q) { return h.toTargetData(new StoredTarget(7, 9, T, T, null, d, q)); }

    String doc(Type t, boolean x) {
        var d = h.toDocument(new StoredMaybeDocument(t, new Entry(P + "a", T, Map.of("n", 1)), x));
        return d.type + " " + d.state + d.data.fields() + d.version.seconds() + " ";
    }

    @Test
    public void fieldOrders() {
        var f = new FieldPath(List.of("a", "b"));
        // Expected: DESCENDING gives 2, ASCENDING gives 1, and a segment with no order and 2 as
        // its second value gives 3; "a.b" splits into a and b.
        assertEquals(List.of(new IndexSegment(2, f), new IndexSegment(1, f), new IndexSegment(3, f)), MultiHolder.toFieldOrders(new StoredIndex(
                new StoredIndex.Segment("a.b", 0, SegmentOrder.DESCENDING), new StoredIndex.Segment("a.b", 0, SegmentOrder.ASCENDING),
                new StoredIndex.Segment("a.b", 2, null))));
    }

    @Test
    public void targetData() {
        var p = ResourcePath.fromString("r");
        var v = new time.Timestamp(5, 6);
        assertEquals(new TargetData(new Target(p, null), 7, 9, QueryPurpose.LISTEN, v, v, null, null), target(new Documents(P + "r"), null));
        assertEquals(new Target(p, "m"), target(null, new QueryTarget(P + "r", "m")).target());
        // A name that ends at the database root decodes to the empty path.
        assertEquals(ResourcePath.EMPTY, target(new Documents("projects/p/databases/d"), null).target().path());
        assertEquals("DocumentsTarget contained other than 1 document 2",
                assertThrows(IllegalStateException.class, () -> target(new Documents(P + "a", P + "b"), null)).getMessage());
    }

    @Test
    public void documents() {
        // Expected per kind: DOCUMENT gives type 1, state 0 and its fields; NO_DOCUMENT and
        // UNKNOWN_DOCUMENT give types 2 and 4, state 2 and no fields; all keep version 5.
        assertEquals("1 0{n=1}5 2 2{}5 4 2{}5 ", doc(Type.DOCUMENT, false) + doc(Type.NO_DOCUMENT, true) + doc(Type.UNKNOWN_DOCUMENT, false));
    }

    @Test
    public void writeBatch() {
        var a = new WireWrite("A", null);
        var t = new WireWrite(null, new WireWrite.Transform(1));
        // The transform write t folds into the write before it: writes a, t, a become a with
        // updateTransforms [1], then a; base writes pass through unchanged.
        assertEquals(new mutation.MutationBatch(3, new time.Timestamp(5, 6), List.of(a), List.of(new WireWrite("A", null, List.of(1)), a)),
                h.toMutationBatch(new StoredWriteBatch(3, T, List.of(a), List.of(a, t, a))));
        var noUpdate = new StoredWriteBatch(3, T, List.of(), List.of(new WireWrite(null, null), t));
        assertEquals("TransformMutation should be preceded by a patch or set mutation",
                assertThrows(IllegalStateException.class, () -> h.toMutationBatch(noUpdate)).getMessage());
    }

    @Test
    public void keys() {
        var s = new ClientState();
        DocumentKey a = c.decodeKey(P + "a"), b = c.decodeKey(P + "b");
        Query q = new Query(null, "q"), r = new Query(null, "r");
        s.queriesByTarget.put(1, List.of(q, r));
        s.viewsByQuery.put(q, new QueryView(new QueryView.View(DocumentKey.EMPTY_KEYS.insert(a))));
        s.viewsByQuery.put(r, new QueryView(new QueryView.View(DocumentKey.EMPTY_KEYS.insert(b))));
        var m = new MultiHolder(s, 0);
        // With no resolution, the keys are the union of the target's query views; once a
        // resolution for b is recorded, only b is expected.
        assertEquals(Set.of(a, b), m.getKeysForTarget(1).keys);
        s.resolutionsByTarget.put(1, new TargetResolution(b, true));
        assertEquals(Set.of(b), m.getKeysForTarget(1).keys);
    }
}
