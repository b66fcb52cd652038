/*
 * Keeps only the response name; the factories drop the field name, arguments, optional flag,
 * conditions and scalar type, which Apollo's ResponseField keeps.
 */
package com.apollographql.apollo.api;

import java.util.List;
import java.util.Map;

/* Stand-in for the AWS AppSync client (its Apollo runtime), which no registry serves: see AWSAppSyncClient. */
public class ResponseField {
    private final String responseName;

    ResponseField(String responseName) {
        this.responseName = responseName;
    }

    public static ResponseField forString(String responseName, String fieldName, Map<String, Object> arguments,
            boolean optional, List<?> conditions) {
        return new ResponseField(responseName);
    }

    public static ResponseField forObject(String responseName, String fieldName, Map<String, Object> arguments,
            boolean optional, List<?> conditions) {
        return new ResponseField(responseName);
    }

    public static CustomTypeField forCustomType(String responseName, String fieldName, Map<String, Object> arguments,
            boolean optional, ScalarType scalarType, List<?> conditions) {
        return new CustomTypeField(responseName);
    }

    public String responseName() {
        return responseName;
    }

    public static final class CustomTypeField extends ResponseField {
        CustomTypeField(String responseName) {
            super(responseName);
        }
    }
}
