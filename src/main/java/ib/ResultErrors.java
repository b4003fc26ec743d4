/*
 * Forwards an exception to a Result callback's error method.
 */
package ib;

import E9.Result;

public class ResultErrors {
    public static void report(Result callback, Exception e) {
        callback.error(e);
    }
}
