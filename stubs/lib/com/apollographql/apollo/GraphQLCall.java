package com.apollographql.apollo;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

/* Stand-in for the AWS AppSync client (its Apollo runtime), which no registry serves: see AWSAppSyncClient. */
public interface GraphQLCall<T> {
    abstract class Callback<T> {
        public abstract void onResponse(Response<T> response);

        public abstract void onFailure(ApolloException e);
    }
}
