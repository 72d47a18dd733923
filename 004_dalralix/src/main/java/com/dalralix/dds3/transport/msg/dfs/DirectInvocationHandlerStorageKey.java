/*
 * Makes each field of a StorageKey readable and writable by a short id: init registers the name,
 * id and value class of every field via addField, and the getFieldValue and setFieldValue switches
 * map the same ids to direct getter and setter calls. This is the largest table of the three
 * handlers and the only one registering a BigDecimal field. Ids for fields shared with the file
 * and folder handlers, such as id, name, description, created and lastModified, match theirs. The
 * key also appears as the value of field 7406 in the file header handler. The compressed and
 * lazy-decoding methods handle no ids.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerStorageKey extends DirectInvocationHandler<StorageKey> {

    /**
     * Java serialization identifier for this handler; keep it fixed so previously serialized
     * instances still load.
     */
    private static final long serialVersionUID = 221999999434265618L;

    /**
     * Fills the field table in a fixed sequence of addField calls. Any id added here also needs a
     * case in getFieldValue and setFieldValue, or that field silently reads as null and ignores
     * writes.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        // Same id as the id field in the file header and folder handlers.
        fieldInfo = new FieldInfo("id", (short) -1307, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("name", (short) -24304, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("description", (short) 30606, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("created", (short) -6323, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("lastModified", (short) -15689, Long.class);
        addField(fieldInfo);

        // The fields from hash to usageCount exist only on the key; most are Longs, with hash,
        // currency and statusComment as Strings.
        fieldInfo = new FieldInfo("hash", (short) -21230, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("type", (short) 19322, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("status", (short) -12470, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("platform", (short) 14541, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("executionPlace", (short) -16948, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("distributionType", (short) 2320, Long.class);
        addField(fieldInfo);

        // Price is carried as a BigDecimal, the only non-Long numeric class in these tables.
        fieldInfo = new FieldInfo("price", (short) 4726, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("currency", (short) -14690, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("statusComment", (short) -29386, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("statusChangeDate", (short) -4649, Long.class);
        addField(fieldInfo);

        // from and to are plain Long fields with their own ids, -10102 and 24485.
        fieldInfo = new FieldInfo("from", (short) -10102, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("to", (short) 24485, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("sessionCount", (short) 18463, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("usageCount", (short) -30452, Long.class);
        addField(fieldInfo);

        // From sessionId to counter the ids and classes match the other two handlers exactly.
        fieldInfo = new FieldInfo("sessionId", (short) 28132, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);

    }

    /**
     * Returns the value of the getter chosen by the id; for example 4726 returns the BigDecimal
     * from getPrice() and -10102 returns getFrom().
     */
    @Override
    public Object getFieldValue(short fieldId, StorageKey message) {
        switch (fieldId) {
            case -1307:
                return message.getId();
            case -24304:
                return message.getName();
            case 30606:
                return message.getDescription();
            case -6323:
                return message.getCreated();
            case -15689:
                return message.getLastModified();
            case -21230:
                return message.getHash();
            case 19322:
                return message.getType();
            case -12470:
                return message.getStatus();
            case 14541:
                return message.getPlatform();
            case -16948:
                return message.getExecutionPlace();
            case 2320:
                return message.getDistributionType();
            // The price object from the getter is returned as is, with no rounding or scaling
            // here.
            case 4726:
                return message.getPrice();
            case -14690:
                return message.getCurrency();
            case -29386:
                return message.getStatusComment();
            case -4649:
                return message.getStatusChangeDate();
            case -10102:
                return message.getFrom();
            case 24485:
                return message.getTo();
            case 18463:
                return message.getSessionCount();
            case -30452:
                return message.getUsageCount();
            case 28132:
                return message.getSessionId();
            case -29489:
                return message.getSynchRequestId();
            case -31160:
                return message.getUserId();
            case 17261:
                return message.getRequestId();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case -23478:
                return message.getSourceServiceType();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
        }
        // Reached for ids that have no case, so an unknown id returns null, the same as a field
        // holding null.
        return null;
    }

    /**
     * No key field is handled in compressed form, so this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, StorageKey message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the class registered in init for that id and calls the setter; for example
     * (short) 19322 with 3L calls setType(3L). Passing a Long for price, or any other class
     * mismatch, throws ClassCastException. An unknown id changes nothing.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, StorageKey message) {
        switch (fieldId) {
            case -1307:
                message.setId((Long)value);
                break;
            case -24304:
                message.setName((String)value);
                break;
            case 30606:
                message.setDescription((String)value);
                break;
            case -6323:
                message.setCreated((Long)value);
                break;
            case -15689:
                message.setLastModified((Long)value);
                break;
            case -21230:
                message.setHash((String)value);
                break;
            case 19322:
                message.setType((Long)value);
                break;
            case -12470:
                message.setStatus((Long)value);
                break;
            case 14541:
                message.setPlatform((Long)value);
                break;
            case -16948:
                message.setExecutionPlace((Long)value);
                break;
            case 2320:
                message.setDistributionType((Long)value);
                break;
            case 4726:
                // The cast needs a BigDecimal; a Double or Long value fails here rather than being
                // converted.
                message.setPrice((BigDecimal)value);
                break;
            case -14690:
                message.setCurrency((String)value);
                break;
            case -29386:
                message.setStatusComment((String)value);
                break;
            case -4649:
                message.setStatusChangeDate((Long)value);
                break;
            case -10102:
                message.setFrom((Long)value);
                break;
            case 24485:
                message.setTo((Long)value);
                break;
            case 18463:
                message.setSessionCount((Long)value);
                break;
            case -30452:
                message.setUsageCount((Long)value);
                break;
            case 28132:
                message.setSessionId((String)value);
                break;
            case -29489:
                message.setSynchRequestId((Long)value);
                break;
            case -31160:
                message.setUserId((String)value);
                break;
            case 17261:
                message.setRequestId((String)value);
                break;
            case 9208:
                message.setAccountLoginId((String)value);
                break;
            case 15729:
                message.setSourceNode((String)value);
                break;
            case -23478:
                message.setSourceServiceType((String)value);
                break;
            case -28332:
                message.setTimestamp((Long)value);
                break;
            case -23568:
                message.setCounter((Long)value);
                break;
        }
    }

    /**
     * Empty switch, so compressed bytes are ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, StorageKey message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new key with no fields set, for the caller to populate via setFieldValue.
     */
    @Override
    public StorageKey createNewInstance() {
        return new StorageKey();
    }

    /**
     * No key field is decoded lazily; the bytes are dropped whatever the id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, StorageKey message) {
        switch (fieldId) {
        }
    }
    
    /**
     * Returns null for every id, since no field keeps its bytes undecoded.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, StorageKey message) {
        switch (fieldId) {
        }
        return null;
    }
}
