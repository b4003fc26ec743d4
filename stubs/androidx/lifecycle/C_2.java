// Stands in for androidx.lifecycle's MediatorLiveData source: a (source, observer) registration.
package androidx.lifecycle;

public class C_2 {
    public final D_2 a;
    public final Object b;

    public C_2(D_2 a, Object b) {
        this.a = a;
        this.b = b;
    }
}
