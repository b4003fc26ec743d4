package collect;

import java.util.AbstractList;

/** An immutable list. */
public abstract class FrozenList<E> extends AbstractList<E> {
}
