/*
 * Holds a lock, a Completer and a HashSet of listeners, which ignores duplicate additions.
 */
package E7;

import J.Listener;
import java.util.HashSet;
import n0.Completer;

public class ListenerSet {
    public final Object lock = new Object();
    public final HashSet<Listener> listeners = new HashSet<>();
    public Object e;
    public Completer completer;
}
