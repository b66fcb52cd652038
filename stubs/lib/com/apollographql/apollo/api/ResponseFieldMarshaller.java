package com.apollographql.apollo.api;

/* Stand-in for the AWS AppSync client (its Apollo runtime), which no registry serves: see AWSAppSyncClient. */
public interface ResponseFieldMarshaller {
    void marshal(ResponseWriter writer);
}
