/*
 * Pushes values into a Mediator, and ForwardingObserver calls accept for each change.
 */
package L;

/** Kind 0 sets each value it is given on the mediator. */
public class Forwarder {
    public final Mediator mediator;
    public final int kind;

    public Forwarder(Mediator mediator, int kind) {
        this.mediator = mediator;
        this.kind = kind;
    }

    public void accept(Object value) {
        // LiveData.setValue must be called on the main thread.
        mediator.setValue(value);
    }
}
