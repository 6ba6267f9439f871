package unnamed;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class ItemPopupMenu extends PopupMenu
{
    public interface OnItemMenuClickListener
    {
        boolean onMenuItemSelected(MenuItem item);
    }

    public ItemPopupMenu(final Activity activity, final View anchor) {
        super(activity, anchor);
    }

    public void setOnMenuItemClickListener(final OnItemMenuClickListener listener) {
        super.setOnMenuItemClickListener(listener::onMenuItemSelected);
    }
}
