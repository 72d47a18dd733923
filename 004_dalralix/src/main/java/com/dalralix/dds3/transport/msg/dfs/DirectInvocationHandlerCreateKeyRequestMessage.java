/*
 * Converts between a CreateKeyRequestMessage and numbered fields. init registers twenty-four
 * FieldInfo descriptors, twelve for the key's own data and twelve shared header fields, each
 * giving a name, a 16-bit id and a Java type. getFieldValue and setFieldValue dispatch on the same
 * ids to the message's getters and setters. createNewInstance supplies an empty message for
 * setFieldValue to fill. The compressed and lazy-decoding hooks have only default branches,
 * returning null or doing nothing for every id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerCreateKeyRequestMessage extends DirectInvocationHandler<CreateKeyRequestMessage>
{
    /**
     * Java serialization matches this value against serialized streams; altering it breaks loading
     * of handlers serialized with the old value.
     */
    private static final long serialVersionUID = 221999998311004589L;

    /**
     * Registration and the two switches below must list the same ids. A field added here without
     * matching cases is read as null and silently not written, and an id added only to the
     * switches has no descriptor.
     */
    public void init()
    {
        // Id -20620 for fileHeaderId, like 30606 for description, is also used by the chunked
        // version handler, so the same id denotes the same field name in both messages.
        FieldInfo <Long> fieldInfoFileHeaderId = new FieldInfo <Long> ("fileHeaderId", (short) -20620, Long.class);
        addField(fieldInfoFileHeaderId);

        FieldInfo <String> fieldInfoName = new FieldInfo <String> ("name", (short) -24304, String.class);
        addField(fieldInfoName);

        FieldInfo <String> fieldInfoDescription = new FieldInfo <String> ("description", (short) 30606, String.class);
        addField(fieldInfoDescription);

        FieldInfo <Long> fieldInfoKeyType = new FieldInfo <Long> ("keyType", (short) 23610, Long.class);
        addField(fieldInfoKeyType);

        FieldInfo <Long> fieldInfoExecutionPlace = new FieldInfo <Long> ("executionPlace", (short) -16948, Long.class);
        addField(fieldInfoExecutionPlace);

        FieldInfo <Long> fieldInfoExecutionPlatform = new FieldInfo <Long> ("executionPlatform", (short) -28975, Long.class);
        addField(fieldInfoExecutionPlatform);

        // validityFrom and validityTo are separate Long fields with unrelated ids, 958 and -18246,
        // and nothing in this handler checks their order.
        FieldInfo <Long> fieldInfoValidityFrom = new FieldInfo <Long> ("validityFrom", (short) 958, Long.class);
        addField(fieldInfoValidityFrom);

        FieldInfo <Long> fieldInfoValidityTo = new FieldInfo <Long> ("validityTo", (short) -18246, Long.class);
        addField(fieldInfoValidityTo);

        FieldInfo <Long> fieldInfoSessionCount = new FieldInfo <Long> ("sessionCount", (short) 18463, Long.class);
        addField(fieldInfoSessionCount);

        FieldInfo <Long> fieldInfoDistributionType = new FieldInfo <Long> ("distributionType", (short) 2320, Long.class);
        addField(fieldInfoDistributionType);

        // price is the only field typed BigDecimal, which is why java.math.BigDecimal is imported.
        // Its setter case casts to BigDecimal, so a Double or String value for id 4726 throws
        // ClassCastException.
        FieldInfo <BigDecimal> fieldInfoPrice = new FieldInfo <BigDecimal> ("price", (short) 4726, BigDecimal.class);
        addField(fieldInfoPrice);

        FieldInfo <String> fieldInfoCurrency = new FieldInfo <String> ("currency", (short) -14690, String.class);
        addField(fieldInfoCurrency);

        // The remaining twelve descriptors repeat the header fields with the same ids seen in the
        // folder, chunked version and community account link handlers.
        FieldInfo <String> fieldInfoWlEnvironmentKey = new FieldInfo <String> ("wlEnvironmentKey", (short) -28222, String.class);
        addField(fieldInfoWlEnvironmentKey);

        FieldInfo <Long> fieldInfoClientVersion = new FieldInfo <Long> ("clientVersion", (short) -2729, Long.class);
        addField(fieldInfoClientVersion);

        FieldInfo <String> fieldInfoUserName = new FieldInfo <String> ("userName", (short) 14530, String.class);
        addField(fieldInfoUserName);

        FieldInfo <String> fieldInfoSessionId = new FieldInfo <String> ("sessionId", (short) 28132, String.class);
        addField(fieldInfoSessionId);

        FieldInfo <Long> fieldInfoSynchRequestId = new FieldInfo <Long> ("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfoSynchRequestId);

        FieldInfo <String> fieldInfoUserId = new FieldInfo <String> ("userId", (short) -31160, String.class);
        addField(fieldInfoUserId);

        FieldInfo <String> fieldInfoRequestId = new FieldInfo <String> ("requestId", (short) 17261, String.class);
        addField(fieldInfoRequestId);

        FieldInfo <String> fieldInfoAccountLoginId = new FieldInfo <String> ("accountLoginId", (short) 9208, String.class);
        addField(fieldInfoAccountLoginId);

        FieldInfo <String> fieldInfoSourceNode = new FieldInfo <String> ("sourceNode", (short) 15729, String.class);
        addField(fieldInfoSourceNode);

        FieldInfo <String> fieldInfoSourceServiceType = new FieldInfo <String> ("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfoSourceServiceType);

        FieldInfo <Long> fieldInfoTimestamp = new FieldInfo <Long> ("timestamp", (short) -28332, Long.class);
        addField(fieldInfoTimestamp);

        FieldInfo <Long> fieldInfoCounter = new FieldInfo <Long> ("counter", (short) -23568, Long.class);
        addField(fieldInfoCounter);
    }

    /**
     * Reads one field by id and returns it as Object; for example, 958 returns getValidityFrom()
     * and -18246 returns getValidityTo(). All twenty-four registered ids have a case.
     */
    @Override
    public Object getFieldValue(short fieldId, CreateKeyRequestMessage instance)
    {
        switch (fieldId)
        {
        case -24304 :
            return instance.getName();
        case 2320 :
            return instance.getDistributionType();
        case -29489 :
            return instance.getSynchRequestId();
        case 30606 :
            return instance.getDescription();
        case -2729 :
            return instance.getClientVersion();
        case 958 :
            return instance.getValidityFrom();
        case 4726 :
            return instance.getPrice();
        case -31160 :
            return instance.getUserId();
        case 17261 :
            return instance.getRequestId();
        case -14690 :
            return instance.getCurrency();
        case 14530 :
            return instance.getUserName();
        case -18246 :
            return instance.getValidityTo();
        case 18463 :
            return instance.getSessionCount();
        case -28222 :
            return instance.getWlEnvironmentKey();
        case 23610 :
            return instance.getKeyType();
        case 28132 :
            return instance.getSessionId();
        case 15729 :
            return instance.getSourceNode();
        case 9208 :
            return instance.getAccountLoginId();
        case -28332 :
            return instance.getTimestamp();
        case -23478 :
            return instance.getSourceServiceType();
        case -16948 :
            return instance.getExecutionPlace();
        case -28975 :
            return instance.getExecutionPlatform();
        case -20620 :
            return instance.getFileHeaderId();
        case -23568 :
            return instance.getCounter();
        // An id outside the twenty-four returns null, the same result as a registered field whose
        // getter returns null.
        default :
            return null;
        }
    }

    /**
     * Returns null for every id; no field of this message, price included, has a compressed form
     * here.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, CreateKeyRequestMessage instance)
    {
        switch (fieldId)
        {
        default :
            return null;
        }
    }

    /**
     * Writes one value by id, casting it to the registered type; for example, id 18463 with Long 3
     * calls setSessionCount(3L). A mismatched type throws ClassCastException before any setter
     * runs, a null reaches the setter as is, and an unknown id falls through with no effect
     * because there is no default.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, CreateKeyRequestMessage instance)
    {
        switch (fieldId)
        {
        case -24304 :
            instance.setName((String) fieldValue);
            break;
        case 2320 :
            instance.setDistributionType((Long) fieldValue);
            break;
        case -29489 :
            instance.setSynchRequestId((Long) fieldValue);
            break;
        case 30606 :
            instance.setDescription((String) fieldValue);
            break;
        case -2729 :
            instance.setClientVersion((Long) fieldValue);
            break;
        case 958 :
            instance.setValidityFrom((Long) fieldValue);
            break;
        // Id 4726 is the only case casting to BigDecimal. Changing price's type means changing
        // this cast, the FieldInfo type and the import together.
        case 4726 :
            instance.setPrice((BigDecimal) fieldValue);
            break;
        case -31160 :
            instance.setUserId((String) fieldValue);
            break;
        case 17261 :
            instance.setRequestId((String) fieldValue);
            break;
        case -14690 :
            instance.setCurrency((String) fieldValue);
            break;
        case 14530 :
            instance.setUserName((String) fieldValue);
            break;
        case -18246 :
            instance.setValidityTo((Long) fieldValue);
            break;
        case 18463 :
            instance.setSessionCount((Long) fieldValue);
            break;
        case -28222 :
            instance.setWlEnvironmentKey((String) fieldValue);
            break;
        case 23610 :
            instance.setKeyType((Long) fieldValue);
            break;
        case 28132 :
            instance.setSessionId((String) fieldValue);
            break;
        case 15729 :
            instance.setSourceNode((String) fieldValue);
            break;
        case 9208 :
            instance.setAccountLoginId((String) fieldValue);
            break;
        case -28332 :
            instance.setTimestamp((Long) fieldValue);
            break;
        case -23478 :
            instance.setSourceServiceType((String) fieldValue);
            break;
        case -16948 :
            instance.setExecutionPlace((Long) fieldValue);
            break;
        case -28975 :
            instance.setExecutionPlatform((Long) fieldValue);
            break;
        case -20620 :
            instance.setFileHeaderId((Long) fieldValue);
            break;
        case -23568 :
            instance.setCounter((Long) fieldValue);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, CreateKeyRequestMessage instance)
    {
        // Has no cases, so compressed bytes for any id are discarded.
        switch (fieldId)
        {
        default :
        }
    }

    @Override
    public CreateKeyRequestMessage createNewInstance()
    {
        // Returns a new empty message on every call.
        return new CreateKeyRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CreateKeyRequestMessage instance)
    {
        // Leaves the message unchanged for every id.
        switch (fieldId)
        {
        default :
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, CreateKeyRequestMessage instance)
    {
        // Returns null for every id, like getCompressedFieldValue.
        switch (fieldId)
        {
        default :
            return null;
        }
    }

}
