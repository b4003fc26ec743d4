/*
 * Value record of path and collection, so equal fields mean equal targets.
 */
package core;

import model.ResourcePath;

public record Target(ResourcePath path, String collection) {
}
