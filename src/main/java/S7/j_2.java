package S7;

public interface j_2 {
    void a(android.content.Intent intent);
}
