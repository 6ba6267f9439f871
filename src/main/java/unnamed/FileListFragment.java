/*
 * Shows one directory as a tappable list of entry names and opens subdirectories. The constructor
 * lists and sorts the directory up front. onCreateView builds a ListView whose rows follow that
 * same sorted array, so a row's position indexes files directly. Tapping a directory builds a new
 * instance for it and swaps it into the same container through FragmentNavigator.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists a directory's entries by name. A tapped directory opens in the same container.
 */
public class FileListFragment extends Fragment
{
    private final Activity activity;
    private final File[] files;

    /**
     * Lists dir at once, so a dir that can't be listed fails in the caller.
     */
    public FileListFragment(final Activity activity, final File dir) {
        this.activity = activity;
        this.files = dir.listFiles();
        if (this.files == null) {
            throw new IllegalArgumentException(dir + " can't be listed");
        }
        // File ordering compares path strings case-sensitively on Android, so Movies and Music
        // come before note.txt.
        Arrays.sort(this.files);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final List<String> names = new ArrayList<String>();
        for (final File file : this.files) {
            names.add(file.getName());
        }
        final ListView list = new ListView(this.activity);
        list.setAdapter(new ArrayAdapter<String>(this.activity, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                final File file = FileListFragment.this.files[position];
                if (!file.isDirectory()) {
                    return;
                }
                try {
                    // Passing false adds a back-stack entry, so back returns to this listing. The
                    // new instance lists its directory in the constructor, so an unlistable one
                    // throws before any transaction starts.
                    FragmentNavigator.showFragment(FileListFragment.this.activity, new FileListFragment(FileListFragment.this.activity, file), container.getId(), false);
                }
                catch (IllegalArgumentException ex) {
                    // The toast shows the constructor's message, the directory followed by "can't
                    // be listed".
                    Toast.makeText(FileListFragment.this.activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        return list;
    }
}
