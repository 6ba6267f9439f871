/*
 * Hosts the start screen: it asks for storage permission, scans external storage for video files
 * once permission is granted, and publishes the results in two static lists that other screens
 * read. The scan walks directories recursively through collectVideoPaths and groups matches by
 * parent folder. It builds VideoFolder and VideoFile records off the UI thread, then swaps them in
 * on that thread. Back never closes the screen directly; it shows an interstitial and a bottom
 * exit dialog whose Yes button goes home and finishes. A popup menu offers share, rate and
 * more-apps links, and the start button opens the folder screen through AdManager.
 */
package com.cyroria.videoplayer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.cyroria.videoplayer.All_Fragments.All_foldersfragmnet;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.HostActivity;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;
import unnamed.VideoFolder;
import unnamed.VideoFile;

public class ActivityStart extends HostActivity
{
    /**
     * Replaced only by scanStorage, with both new lists at once on the UI thread. Readers see the
     * result of the last completed scan.
     */
    public static List<VideoFolder> folderList;
    public static List<VideoFile> videoList;
    ImageView moreButton;
    FrameLayout startButton;
    /**
     * Recreated on every back press; the button listeners read this field, so they act on the most
     * recent dialog.
     */
    Dialog exitDialog;
    static {
        ActivityStart.folderList = new ArrayList<VideoFolder>();
        ActivityStart.videoList = new ArrayList<VideoFile>();
    }
    
