/*
 * The record's equals compares resumeToken by array reference and not by its contents.
 */
package local;

import core.Target;
import time.Timestamp;

public record TargetData(Target target, int targetId, long sequenceNumber, QueryPurpose purpose,
        Timestamp snapshotVersion, Timestamp lastLimboFreeSnapshotVersion, byte[] resumeToken, Object extra) {
}
