/*
 * A mutable bean filled field by field through setters, with one getter and one setter per field
 * and no logic of its own. Every value is held as text except the duration, which is a long. It
 * defines no equals or hashCode, so two rows with the same values are still different objects for
 * list and set lookups. Some accessors keep unusual spellings, and callers must use them exactly
 * as written.
 */
package com.bravovik.smarterspro.model;

/** A live channel or a movie as LiveStreamDBHandler returns it, or a row a screen builds from another model to open it. */
public class LiveStreamsDBModel {
    /**
     * Every string field starts null and stays null until its setter runs; nothing validates or
     * converts the text, so numeric-looking values such as streamId and num remain strings.
     */
    private String streamId;
    private String name;
    private String num;
    private String streamType;
    private String streamIcon;
    private String epgChannelId;
    private String categoryId;
    private String categoryName;
    private String typeName;
    /**
     * Its getter and setter keep this spelling, so callers must write getContaiinerExtension and
     * setContaiinerExtension.
     */
    private String contaiinerExtension;
    /**
     * The only numeric field: a long that reads 0 when unset, unlike the string fields, which read
     * null.
     */
    private long movieDuraton;
    private String ratingFromTen;
    private String tmdbID;
    private String youtubeTrailer;
    private String genre;
    private String url;
    private String links;
    /**
     * Read through isAdult() and written through setAdult(); the value is a string, not a boolean,
     * so callers compare text rather than test a flag.
     */
    private String isAdult;

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public String getEpgChannelId() {
        return epgChannelId;
    }

    public void setEpgChannelId(String epgChannelId) {
        this.epgChannelId = epgChannelId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getContaiinerExtension() {
        return contaiinerExtension;
    }

    public void setContaiinerExtension(String contaiinerExtension) {
        this.contaiinerExtension = contaiinerExtension;
    }

    public long getMovieDuraton() {
        return movieDuraton;
    }

    public void setMovieDuraton(long movieDuraton) {
        this.movieDuraton = movieDuraton;
    }

    public String getRatingFromTen() {
        return ratingFromTen;
    }

    public void setRatingFromTen(String ratingFromTen) {
        this.ratingFromTen = ratingFromTen;
    }

    public String getTmdbID() {
        return tmdbID;
    }

    public void setTmdbID(String tmdbID) {
        this.tmdbID = tmdbID;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLinks() {
        return links;
    }

    public void setLinks(String links) {
        this.links = links;
    }

    /** Callers read it as the property isAdult. */
    public String isAdult() {
        return isAdult;
    }

    /**
     * Writes the isAdult field, which is what isAdult() returns.
     */
    public void setAdult(String adult) {
        this.isAdult = adult;
    }
}
