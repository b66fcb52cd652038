package com.amazonaws.mobileconnectors.appsync.fetcher;

import com.apollographql.apollo.fetcher.ResponseFetcher;

/* Stand-in for the AWS AppSync client (its Apollo runtime), which no registry serves: see AWSAppSyncClient. */
public final class AppSyncResponseFetchers {
    /** Answers from the network only: here, from the response file. */
    public static final ResponseFetcher NETWORK_ONLY = new ResponseFetcher() {
    };

    private AppSyncResponseFetchers() {
    }
}
