/*
 * Sets a client's network flag when run, normally through AsyncQueue.enqueue.
 */
package A7;

// Client operation: kind 1 enables the client's network, kind 2 disables it.
public class NetworkOperation implements Runnable {
    public final Client target;
    public final int kind;

    public NetworkOperation(Client target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 1, not just 2, disables the network.
        target.networkEnabled = kind == 1;
    }
}
