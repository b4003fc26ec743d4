/*
 * Sort direction of one field in a stored index.
 */
package indexing;

public enum SegmentOrder {
    ASCENDING, DESCENDING
}
