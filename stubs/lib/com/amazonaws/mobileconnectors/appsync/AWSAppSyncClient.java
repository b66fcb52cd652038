package com.amazonaws.mobileconnectors.appsync;

import android.content.Context;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.fetcher.ResponseFetcher;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the AWS AppSync client, which no registry serves and whose service can't be had
 * here. A query is answered from the response file that {@link AWSConfiguration} names: a GraphQL
 * response ({"data": {...}}) whose fields are read through the query's own field mapper, on a
 * background thread as a network answer would be. A missing or unreadable file ends in onFailure.
 */
public class AWSAppSyncClient {
    private final AWSConfiguration configuration;

    private AWSAppSyncClient(AWSConfiguration configuration) {
        this.configuration = configuration;
    }

    public static Builder builder() {
        return new Builder();
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> AppSyncQueryCall<T> query(final Query<D, T, V> query) {
        return new AppSyncQueryCall<T>() {
            @Override
            public AppSyncQueryCall<T> responseFetcher(ResponseFetcher fetcher) {
                return this;
            }

            @Override
            public void enqueue(final GraphQLCall.Callback<T> callback) {
                new Thread(() -> {
                    T data;
                    try {
                        String text = new String(Files.readAllBytes(configuration.getResponseFile().toPath()),
                                StandardCharsets.UTF_8);
                        JSONObject json = new JSONObject(text).getJSONObject("data");
                        data = query.wrapData(query.responseFieldMapper().map(new JsonReader(json)));
                    } catch (Exception e) {
                        callback.onFailure(new ApolloException("Failed to answer " + query.name().name(), e));
                        return;
                    }
                    callback.onResponse(new Response<>(data));
                }).start();
            }
        };
    }

    /** Reads response fields, by their response names, from a JSON object. */
    private static final class JsonReader implements ResponseReader {
        private final JSONObject json;

        JsonReader(JSONObject json) {
            this.json = json;
        }

        @Override
        public String readString(ResponseField field) {
            return json.isNull(field.responseName()) ? null : json.optString(field.responseName());
        }

        @Override
        public <T> T readObject(ResponseField field, ObjectReader<T> objectReader) {
            JSONObject object = json.optJSONObject(field.responseName());
            return object == null ? null : objectReader.read(new JsonReader(object));
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T> T readCustomType(ResponseField.CustomTypeField field) {
            return (T) readString(field);
        }
    }

    public static final class Builder {
        private AWSConfiguration configuration;

        public Builder context(Context context) {
            return this;
        }

        public Builder awsConfiguration(AWSConfiguration configuration) {
            this.configuration = configuration;
            return this;
        }

        public AWSAppSyncClient build() {
            if (configuration == null) {
                throw new IllegalStateException("No AWSConfiguration");
            }
            return new AWSAppSyncClient(configuration);
        }
    }
}
