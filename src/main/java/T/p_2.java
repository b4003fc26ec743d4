/*
 * Subinterface of Runnable that adds no methods.
 */
package T;

public interface p_2 extends Runnable {
}
