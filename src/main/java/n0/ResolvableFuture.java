package n0;

import java.util.concurrent.CompletableFuture;

/** The future that an {@link Completer} completes. */
public class ResolvableFuture extends CompletableFuture<Object> {
}
