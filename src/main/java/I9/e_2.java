package I9;

import com.google.firebase.firestore.FirebaseFirestore;
import java.util.HashMap;

public class e_2 {
    public static final HashMap<FirebaseFirestore, b_2> Y = new HashMap<>();
    public boolean reset;

    // The one store of the app, created and cached in Y on first use.
    public static FirebaseFirestore b(l_2 app) {
        synchronized (Y) {
            for (FirebaseFirestore s : Y.keySet()) {
                if (s.app == app) {
                    return s;
                }
            }
            FirebaseFirestore s = new FirebaseFirestore(app);
            Y.put(s, new b_2());
            return s;
        }
    }

    public void g() {
        reset = true;
    }
}
