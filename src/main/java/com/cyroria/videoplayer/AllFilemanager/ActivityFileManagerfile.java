/*
 * Shows a file list for one directory: the "path" extra if one is given, otherwise the external
 * storage root. The list is loaded into the file_manager container once storage permission is
 * granted. Back, whether from the device or the back icon, pops the fragment back stack first and
 * leaves the activity only when that stack is empty.
 */
package com.cyroria.videoplayer.AllFilemanager;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.cyroria.videoplayer.R;

import java.io.File;
import java.util.List;

import unnamed.AdManager;
import unnamed.FileListFragment;
import unnamed.FragmentNavigator;
import unnamed.HostActivity;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;

public class ActivityFileManagerfile extends HostActivity
{
    ImageView backButton;
    /**
     * Set in onCreate before the permission check starts, so showFileList always has a directory.
     */
    File currentDir;
    
    private void showFileList() {
        FragmentNavigator.showFragment(this, new FileListFragment(this, this.currentDir), R.id.file_manager, true);
    }
    
    @Override
    public void onBackPressed() {
        // While entries are stacked, each press removes one; at zero, super handles the press and
        // the activity closes.
        if (this.getFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
            return;
        }
        this.getFragmentManager().popBackStack();
    }
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_file_managerfile);
        AdManager.showAdIfRequested(this.getIntent());
        AdManager.loadBannerAd(this, R.id.banner_container);
        (this.backButton = this.findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                ActivityFileManagerfile.this.onBackPressed();
            }
        });
        if (this.getIntent().hasExtra("path")) {
            this.currentDir = new File(this.getIntent().getStringExtra("path"));
        }
        else {
            this.currentDir = Environment.getExternalStorageDirectory();
        }
        PermissionRequest.with(this).setMessage("Storage permission needed").setListener(new PermissionCallback() {
            @Override
            public void onGranted() {
                // Any exception while showing the list becomes a short toast of its message; a
                // null message displays as "null".
                try {
                    ActivityFileManagerfile.this.showFileList();
                }
                catch (Exception ex) {
                    Toast.makeText(ActivityFileManagerfile.this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            
            // On denial nothing is shown, so the container stays empty apart from the layout.
            @Override
            public void onDenied(final List<String> list) {
            }
        }).setPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").check();
    }
}
