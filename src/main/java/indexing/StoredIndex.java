/*
 * Record of index segments, each holding a field path, an array setting and an order.
 */
package indexing;

import java.util.List;

public record StoredIndex(Segment... segments) {
    public List<Segment> getSegments() {
        // List.of copies the array and throws NullPointerException on a null segment.
        return List.of(segments);
    }

    public record Segment(String fieldPath, int arrayConfig, SegmentOrder order) {
        public String getFieldPath() {
            return fieldPath;
        }

        public int getArrayConfig() {
            return arrayConfig;
        }

        public SegmentOrder getOrder() {
            return order;
        }
    }
}
