// Stands in for Cloud Firestore's client (firebase-firestore): its tasks complete here with no server.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseFirestore {
    public final Object app;
    public final n9.ClientProvider clientProvider = new n9.ClientProvider();
    public int a, l;
    public boolean terminated;

    public FirebaseFirestore(Object app) {
        this.app = app;
    }

    public Task<Void> a() {
        a++;
        return Tasks.forResult(null);
    }

    public Task<Void> l() {
        l++;
        return Tasks.forResult(null);
    }

    /**
     * Completes at once, while Firestore's terminate completes only after the client has shut
     * down.
     */
    public Task<Void> terminate() {
        terminated = true;
        if (clientProvider.client != null) {
            clientProvider.client.terminated = true;
        }
        return Tasks.forResult(null);
    }
}
