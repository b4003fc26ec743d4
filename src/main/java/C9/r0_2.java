package C9;

import E.c0_2;

public class r0_2 {
    public static void b(String path, M_2 callback) {
        callback.a(path);
    }

    public static void a(M_2 callback, c0_2 error) {
        callback.b(error);
    }
}
