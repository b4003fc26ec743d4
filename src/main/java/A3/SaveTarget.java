package A3;

import C9.SaveCallback;
import java.io.File;

/** Where a capture is saved, and the callback told of the outcome. */
public class SaveTarget {
    public final File file;
    public final SaveCallback callback;

    /**
     * Stores both references as given, with no null checks, so reporting through a null callback
     * throws NullPointerException.
     */
    public SaveTarget(File file, SaveCallback callback) {
        this.file = file;
        this.callback = callback;
    }
}
