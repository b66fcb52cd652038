/*
 * Holds one episode as public fields. The getters and setAdded read and write those same fields
 * unchanged, so a value set either way is seen both ways. The player's episodes adapter reads
 * title, directSource, movieImage, series_name, id and episode_watched_percentage, and turns null
 * strings into empty ones.
 */
package com.bravovik.smarterspro.callback;

/**
 * One episode of a series, filled field by field from the panel's series info. Kotlin callers use
 * both the fields and the accessors below.
 */
public class GetEpisdoeDetailsCallback {
    public String id;
    public Integer seasonNumber;
    public Integer episodeNumber;
    public String title;
    public String desc;
    public String image;
    public String movieImage;
    public String mainSeriesImg;
    public String containerExtension;
    public String directSource;
    public String customSid;
    public String added;
    public String categoryId;
    public String seriesId;
    public String series_name;
    public String series_num;
    public String rating;
    public String duration;
    public String duration_sec;
    public String width;
    public String audioChannel;
    public String elapsed_time;
    /**
     * Read as a 0 to 100 share of the episode watched; the adapter shows null as 0.
     */
    public Integer episode_watched_percentage;

    public String getId() {
        return id;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getMovieImage() {
        return movieImage;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public String getRating() {
        return rating;
    }

    public void setAdded(String added) {
        this.added = added;
    }
}
