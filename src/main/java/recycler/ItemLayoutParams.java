/*
 * decorInsets starts as an empty Rect until decorations fill it.
 */
package recycler;

import android.graphics.Rect;
import android.widget.FrameLayout;

/** Margins plus the insets that item decorations add around the view. */
public class ItemLayoutParams extends FrameLayout.LayoutParams {
    public final Rect decorInsets = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
