/*
 * Why a target is tracked, with LISTEN as the sole value.
 */
package local;

public enum QueryPurpose {
    LISTEN
}
