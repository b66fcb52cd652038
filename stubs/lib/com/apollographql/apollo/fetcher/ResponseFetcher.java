package com.apollographql.apollo.fetcher;

/* Stand-in for the AWS AppSync client (its Apollo runtime), which no registry serves: see AWSAppSyncClient. */
public interface ResponseFetcher {
}
