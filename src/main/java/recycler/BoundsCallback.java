/*
 * Gives a layout's children, item count, remaining space and decorated horizontal edges.
 */
package recycler;

import android.view.View;

public interface BoundsCallback {
    View getChildAt(int index);

    int getItemCount();

    int getRemainingSpace();

    int getDecoratedLeft(View view);

    int getDecoratedRight(View view);
}
