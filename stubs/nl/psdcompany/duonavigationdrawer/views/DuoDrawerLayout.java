/*
 * Shows or hides the second child to mark the menu open or closed, with no sliding or animation.
 * Every call needs at least two children, because getChildAt(1) gives null otherwise and the call
 * throws.
 */
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Replacement for the drawer library, which no registry here serves, written from its callers:
 * the first child is the content, the second the menu, shown over the content while open.
 */
public class DuoDrawerLayout extends FrameLayout
{
    public DuoDrawerLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the menu is open. */
    public boolean isDrawerOpen() {
        return this.getChildAt(1).getVisibility() == View.VISIBLE;
    }

    /** Opens the menu. */
    public void openDrawer() {
        this.getChildAt(1).setVisibility(View.VISIBLE);
    }

    /** Closes the menu. */
    public void closeDrawer() {
        this.getChildAt(1).setVisibility(View.GONE);
    }
}
