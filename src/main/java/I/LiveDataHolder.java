package I;

import androidx.lifecycle.D_2;

public class LiveDataHolder {
    public final D_2 liveData;

    public LiveDataHolder(D_2 liveData) {
        this.liveData = liveData;
    }
}
