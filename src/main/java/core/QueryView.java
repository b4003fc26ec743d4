/*
 * Wraps a View that holds the keys already synced for a query.
 */
package core;

import immutable.KeySet;

public record QueryView(View view) {
    public record View(KeySet syncedKeys) {
    }
}
