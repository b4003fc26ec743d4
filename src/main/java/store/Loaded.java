/*
 * StoreState subclass that adds nothing beyond the version it carries.
 */
package store;

public class Loaded extends StoreState {
    public Loaded(int version) {
        super(version);
    }
}
