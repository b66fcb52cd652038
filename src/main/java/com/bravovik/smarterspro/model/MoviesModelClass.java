/*
 * A mutable holder for one movies row: a category's id, name and count, a current index, a type
 * string, and two lists, the movies shown and the categories. Both lists start empty and are
 * shared by reference with whoever reads or sets them. It has no logic of its own beyond storing
 * what the setters receive.
 */
package com.bravovik.smarterspro.model;

import java.util.ArrayList;

/** One row of the movies screen: a category and the movies shown in it (the movie twin of SeriesModelClass). */
public class MoviesModelClass {
    private String liveStreamCategoryID;
    private String liveStreamCategoryName;
    /**
     * Boxed Integer fields start null, so unboxing either one to an int before its setter runs
     * throws NullPointerException.
     */
    private Integer liveStreamCounter;
    private Integer currentIndexPosition;
    /**
     * Both lists start empty, not null. The getters hand back the stored list itself, so a caller
     * that adds to it changes this row, while a setter replaces the whole list, null included.
     */
    private ArrayList<LiveStreamsDBModel> moviesList = new ArrayList<>();
    private String type;
    private ArrayList<LiveStreamCategoryIdDBModel> categoriesList = new ArrayList<>();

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

    public Integer getLiveStreamCounter() {
        return liveStreamCounter;
    }

    public void setLiveStreamCounter(Integer liveStreamCounter) {
        this.liveStreamCounter = liveStreamCounter;
    }

    public Integer getCurrentIndexPosition() {
        return currentIndexPosition;
    }

    public void setCurrentIndexPosition(Integer currentIndexPosition) {
        this.currentIndexPosition = currentIndexPosition;
    }

    public ArrayList<LiveStreamsDBModel> getMoviesList() {
        return moviesList;
    }

    public void setMoviesList(ArrayList<LiveStreamsDBModel> moviesList) {
        this.moviesList = moviesList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<LiveStreamCategoryIdDBModel> getCategoriesList() {
        return categoriesList;
    }

    public void setCategoriesList(ArrayList<LiveStreamCategoryIdDBModel> categoriesList) {
        this.categoriesList = categoriesList;
    }
}
