package model;

// kind: 1 ascending, 2 descending, 3 array config 2.
public record IndexSegment(int kind, FieldPath fieldPath) {
}
