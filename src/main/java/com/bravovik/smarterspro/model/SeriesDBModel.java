/*
 * A mutable bean filled through setters, with one getter and one setter per field and no logic.
 * The id is a boxed Integer and every other value is text, so dates, ratings and numbers are
 * stored as given, without parsing. It defines no equals or hashCode, so identical rows are still
 * different objects in lists and sets. Two accessors keep unusual spellings that callers must
 * match exactly.
 */
package com.bravovik.smarterspro.model;

/** A series as LiveStreamDBHandler returns it, or the "more" tile a series row appends. */
public class SeriesDBModel {
    /**
     * The id is a boxed Integer while every other field is a string, so an unset id reads null and
     * unboxing it to an int throws NullPointerException.
     */
    private Integer seriesID;
    private String name;
    /**
     * num, rating and releaseDate are kept as text; nothing here parses them.
     */
    private String num;
    private String cover;
    private String plot;
    private String cast;
    private String director;
    private String genre;
    private String releaseDate;
    /**
     * Keeps the underscore in its accessors: getLast_modified and setLast_modified.
     */
    private String last_modified;
    private String rating;
    private String categoryId;
    private String categoryName;
    private String typeName;
    /**
     * Capital T in the accessors, getYouTubeTrailer and setYouTubeTrailer, unlike
     * getYoutubeTrailer on the movie models.
     */
    private String youTubeTrailer;
    private String backdrop;
    private String streamType;

    public Integer getSeriesID() {
        return seriesID;
    }

    public void setSeriesID(Integer seriesID) {
        this.seriesID = seriesID;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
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

    public String getYouTubeTrailer() {
        return youTubeTrailer;
    }

    public void setYouTubeTrailer(String youTubeTrailer) {
        this.youTubeTrailer = youTubeTrailer;
    }

    public String getBackdrop() {
        return backdrop;
    }

    public void setBackdrop(String backdrop) {
        this.backdrop = backdrop;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }
}
