/*
 * Extends VideoAdapter by showing each row's more view. Clicks on it go to an OnMoreClickListener
 * with the current adapter position and the tapped view as anchor.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyroria.videoplayer.R;

import java.util.List;

/**
 * Video rows with a more button, whose tap goes to the listener with the row's position.
 */
public class VideoListAdapter extends VideoAdapter
{
    public interface OnMoreClickListener
    {
        void onMoreClick(int position, View anchor);
    }

    private final OnMoreClickListener listener;

    public VideoListAdapter(final Activity activity, final List<VideoFile> videos, final OnMoreClickListener listener) {
        super(activity, videos);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final View more = holder.itemView.findViewById(R.id.more);
        // Set visible here so that plain VideoAdapter rows keep the layout's own setting for this
        // view.
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // getAdapterPosition is read at click time, so inserts or removals after binding
                // still give the right index; a row being removed reports NO_POSITION, which is
                // -1.
                VideoListAdapter.this.listener.onMoreClick(holder.getAdapterPosition(), view);
            }
        });
    }
}
