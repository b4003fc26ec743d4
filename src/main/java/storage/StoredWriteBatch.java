/*
 * Holds one stored write batch: its id, local write time, and two ordered write lists, base writes
 * and writes, each read by index up to its matching count.
 */
package storage;

import java.util.List;
import storage.StoredTarget.Time;
import wire.WireWrite;

public record StoredWriteBatch(int batchId, Time localWriteTime, List<WireWrite> baseWrites, List<WireWrite> writes) {
    public int getBatchId() {
        return batchId;
    }

    public Time getLocalWriteTime() {
        return localWriteTime;
    }

    public int getBaseWritesCount() {
        return baseWrites.size();
    }

    public WireWrite getBaseWrites(int i) {
        return baseWrites.get(i);
    }

    public int getWritesCount() {
        return writes.size();
    }

    public WireWrite getWrites(int i) {
        return writes.get(i);
    }
}
