package L;

public class Forwarder {
    public final Mediator mediator;
    public final int kind;

    public Forwarder(Mediator mediator, int kind) {
        this.mediator = mediator;
        this.kind = kind;
    }
}
