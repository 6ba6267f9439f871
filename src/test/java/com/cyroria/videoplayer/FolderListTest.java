/*
 * Exercises the folder-list screen after a scan of two videos in Movies. It checks the single
 * folder row and the intent a tap on it starts. It also checks how back treats the open drawer,
 * which intent each drawer option starts, and the list's fling threshold.
 */
package com.cyroria.videoplayer;

import static com.cyroria.videoplayer.Storage.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyroria.videoplayer.All_Fragments.All_foldersfragmnet;
import com.cyroria.videoplayer.All_Fragments.FG_VideoFragment;
import com.cyroria.videoplayer.All_Fragments.Fragment_Videofragment;
import com.cyroria.videoplayer.AllFilemanager.ActivityFileManagerfile;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FolderListTest {
    private All_foldersfragmnet screen;
    private DuoDrawerLayout drawer;

    @Before
    public void scanAndOpen() throws Exception {
        file("Movies/a.mp4", 10);
        file("Movies/b.mp4", 10);
        // The scan has to finish first, because later assertions compare against
        // ActivityStart.folderList, the list it fills.
        grantAndScan();
        screen = Robolectric.buildActivity(All_foldersfragmnet.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        drawer = screen.findViewById(R.id.drawer);
    }

    @Test
    public void listsFoldersAndOpensOne() {
        RecyclerView list = screen.findViewById(R.id.my_folder);
        // Both files share Movies, so one row shows, with a count of 2.
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Movies", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("2 Videos", ((TextView) row.findViewById(R.id.detail)).getText().toString());
        row.performClick();
        Intent opened = next(screen);
        assertEquals(Fragment_Videofragment.class.getName(), opened.getComponent().getClassName());
        assertEquals("folder", opened.getStringExtra("key"));
        assertEquals(ActivityStart.folderList.get(0).getPath(), opened.getStringExtra("folder_path"));
        assertEquals("Movies", opened.getStringExtra("folder_name"));
    }

    @Test
    public void menuOpensDrawerAndBackClosesItThenLeaves() {
        screen.findViewById(R.id.menu).performClick();
        assertTrue(drawer.isDrawerOpen());
        // The first back only closes the open drawer and keeps the screen; the second, with the
        // drawer shut, finishes it.
        screen.onBackPressed();
        assertFalse(drawer.isDrawerOpen());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    private Intent option(int id) {
        drawer.openDrawer();
        screen.findViewById(id).performClick();
        // Every option has to close the drawer, and the intent it started is returned for
        // checking.
        assertFalse(drawer.isDrawerOpen());
        return next(screen);
    }

    @Test
    public void drawerOptions() {
        Intent all = option(R.id.op_all_videos);
        assertEquals(FG_VideoFragment.class.getName(), all.getComponent().getClassName());
        assertEquals("videos_lis", all.getStringExtra("key"));
        // All folders is the current screen, so choosing it starts nothing and next returns null.
        assertNull(option(R.id.op_all_folder));
        assertEquals(ActivityFileManagerfile.class.getName(), option(R.id.op_filemanager).getComponent().getClassName());
        // Rate opens the store page as a VIEW intent on an http URL.
        assertEquals("android.intent.action.VIEW http://" + STORE + " null", text(option(R.id.op_rate)));
        Intent chooser = option(R.id.op_share);
        assertTrue(text((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).contains(STORE));
        assertTrue(text(option(R.id.op_more)).startsWith("android.intent.action.VIEW " + DEVELOPER));
    }

    @Test
    public void listFlingsAtNinetyPercent() {
        RecyclerView list = screen.findViewById(R.id.my_folder);
        int min = ViewConfiguration.get(screen).getScaledMinimumFlingVelocity();
        // fling returns false when the velocity is below the minimum. The assertions fit a list
        // that scales velocity to ninety percent first: with a minimum of 50, 51 drops to about 46
        // and is refused, while 100 becomes 90 and flings.
        assertFalse(list.fling(0, min + 1));
        assertTrue(list.fling(0, 2 * min));
    }
}
