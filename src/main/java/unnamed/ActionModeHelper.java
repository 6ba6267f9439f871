package unnamed;

import android.view.Menu;
import android.view.MenuItem;

public class ActionModeHelper
{
    public interface Callback
    {
        boolean onCreateActionMode(ActionModeHelper helper, Menu menu);

        boolean onPrepareActionMode(ActionModeHelper helper, Menu menu);

        boolean onActionItemClicked(ActionModeHelper helper, MenuItem item);

        void onActionModeDestroyed(ActionModeHelper helper);
    }
}
