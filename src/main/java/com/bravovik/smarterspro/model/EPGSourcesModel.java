package com.bravovik.smarterspro.model;

/** An EPG source of the logged-in user (LiveStreamDBHandler's epg_sources row); its id is the source ref. */
public class EPGSourcesModel {
    private int idAuto;

    public int getIdAuto() {
        return idAuto;
    }

    public void setIdAuto(int idAuto) {
        this.idAuto = idAuto;
    }
}
