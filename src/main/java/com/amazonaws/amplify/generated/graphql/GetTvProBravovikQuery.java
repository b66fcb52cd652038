/*
 * Describes one GraphQL query for the Apollo client library. It takes one required string input
 * and parses the response into an optional record of fourteen required string fields. The
 * constructor or Builder rejects a null queryId and wraps it in Variables. The Operation methods
 * supply the query text, operation id and variables, and responseFieldMapper turns a response into
 * Data, whose Mapper hands the nested object to GetTvProBravovik.Mapper. Each response class pairs
 * a static $responseFields table with a Mapper that reads it and a marshaller that writes it in
 * the same index order, so all three must change together.
 */
package com.amazonaws.amplify.generated.graphql;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import com.amazonaws.amplify.generated.graphql.type.CustomType;

import strings.protection.runtime.text.decoding.core.StringDecoder;

/**
 * Generated operation whose Data type is also its result type, so wrapData hands the parsed Data
 * back unchanged. The response shape is fixed by the field tables in GetTvProBravovik and Data.
 */
public final class GetTvProBravovikQuery implements Query<GetTvProBravovikQuery.Data, GetTvProBravovikQuery.Data, GetTvProBravovikQuery.Variables> {
    /**
     * One shared instance serves every query object; name() runs StringDecoder.decode again on
     * each call, since the decoded text is not stored.
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return StringDecoder.decode("ScKit-b28ab01dfdf4d4ecd59a7ce8ba6049962e6ec4804818b9ac4692f823c25e57d2", "ScKit-acddf21c48172fc2");
        }
    };

    /**
     * Set once in the constructor and returned unchanged by variables(), so the query's single
     * input cannot change after construction.
     */
    public final GetTvProBravovikQuery.Variables variables;

    /**
     * Utils.checkNotNull fails before Variables is built, so a constructed query never holds a
     * null queryId; an empty string still passes.
     */
    public GetTvProBravovikQuery(String queryId) {
        Utils.checkNotNull(queryId, StringDecoder.decode("ScKit-d9dbde01b372d6478398e702aa677d3a", "ScKit-94804f534ce68903"));
        variables = new GetTvProBravovikQuery.Variables(queryId);
    }

    @Override
    public String queryDocument() {
        // Decoded on every call. The fields this text selects decide what the response holds, and
        // both Mappers read those fields through the $responseFields tables, so a change to the
        // selected fields must be matched in those tables.
        return StringDecoder.decode("ScKit-34905bf1878763eb0d024aa38798c90e57710ef28163a48d3b7290bf0984d9e140849405d04342f4fc88ee31e7aac633cf76f3c160a900335c24b6a56393ccfdfbfb12ec9336a29cef8677a8c76b44b09bdcdf3d625875d1c1d50e4cdc4bc7de236c1f589371ec52744b3f906f191506b43a322eb2154bd3f8f2df334c3359af1501e767e943ab1ac2833e614c18510c400cedbb8835adac48892d93d430079c7b5f23685c780ef23b6b614f9e2cf902b7bf0415fdd97e1addd058b34cbc41c129b5aa83c7b7afe4034d3299c4100936eeda2d860c649146d5c670e6b913120db7c1d959a64603d1c8a0000685353e6610c655f74a522888daa01f8d211144ff", "ScKit-94804f534ce68903");
    }

    @Override
    public String operationId() {
        // Decoded on every call, like the query text; nothing here ties its value to
        // queryDocument.
        return StringDecoder.decode("ScKit-77c5a6dfd905ef84656aa88c5a7c6990a2bff114133736c271ec077ee54e3b8563501cc88720c56d41ebc02aa7ed4cf765c00698bb1966359f3f56b716715b2c77f4e51418d72136945436d2c7669bff", "ScKit-94804f534ce68903");
    }

    @Override
    public GetTvProBravovikQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<GetTvProBravovikQuery.Data> responseFieldMapper() {
        // Returns a new Data.Mapper on each call. A Data.Mapper keeps no state between map calls
        // apart from its nested GetTvProBravovik.Mapper.
        return new com.amazonaws.amplify.generated.graphql.GetTvProBravovikQuery.Data.Mapper();
    }

    @Override
    public GetTvProBravovikQuery.Data wrapData(GetTvProBravovikQuery.Data data) {
        return data;
    }

