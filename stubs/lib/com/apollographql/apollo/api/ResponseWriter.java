package com.apollographql.apollo.api;

/* Stand-in for the AWS AppSync client (its Apollo runtime), which no registry serves: see AWSAppSyncClient. */
public interface ResponseWriter {
    void writeString(ResponseField field, String value);

    void writeCustom(ResponseField.CustomTypeField field, Object value);

    void writeObject(ResponseField field, ResponseFieldMarshaller marshaller);
}
