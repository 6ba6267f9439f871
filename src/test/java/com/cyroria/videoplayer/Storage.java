/*
 * Sets up external storage, storage permission and a finished video scan for Robolectric tests,
 * and reads back what a screen started. A scan is started by building ActivityStart. It ends when
 * ActivityStart.videoList is replaced by a new list object. For that reason a caller must keep the
 * old list before anything that can start a scan, and pass it to awaitScan. next idles the main
 * looper first, so starts that were posted to the UI thread are recorded before it is read.
 */
package com.cyroria.videoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

import unnamed.VideoFile;

/** Test helpers: files on external storage, storage permission and its scan, and what a screen started. */
final class Storage {
    static final String STORE = "play.google.com/store/apps/details?id=com.cyroria.videoplayer";
    static final String DEVELOPER = "https://play.google.com/store/apps/developer?id=";

    /**
     * Creates any missing parent folders under external storage. setLength then gives the file
     * exactly this many bytes without writing any content, and it cuts or lengthens a file that
     * already exists.
     */
    static File file(String path, long bytes) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(bytes);
        }
        return file;
    }

    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the UI thread until a scan, started off it, hands over lists in place of these. */
    static void awaitScan(List<VideoFile> old) throws InterruptedException {
        // Runs at most 500 rounds of 10 ms, about five seconds. It then returns quietly even if
        // the list was never replaced. The check is by identity, and idling the looper runs the
        // scan's posted handoff to the UI thread.
        for (int i = 0; i < 500 && ActivityStart.videoList == old; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void grantAndScan() throws InterruptedException {
        // This is read before the grant and the setup, so a scan that ends at once still counts as
        // a change.
        List<VideoFile> old = ActivityStart.videoList;
        grant();
        Robolectric.buildActivity(ActivityStart.class).setup();
        awaitScan(old);
    }

    static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Joins action, data and EXTRA_TEXT with spaces, and any part that is missing appears as
     * "null".
     */
    static String text(Intent intent) {
        return intent.getAction() + " " + intent.getData() + " " + intent.getStringExtra(Intent.EXTRA_TEXT);
    }
}
