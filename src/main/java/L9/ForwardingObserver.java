package L9;

import L.Forwarder;

public class ForwardingObserver {
    public final Forwarder forwarder;
    public final int kind;

    public ForwardingObserver(Forwarder forwarder, int kind) {
        this.forwarder = forwarder;
        this.kind = kind;
    }
}
