package J;

public interface r0_2 {
    void a(Object value);

    void onError(Throwable error);
}
