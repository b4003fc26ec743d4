// Stands in for androidx.lifecycle's LiveData: a value with observers.
package androidx.lifecycle;

import java.util.HashSet;
import java.util.Set;

public class D_2 {
    public final Set<Object> b = new HashSet<>();
    public Object a;

    public Object d() {
        return a;
    }

    public void f(C_2 registration) {
        b.add(registration);
    }

    public void j(Object observer) {
        b.remove(observer);
    }
}
