/*
 * FrameLayout subclass, constructed in code from a Context only.
 */
package recycler;

import android.content.Context;
import android.widget.FrameLayout;

/** A layout of item views, each with ItemLayoutParams. */
public class ItemLayout extends FrameLayout {
    public ItemLayout(Context context) {
        super(context);
    }
}
