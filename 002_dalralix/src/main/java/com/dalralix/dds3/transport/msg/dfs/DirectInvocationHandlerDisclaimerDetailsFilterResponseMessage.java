/*
 * Lets generic code read and write a DisclaimerDetailsFilterResponseMessage one field at a time by
 * short id. init lists nine fields with their ids and value classes. getFieldValue and
 * setFieldValue use the same ids to pick a getter or setter. disclaimers is the only field
 * specific to this message. The compressed and lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerDisclaimerDetailsFilterResponseMessage
            extends DirectInvocationHandler<DisclaimerDetailsFilterResponseMessage> {

    /**
     * Java serialization compares this value when reading a serialized instance, so altering it
     * rejects data written with the previous value.
     */
    private static final long serialVersionUID = 222000001349069109L;

    @Override
    public void init() {
        FieldInfo<?> field;

        // Here disclaimers is a raw Set under id -27702, while the details response handler
        // registers a field with the same name as a Map under -29500, so the name alone does not
        // identify the id or class.
        field = new FieldInfo("disclaimers", (short) -27702, Set.class);
        addField(field);

        // The envelope ids below repeat across the handlers of this package; keeping each id and
        // class identical in init and in both switches is what lets a lookup find its field.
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
     * Cases run in ascending id order, so -27702 sits between timestamp (-28332) and counter
     * (-23568). Ids not listed return null.
     */
    @Override
    public Object getFieldValue(short id, DisclaimerDetailsFilterResponseMessage object) {
        switch (id) {
            case (short) -31160:
                return object.getUserId();
            case (short) -29489:
                return object.getSynchRequestId();
            case (short) -28332:
                return object.getTimestamp();
            case (short) -27702:
                return object.getDisclaimers();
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
     * No compressed field exists, so null is returned.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, DisclaimerDetailsFilterResponseMessage object) {
        switch (id) {
            default:
                return null;
        }
    }

    /**
     * The value is cast to the registered class before the setter runs. At -27702 only the Set
     * type is checked, not its elements. An unknown id leaves the message untouched.
     */
    @Override
    public void setFieldValue(short id, Object value, DisclaimerDetailsFilterResponseMessage object) {
        switch (id) {
            case (short) -31160:
                object.setUserId((String) value);
                break;
            case (short) -29489:
                object.setSynchRequestId((Long) value);
                break;
            case (short) -28332:
                object.setTimestamp((Long) value);
                break;
            case (short) -27702:
                object.setDisclaimers((Set) value);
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
     * No compressed field exists, so the bytes are ignored.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] value, DisclaimerDetailsFilterResponseMessage object) {
        switch (id) {
            default:
                break;
        }
    }

    /**
     * Each call yields a new message built by the no-argument constructor.
     */
    @Override
    public DisclaimerDetailsFilterResponseMessage createNewInstance() {
        DisclaimerDetailsFilterResponseMessage newInstance = new DisclaimerDetailsFilterResponseMessage();
        return newInstance;
    }

    /**
     * No field is decoded lazily, so nothing happens.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, DisclaimerDetailsFilterResponseMessage object) {
        switch (id) {
            default:
                break;
        }
    }

    /**
     * No field is decoded lazily, so null is the result for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, DisclaimerDetailsFilterResponseMessage object) {
        switch (id) {
            default:
                return null;
        }
    }
}
