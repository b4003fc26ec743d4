/*
 * Record of a field map, and the no-argument form holds an immutable empty map.
 */
package model;

import java.util.Map;

public record ObjectValue(Map<String, Object> fields) {
    public ObjectValue() {
        this(Map.of());
    }

    public static ObjectValue fromFields(Map<String, Object> fields) {
        return new ObjectValue(fields);
    }
}
