/*
 * Wraps one State reference, fixed at construction.
 */
package J;

public class StateValue {
    public final State state;

    public StateValue(State state) {
        this.state = state;
    }
}
