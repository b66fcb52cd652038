/*
 * A mutable holder for one category row, filled through setters after construction: id and name as
 * text, the stream count as an int.
 */
package com.bravovik.smarterspro.model;

/** A category of live channels, movies or series with the number of its streams (LiveStreamDBHandler). */
public class LiveStreamCategoryIdDBModel {
    /**
     * The id is kept as text, so ids compare as strings, not numbers.
     */
    private String liveStreamCategoryID;
    private String liveStreamCategoryName;
    /**
     * A primitive int, so a category whose count was never set reads 0 rather than null.
     */
    private int liveStreamCounter;

    public String getLiveStreamCategoryID() {
        return liveStreamCategoryID;
    }

    public void setLiveStreamCategoryID(String liveStreamCategoryID) {
        this.liveStreamCategoryID = liveStreamCategoryID;
    }

    public String getLiveStreamCategoryName() {
        return liveStreamCategoryName;
    }

    public void setLiveStreamCategoryName(String liveStreamCategoryName) {
        this.liveStreamCategoryName = liveStreamCategoryName;
    }

    public int getLiveStreamCounter() {
        return liveStreamCounter;
    }

    public void setLiveStreamCounter(int liveStreamCounter) {
        this.liveStreamCounter = liveStreamCounter;
    }
}
