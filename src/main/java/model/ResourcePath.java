/*
 * fromString splits on slashes, so "rooms/r1" gives [rooms, r1], and trailing empty segments are
 * dropped.
 */
package model;

import java.util.List;

public record ResourcePath(List<String> segments) {
    public static final ResourcePath EMPTY = new ResourcePath(List.of());

    public static ResourcePath fromString(String path) {
        return new ResourcePath(List.of(path.split("/")));
    }
}
