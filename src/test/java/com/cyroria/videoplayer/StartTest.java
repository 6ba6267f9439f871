/*
 * Tests the splash and start screens under Robolectric. The splash is found through the package's
 * launch intent and has to hand over to the start screen after exactly three seconds. On the start
 * screen, the permission answer decides whether the storage scan runs and fills the static video
 * and folder lists. Its button, popup menu and exit dialog have to start the expected intents.
 */
package com.cyroria.videoplayer;

import static com.cyroria.videoplayer.Storage.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.PopupMenu;

import com.cyroria.videoplayer.All_Fragments.All_foldersfragmnet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.VideoFile;
import unnamed.VideoFolder;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherSplashOpensStartAfterThreeSeconds() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage("com.cyroria.videoplayer");
        // The launcher class is read from the manifest's launch intent, so the test never names
        // the splash activity.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).create().get();
        // Idling to 2999 ms and then 1 ms more pins the delay at exactly 3000 ms: nothing may
        // start before that, and the start screen has to start at that moment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityStart.class.getName(), started.getComponent().getClassName());
        assertEquals("isaddshow", started.getStringExtra("isaddshow"));
        assertTrue(splash.isFinishing());
    }

    private static ActivityStart startAndAnswer(int answer) {
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        // Two results are passed, one for each permission the screen asks for, both with the same
        // answer.
        start.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {answer, answer});
        return start;
    }

    @Test
    public void grantedScanFindsVideosAndTheirFolders() throws Exception {
        file("Movies/a.mp4", 1572864);
        file("Movies/b.mkv", 10);
        file("Movies/skip.txt", 10);
        file("Movies/upper.MP4", 10);
        // 3 << 20 is 3145728 bytes, exactly 3 MB, while the 1572864-byte a.mp4 is 1.5 MB and
        // reports 1.
        file("Movies/Sub/c.3gp", 3 << 20);
        file("DCIM/d.mov", 10);
        List<VideoFile> old = ActivityStart.videoList;
        List<VideoFile> held = new ArrayList<>(old);
        startAndAnswer(PackageManager.PERMISSION_GRANTED);
        // The walk runs off the UI thread, whose lists change only when the scan hands them over.
        assertEquals(held, ActivityStart.videoList);
        awaitScan(old);

        List<String> videos = new ArrayList<>();
        List<String> parents = new ArrayList<>();
        for (VideoFile video : ActivityStart.videoList) {
            File parent = new File(video.getPath()).getParentFile();
            videos.add(video.getName() + " " + video.getSizeMb() + " " + parent.getName());
            if (!parents.contains(parent.getPath())) {
                parents.add(parent.getPath());
            }
        }
        // Scan order is not fixed, so names are sorted before comparing. The expected list shows
        // the rules: skip.txt is left out, upper.MP4 counts despite its case, and c.3gp in
        // Movies/Sub is found, so this scan goes into subfolders.
        videos.sort(null);
        assertEquals("[a.mp4 1 Movies, b.mkv 0 Movies, c.3gp 3 Sub, d.mov 0 DCIM, upper.MP4 0 Movies]", videos.toString());
        List<String> folders = new ArrayList<>();
        for (VideoFolder folder : ActivityStart.folderList) {
            // Folders have to appear in the order in which their first video appears in videoList,
            // and parents records that order.
            assertEquals(parents.get(folders.size()), folder.getPath());
            folders.add(folder.getName() + " " + folder.getVideoCount());
        }
        folders.sort(null);
        // Sub counts as its own folder with 1 video, not as part of Movies, whose 3 are a.mp4,
        // b.mkv and upper.MP4.
        assertEquals("[DCIM 1, Movies 3, Sub 1]", folders.toString());
    }

    @Test
    public void deniedScanToastsAndKeepsTheLists() throws Exception {
        file("Movies/a.mp4", 10);
        // Seeding one known entry shows whether a denied answer touches the list, which has to
        // come out unchanged.
        ActivityStart.videoList.clear();
        VideoFile kept = new VideoFile();
        ActivityStart.videoList.add(kept);
        startAndAnswer(PackageManager.PERMISSION_DENIED);
        assertEquals("Some function may not work due to some not granted permission", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(kept), ActivityStart.videoList);
    }

    @Test
    public void startButtonOpensFolderList() {
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        start.findViewById(R.id.start_btn).performClick();
        assertEquals(All_foldersfragmnet.class.getName(), next(start).getComponent().getClassName());
    }

    @Test
    public void morePopupSharesRatesAndShowsDeveloper() {
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        start.findViewById(R.id.more).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Each menu action is fired directly by its item id; share wraps a text/plain intent that
        // mentions the store address in a chooser.
        popup.getMenu().performIdentifierAction(R.id.share, 0);
        Intent chooser = next(start);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(text(share).contains(STORE));
        popup.getMenu().performIdentifierAction(R.id.rate, 0);
        assertEquals("android.intent.action.VIEW http://" + STORE + " null", text(next(start)));
        popup.getMenu().performIdentifierAction(R.id.more, 0);
        assertTrue(text(next(start)).startsWith("android.intent.action.VIEW " + DEVELOPER));
    }

    @Test
    public void backAsksBeforeExit() {
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No keeps the app open: it opens the developer page, dismisses the dialog and leaves the
        // activity running.
        dialog.findViewById(R.id.tvNo).performClick();
        assertTrue(text(next(start)).startsWith("android.intent.action.VIEW " + DEVELOPER));
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());

        start.onBackPressed();
        // Yes sends the user to the home screen and finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        Intent home = next(start);
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(start.isFinishing());
    }
}
