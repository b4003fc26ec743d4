/*
 * A CompletableFuture subtype with no added behavior.
 */
package concurrent;

import java.util.concurrent.CompletableFuture;

public class PendingResult<T> extends CompletableFuture<T> {
}
