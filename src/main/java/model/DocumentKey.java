/*
 * Key wrapping a resource path, and EMPTY_KEYS is a shared empty KeySet.
 */
package model;

import immutable.KeySet;
import java.util.Set;

public record DocumentKey(ResourcePath path) {
    public static final KeySet EMPTY_KEYS = new KeySet(Set.of());
}
