/*
 * Lets StorageKey, the largest message here with 28 fields, be read and written field by field
 * through short ids. init declares each field's name, id and Java type. getFieldValue calls the
 * getter matching the id, and setFieldValue casts the supplied object to the declared type and
 * calls the matching setter. The 28 ids in init and the case labels in both switches must agree
 * one for one. Fields shared with other messages keep the ids they have in the other handlers,
 * while the key-specific fields from hash to usageCount appear only here. No field uses compressed
 * or lazy-decoding access.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerStorageKey
    extends DirectInvocationHandler<StorageKey> {
    /**
     * Serialization version for this handler; it must not change if earlier serialized instances
     * are to be read back.
     */
    private static final long serialVersionUID = 221999999434265618L;

    /**
     * Unlike the other handlers, this one registers the common fields id through lastModified
     * before the key-specific ones. The switches pair fields with getters and setters by id, not
     * by registration order, so this ordering does not affect which accessor a field reaches.
     * StorageKey registers no ownerId field.
     */
    @Override
        public void init() {
        FieldInfo<?> f = new FieldInfo<>("id", (short)-1307, Long.class);
        addField(f);
        f = new FieldInfo<>("name", (short)-24304, String.class);
        addField(f);
        f = new FieldInfo<>("description", (short)30606, String.class);
        addField(f);
        f = new FieldInfo<>("created", (short)-6323, Long.class);
        addField(f);
        f = new FieldInfo<>("lastModified", (short)-15689, Long.class);
        addField(f);
        // The fields from hash through usageCount use ids that no other handler in this package
        // declares.
        f = new FieldInfo<>("hash", (short)-21230, String.class);
        addField(f);
        f = new FieldInfo<>("type", (short)19322, Long.class);
        addField(f);
        f = new FieldInfo<>("status", (short)-12470, Long.class);
        addField(f);
        f = new FieldInfo<>("platform", (short)14541, Long.class);
        addField(f);
        f = new FieldInfo<>("executionPlace", (short)-16948, Long.class);
        addField(f);
        f = new FieldInfo<>("distributionType", (short)2320, Long.class);
        addField(f);
        // price is the only BigDecimal-typed field in this package's handlers, and its type must
        // stay in step with the BigDecimal cast in setFieldValue.
        f = new FieldInfo<>("price", (short)4726, BigDecimal.class);
        addField(f);
        f = new FieldInfo<>("currency", (short)-14690, String.class);
        addField(f);
        f = new FieldInfo<>("statusComment", (short)-29386, String.class);
        addField(f);
        f = new FieldInfo<>("statusChangeDate", (short)-4649, Long.class);
        addField(f);
        f = new FieldInfo<>("from", (short)-10102, Long.class);
        addField(f);
        f = new FieldInfo<>("to", (short)24485, Long.class);
        addField(f);
        f = new FieldInfo<>("sessionCount", (short)18463, Long.class);
        addField(f);
        f = new FieldInfo<>("usageCount", (short)-30452, Long.class);
        addField(f);
        f = new FieldInfo<>("sessionId", (short)28132, String.class);
        addField(f);
        f = new FieldInfo<>("synchRequestId", (short)-29489, Long.class);
        addField(f);
        f = new FieldInfo<>("userId", (short)-31160, String.class);
        addField(f);
        f = new FieldInfo<>("requestId", (short)17261, String.class);
        addField(f);
        f = new FieldInfo<>("accountLoginId", (short)9208, String.class);
        addField(f);
        f = new FieldInfo<>("sourceNode", (short)15729, String.class);
        addField(f);
        f = new FieldInfo<>("sourceServiceType", (short)-23478, String.class);
        addField(f);
        f = new FieldInfo<>("timestamp", (short)-28332, Long.class);
        addField(f);
        f = new FieldInfo<>("counter", (short)-23568, Long.class);
        addField(f);
    }

    /**
     * Looks up the getter by id. For example, -1307 returns getId(), but 7406, which names key in
     * the StorageFileHeader handler, has no case here and yields null.
     */
    @Override
    public Object getFieldValue(short fieldId, StorageKey msg) {
        switch(fieldId) {
            case -1307: return msg.getId();

            case -24304: return msg.getName();

            case 30606: return msg.getDescription();

            case -6323: return msg.getCreated();

            case -15689: return msg.getLastModified();

            case -21230: return msg.getHash();

            case 19322: return msg.getType();

            case -12470: return msg.getStatus();

            case 14541: return msg.getPlatform();

            case -16948: return msg.getExecutionPlace();

            case 2320: return msg.getDistributionType();

            case 4726: return msg.getPrice();

            case -14690: return msg.getCurrency();

            case -29386: return msg.getStatusComment();

            case -4649: return msg.getStatusChangeDate();

            case -10102: return msg.getFrom();

            case 24485: return msg.getTo();

            case 18463: return msg.getSessionCount();

            case -30452: return msg.getUsageCount();

            case 28132: return msg.getSessionId();

            case -29489: return msg.getSynchRequestId();

            case -31160: return msg.getUserId();

            case 17261: return msg.getRequestId();

            case 9208: return msg.getAccountLoginId();

            case 15729: return msg.getSourceNode();

            case -23478: return msg.getSourceServiceType();

            case -28332: return msg.getTimestamp();

            case -23568: return msg.getCounter();
        }
        return null;
    }

    /**
     * No field is compressed, so the empty switch returns null for any id.
     */
    @Override
