/*
 * Keeps the playback state that player code shares. It is one instance, created when the class
 * loads, whose public fields can be read or written directly or through the few setters, which
 * only assign.
 */
package com.bravovik.smarterspro.player;

import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback;
import com.bravovik.smarterspro.model.LiveStreamsDBModel;

import java.util.ArrayList;
import java.util.List;

/** What the player is playing: one shared instance, read and set by the player screen. */
public final class VideoInfo {
    /**
     * The private constructor leaves this as the only instance, so a value set anywhere stays for
     * every later reader until overwritten.
     */
    public static final VideoInfo myObj = new VideoInfo();

    /**
     * Starts at -1, while every other field starts at null or zero.
     */
    public int streamid = -1;
    public String episodeId;
    public String seasonNum;
    public int currentWindowIndex;
    public List<GetEpisdoeDetailsCallback> availableSeries;
    public ArrayList<LiveStreamsDBModel> availableChannels;
    public long timeElapsed;
    public String aPPType;

    private VideoInfo() {
    }

    public void setstreamid(int streamid) {
        this.streamid = streamid;
    }

    public String getAPPType() {
        return aPPType;
    }

    public void setAPPType(String aPPType) {
        this.aPPType = aPPType;
    }

    public void setCurrentWindowIndex(int currentWindowIndex) {
        this.currentWindowIndex = currentWindowIndex;
    }

    public void setAvailableChannels(ArrayList<LiveStreamsDBModel> availableChannels) {
        this.availableChannels = availableChannels;
    }

    public void settimeElapsed(long timeElapsed) {
        this.timeElapsed = timeElapsed;
    }
}
