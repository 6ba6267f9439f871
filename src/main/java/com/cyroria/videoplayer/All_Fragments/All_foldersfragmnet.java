/*
 * Shows the folder list held in ActivityStart.folderList and hosts a side drawer whose entries
 * open the all-videos screen, the file manager, the store page, a share sheet or a developer page.
 * onCreate finds the views and wires the drawer. onResume builds a fresh FolderAdapter over the
 * shared list each time the screen returns, so a list refreshed elsewhere shows on return. The
 * screen registers itself as a touch listener on the list in onResume and removes itself in
 * onPause, and its touch callbacks leave every event to the list.
 */
package com.cyroria.videoplayer.All_Fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyroria.videoplayer.ActivityStart;
import com.cyroria.videoplayer.AllFilemanager.ActivityFileManagerfile;
import com.cyroria.videoplayer.R;

import java.util.ArrayList;
import java.util.List;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

import unnamed.AdManager;
import unnamed.FolderAdapter;
import unnamed.HostActivity;
import unnamed.VideoFolder;

public class All_foldersfragmnet extends HostActivity implements RecyclerView.OnItemTouchListener{

	private Context context;
	private FolderAdapter folderAdapter;
	private All_RecyclerView folderList;
	private List<VideoFolder> folders = new ArrayList<>();
	private boolean active = false;
	// duo
	DuoDrawerLayout drawerLayout;
	ImageView menuButton;
	LinearLayout allVideosOption;
	LinearLayout allFolderOption;
	LinearLayout fileManagerOption;
	LinearLayout rateOption;
	LinearLayout shareOption;
	LinearLayout moreOption;
	// navigatin back pres
	@Override
	public void onBackPressed() {
		// call code for close The Duo menu
		if (drawerLayout.isDrawerOpen()) {
			// The first back press only shuts an open drawer, and the screen is left only when the
			// drawer is already closed.
			drawerLayout.closeDrawer();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.activty_allfolder);
		AdManager.showAdIfRequested(getIntent());
		AdManager.loadBannerAd(this, R.id.banner_folder);

		drawerLayout = findViewById(R.id.drawer);

		menuButton = findViewById(R.id.menu);

		allVideosOption = findViewById(R.id.op_all_videos);
		allFolderOption = findViewById(R.id.op_all_folder);
		fileManagerOption = findViewById(R.id.op_filemanager);
		rateOption = findViewById(R.id.op_rate);
		shareOption = findViewById(R.id.op_share);
		moreOption = findViewById(R.id.op_more);

		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				drawerLayout.openDrawer();
			}
		});

		allVideosOption.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(All_foldersfragmnet.this, FG_VideoFragment.class);
				// FG_VideoFragment only checks whether this value equals "folder", so "videos_lis"
				// takes its other branch and shows the whole video list titled "All Videos".
				intent.putExtra("key", "videos_lis");
				AdManager.startActivityWithAd(All_foldersfragmnet.this, intent);
				drawerLayout.closeDrawer();
			}
		});

		allFolderOption.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// This screen already is the folder list, so this entry starts no new screen and
				// only calls AdManager before shutting the drawer.
				AdManager.showInterstitialAd();
				drawerLayout.closeDrawer();
			}
		});

		fileManagerOption.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(All_foldersfragmnet.this, ActivityFileManagerfile.class);
				AdManager.startActivityWithAd(All_foldersfragmnet.this, intent);
				drawerLayout.closeDrawer();
			}
		});

		rateOption.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="+getApplication().getPackageName())));
				drawerLayout.closeDrawer();
			}
		});

		shareOption.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The plain-text share carries a store link built from the package name, and the
				// chooser asks for a target app each time.
				Intent intent = new Intent(android.content.Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject/Title");
				String app_url = " Create By : https://play.google.com/store/apps/details?id=" + getPackageName();
				intent.putExtra(android.content.Intent.EXTRA_TEXT, app_url);
				startActivity(Intent.createChooser(intent, "Choose sharing method"));
				drawerLayout.closeDrawer();
			}
		});

		moreOption.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				drawerLayout.closeDrawer();
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer&hl=en")));
			}
		});

		active = true;
		// The list is found here but filled in onResume, which runs after onCreate, so it has its
		// adapter and layout manager before it is shown.
		folderList =  findViewById(R.id.my_folder);
		this.context = this;
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}


	@Override
	public void onPause() {
		super.onPause();
		active = false;
		// onResume adds this listener again.
		folderList.removeOnItemTouchListener(this);
	}


	@Override
	public void onResume() {
		super.onResume();
		// folders becomes the same list object ActivityStart holds, not a copy.
		folders = ActivityStart.folderList;
		folderAdapter = new FolderAdapter(context, folders);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
		folderList.setLayoutManager(linearLayoutManager);
		folderList.setHasFixedSize(true);
		folderList.setAdapter(folderAdapter);
		// The view cache is sized to the folder count, so with 12 folders up to 12 rows scrolled
		// off screen stay bound instead of being rebound.
		folderList.setItemViewCacheSize(folders.size());
		folderList.setNestedScrollingEnabled(true);
		// RecyclerView keeps a listener that is added twice as two entries, so the removal in
		// onPause keeps this to one registration across resumes.
		folderList.addOnItemTouchListener(this);
	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean b) {
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
		// Returning false leaves every gesture to the RecyclerView's own scrolling and clicks.
		return false;
	}

	@Override
	public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

	}

}
