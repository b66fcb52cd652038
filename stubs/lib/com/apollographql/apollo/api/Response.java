package com.apollographql.apollo.api;

/* Stand-in for the AWS AppSync client (its Apollo runtime), which no registry serves: see AWSAppSyncClient. */
public final class Response<T> {
    private final T data;

    public Response(T data) {
        this.data = data;
    }

    public T data() {
        return data;
    }
}