public byte[] getCompressedFieldValue(short fieldId, StorageKey msg) {
    switch(fieldId) {
    }
    return null;
}

    /**
     * Casts value to the declared type of fieldId and calls the matching setter. Ids with no case
     * leave msg untouched, and a null value passes each cast unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, StorageKey msg) {
        switch(fieldId) {
            case -1307:
                msg.setId((Long) value);
                break;
            case -24304:
                msg.setName((String) value);
                break;
            case 30606:
                msg.setDescription((String) value);
                break;
            case -6323:
                msg.setCreated((Long) value);
                break;
            case -15689:
                msg.setLastModified((Long) value);
                break;
            case -21230:
                msg.setHash((String) value);
                break;
            case 19322:
                msg.setType((Long) value);
                break;
            case -12470:
                msg.setStatus((Long) value);
                break;
            case 14541:
                msg.setPlatform((Long) value);
                break;
            case -16948:
                msg.setExecutionPlace((Long) value);
                break;
            case 2320:
                msg.setDistributionType((Long) value);
                break;
            case 4726:
                // A Double or a String sent for price throws ClassCastException here; the value
                // must already be a BigDecimal.
                msg.setPrice((BigDecimal) value);
                break;
            case -14690:
                msg.setCurrency((String) value);
                break;
            case -29386:
                msg.setStatusComment((String) value);
                break;
            case -4649:
                msg.setStatusChangeDate((Long) value);
                break;
            case -10102:
                // from and to are both Long-typed, each with its own id, so each can be set
                // independently of the other.
                msg.setFrom((Long) value);
                break;
            case 24485:
                msg.setTo((Long) value);
                break;
            case 18463:
                msg.setSessionCount((Long) value);
                break;
            case -30452:
                msg.setUsageCount((Long) value);
                break;
            case 28132:
                msg.setSessionId((String) value);
                break;
            case -29489:
                msg.setSynchRequestId((Long) value);
                break;
            case -31160:
                msg.setUserId((String) value);
                break;
            case 17261:
                msg.setRequestId((String) value);
                break;
            case 9208:
                msg.setAccountLoginId((String) value);
                break;
            case 15729:
                msg.setSourceNode((String) value);
                break;
            case -23478:
                msg.setSourceServiceType((String) value);
                break;
            case -28332:
                msg.setTimestamp((Long) value);
                break;
            case -23568:
                msg.setCounter((Long) value);
                break;
        }
    }

    /**
     * The empty switch drops compressed bytes for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, StorageKey msg) {
        switch(fieldId) {
        }
    }

    /**
     * Returns a new StorageKey on each call, never a shared instance.
     */
    @Override
    public StorageKey createNewInstance(){
        return new StorageKey();
    }

    /**
     * No field is lazily decoded, so the bytes are ignored and msg is left as it was.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, StorageKey msg) {
        switch(fieldId) {
        }

    }

    /**
     * Returns null for every id, matching the empty lazy setter above.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, StorageKey msg) {
        switch(fieldId) {
        }
        return null;
    }
}
