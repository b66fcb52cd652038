package com.apollographql.apollo.api;

import java.util.Map;

/* Stand-in for the AWS AppSync client (its Apollo runtime), which no registry serves: see AWSAppSyncClient. */
public interface Operation<D extends Operation.Data, T, V extends Operation.Variables> {
    String queryDocument();

    V variables();

    ResponseFieldMapper<D> responseFieldMapper();

    T wrapData(D data);

    OperationName name();

    String operationId();

    interface Data {
        ResponseFieldMarshaller marshaller();
    }

    class Variables {
        public Map<String, Object> valueMap() {
            return java.util.Collections.emptyMap();
        }

        public InputFieldMarshaller marshaller() {
            return null;
        }
    }
}
