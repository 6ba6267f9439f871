package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class OptionsPopup extends PopupMenu
{
    public interface OnItemClickListener
    {
        boolean onItemClick(MenuItem item);
    }

    public OptionsPopup(final Context context, final View anchor) {
        super(context, anchor);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.setOnMenuItemClickListener(listener::onItemClick);
    }
}
