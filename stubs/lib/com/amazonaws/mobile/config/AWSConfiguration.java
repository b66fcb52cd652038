package com.amazonaws.mobile.config;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the AWS mobile configuration. The real one reads the app's AppSync endpoint from
 * its configuration file; this one reads, from the setting {@code appsync.response.file} (a system
 * property), the file on this machine that answers the AppSync queries. Without that setting it
 * fails as the real one does when the app ships no configuration.
 */
public class AWSConfiguration {
    final File responseFile;

    public AWSConfiguration(Context context) {
        String path = System.getProperty("appsync.response.file");
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("No AppSync configuration on this machine");
        }
        responseFile = new File(path);
    }

    public File getResponseFile() {
        return responseFile;
    }
}
