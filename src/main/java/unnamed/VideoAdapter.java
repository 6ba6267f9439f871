/*
 * Binds VideoFile entries to row_item rows, showing each video's name as the title and its size in
 * whole megabytes as the detail. It is also the base that VideoListAdapter extends.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyroria.videoplayer.R;

import java.util.List;

/**
 * Rows of the video's name and its size in MB.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private final Context context;
    private final List<VideoFile> videos;

    public VideoAdapter(final Context context, final List<VideoFile> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_item, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The detail shows the stored whole-megabyte value: a 1572864-byte file scanned by
        // VideoScanner holds 1 and shows "1 MB", and any file under 1 MB shows "0 MB".
        final VideoFile video = this.videos.get(position);
        ((TextView)holder.itemView.findViewById(R.id.title)).setText(video.getName());
        ((TextView)holder.itemView.findViewById(R.id.detail)).setText(video.getSizeMb() + " MB");
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }
}
