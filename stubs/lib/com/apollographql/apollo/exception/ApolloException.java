package com.apollographql.apollo.exception;

/* Stand-in for the AWS AppSync client (its Apollo runtime), which no registry serves: see AWSAppSyncClient. */
public class ApolloException extends Exception {
    public ApolloException(String message, Throwable cause) {
        super(message, cause);
    }
}
