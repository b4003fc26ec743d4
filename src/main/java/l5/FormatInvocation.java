/*
 * Holds one int kind, fixed at construction.
 */
package l5;

public class FormatInvocation {
    public final int kind;

    public FormatInvocation(int kind) {
        this.kind = kind;
    }
}
