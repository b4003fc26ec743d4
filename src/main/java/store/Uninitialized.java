/*
 * Single shared starting state with version zero; the private constructor keeps it the only
 * instance.
 */
package store;

public final class Uninitialized extends StoreState {
    public static final Uninitialized INSTANCE = new Uninitialized();

    private Uninitialized() {
        super(0);
    }
}
