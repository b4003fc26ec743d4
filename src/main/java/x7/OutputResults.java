package x7;

/**
 * Empty class with only the implicit no-argument constructor and no state.
 */
public class OutputResults {
}