    /**
     * Recursively walks dir and adds the absolute path of every file whose text after the last
     * dot, in lower case, is in extensions, so "MP4" matches too. Recursion depth equals
     * directory depth.
     */
    public static void collectVideoPaths(final List<String> paths, final File dir, final List<String> extensions) {
        // listFiles is used only to visit entries: the filter returns false for each one, so the
        // returned array is empty and ignored. If dir can't be listed, the call yields null and
        // nothing is visited.
        dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(final File file) {
                if (file.isDirectory()) {
                    collectVideoPaths(paths, file, extensions);
                }
                else {
                    // For "Clip.MP4" the last piece is "MP4", lowered to "mp4"; a name with no dot
                    // is compared whole, so a file named just "mkv" also matches.
                    final String[] split = file.getName().split("\\.");
                    final String s = split[split.length - 1];
                    if (extensions.contains(s.toLowerCase())) {
                        paths.add(file.getAbsolutePath());
                        Log.e("METHOD PATH : ", file.getAbsolutePath());
                    }
                }
                return false;
            }
        });
    }
    
    /**
     * Walks all of storage, so a call from the UI thread runs it again on a new thread. Folders
     * appear in the order their first video was found.
     */
    public static void scanStorage(final Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanStorage(context);
                }
            }).start();
            return;
        }
        // Results go into local lists first, so no reader sees a half-built list while the scan
        // runs.
        final List<VideoFolder> folders = new ArrayList<VideoFolder>();
        final List<VideoFile> videos = new ArrayList<VideoFile>();
        final List<String> paths = new ArrayList<String>();
        final List<String> extensions = new ArrayList<String>();
        // Lower-case only; the filters lower-case each extension before comparing.
        extensions.add("mp4");
        extensions.add("mov");
        extensions.add("3gp");
        extensions.add("mkv");
        // Only the external storage root is walked; paths keep discovery order, which both the
        // folder list and the file list follow.
        collectVideoPaths(paths, Environment.getExternalStorageDirectory(), extensions);
        for (final String path : paths) {
            boolean found = false;
            final String parent = new File(path).getParent();
            // Linear search over the folders found so far, with no early exit; a path whose parent
            // is already listed adds nothing.
            for (final VideoFolder folder : folders) {
                if (folder.getPath().equals(parent)) {
                    found = true;
                }
            }
            if (!found) {
                final VideoFolder newFolder = new VideoFolder();
                newFolder.setName(new File(parent).getName());
                newFolder.setPath(parent);
                // The count lists the parent's direct children again with the same extension test,
                // so videos in subfolders are excluded; for example, a folder holding a.mp4, b.MKV
                // and notes.txt gets 2.
                newFolder.setVideoCount(new File(parent).listFiles(new FileFilter() {
                    @Override
                    public boolean accept(final File file) {
                        if (file.isDirectory()) {
                            return false;
                        }
                        final String[] split = file.getName().split("\\.");
                        if (extensions.contains(split[split.length - 1].toLowerCase())) {
                            return true;
                        }
                        return false;
                    }
                }).length);
                folders.add(newFolder);
            }
        }
        for (final String path : paths) {
            final VideoFile video = new VideoFile();
            video.setPath(path);
            video.setName(new File(path).getName());
            // Integer division truncates: a 5,767,168-byte file (5.5 MB) records 5, and anything
            // under 1,048,576 bytes records 0.
            video.setSizeMb(new File(path).length() / 1024L / 1024L);
            videos.add(video);
        }
        // Because the swap is posted, the new lists appear only after the main thread reaches this
        // message, not when this method returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ActivityStart.folderList = folders;
                ActivityStart.videoList = videos;
            }
        });
    }
    
    /**
     * Builds a fresh untitled dialog on each call, full width and anchored to the bottom, shows
     * it, then fills its native_ad_container through AdManager.
     */
    private void showExitDialog() {
        (this.exitDialog = new Dialog(this)).requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.exitDialog.setContentView(R.layout.dailog_back);
        this.exitDialog.setCancelable(true);
        this.exitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        this.exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.exitDialog.getWindow().setGravity(Gravity.BOTTOM);
        this.exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.exitDialog.show();
        AdManager.loadNativeAdInDialog(this, this.exitDialog, R.id.native_ad_container);
        this.exitDialog.findViewById(R.id.tvYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                ActivityStart.this.exitDialog.dismiss();
                ActivityStart.this.exitDialog.cancel();
                final Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                // The intent moves the user to the home screen before this activity finishes.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityStart.this.startActivity(intent);
                ActivityStart.this.finish();
            }
        });
        this.exitDialog.findViewById(R.id.tvNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The No button doesn't just close the dialog: it first opens the developer's
                // store listing, then closes the dialog and leaves this screen open.
                final Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer&hl=en"));
                ActivityStart.this.startActivity(intent);
                ActivityStart.this.exitDialog.dismiss();
                ActivityStart.this.exitDialog.cancel();
            }
        });
    }
    
    /**
     * super is never called, so Back alone can't finish this activity; leaving takes the dialog's
     * Yes button. Each press also builds a new dialog.
     */
    @Override
    public void onBackPressed() {
        AdManager.showInterstitialAd();
        this.showExitDialog();
    }
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_start);
        AdManager.loadNativeAd(this, R.id.native_ad_container);
        AdManager.loadBannerAd(this, R.id.banner_container);
        // onGranted calls scanStorage from the UI thread, which hands the walk to a background
        // thread. On denial only a toast appears, and the static lists keep their previous
        // contents, which are empty on a first run.
        final PermissionCallback permissionCallback = new PermissionCallback() {
            @Override
            public void onGranted() {
                scanStorage(ActivityStart.this);
            }
            
            @Override
            public void onDenied(final List<String> list) {
                Toast.makeText(ActivityStart.this, "Some function may not work due to some not granted permission", Toast.LENGTH_SHORT).show();
            }
        };
        PermissionRequest.with(this).setListener(permissionCallback).setMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").check();
        this.moreButton = this.findViewById(R.id.more);
        this.startButton = this.findViewById(R.id.start_btn);
        // The scan runs in the background, so this button can be pressed before folderList and
        // videoList are filled; the next screen then sees the lists from the previous scan or
        // empty ones.
        this.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                AdManager.startActivityWithAd(ActivityStart.this, new Intent(ActivityStart.this, All_foldersfragmnet.class));
            }
        });
        this.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final PopupMenu popup = new PopupMenu(ActivityStart.this, ActivityStart.this.moreButton);
                popup.getMenuInflater().inflate(R.menu.menu_main, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(final MenuItem menuItem) {
                        // default also returns true, so every menu click counts as handled, even
                        // for items with no case.
                        switch (menuItem.getItemId()) {
                            default: {
                                return true;
                            }
                            case R.id.share: {
                                // Shares plain text naming this app's store page, built from the
                                // package name, through a chooser.
                                final Intent intent = new Intent("android.intent.action.SEND");
                                intent.setType("text/plain");
                                intent.putExtra("android.intent.extra.SUBJECT", "Subject/Title");
                                intent.putExtra("android.intent.extra.TEXT", " Create By : " + "https://play.google.com/store/apps/details?id=" + ActivityStart.this.getPackageName());
                                ActivityStart.this.startActivity(Intent.createChooser(intent, "Choose sharing method"));
                                return true;
                            }
                            case R.id.rate: {
                                // Rate opens this app's store page through a view intent built
                                // from the application's package name.
                                ActivityStart.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + ActivityStart.this.getApplication().getPackageName())));
                                return true;
                            }
                            // R.id.more names both the toolbar button and this menu item; choosing
                            // the item opens the developer's store listing.
                            case R.id.more: {
                                ActivityStart.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer&hl=en")));
                                return true;
                            }
                        }
                    }
                });
                popup.show();
            }
        });
    }
}
