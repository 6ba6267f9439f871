/*
 * Shows the videos of one folder, scanned by VideoScanner.scanFolder from the path in the intent,
 * or the shared ActivityStart.videoList when the "key" extra is anything but "folder". onCreate
 * picks the list, builds a VideoAdapter over it and attaches that adapter to an All_RecyclerView.
 * The touch and action-mode callbacks claim nothing, so the list handles its own touches.
 */
package com.cyroria.videoplayer.All_Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyroria.videoplayer.ActivityStart;
import com.cyroria.videoplayer.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.HostActivity;
import unnamed.VideoAdapter;
import unnamed.VideoFile;
import unnamed.VideoScanner;

public class Fragment_Videofragment extends HostActivity implements ActionMode.Callback, RecyclerView.OnItemTouchListener {
	
	private Context context;
	private VideoAdapter videoAdapter;
	private All_RecyclerView videoList;
	private VideoScanner videoLoader;
	public List<VideoFile> videos = new ArrayList<>();
	private boolean active = false;


	ImageView backButton;
	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.fragment_video);
		AdManager.showAdIfRequested(getIntent());
		AdManager.loadBannerAd(this, R.id.banner_vfrm);
		videoLoader = new VideoScanner(this);
		Bundle bundle = getIntent().getExtras();
		String key = bundle.getString("key");
		if (key.equals("folder")) {
			String folder = bundle.getString("folder_path");
			String folderName = bundle.getString("folder_name");
			setTitle(folderName);
			videos = videoLoader.scanFolder(folder);
		}else {
			try {
				videos = ActivityStart.videoList;
			}catch (Exception e){
				e.printStackTrace();
			}
			setTitle("All Videos");
		}

		this.context = this;
		// The adapter is built after both branches have set videos and holds that list object, so
		// a later reassignment of the field would not reach it.
		videoAdapter = new VideoAdapter(this, videos);
		this.active = true;
		videoList =  findViewById(R.id.recyclerview_is_videos);
		backButton = findViewById(R.id.backmain_my);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		videoList.setLayoutManager(new LinearLayoutManager(this));
		videoList.setHasFixedSize(true);
		videoList.setAdapter(videoAdapter);
		// The view cache holds as many rows as there are videos, so 200 videos allow up to 200
		// cached row views.
		videoList.setItemViewCacheSize(videos.size());
		videoList.setNestedScrollingEnabled(true);
		// This listener is added once and not removed on pause, so one registration lasts for the
		// activity's life.
		videoList.addOnItemTouchListener(this);
	}

	
	@Override
	public void onPause() {
		super.onPause();
		active = false;
	}


	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean b) {

	}


	@Override
	public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
		return false;
	}

	@Override
	public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

	}

	@Override
	public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
		// Returning false cancels any action mode started with this callback.
		return false;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
		return false;
	}

	@Override
	public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
		return false;
	}

	@Override
	public void onDestroyActionMode(ActionMode actionMode) {

	}
}
