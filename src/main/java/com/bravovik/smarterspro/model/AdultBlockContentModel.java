package com.bravovik.smarterspro.model;

public class AdultBlockContentModel {
}
