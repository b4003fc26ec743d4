/*
 * StoreState subclass that records a failed read together with its version.
 */
package store;

public class ReadFailed extends StoreState {
    public ReadFailed(int version) {
        super(version);
    }
}
