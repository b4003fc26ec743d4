/*
 * Pairs an Android Context with an int kind, both fixed at construction.
 */
package remote;

import android.content.Context;

public class ContextBinding {
    public final Context target;
    public final int kind;

    public ContextBinding(Context target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
