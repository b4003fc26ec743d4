package J;

import java.util.concurrent.atomic.AtomicBoolean;

public class LiveDataObserver {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Observer observer;

    public LiveDataObserver(Observer observer) {
        this.observer = observer;
    }
}
