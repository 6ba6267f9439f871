/*
 * Holds one video's name, absolute path and size in whole megabytes as VideoScanner fills them; it
 * has no logic of its own.
 */
package unnamed;

public class VideoFile
{
    private String name;
    private String path;
    /**
     * Rounded down, so anything under 1 MB is 0.
     */
    private long sizeMb;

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

    public long getSizeMb() {
        return this.sizeMb;
    }

    public void setSizeMb(final long sizeMb) {
        this.sizeMb = sizeMb;
    }
}
