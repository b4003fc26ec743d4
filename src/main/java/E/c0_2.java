package E;

public class c0_2 extends Exception {
    public c0_2(String message) {
        super(message);
    }
}
