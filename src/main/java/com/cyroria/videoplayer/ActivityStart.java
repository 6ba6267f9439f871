package com.cyroria.videoplayer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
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
    Dialog exitDialog;
    static {
        ActivityStart.folderList = (List<VideoFolder>)new ArrayList();
        ActivityStart.videoList = (List<VideoFile>)new ArrayList();
    }
    
    /**
     * Recursively walks file and adds the absolute path of every file whose text after the last
     * dot, in lower case, is in list2, so "MP4" matches too. Recursion depth equals
     * directory depth.
     */
    public static void collectVideoPaths(final List<String> list, final File file, final List<String> list2) {
        file.listFiles(new FileFilter() {
            @Override
            public boolean accept(final File file) {
                if (file.isDirectory()) {
                    collectVideoPaths(list, file, list2);
                }
                else {
                    // Splitting "clip.mp4" gives ["clip", "mp4"]. A name without a dot yields the
                    // whole name as its extension.
                    final String[] split = file.getName().split("\\.");
                    final String s = split[split.length - 1];
                    if (list2.contains(s.toLowerCase())) {
                        list.add(file.getAbsolutePath());
                        Log.e("METHOD PATH : ", file.getAbsolutePath());
                    }
                }
                // Always false, so listFiles returns an empty array. The walk works only through
                // the list side effects.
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
        final List<VideoFolder> folders = new ArrayList<VideoFolder>();
        final List<VideoFile> videos = new ArrayList<VideoFile>();
        final List<String> list = new ArrayList<String>();
        final List<String> list2 = new ArrayList<String>();
        // Lower-case only; the filters lower-case each extension before comparing.
        list2.add("mp4");
        list2.add("mov");
        list2.add("3gp");
        list2.add("mkv");
        collectVideoPaths(list, new File("" + Environment.getExternalStorageDirectory()), list2);
        for (final String s : list) {
            boolean b = false;
            final String parent = new File(s).getParent();
            // Linear search per path, so folder building costs paths times folders.
            for (final VideoFolder folder : folders) {
                if (folder.getPath().equals(parent)) {
                    b = true;
                }
            }
            if (!b) {
                final VideoFolder newFolder = new VideoFolder();
                newFolder.setName(new File(parent).getName());
                newFolder.setPath(parent);
                // Counts only direct children of the folder with a listed extension. Videos in
                // subfolders count toward their own folder.
                newFolder.setVideoCount(new File(parent).listFiles(new FileFilter() {
                    @Override
                    public boolean accept(final File file) {
                        if (file.isDirectory()) {
                            return false;
                        }
                        final String[] split = file.getName().split("\\.");
                        if (list2.contains(split[split.length - 1].toLowerCase())) {
                            return true;
                        }
                        return false;
                    }
                }).length);
                folders.add(newFolder);
            }
        }
        for (final String path : list) {
            final VideoFile video = new VideoFile();
            video.setPath(path);
            video.setName(new File(path).getName());
            // Integer division truncates. A 1,572,864-byte file gives 1, and anything under 1 MiB
            // gives 0.
            video.setSizeMb(new File(path).length() / 1024L / 1024L);
            videos.add(video);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ActivityStart.folderList = folders;
                ActivityStart.videoList = videos;
            }
        });
    }
    
    /**
     * Builds a new dialog on every back press and replaces the previous reference.
     */
    private void showExitDialog() {
        (this.exitDialog = new Dialog((Context)this)).requestWindowFeature(1);
        this.exitDialog.setContentView(R.layout.dailog_back);
        this.exitDialog.setCancelable(true);
        this.exitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // -1 is MATCH_PARENT width and -2 WRAP_CONTENT height, giving a full-width sheet.
        this.exitDialog.getWindow().setLayout(-1, -2);
        // 80 is Gravity.BOTTOM.
        this.exitDialog.getWindow().setGravity(80);
        this.exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.exitDialog.show();
        AdManager.loadNativeAdInDialog(this, this.exitDialog, R.id.native_ad_container);
        ((TextView)this.exitDialog.findViewById(R.id.tvYes)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                ActivityStart.this.exitDialog.dismiss();
                ActivityStart.this.exitDialog.cancel();
                final Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                // 268435456 is FLAG_ACTIVITY_NEW_TASK. The intent moves the user to the home
                // screen before this activity finishes.
                intent.setFlags(268435456);
                ActivityStart.this.startActivity(intent);
                ActivityStart.this.finish();
            }
        });
        ((TextView)this.exitDialog.findViewById(R.id.tvNo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer&hl=en"));
                ActivityStart.this.startActivity(intent);
                ActivityStart.this.exitDialog.dismiss();
                ActivityStart.this.exitDialog.cancel();
            }
        });
    }
    
    @Override
    public void onBackPressed() {
        // Back never closes this screen directly. Only tvYes in the dialog does.
        AdManager.showInterstitialAd();
        this.showExitDialog();
    }
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_start);
        AdManager.loadNativeAd(this, R.id.native_ad_container);
        AdManager.loadBannerAd(this, R.id.banner_container);
        // Scanning starts only once storage permission is granted. On denial, the lists keep
        // whatever they held before.
        final PermissionCallback permissionCallback = new PermissionCallback() {
            @Override
            public void onGranted() {
                scanStorage((Context)ActivityStart.this);
            }
            
            @Override
            public void onDenied(final List<String> list) {
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText((Context)ActivityStart.this, (CharSequence)"Some function may not work due to some not granted permission", 0).show();
            }
        };
        PermissionRequest.with((Context)this).setListener(permissionCallback).setMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").check();
        this.moreButton = (ImageView)this.findViewById(R.id.more);
        this.startButton = (FrameLayout)this.findViewById(R.id.start_btn);
        this.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                AdManager.startActivityWithAd(ActivityStart.this, new Intent((Context)ActivityStart.this, All_foldersfragmnet.class));
            }
        });
        this.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final PopupMenu popup = new PopupMenu((Context)ActivityStart.this, (View)ActivityStart.this.moreButton);
                popup.getMenuInflater().inflate(R.menu.menu_main, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(final MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            // Unknown items still return true, so the click counts as handled.
                            default: {
                                return true;
                            }
                            case R.id.share: {
                                final Intent intent = new Intent("android.intent.action.SEND");
                                intent.setType("text/plain");
                                intent.putExtra("android.intent.extra.SUBJECT", "Subject/Title");
                                intent.putExtra("android.intent.extra.TEXT", " Create By : " + "https://play.google.com/store/apps/details?id=" + ActivityStart.this.getPackageName());
                                ActivityStart.this.startActivity(Intent.createChooser(intent, (CharSequence)"Choose sharing method"));
                                return true;
                            }
                            case R.id.rate: {
                                ActivityStart.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + ActivityStart.this.getApplication().getPackageName())));
                                return true;
                            }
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
