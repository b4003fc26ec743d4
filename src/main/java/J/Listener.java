/*
 * Empty marker interface, whose implementations ListenerSet stores in a HashSet.
 */
package J;

public interface Listener {
}
