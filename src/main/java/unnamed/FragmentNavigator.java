/*
 * Swaps a fragment into an activity's container and chooses whether back can undo the swap.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

public final class FragmentNavigator
{
    /**
     * Puts the fragment in the container. A root fragment takes no back-stack entry, so back from
     * it closes the screen; any other can be popped back to the one before.
     */
    public static void showFragment(final Activity activity, final Fragment fragment, final int containerId, final boolean root) {
        final FragmentTransaction transaction = activity.getFragmentManager().beginTransaction().replace(containerId, fragment);
        if (!root) {
            transaction.addToBackStack(null);
        }
        // commit schedules the transaction on the main thread instead of running it at once, so
        // the new view appears only after the looper runs.
        transaction.commit();
    }
}
