/*
 * Single-method test that returns a boolean for a given view.
 */
package app.view;

import android.view.View;

public interface ViewPredicate {
    boolean isViewFocused(View view);
}
