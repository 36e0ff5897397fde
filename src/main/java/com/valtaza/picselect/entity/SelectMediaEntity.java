package com.valtaza.picselect.entity;

/** A picture or video of the media store, and whether the user ticked it. */
public class SelectMediaEntity {
    private final String path;
    private final String uri;
    private final long size;
    private final long duration;
    private boolean checked;

    public SelectMediaEntity(String path, String uri, long size, long duration) {
        this.path = path;
        this.uri = uri;
        this.size = size;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    /** The item's content URI in the media store. */
    public String getUri() {
        return uri;
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
