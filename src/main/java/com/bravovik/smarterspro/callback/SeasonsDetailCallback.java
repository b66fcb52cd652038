package com.bravovik.smarterspro.callback;

/** A season of a series as the panel describes it (series info). */
public class SeasonsDetailCallback {
    public String airDate;
    public String cover;
    public String coverBig;
    public Integer episodeCount;
    public Integer id;
    public String name;
    public String overview;
    public Integer seasonNumber;

    public void setAirDate(String airDate) {
        this.airDate = airDate;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverBig(String coverBig) {
        this.coverBig = coverBig;
    }

    public void setEpisodeCount(Integer episodeCount) {
        this.episodeCount = episodeCount;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public void setSeasonNumber(Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
    }
}
