/*
 * Holds one volatile reference that is replaced lock-free through a static field updater.
 */
package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import symbols.Symbols;

/** One atomically replaced value; null is held as Symbols.NULL. */
public class StateCell {
    public static final AtomicReferenceFieldUpdater<StateCell, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(StateCell.class, Object.class, "value");
    /**
     * Must stay volatile, because the field updater rejects non-volatile fields when the class is
     * initialized.
     */
    private volatile Object value;

    public StateCell(Object initial) {
        value = initial == null ? Symbols.NULL : initial;
    }

    public boolean compareAndSet(Object expected, Object update) {
        // Compares by reference, so to match a cell built from null, pass Symbols.NULL and not
        // null as expected.
        return STATE.compareAndSet(this, expected, update);
    }
}
