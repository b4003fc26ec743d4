/*
 * Caches one store per AppConfig in a static map shared by all plugin objects, creating the store
 * on first request.
 */
package I9;

import com.google.firebase.firestore.FirebaseFirestore;
import java.util.HashMap;

public class FirestorePlugin {
    public static final HashMap<FirebaseFirestore, InstanceEntry> INSTANCES = new HashMap<>();
    public boolean reset;

    // The one store of the app, created and cached in INSTANCES on first use.
    public static FirebaseFirestore getFirestore(AppConfig app) {
        // Locking INSTANCES makes the scan and the insert one step, so concurrent first calls
        // create a single store.
        synchronized (INSTANCES) {
            for (FirebaseFirestore s : INSTANCES.keySet()) {
                // Compares by reference, so distinct but equal configs get separate stores.
                if (s.app == app) {
                    return s;
                }
            }
            FirebaseFirestore s = new FirebaseFirestore(app);
            INSTANCES.put(s, new InstanceEntry());
            return s;
        }
    }

    public void onInstancesCleared() {
        reset = true;
    }
}
