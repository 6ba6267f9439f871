/*
 * Drives the file-manager screen under Robolectric against fixture entries in external storage.
 * Helpers open the screen, read the names shown in the ListView inside its file_manager container,
 * and tap rows by name. Each helper idles the main looper afterwards, so pending fragment
 * transactions and toasts run before the assertions. The tests cover the start path, moving into
 * and back out of folders, and the empty list shown for a bad path or a denied permission.
 */
package com.cyroria.videoplayer;

import static com.cyroria.videoplayer.Storage.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyroria.videoplayer.AllFilemanager.ActivityFileManagerfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
    private ActivityFileManagerfile screen;

    @Before
    public void files() throws Exception {
        file("Movies/a.mp4", 10);
        file("Music/Old/b.mp3", 10);
        file("note.txt", 10);
    }

    /**
     * setup runs create, start and resume, and the idle then lets the posted work finish before
     * anything is read.
     */
    private void open(Intent intent) {
        screen = Robolectric.buildActivity(ActivityFileManagerfile.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Object> listed() {
        ViewGroup container = screen.findViewById(R.id.file_manager);
        List<Object> names = new ArrayList<>();
        ListView list = (ListView) container.getChildAt(0);
        // A container with no child gives null here, and the guard turns that into an empty list,
        // as happens after a bad path.
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            names.add(list.getAdapter().getItem(i));
        }
        return names;
    }

    private void tap(String name) {
        ListView list = (ListView) ((ViewGroup) screen.findViewById(R.id.file_manager)).getChildAt(0);
        // The row is clicked by its position among the listed names; a null view is enough because
        // the click listener reads only the position.
        list.performItemClick(null, listed().indexOf(name), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsStorageRootOrTheGivenPath() {
        grant();
        open(new Intent());
        assertEquals(List.of("Movies", "Music", "note.txt"), listed());
        open(new Intent().putExtra("path", Environment.getExternalStorageDirectory() + "/Music"));
        assertEquals(List.of("Old"), listed());
    }

    @Test
    public void tapOpensDirectoryAndBackReturnsThenCloses() {
        grant();
        open(new Intent());
        tap("note.txt");
        tap("Music");
        tap("Old");
        assertEquals(List.of("b.mp3"), listed());
        // Back undoes the last swap, bringing back the Music listing, which holds only Old.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Old"), listed());
        // The on-screen back button steps up again, to the storage root.
        screen.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Movies", "Music", "note.txt"), listed());
        assertFalse(screen.isFinishing());
        // At the root, back finishes the screen instead of popping, because no earlier listing is
        // left.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void badPathToastsAndDenialListsNothing() {
        grant();
        open(new Intent().putExtra("path", Environment.getExternalStorageDirectory() + "/note.txt"));
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(List.of(), listed());

        shadowOf(screen.getApplication()).denyPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        open(new Intent());
        PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), listed());
    }
}