    @Override
    public OperationName name() {
        // Returns the static operationName, so every instance reports the same name whatever its
        // variables.
        return operationName;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable and public, so queryId can be set through setQueryId or directly on the field.
     * Nothing is checked until build, so setters may be called in any order or repeated, and the
     * last value wins.
     */
    public static final class Builder {
        public String queryId;

        public Builder setQueryId(String queryId) {
            this.queryId = queryId;
            return this;
        }

        public GetTvProBravovikQuery build() {
            // A null queryId fails here, and the constructor checks it a second time; an empty
            // string passes both checks.
            Utils.checkNotNull(queryId, StringDecoder.decode("ScKit-eedd921d91581fec0cb8606b2ab5e8ac", "ScKit-1777587c44a3d8b4"));
            return new GetTvProBravovikQuery(queryId);
        }
    }

    /**
     * Immutable response record. All fourteen fields are required, and the id and both timestamps
     * are custom scalars that are still held as String.
     */
    public static class GetTvProBravovik {
        /**
         * The index order is the contract: entry 0 is the type name, 1 the ID custom type, 2 to 11
         * the ten plain strings, and 12 and 13 the two AWSDATETIME values. Mapper.map and
         * marshaller use these indexes directly, so inserting or reordering an entry shifts every
         * later field. Each entry uses the same decoded text as response name and field name,
         * passes no arguments, and passes false for optional.
         */
        public static final ResponseField[] $responseFields = {ResponseField.forString(StringDecoder.decode("ScKit-892ca43e8d104f9e4ef874d09f5ba0b5", "ScKit-94ed30ed705164fd"), StringDecoder.decode("ScKit-892ca43e8d104f9e4ef874d09f5ba0b5", "ScKit-94ed30ed705164fd"), null, false, Collections.emptyList()), ResponseField.forCustomType(StringDecoder.decode("ScKit-0859295ccd0d2b9ca5fa78d663266532", "ScKit-94ed30ed705164fd"), StringDecoder.decode("ScKit-0859295ccd0d2b9ca5fa78d663266532", "ScKit-94ed30ed705164fd"), null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString(StringDecoder.decode("ScKit-7654b232520618d5dd59729406ca0283", "ScKit-94ed30ed705164fd"), StringDecoder.decode("ScKit-7654b232520618d5dd59729406ca0283", "ScKit-94ed30ed705164fd"), null, false, Collections.emptyList()), ResponseField.forString(StringDecoder.decode("ScKit-dd3dc40ae3914452fa0c7087ac971685", "ScKit-94ed30ed705164fd"), StringDecoder.decode("ScKit-dd3dc40ae3914452fa0c7087ac971685", "ScKit-94ed30ed705164fd"), null, false, Collections.emptyList()), ResponseField.forString(StringDecoder.decode("ScKit-22ee53064506d6a10a41d711afb13bd5", "ScKit-94ed30ed705164fd"), StringDecoder.decode("ScKit-22ee53064506d6a10a41d711afb13bd5", "ScKit-94ed30ed705164fd"), null, false, Collections.emptyList()), ResponseField.forString(StringDecoder.decode("ScKit-34ccb75ae883e20b3ec571101b78a1ef", "ScKit-94ed30ed705164fd"), StringDecoder.decode("ScKit-34ccb75ae883e20b3ec571101b78a1ef", "ScKit-94ed30ed705164fd"), null, false, Collections.emptyList()), ResponseField.forString(StringDecoder.decode("ScKit-33aa96b57da516b0e77cd9bef2e3032c", "ScKit-94ed30ed705164fd"), StringDecoder.decode("ScKit-33aa96b57da516b0e77cd9bef2e3032c", "ScKit-94ed30ed705164fd"), null, false, Collections.emptyList()), ResponseField.forString(StringDecoder.decode("ScKit-53fddf0031863f3addbb2f333c039a3a", "ScKit-165cc78cff7a072a"), StringDecoder.decode("ScKit-53fddf0031863f3addbb2f333c039a3a", "ScKit-165cc78cff7a072a"), null, false, Collections.emptyList()), ResponseField.forString(StringDecoder.decode("ScKit-44aa35f3b56bfe10b4a7402e63df4ddd", "ScKit-165cc78cff7a072a"), StringDecoder.decode("ScKit-44aa35f3b56bfe10b4a7402e63df4ddd", "ScKit-165cc78cff7a072a"), null, false, Collections.emptyList()), ResponseField.forString(StringDecoder.decode("ScKit-e0579ef0fed76f8e14048eb53ab967e6", "ScKit-165cc78cff7a072a"), StringDecoder.decode("ScKit-e0579ef0fed76f8e14048eb53ab967e6", "ScKit-165cc78cff7a072a"), null, false, Collections.emptyList()), ResponseField.forString(StringDecoder.decode("ScKit-6f820b85d35147baeeb9fcddf6fa4fc7", "ScKit-165cc78cff7a072a"), StringDecoder.decode("ScKit-6f820b85d35147baeeb9fcddf6fa4fc7", "ScKit-165cc78cff7a072a"), null, false, Collections.emptyList()), ResponseField.forString(StringDecoder.decode("ScKit-c0c3d9bdb69e5e267397d1c7f67337ac", "ScKit-165cc78cff7a072a"), StringDecoder.decode("ScKit-c0c3d9bdb69e5e267397d1c7f67337ac", "ScKit-165cc78cff7a072a"), null, false, Collections.emptyList()), ResponseField.forCustomType(StringDecoder.decode("ScKit-960230f3957d185f9496981e0c927837", "ScKit-165cc78cff7a072a"), StringDecoder.decode("ScKit-960230f3957d185f9496981e0c927837", "ScKit-165cc78cff7a072a"), null, false, CustomType.AWSDATETIME, Collections.emptyList()), ResponseField.forCustomType(StringDecoder.decode("ScKit-9064a5749bac90494501f6c59a7d7f3b", "ScKit-165cc78cff7a072a"), StringDecoder.decode("ScKit-9064a5749bac90494501f6c59a7d7f3b", "ScKit-165cc78cff7a072a"), null, false, CustomType.AWSDATETIME, Collections.emptyList())};

        public final String typename;

        public final String id;

        public final String value1;

        public final String value2;

        public final String value3;

        public final String value4;

        public final String value5;

        public final String value6;

        public final String value7;

        public final String value8;

        public final String value9;

        public final String value10;

        public final String timestamp1;

        public final String timestamp2;

        /**
         * Filled on the first toString call. Volatile makes a value built by one thread visible to
         * others; two racing threads may each build it, but both produce the same text.
         */
        public volatile String $toString;

        /**
         * Meaningful only once $hashCodeMemoized is true; before that it holds the default 0.
         */
        public volatile int $hashCode;

        /**
         * Set only after $hashCode has been written, so a thread that reads true here also sees
         * the finished hash.
         */
        public volatile boolean $hashCodeMemoized;

        /**
         * Every argument goes through Utils.checkNotNull, so a null in any field fails during
         * construction. This is what lets equals and hashCode call methods on every field without
         * guarding against null.
         */
        public GetTvProBravovik(String typename, String id, String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String timestamp1, String timestamp2) {
            this.typename = Utils.checkNotNull(typename, StringDecoder.decode("ScKit-98b9fd7a643435c2d727cf903767c33a66bdba0ee1086afdebaae7a51fb2f649", "ScKit-5314ef876464fe1f"));
            this.id = Utils.checkNotNull(id, StringDecoder.decode("ScKit-b1eda7ed4d68ab2326c64a48e9dbc64c", "ScKit-5314ef876464fe1f"));
            this.value1 = Utils.checkNotNull(value1, StringDecoder.decode("ScKit-65bc2b2eea27707d5a3b1f9ebd93bd17", "ScKit-5314ef876464fe1f"));
            this.value2 = Utils.checkNotNull(value2, StringDecoder.decode("ScKit-0a60fdd6890eef0b1f2951ba464c1977", "ScKit-5314ef876464fe1f"));
            this.value3 = Utils.checkNotNull(value3, StringDecoder.decode("ScKit-e7bf3e531c92d6dc5ca361dff1b5f745", "ScKit-5314ef876464fe1f"));
            this.value4 = Utils.checkNotNull(value4, StringDecoder.decode("ScKit-d63e3ce8c537a9989ec6ecb3298056c9", "ScKit-5314ef876464fe1f"));
            this.value5 = Utils.checkNotNull(value5, StringDecoder.decode("ScKit-18e528a6bcb2bff6484957433d143c20", "ScKit-5314ef876464fe1f"));
            this.value6 = Utils.checkNotNull(value6, StringDecoder.decode("ScKit-6152fe1195c2e388b3357aa9e3f278e2", "ScKit-5314ef876464fe1f"));
            this.value7 = Utils.checkNotNull(value7, StringDecoder.decode("ScKit-270aedd8a9bae2b74480ab582624622d", "ScKit-5314ef876464fe1f"));
            this.value8 = Utils.checkNotNull(value8, StringDecoder.decode("ScKit-61a2f0507266d42024ae894b33f99b6e", "ScKit-5314ef876464fe1f"));
            this.value9 = Utils.checkNotNull(value9, StringDecoder.decode("ScKit-f19b88f3cac5ae78ab1a52882281c6c6", "ScKit-5314ef876464fe1f"));
            this.value10 = Utils.checkNotNull(value10, StringDecoder.decode("ScKit-be31d04ad125095ecd43e72aace09d45a7a6e8fd0c53670efa3861a00068d6f2", "ScKit-5314ef876464fe1f"));
            this.timestamp1 = Utils.checkNotNull(timestamp1, StringDecoder.decode("ScKit-e2887dd805ac120833970da85530c8fd06b8f01e33c0996d5ec3061dc40525fc", "ScKit-5314ef876464fe1f"));
            this.timestamp2 = Utils.checkNotNull(timestamp2, StringDecoder.decode("ScKit-8a458bab54fcb0c8bd0b08d2ef73e986265fc6380f4c7f966492b99d453c03e2", "ScKit-b332daa18a978eb7"));
        }

        /**
         * Only value1 to value4 have accessor methods; callers read the other fields through their
         * public final fields.
         */
        public String value1() {
            return this.value1;
        }

        public String value2() {
            return this.value2;
        }

        public String value3() {
            return this.value3;
        }

        public String value4() {
            return this.value4;
        }

        /**
         * Writes the fields in table order. The casts to CustomTypeField hold because entries 1,
         * 12 and 13 were built with forCustomType, and the id and timestamps go through
         * writeCustom so the custom scalars are written as custom types rather than plain strings.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], GetTvProBravovik.this.typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], GetTvProBravovik.this.id);
                    writer.writeString($responseFields[2], GetTvProBravovik.this.value1);
                    writer.writeString($responseFields[3], GetTvProBravovik.this.value2);
                    writer.writeString($responseFields[4], GetTvProBravovik.this.value3);
                    writer.writeString($responseFields[5], GetTvProBravovik.this.value4);
                    writer.writeString($responseFields[6], GetTvProBravovik.this.value5);
                    writer.writeString($responseFields[7], GetTvProBravovik.this.value6);
                    writer.writeString($responseFields[8], GetTvProBravovik.this.value7);
                    writer.writeString($responseFields[9], GetTvProBravovik.this.value8);
                    writer.writeString($responseFields[10], GetTvProBravovik.this.value9);
                    writer.writeString($responseFields[11], GetTvProBravovik.this.value10);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[12], GetTvProBravovik.this.timestamp1);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[13], GetTvProBravovik.this.timestamp2);
                }
            };
        }

        @Override
        public String toString() {
            // Built once on first use. Since every field is final, the cached text never goes
            // stale.
            if ($toString == null) {
                $toString = StringDecoder.decode("ScKit-71c046c18d2f2542039f9252e06531ca42e590717f50518508a34de374c31fe7", "ScKit-b332daa18a978eb7") + this.typename + StringDecoder.decode("ScKit-c3871bf2cf0aa75c9bad5a0957aa8027", "ScKit-b332daa18a978eb7") + this.id + StringDecoder.decode("ScKit-da2f4fb94cc3b9cbc6839e1dd4cdb2c9", "ScKit-b332daa18a978eb7") + this.value1 + StringDecoder.decode("ScKit-3e7e1017b4c07d6f15bf68daab386ee3", "ScKit-b332daa18a978eb7") + this.value2 + StringDecoder.decode("ScKit-492884609355e1625c8f0b1b4e5e7e53", "ScKit-ff8843a592a7f449") + this.value3 + StringDecoder.decode("ScKit-2e3a4fa74a3f956d2592eb30f9a46978", "ScKit-ff8843a592a7f449") + this.value4 + StringDecoder.decode("ScKit-a6dff7022b2a5f33e351ccb0b1ab40a9", "ScKit-ff8843a592a7f449") + this.value5 + StringDecoder.decode("ScKit-23f947e5d7374176e911b1f3e799e304", "ScKit-ff8843a592a7f449") + this.value6 + StringDecoder.decode("ScKit-0d2e6acf70561358142ee8472c0b045a", "ScKit-ff8843a592a7f449") + this.value7 + StringDecoder.decode("ScKit-d1a8b97fff525f7bfdf3bc40288c4e10", "ScKit-ff8843a592a7f449") + this.value8 + StringDecoder.decode("ScKit-7bd3a41f67d3160db3a0b6127b7447e2", "ScKit-ff8843a592a7f449") + this.value9 + StringDecoder.decode("ScKit-662e0c30a00bf8305863bab872bba3a2", "ScKit-ff8843a592a7f449") + this.value10 + StringDecoder.decode("ScKit-56bf8b7d56e5af198188470a270ba41b", "ScKit-ff8843a592a7f449") + this.timestamp1 + StringDecoder.decode("ScKit-f24d71db498d75a10b7da3b5da419e97", "ScKit-ff8843a592a7f449") + this.timestamp2 + StringDecoder.decode("ScKit-fa2e1486da13bc2c6e7410d17450cc68", "ScKit-ff8843a592a7f449");
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetTvProBravovik) {
                GetTvProBravovik that = (GetTvProBravovik) o;
                // Compares all fourteen fields with String.equals, so the match is exact and
                // case-sensitive; there are no null guards because the constructor rejects nulls.
                return (this.typename.equals(that.typename)) && (this.id.equals(that.id)) && (this.value1.equals(that.value1)) && (this.value2.equals(that.value2)) && (this.value3.equals(that.value3)) && (this.value4.equals(that.value4)) && (this.value5.equals(that.value5)) && (this.value6.equals(that.value6)) && (this.value7.equals(that.value7)) && (this.value8.equals(that.value8)) && (this.value9.equals(that.value9)) && (this.value10.equals(that.value10)) && (this.timestamp1.equals(that.timestamp1)) && (this.timestamp2.equals(that.timestamp2));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's
                // hash, letting int overflow wrap. For a single field with hashCode 5, h = 1000003
                // ^ 5 = 1000006. Because each step multiplies first, swapping two fields' values
                // usually changes the result.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.value1.hashCode();
                h *= 1000003;
                h ^= this.value2.hashCode();
                h *= 1000003;
                h ^= this.value3.hashCode();
                h *= 1000003;
                h ^= this.value4.hashCode();
                h *= 1000003;
                h ^= this.value5.hashCode();
                h *= 1000003;
                h ^= this.value6.hashCode();
                h *= 1000003;
                h ^= this.value7.hashCode();
                h *= 1000003;
                h ^= this.value8.hashCode();
                h *= 1000003;
                h ^= this.value9.hashCode();
                h *= 1000003;
                h ^= this.value10.hashCode();
                h *= 1000003;
                h ^= this.timestamp1.hashCode();
                h *= 1000003;
                h ^= this.timestamp2.hashCode();
                // The hash is stored before the flag is set. The volatile write of the flag then
                // publishes the finished value to threads that check the flag.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetTvProBravovik> {
            @Override
            public GetTvProBravovik map(ResponseReader reader) {
                final String typename = reader.readString($responseFields[0]);
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String value1 = reader.readString($responseFields[2]);
                final String value2 = reader.readString($responseFields[3]);
                final String value3 = reader.readString($responseFields[4]);
                final String value4 = reader.readString($responseFields[5]);
                final String value5 = reader.readString($responseFields[6]);
                final String value6 = reader.readString($responseFields[7]);
                final String value7 = reader.readString($responseFields[8]);
                final String value8 = reader.readString($responseFields[9]);
                final String value9 = reader.readString($responseFields[10]);
                final String value10 = reader.readString($responseFields[11]);
                final String timestamp1 = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[12]);
                final String timestamp2 = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[13]);
                return new GetTvProBravovik(typename, id, value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, timestamp1, timestamp2);
            }
        }
    }

    /**
     * Top-level response. Its single field is optional (the argument after the map is true), so
     * getTvProBravovik may be null.
     */
    public static class Data implements Operation.Data {
        /**
         * One optional object field. Its argument map holds one entry whose value is itself a
         * two-entry map, and both maps come from UnmodifiableMapBuilder, so the table cannot be
         * altered after class load.
         */
        public static final ResponseField[] $responseFields = {ResponseField.forObject(StringDecoder.decode("ScKit-db02c5bbe0096a727c085c06568afca72a7c5501c7e7b88219946cd9084f6ee1", "ScKit-c93a83f13dcf1cf3"), StringDecoder.decode("ScKit-db02c5bbe0096a727c085c06568afca72a7c5501c7e7b88219946cd9084f6ee1", "ScKit-c93a83f13dcf1cf3"), new UnmodifiableMapBuilder<String, Object>(1)
                .put(StringDecoder.decode("ScKit-c6a105733b2b7970d826a31bbece4b65", "ScKit-c93a83f13dcf1cf3"), new UnmodifiableMapBuilder<String, Object>(2)
                        .put(StringDecoder.decode("ScKit-da307fa60d8b26938eccb21d3349a811", "ScKit-c93a83f13dcf1cf3"), StringDecoder.decode("ScKit-4cf67e145059d05f3ef58d76c3f3b51f", "ScKit-c93a83f13dcf1cf3"))
                        .put(StringDecoder.decode("ScKit-780f1f9c6f0e9394dd35ec48072fc6cd", "ScKit-c93a83f13dcf1cf3"), StringDecoder.decode("ScKit-c6a105733b2b7970d826a31bbece4b65", "ScKit-c93a83f13dcf1cf3"))
                        .build())
                .build(), true, Collections.emptyList())};

        /**
         * May be null, since the field is declared optional; equals, hashCode, toString and the
         * marshaller all handle that case.
         */
        public final GetTvProBravovik getTvProBravovik;

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        /**
         * No null check here, unlike the nested record, because a response may lack the object.
         */
        public Data(GetTvProBravovik getTvProBravovik) {
            this.getTvProBravovik = getTvProBravovik;
        }

        public GetTvProBravovik getTvProBravovik() {
            return this.getTvProBravovik;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes a null object when the record is absent, so an empty result is
                    // written out as null instead of failing.
                    writer.writeObject($responseFields[0], getTvProBravovik != null ? getTvProBravovik.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                // String concatenation prints "null" for an absent record and the nested record's
                // cached toString otherwise.
                $toString = StringDecoder.decode("ScKit-7aa2b7d7d5a271edbe81de5b8542a0466361409b87aa5a5276de9d778c8e84f4", "ScKit-304aa2061a98d17a") + this.getTvProBravovik + StringDecoder.decode("ScKit-75b1128d2b70c36b508eb65f733d1ab4", "ScKit-304aa2061a98d17a");
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Null-safe comparison: two Data objects that both lack the record are equal, and
                // one with and one without are not.
                return (this.getTvProBravovik == null) ? (that.getTvProBravovik == null) : this.getTvProBravovik.equals(that.getTvProBravovik);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // An absent record adds 0, so Data(null) hashes to 1 * 1000003 ^ 0 = 1000003.
                h ^= (getTvProBravovik == null) ? 0 : getTvProBravovik.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Data.Mapper and reused by every map call made through it.
             */
            public final GetTvProBravovik.Mapper getTvProBravovikFieldMapper = new GetTvProBravovik.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // The anonymous ObjectReader hands the nested reader to the shared field mapper,
                // so the inner record is parsed by GetTvProBravovik.Mapper with that class's own
                // table.
                final GetTvProBravovik getTvProBravovik = reader.readObject($responseFields[0],
                        new ResponseReader.ObjectReader<GetTvProBravovik>() {
                            @Override
                            public GetTvProBravovik read(ResponseReader reader) {
                                return getTvProBravovikFieldMapper.map(reader);
                            }
                        });
                return new Data(getTvProBravovik);
            }
        }
    }

    /**
     * Holds queryId twice: in the field, which marshaller writes, and in valueMap, which
     * valueMap() exposes. Both are set in the constructor and never change afterwards, so they
     * stay in step.
     */
    public static final class Variables extends Operation.Variables {
        public final String queryId;

        /**
         * LinkedHashMap keeps insertion order; the constructor puts its only entry here.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * No null check here. Only GetTvProBravovikQuery's constructor and Builder.build reject a
         * null queryId.
         */
        public Variables(String queryId) {
            this.queryId = queryId;
            // A LinkedHashMap accepts a null value, so when this class is built directly with
            // null, the map holds a null entry rather than failing.
            this.valueMap.put(StringDecoder.decode("ScKit-b84e762c7b2bda88aa89eac8565c6b2c", "ScKit-57903025157ef102"), queryId);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, not a copy: callers cannot modify it but see the same
            // single entry.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) {
                    // Writes queryId as a string input. The name passed here and the valueMap key
                    // come from separate decode calls, so renaming the variable means changing
                    // both.
                    writer.writeString(StringDecoder.decode("ScKit-2071289e945e31c551add6ce73352b5c", "ScKit-23ee3333522a9d67"), queryId);
                }
            };
        }
    }
}
