/*
 * Holds the current value in a mutable Cell that callers read and replace.
 */
package J;

public class Observable {
    public final Cell current = new Cell();

    public static class Cell {
        public Object value;
    }
}
