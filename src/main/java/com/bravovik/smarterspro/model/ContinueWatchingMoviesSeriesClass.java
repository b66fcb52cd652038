package com.bravovik.smarterspro.model;

public class ContinueWatchingMoviesSeriesClass {
}
