/*
 * Array-backed FrozenList whose contents cannot change after construction.
 */
package collect;

public class ArrayFrozenList<E> extends FrozenList<E> {
    public static final ArrayFrozenList<Object> EMPTY = new ArrayFrozenList<>();
    private final Object[] items;

    @SafeVarargs
    public ArrayFrozenList(E... items) {
        // Cloning keeps later writes to the caller's varargs array from leaking in.
        this.items = items.clone();
    }

    @SuppressWarnings("unchecked")
    public E get(int index) {
        // An out-of-range index throws ArrayIndexOutOfBoundsException.
        return (E) items[index];
    }

    public int size() {
        return items.length;
    }
}
