/*
 * Empty class, and StateValue wraps an instance of it.
 */
package J;

public class State {
}
