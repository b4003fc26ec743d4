/*
 * Supplies a value on demand, and get may throw any checked exception.
 */
package S7;

public interface ResultSource {
    Object get() throws Exception;
}
