package com.bravovik.smarterspro.model;

public class LiveStreamsDBModel {
}
