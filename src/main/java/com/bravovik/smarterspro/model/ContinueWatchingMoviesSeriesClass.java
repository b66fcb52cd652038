/*
 * A mutable bean with a no-argument constructor, filled field by field through setters and read
 * back through getters. Most fields start null, but the watched status and the two series progress
 * fields start as empty strings, and the numeric fields start at 0. Movie progress is held as long
 * numbers while series progress is held as text, and nothing here converts between them. Value
 * equality covers every field, while the hash covers only seven of them, so records differing in
 * any other field share a hash but stay unequal.
 */
package com.bravovik.smarterspro.model;

import java.util.Objects;

/** A recently watched movie or series episode, built from the Firebase records and the database, for the continue-watching rows. */
public class ContinueWatchingMoviesSeriesClass {
    /**
     * String fields with no initial value stay null until set; equals compares them with
     * Objects.equals, so two null fields count as equal.
     */
    private String id;
    private String streamID;
    private String num;
    private String name;
    private String streamType;
    private String streamIcon;
    private String categoryID;
    private String containerExtension;
    private String adult;
    private String tmdbID;
    private String genre;
    private String url;
    private String rating;
    private String added;
    private String userID;
    private String youtubeTrailer;
    private String backdropPath;
    private String description;
    private String seriesID;
    private String seriesName;
    private String seriesCover;
    private String mainSeriesImage;
    private String movieImage;
    private String episodeNumber;
    /**
     * A primitive, so a season that was never set reads 0 rather than null, and equals compares it
     * with ==.
     */
    private int seasonNumber;
    private String showInContinueWatchingList;
    /**
     * Starts as an empty string, not null, so a fresh record's status can be read without a null
     * check and two fresh records agree on it.
     */
    private String recentlyWatchedStatus = "";
    /**
     * Movie progress is kept as long numbers, unlike the series progress below, which is kept as
     * strings; the units are whatever the setters receive.
     */
    private long movieElapsedTime;
    private long movieDuration;
    /**
     * A text duration kept apart from the numeric movieDuration; nothing here keeps the two in
     * step.
     */
    private String duration;
    /**
     * Series progress defaults to empty strings, like the watched status, so two fresh records
     * agree on these fields too.
     */
    private String seriesElapsedTime = "";
    private String seriesDurationSec = "";
    /**
     * Part of both equals and hashCode, so the same item stored with two different timestamps
     * gives two distinct records.
     */
    private long timestamp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStreamID() {
        return streamID;
    }

    public void setStreamID(String streamID) {
        this.streamID = streamID;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }

    public String getAdult() {
        return adult;
    }

    public void setAdult(String adult) {
        this.adult = adult;
    }

    /** The same value as adult, read and set as the property isAdult. */
    public String isAdult() {
        // Has no setter of its own: setAdult changes what both this and getAdult return.
        return adult;
    }

    public String getTmdbID() {
        return tmdbID;
    }

