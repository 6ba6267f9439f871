/*
 * Turns each matching entry into a VideoFile holding its absolute path, name and whole-megabyte
 * size. A folder that is missing or can't be listed yields an empty list.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists a folder's own video files (not its subfolders'), by the extensions the start screen's
 * scan uses, matched in lower case.
 */
public class VideoScanner
{
    private static final List<String> EXTENSIONS = Arrays.asList("mp4", "mov", "3gp", "mkv");

    public VideoScanner(final Context context) {
    }

    public List<VideoFile> scanFolder(final String path) {
        final List<VideoFile> videos = new ArrayList<VideoFile>();
        final File[] files = new File(path).listFiles();
        if (files == null) {
            return videos;
        }
        for (final File file : files) {
            // The extension is the text after the last dot: "clip.final.MKV" gives "MKV", which is
            // lowered to "mkv"; a name without a dot is compared whole.
            final String[] split = file.getName().split("\\.");
            if (!file.isDirectory() && EXTENSIONS.contains(split[split.length - 1].toLowerCase())) {
                final VideoFile video = new VideoFile();
                video.setPath(file.getAbsolutePath());
                video.setName(file.getName());
                // Integer division rounds down: 1572864 bytes is 1.5 MB and stores 1.
                video.setSizeMb(file.length() / 1024L / 1024L);
                videos.add(video);
            }
        }
        return videos;
    }
}
