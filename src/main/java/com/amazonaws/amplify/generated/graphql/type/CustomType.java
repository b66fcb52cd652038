package com.amazonaws.amplify.generated.graphql.type;

import com.apollographql.apollo.api.ScalarType;

/** The schema's custom scalar types that GetTvProBravovikQuery's fields use. */
public enum CustomType implements ScalarType {
    ID,
    AWSDATETIME
}
