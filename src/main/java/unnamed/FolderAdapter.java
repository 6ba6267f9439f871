/*
 * Binds a list of VideoFolder entries to RecyclerView rows inflated from row_item. Each bind
 * writes the folder's name and video count. It also installs a click listener that starts the
 * folder's video screen, passing key "folder" and the folder's path and name as intent extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyroria.videoplayer.All_Fragments.Fragment_Videofragment;
import com.cyroria.videoplayer.R;

import java.util.List;

/**
 * Rows of the folder's name and video count. A tap opens the folder's videos.
 */
public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private final Context context;
    private final List<VideoFolder> folders;

    public FolderAdapter(final Context context, final List<VideoFolder> folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; views are
        // looked up by id on every bind rather than cached.
        return new RecyclerView.ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_item, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The detail line joins the count and a suffix, so a count of 2 shows as "2 Videos".
        final VideoFolder folder = this.folders.get(position);
        ((TextView)holder.itemView.findViewById(R.id.title)).setText(folder.getName());
        ((TextView)holder.itemView.findViewById(R.id.detail)).setText(folder.getVideoCount() + " Videos");
        // The listener is replaced on every bind, so a recycled row opens the folder it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final Intent intent = new Intent(FolderAdapter.this.context, Fragment_Videofragment.class);
                intent.putExtra("key", "folder");
                intent.putExtra("folder_path", folder.getPath());
                intent.putExtra("folder_name", folder.getName());
                FolderAdapter.this.context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.folders.size();
    }
}
