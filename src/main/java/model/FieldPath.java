/*
 * parse splits on dots, so "a.b" gives [a, b].
 */
package model;

import java.util.List;

public record FieldPath(List<String> segments) {
    public static FieldPath parse(String path) {
        return new FieldPath(List.of(path.split("\\.")));
    }
}
