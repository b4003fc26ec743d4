package E9;

// Result callback: d(result) on success, error(e) on failure.
public interface z_2 {
    void d(Object result);

    void error(Exception e);
}
