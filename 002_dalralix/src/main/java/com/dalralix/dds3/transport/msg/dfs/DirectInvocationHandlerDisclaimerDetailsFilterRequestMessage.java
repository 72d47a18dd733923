/*
 * Maps the fields of a DisclaimerDetailsFilterRequestMessage to short ids for reading and writing
 * by id. init declares nine fields with their names, ids and value classes. The two switch methods
 * route an id to the matching getter or setter. filters is the only field particular to this
 * message; the remaining eight share their ids with the sibling handlers. Compressed and
 * lazy-decoding access is not used by any field, so those methods return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerDisclaimerDetailsFilterRequestMessage
            extends DirectInvocationHandler<DisclaimerDetailsFilterRequestMessage> {

    /**
     * Java serialization uses this value to accept or reject serialized forms of the class, so it
     * should change only when compatibility is meant to break.
     */
    private static final long serialVersionUID = 222000000200762345L;

    @Override
    public void init() {
        FieldInfo<?> field;

        // filters is registered with the raw Set class, and setFieldValue casts to the same raw
        // Set, so element types go unchecked here.
        field = new FieldInfo("filters", (short) 31004, Set.class);
        addField(field);

        // These ids must be unique within the class: a repeated case label in the switches below
        // would not compile, and a mismatch with init leaves a field unreachable.
        field = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(field);

        field = new FieldInfo("userId", (short) -31160, String.class);
        addField(field);

        field = new FieldInfo("requestId", (short) 17261, String.class);
        addField(field);

        field = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(field);

        field = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(field);

        field = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(field);

        field = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(field);

        field = new FieldInfo("counter", (short) -23568, Long.class);
        addField(field);
    }

    /**
     * filters at 31004 is listed first although it has the largest id; the order of cases does not
     * affect which one matches. For example, id 15729 returns getSourceNode(), while an unknown id
     * returns null.
     */
    @Override
    public Object getFieldValue(short id, DisclaimerDetailsFilterRequestMessage object) {
        switch (id) {
            case (short) 31004:
                return object.getFilters();
            case (short) -31160:
                return object.getUserId();
            case (short) -29489:
                return object.getSynchRequestId();
            case (short) -28332:
                return object.getTimestamp();
            case (short) -23568:
                return object.getCounter();
            case (short) -23478:
                return object.getSourceServiceType();
            case (short) 9208:
                return object.getAccountLoginId();
            case (short) 15729:
                return object.getSourceNode();
            case (short) 17261:
                return object.getRequestId();
            default:
                return null;
        }
    }

    /**
     * No compressed field, so the result is null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, DisclaimerDetailsFilterRequestMessage object) {
        switch (id) {
            default:
                return null;
        }
    }

    /**
     * Each case casts value to the class given in init and calls the setter. A wrong class raises
     * ClassCastException before the setter runs, and an id with no case is ignored.
     */
    @Override
    public void setFieldValue(short id, Object value, DisclaimerDetailsFilterRequestMessage object) {
        switch (id) {
            case (short) 31004:
                object.setFilters((Set) value);
                break;
            case (short) -31160:
                object.setUserId((String) value);
                break;
            case (short) -29489:
                object.setSynchRequestId((Long) value);
                break;
            case (short) -28332:
                object.setTimestamp((Long) value);
                break;
            case (short) -23568:
                object.setCounter((Long) value);
                break;
            case (short) -23478:
                object.setSourceServiceType((String) value);
                break;
            case (short) 9208:
                object.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                object.setSourceNode((String) value);
                break;
            case (short) 17261:
                object.setRequestId((String) value);
                break;
        }
    }

    /**
     * No compressed field, so every id is ignored.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] value, DisclaimerDetailsFilterRequestMessage object) {
        switch (id) {
            default:
                break;
        }
    }

    /**
     * Returns a fresh message each time, with no field set here.
     */
    @Override
    public DisclaimerDetailsFilterRequestMessage createNewInstance() {
        DisclaimerDetailsFilterRequestMessage newInstance = new DisclaimerDetailsFilterRequestMessage();
        return newInstance;
    }

    /**
     * No lazily decoded field, so the call has no effect.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, DisclaimerDetailsFilterRequestMessage object) {
        switch (id) {
            default:
                break;
        }
    }

    /**
     * No lazily decoded field, so null is returned for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, DisclaimerDetailsFilterRequestMessage object) {
        switch (id) {
            default:
                return null;
        }
    }
}
