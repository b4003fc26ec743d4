/*
 * Bridges LiveData changes to a Forwarder, so the observed LiveData's values end up set on the
 * Mediator.
 */
package L9;

import L.Forwarder;
import androidx.lifecycle.Observer;

/** Kind 2 hands each change to the forwarder. */
public class ForwardingObserver implements Observer<Object> {
    public final Forwarder forwarder;
    public final int kind;

    public ForwardingObserver(Forwarder forwarder, int kind) {
        this.forwarder = forwarder;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Runs on LiveData's dispatch thread, which the setValue call downstream also requires.
        forwarder.accept(value);
    }
}
