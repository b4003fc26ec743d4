/*
 * MutableLiveData carrying a map of MediatorSource entries by key and an activeCount counter.
 */
package L;

import androidx.lifecycle.MediatorSource;
import androidx.lifecycle.MutableLiveData;
import java.util.HashMap;

public class Mediator extends MutableLiveData<Object> {
    public int activeCount;
    public final HashMap<Object, MediatorSource> sources = new HashMap<>();
}