    public void setTmdbID(String tmdbID) {
        this.tmdbID = tmdbID;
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

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSeriesID() {
        return seriesID;
    }

    public void setSeriesID(String seriesID) {
        this.seriesID = seriesID;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getSeriesCover() {
        return seriesCover;
    }

    public void setSeriesCover(String seriesCover) {
        this.seriesCover = seriesCover;
    }

    public String getMainSeriesImage() {
        return mainSeriesImage;
    }

    public void setMainSeriesImage(String mainSeriesImage) {
        this.mainSeriesImage = mainSeriesImage;
    }

    public String getMovieImage() {
        return movieImage;
    }

    public void setMovieImage(String movieImage) {
        this.movieImage = movieImage;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(String episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public String getShowInContinueWatchingList() {
        return showInContinueWatchingList;
    }

    public void setShowInContinueWatchingList(String showInContinueWatchingList) {
        this.showInContinueWatchingList = showInContinueWatchingList;
    }

    public String getRecentlyWatchedStatus() {
        return recentlyWatchedStatus;
    }

    public void setRecentlyWatchedStatus(String recentlyWatchedStatus) {
        this.recentlyWatchedStatus = recentlyWatchedStatus;
    }

    public long getMovieElapsedTime() {
        return movieElapsedTime;
    }

    public void setMovieElapsedTime(long movieElapsedTime) {
        this.movieElapsedTime = movieElapsedTime;
    }

    public long getMovieDuration() {
        return movieDuration;
    }

    public void setMovieDuration(long movieDuration) {
        this.movieDuration = movieDuration;
    }

    /**
     * Reads an empty string for a record whose series progress was never set, unless null was set
     * explicitly.
     */
    public String getSeriesElapsedTime() {
        return seriesElapsedTime;
    }

    public void setSeriesElapsedTime(String seriesElapsedTime) {
        this.seriesElapsedTime = seriesElapsedTime;
    }

    public String getSeriesDurationSec() {
        return seriesDurationSec;
    }

    public void setSeriesDurationSec(String seriesDurationSec) {
        this.seriesDurationSec = seriesDurationSec;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /** Equal when every field is equal, so a list keeps one copy of a record read twice. */
    @Override
    public boolean equals(Object other) {
        // Same-reference shortcut, which also makes x.equals(x) hold without comparing fields.
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) returns false; an instance of a subclass
        // can still compare equal.
        if (!(other instanceof ContinueWatchingMoviesSeriesClass)) return false;
        ContinueWatchingMoviesSeriesClass o = (ContinueWatchingMoviesSeriesClass) other;
        // Primitives are compared with == first, then every string through Objects.equals.
        // Example: two records identical except for rating are not equal, so a list check with
        // contains keeps both.
        return seasonNumber == o.seasonNumber && movieElapsedTime == o.movieElapsedTime
                && movieDuration == o.movieDuration && timestamp == o.timestamp
                && Objects.equals(id, o.id) && Objects.equals(streamID, o.streamID) && Objects.equals(num, o.num)
                && Objects.equals(name, o.name) && Objects.equals(streamType, o.streamType)
                && Objects.equals(streamIcon, o.streamIcon) && Objects.equals(categoryID, o.categoryID)
                && Objects.equals(containerExtension, o.containerExtension) && Objects.equals(adult, o.adult)
                && Objects.equals(tmdbID, o.tmdbID) && Objects.equals(genre, o.genre) && Objects.equals(url, o.url)
                && Objects.equals(rating, o.rating) && Objects.equals(added, o.added) && Objects.equals(userID, o.userID)
                && Objects.equals(youtubeTrailer, o.youtubeTrailer) && Objects.equals(backdropPath, o.backdropPath)
                && Objects.equals(description, o.description) && Objects.equals(seriesID, o.seriesID)
                && Objects.equals(seriesName, o.seriesName) && Objects.equals(seriesCover, o.seriesCover)
                && Objects.equals(mainSeriesImage, o.mainSeriesImage) && Objects.equals(movieImage, o.movieImage)
                && Objects.equals(episodeNumber, o.episodeNumber)
                && Objects.equals(showInContinueWatchingList, o.showInContinueWatchingList)
                && Objects.equals(recentlyWatchedStatus, o.recentlyWatchedStatus)
                && Objects.equals(seriesElapsedTime, o.seriesElapsedTime)
                && Objects.equals(seriesDurationSec, o.seriesDurationSec) && Objects.equals(duration, o.duration);
    }

    /**
     * Hashes only seven fields, all of which equals also compares, so equal records always share a
     * hash. Records that differ only in, say, rating share a hash but are not equal. Changing any
     * of the seven after the record is in a HashSet or is a HashMap key leaves it filed under its
     * old hash, where lookups no longer find it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, streamID, seriesID, episodeNumber, name, streamType, timestamp);
    }
}
