/*
 * immediateResult returns a PendingResult already completed with the value, null included.
 */
package futures;

import concurrent.PendingResult;

public class ResultFutures {
    public static <T> PendingResult<T> immediateResult(T value) {
        PendingResult<T> result = new PendingResult<>();
        result.complete(value);
        return result;
    }
}
