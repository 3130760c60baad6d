package models;

import app.model.MediaItem;

/**
 * One video of the splitter: a video picked from the media store (AllVideosActivity) or a clip
 * written by SProcessActivity. The duration is kept as the text of a millisecond count, as the
 * media store and the metadata retriever give it.
 */
public class VideoItem implements MediaItem {

    private String name;
    private long size;
    private String duration;
    private String path;

    public VideoItem() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The file name shown in the list. */
    public String name() {
        return name;
    }

    /** Duration in milliseconds, as text. */
    public String duration() {
        return duration;
    }

    /** What the thumbnail is loaded from: the video file itself. */
    public String thumb() {
        return path;
    }

    /** Lists of videos are ordered by file name. */
    @Override
    public Comparable<?> getSortKey() {
        return name;
    }
}
