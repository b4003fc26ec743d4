/*
 * Two-way outcome callback, and ResultErrors.report routes failures to error.
 */
package E9;

// Result callback: success(result) on success, error(e) on failure.
public interface Result {
    void success(Object result);

    void error(Exception e);
}
