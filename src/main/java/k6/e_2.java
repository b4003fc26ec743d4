package k6;

public class e_2 {
    public static void q(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
