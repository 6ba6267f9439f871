/*
 * Describes one folder that holds videos: the display name, the path passed on when the folder is
 * opened, and the video count shown in its row.
 */
package unnamed;

public class VideoFolder
{
    private String name;
    private String path;
    private int videoCount;

    public String getName() {
        return this.name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(final String path) {
        this.path = path;
    }

    public int getVideoCount() {
        return this.videoCount;
    }

    public void setVideoCount(final int videoCount) {
        this.videoCount = videoCount;
    }
}
