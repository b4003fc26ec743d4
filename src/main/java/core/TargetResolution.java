/*
 * Records a target's document key and whether that document has arrived.
 */
package core;

import model.DocumentKey;

public record TargetResolution(DocumentKey key, boolean documentReceived) {
}
