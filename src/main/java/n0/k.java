package n0;

import java.util.concurrent.CompletableFuture;

/** The future that an {@link h_2} completes. */
public class k extends CompletableFuture<Object> {
}
