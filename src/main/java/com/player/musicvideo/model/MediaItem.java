/*
 * Serializable holder for one media entry's path, title, media type, album ID and two timestamps.
 * Being serializable lets a list of these travel as an Intent extra to the song player.
 */
package com.player.musicvideo.model;

import java.io.Serializable;

public class MediaItem implements Serializable {
    private long dateAdded;
    private String path;
    private String title;
    private long dateModified;
    /**
     * The adapter and click listener treat "video" in any case as video and every other value as
     * audio.
     */
    private String mediaType;
    /**
     * Used to build the album-art content URI for non-video rows.
     */
    private long albumId;

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaType() {
        return mediaType;
    }

}
