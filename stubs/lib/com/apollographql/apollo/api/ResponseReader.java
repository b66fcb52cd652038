package com.apollographql.apollo.api;

/* Stand-in for the AWS AppSync client (its Apollo runtime), which no registry serves: see AWSAppSyncClient. */
public interface ResponseReader {
    String readString(ResponseField field);

    <T> T readObject(ResponseField field, ObjectReader<T> objectReader);

    <T> T readCustomType(ResponseField.CustomTypeField field);

    interface ObjectReader<T> {
        T read(ResponseReader reader);
    }
}
