package A7;

// Database client: its operations run on queue d; unusable once terminated.
public class A_2 {
    public final AsyncQueue d = new AsyncQueue();
    public boolean networkEnabled = true, terminated;

    public void e() {
        if (terminated) {
            throw new IllegalStateException("The client has already been terminated");
        }
    }
}
