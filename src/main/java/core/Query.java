/*
 * Pairs a resource path with a collection string, and toTarget copies both unchanged.
 */
package core;

import model.ResourcePath;

public record Query(ResourcePath path, String collection) {
    public Target toTarget() {
        return new Target(path, collection);
    }
}
