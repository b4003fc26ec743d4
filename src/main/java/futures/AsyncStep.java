/*
 * Step that releases its resource, given the error if one occurred.
 */
package futures;

public interface AsyncStep {
    void closeResource(Throwable error);
}
