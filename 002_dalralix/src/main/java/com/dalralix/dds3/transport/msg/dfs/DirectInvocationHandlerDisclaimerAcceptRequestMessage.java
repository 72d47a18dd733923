/*
 * Gives id-based access to the fields of a DisclaimerAcceptRequestMessage. init registers nine
 * fields, each with a name, a short id and a value class. getFieldValue and setFieldValue dispatch
 * on the same ids to the message's getters and setters. ids is the only field specific to this
 * message; the other eight are the envelope fields that the neighbouring handlers also use. The
 * compressed and lazy-decoding methods have no cases and do nothing beyond returning null.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerDisclaimerAcceptRequestMessage
            extends DirectInvocationHandler<DisclaimerAcceptRequestMessage> {

    /**
     * Java serialization checks this value for compatibility, so a change makes earlier serialized
     * forms of this class unreadable.
     */
    private static final long serialVersionUID = 222000001883732745L;

    @Override
    public void init() {
        FieldInfo<?> field;

        // ids is registered with the raw Set class, so only the collection type is known here and
        // nothing is said about its elements.
        field = new FieldInfo("ids", (short) 10857, Set.class);
        addField(field);

        // The envelope ids that follow must stay equal to those in the switches below; for example
        // 9208 must appear both here and as a case label, or accountLoginId becomes unreachable.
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
     * A switch on the id returns the matching getter's result, with cases in ascending id order.
     * Any id outside the nine registered ones returns null.
     */
    @Override
    public Object getFieldValue(short id, DisclaimerAcceptRequestMessage object) {
        switch (id) {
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
            case (short) 10857:
                return object.getIds();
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
     * Nothing here is compressed, so every id gives null.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, DisclaimerAcceptRequestMessage object) {
        switch (id) {
            default:
                return null;
        }
    }

    /**
     * The value is cast to the class registered for its id. The raw Set cast at 10857 checks only
     * that the value is a Set, so wrongly typed elements are not caught at this point. An
     * unregistered id falls through every case and leaves the message unchanged.
     */
    @Override
    public void setFieldValue(short id, Object value, DisclaimerAcceptRequestMessage object) {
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
            case (short) -23568:
                object.setCounter((Long) value);
                break;
            case (short) -23478:
                object.setSourceServiceType((String) value);
                break;
            case (short) 10857:
                object.setIds((Set) value);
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
     * Nothing here is compressed, so every id is ignored.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] value, DisclaimerAcceptRequestMessage object) {
        switch (id) {
            default:
                break;
        }
    }

    /**
     * Returns a new, unfilled message on each call.
     */
    @Override
    public DisclaimerAcceptRequestMessage createNewInstance() {
        DisclaimerAcceptRequestMessage newInstance = new DisclaimerAcceptRequestMessage();
        return newInstance;
    }

    /**
     * No lazily decoded field exists, so the bytes are ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, DisclaimerAcceptRequestMessage object) {
        switch (id) {
            default:
                break;
        }
    }

    /**
     * No lazily decoded field exists, so null is always returned.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, DisclaimerAcceptRequestMessage object) {
        switch (id) {
            default:
                return null;
        }
    }
}
