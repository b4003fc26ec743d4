/*
 * Base of all store states; each one carries a version that is set once and never changes.
 */
package store;

public abstract class StoreState {
    public final int version;

    protected StoreState(int version) {
        this.version = version;
    }
}
