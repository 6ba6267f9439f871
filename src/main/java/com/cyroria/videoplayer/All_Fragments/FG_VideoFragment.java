/*
 * Lists video files from one folder, given by path in the intent, or from the whole list in
 * ActivityStart.videoList, and offers share and delete per row through a popup menu. onCreate
 * picks the source by whether the "key" extra equals "folder", and in the folder case it scans the
 * directory itself with loadFolderVideos. Both cases give videos to a VideoListAdapter whose
 * more-button calls showVideoMenu with the row's position. A delete removes that position from
 * videos, asks ActivityStart to rescan storage and redraws the list.
 */
package com.cyroria.videoplayer.All_Fragments;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyroria.videoplayer.ActivityStart;
import com.cyroria.videoplayer.R;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.HostActivity;
import unnamed.ShareHelper;
import unnamed.VideoFile;
import unnamed.VideoListAdapter;
import unnamed.VideoScanner;

public class FG_VideoFragment extends HostActivity {
	ImageView backButton;
	RecyclerView videoList;
	public List<VideoFile> videos = new ArrayList<>();
	private VideoScanner videoLoader;
	VideoListAdapter videoAdapter;

	/**
	 * Appends to videos without clearing it, and onCreate calls it once. If path is not a readable
	 * directory, listFiles calls no filter and videos stays empty.
	 */
	public void loadFolderVideos(String path) {
		final List<String> extensions = new ArrayList<>();
		extensions.add("mp4");
		extensions.add("mov");
		extensions.add("3gp");
		extensions.add("mkv");

		File folder = new File(path);
		// the filter collects matching videos itself and accepts nothing
		folder.listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				if (pathname.isDirectory()) {
					return false;
				}
				// The extension is the text after the last dot, compared in lower case, so
				// "clip.MP4" is listed too and a name with no dot is compared whole.
				String[] parts = pathname.getName().split("\\.");
				String ext = parts[parts.length - 1].toLowerCase();
				if (extensions.contains(ext)) {
					VideoFile file = new VideoFile();
					file.setPath(pathname.getAbsolutePath());
					file.setName(pathname.getName());
					// Size is whole megabytes, rounded down by integer division: 5,000,000 bytes
					// gives 4882 KB and then 4 MB, and a file under 1 MB shows 0.
					file.setSizeMb(pathname.length() / 1024 / 1024);
					videos.add(file);
				}
				return false;
			}
		});
	}

	public void showVideoMenu(final int position, View anchor) {
		// The file to share or delete is the one at position when the menu opens.
		final VideoFile file = videos.get(position);
		PopupMenu popup = new PopupMenu(this, anchor);
		popup.getMenuInflater().inflate(R.menu.video_more, popup.getMenu());
		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				switch (item.getItemId()) {
					case R.id.action_share:
						ShareHelper.shareFile(FG_VideoFragment.this, new File(file.getPath()));
						break;
					case R.id.action_delete:
						File f = new File(file.getPath());
						// A file that is gone already counts as deleted; one that stays keeps its row.
						if (!f.delete() && f.exists()) {
							Toast.makeText(FG_VideoFragment.this, "Could not delete " + file.getName(), Toast.LENGTH_SHORT).show();
							break;
						}
						// In the all-videos case videos is the list of the last scan, which the
						// rescan replaces and this screen keeps, so the row is removed here.
						videos.remove(position);
						ActivityStart.scanStorage(FG_VideoFragment.this);
						// Every row is redrawn because removing one shifts the positions of all
						// rows after it.
						videoAdapter.notifyDataSetChanged();
						break;

				}
				// Returning true marks every menu click as handled, including ids the switch has
				// no case for.
				return true;
			}
		});
		popup.show();
	}

	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.activity_fgvideofragment);
		AdManager.showAdIfRequested(getIntent());
		AdManager.loadBannerAd(this, R.id.banner_videofrm);
		backButton = findViewById(R.id.backmain_my);
		videoList = findViewById(R.id.video_recycler);
		videoList.setLayoutManager(new LinearLayoutManager(FG_VideoFragment.this));


		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		videoLoader = new VideoScanner(this);
		Bundle bundle = getIntent().getExtras();
		// Only the "folder" key also reads folder_path and folder_name.
		String key = bundle.getString("key");
		if (key.equals("folder")) {
			String folder = bundle.getString("folder_path");
			String folderName = bundle.getString("folder_name");
			setTitle(folderName);
			loadFolderVideos(folder);
			videoAdapter = new VideoListAdapter(this, videos, new VideoListAdapter.OnMoreClickListener() {
				@Override
				public void onMoreClick(int position, View anchor) {
					showVideoMenu(position, anchor);
				}
			});
			videoList.setAdapter(videoAdapter);
		} else {
			// An exception while wiring the shared list is printed, leaving the list without an
			// adapter, and the title is still set.
			try {
				videos = ActivityStart.videoList;
				videoAdapter = new VideoListAdapter(this, videos, new VideoListAdapter.OnMoreClickListener() {
					@Override
					public void onMoreClick(int position, View anchor) {
						showVideoMenu(position, anchor);
					}
				});
				videoList.setAdapter(videoAdapter);
				videoList.setItemViewCacheSize(videos.size());
			} catch (Exception e) {
				e.printStackTrace();
			}
			setTitle("All Videos");
		}


	}
}
