package S7;

public interface p_2 {
    Object b() throws Exception;
}
