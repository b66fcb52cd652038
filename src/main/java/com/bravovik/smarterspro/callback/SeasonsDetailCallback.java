/*
 * Keeps each field private behind a getter and setter that store and return it unchanged, with no
 * check. The Integer fields are boxed, so an episode count, id or season number that was never set
 * reads as null, and unboxing it to int throws NullPointerException.
 */
package com.bravovik.smarterspro.callback;

/** One season of a series as the panel describes it (series info). */
public class SeasonsDetailCallback {
    private String airDate;
    private String cover;
    private String coverBig;
    /**
     * Null until setEpisodeCount is called; zero is a separate stored value.
     */
    private Integer episodeCount;
    private Integer id;
    private String name;
    private String overview;
    private Integer seasonNumber;

    public String getAirDate() {
        return airDate;
    }

    public void setAirDate(String airDate) {
        this.airDate = airDate;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCoverBig() {
        return coverBig;
    }

    public void setCoverBig(String coverBig) {
        this.coverBig = coverBig;
    }

    public Integer getEpisodeCount() {
        return episodeCount;
    }

    public void setEpisodeCount(Integer episodeCount) {
        this.episodeCount = episodeCount;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
    }
}
