/*
 * Wraps one LiveData of any type, fixed at construction.
 */
package I;

import androidx.lifecycle.LiveData;

public class LiveDataHolder {
    public final LiveData<?> liveData;

    public LiveDataHolder(LiveData<?> liveData) {
        this.liveData = liveData;
    }
}
