// Stands in for Cloud Firestore's client (firebase-firestore): its tasks complete here with no server.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseFirestore {
    public final Object app;
    public final n9.a_2 k_2 = new n9.a_2();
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

    public Task<Void> j() {
        terminated = true;
        if (k_2.c != null) {
            k_2.c.terminated = true;
        }
        return Tasks.forResult(null);
    }
}
