// Stands in for the (source, observer) registration of androidx.lifecycle's MediatorLiveData, which
// the library keeps package-private: once subscribed, it hands the source's changes to the observer.
package androidx.lifecycle;

public class MediatorSource implements Observer<Object> {
    public final LiveData<?> source;
    public final Observer<Object> observer;

    public MediatorSource(LiveData<?> source, Observer<Object> observer) {
        this.source = source;
        this.observer = observer;
    }

    @Override
    public void onChanged(Object value) {
        // Forwards every value; MediatorLiveData's Source skips versions it has already seen.
        observer.onChanged(value);
    }
}
