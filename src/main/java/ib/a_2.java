package ib;

import E9.z_2;

public class a_2 {
    public static void o(z_2 callback, Exception e) {
        callback.error(e);
    }
}
