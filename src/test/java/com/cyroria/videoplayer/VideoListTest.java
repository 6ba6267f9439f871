/*
 * Tests the video list screens against four fresh files, three under Movies and one under DCIM.
 * The @Before method scans them into ActivityStart.videoList. Each test opens FG_VideoFragment or
 * Fragment_Videofragment with a "key" extra that chooses all videos or the Movies folder. It then
 * checks the rows shown, the row's more menu, the started intents, toasts and the screen's videos
 * list.
 */
package com.cyroria.videoplayer;

import static com.cyroria.videoplayer.Storage.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyroria.videoplayer.All_Fragments.FG_VideoFragment;
import com.cyroria.videoplayer.All_Fragments.Fragment_Videofragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.VideoFile;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    @Before
    public void scan() throws Exception {
        // 2 << 20 is 2,097,152 bytes, which the rows show as "2 MB". The 10-byte files show as "0
        // MB".
        file("Movies/a.mp4", 2 << 20);
        file("Movies/b.mkv", 10);
        file("Movies/c.mov", 10);
        file("DCIM/d.mp4", 10);
        grantAndScan();
    }

    /**
     * Every screen gets the Movies folder's name and full path, whatever the key. After setup the
     * main looper is idled so that work the screen posted has run before the test asserts.
     */
    private static <T extends Activity> T open(Class<T> screen, String key) {
        Intent intent = new Intent().putExtra("key", key).putExtra("folder_name", "Movies")
                .putExtra("folder_path", new File(Environment.getExternalStorageDirectory(), "Movies").getPath());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads only the rows attached to the RecyclerView, so rows off screen are not counted.
     * Sorting lets the check ignore the order the screen uses.
     */
    private static List<String> rows(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText() + " "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.detail)).getText());
        }
        rows.sort(null);
        return rows;
    }

    @Test
    public void allVideosAndFolderVideos() {
        FG_VideoFragment all = open(FG_VideoFragment.class, "videos_lis");
        assertEquals("All Videos", all.getTitle());
        // "videos_lis" includes d.mp4 from DCIM, while "folder" below keeps only the three Movies
        // files.
        assertEquals("[a.mp4 2 MB, b.mkv 0 MB, c.mov 0 MB, d.mp4 0 MB]", rows(all, R.id.video_recycler).toString());
        FG_VideoFragment folder = open(FG_VideoFragment.class, "folder");
        assertEquals("Movies", folder.getTitle());
        assertEquals("[a.mp4 2 MB, b.mkv 0 MB, c.mov 0 MB]", rows(folder, R.id.video_recycler).toString());
    }

    /**
     * The holder at this adapter position must be bound, or findViewHolderForAdapterPosition gives
     * null. The popup is taken as the latest one shown.
     */
    private static PopupMenu more(FG_VideoFragment screen, int position) {
        RecyclerView list = screen.findViewById(R.id.video_recycler);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.more).performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    @Test
    public void shareOffersTheFile() {
        FG_VideoFragment screen = open(FG_VideoFragment.class, "folder");
        String name = screen.videos.get(1).getName();
        more(screen, 1).getMenu().performIdentifierAction(R.id.action_share, 0);
        // The started intent wraps the send intent in EXTRA_INTENT. Only the path from "Movies"
        // onward is compared, because the part before it depends on the provider that serves the
        // file.
        Intent send = next(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("Movies/" + name, stream.getPath().substring(stream.getPath().indexOf("Movies")));
    }

    private static List<String> paths(FG_VideoFragment screen) {
        List<String> paths = new ArrayList<>();
        for (VideoFile video : screen.videos) {
            paths.add(video.getPath());
        }
        return paths;
    }

    /**
     * Removes the last video through its menu and checks three things: the file is gone, the
     * screen's list has lost only that path, and the row count fell to match. It then waits for
     * ActivityStart.videoList to be replaced, so the next step sees the new scan.
     */
    private static void deleteLast(FG_VideoFragment screen) throws InterruptedException {
        List<VideoFile> old = ActivityStart.videoList;
        List<String> before = paths(screen);
        String last = before.remove(before.size() - 1);
        more(screen, before.size()).getMenu().performIdentifierAction(R.id.action_delete, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(last).exists());
        assertEquals(before, paths(screen));
        assertEquals(before.size(), ((RecyclerView) screen.findViewById(R.id.video_recycler)).getChildCount());
        awaitScan(old);
    }

    @Test
    public void deleteRemovesOnlyThatVideo() throws Exception {
        deleteLast(open(FG_VideoFragment.class, "videos_lis"));
        deleteLast(open(FG_VideoFragment.class, "folder"));
        // Four files less the two that were deleted leave 2.
        assertEquals(2, ActivityStart.videoList.size());

        // A folder with a file in it now stands at the path, which no delete removes.
        FG_VideoFragment screen = open(FG_VideoFragment.class, "folder");
        // The first video's file is swapped for a directory that has a child. File deletion fails
        // on it, so the screen must show the failure toast and keep the entry.
        File kept = new File(screen.videos.get(0).getPath());
        kept.delete();
        new File(kept, "inner").mkdirs();
        more(screen, 0).getMenu().performIdentifierAction(R.id.action_delete, 0);
        assertEquals("Could not delete " + kept.getName(), ShadowToast.getTextOfLatestToast());
        assertEquals(kept.getPath(), screen.videos.get(0).getPath());
    }

    @Test
    public void folderScreenListsFolderOrAllVideos() {
        assertEquals("[a.mp4 2 MB, b.mkv 0 MB, c.mov 0 MB]", rows(open(Fragment_Videofragment.class, "folder"), R.id.recyclerview_is_videos).toString());
        // This screen takes "all", not "videos_lis", to list all four files.
        assertEquals(4, rows(open(Fragment_Videofragment.class, "all"), R.id.recyclerview_is_videos).size());
    }

    @Test
    public void backButtonLeavesEachScreen() {
        for (Activity screen : new Activity[] {open(FG_VideoFragment.class, "folder"), open(Fragment_Videofragment.class, "folder")}) {
            // The back view is looked up by the same id on both screens.
            screen.findViewById(R.id.backmain_my).performClick();
            assertTrue(screen.isFinishing());
        }
    }
}
