/*
 * Immutable seconds-and-nanos pair; record equality compares both fields, which the tests rely on.
 */
package time;

public record Timestamp(long seconds, int nanos) {
}
