/*
 * Has no locking of its own, so concurrent callers must synchronize on this provider to get one
 * client.
 */
package n9;

import A7.Client;

// Its monitor is the persistence lock; ensureClientConfigured() creates the client on first use.
public class ClientProvider {
    public Client client;

    public void ensureClientConfigured() {
        if (client == null) {
            client = new Client();
        }
    }
}
