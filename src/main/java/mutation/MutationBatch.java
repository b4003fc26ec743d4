/*
 * Immutable batch id, local write time, base mutations and mutations.
 */
package mutation;

import java.util.List;
import time.Timestamp;

public record MutationBatch(int batchId, Timestamp localWriteTime, List<?> baseMutations, List<?> mutations) {
}
