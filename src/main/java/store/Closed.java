/*
 * StoreState subclass that marks the store closed and carries a version.
 */
package store;

public class Closed extends StoreState {
    public Closed(int version) {
        super(version);
    }
}
