package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.fetcher.ResponseFetcher;

/* Stand-in for the AWS AppSync client (its Apollo runtime), which no registry serves: see AWSAppSyncClient. */
public interface AppSyncQueryCall<T> extends GraphQLCall<T> {
    AppSyncQueryCall<T> responseFetcher(ResponseFetcher fetcher);

    void enqueue(GraphQLCall.Callback<T> callback);
}
