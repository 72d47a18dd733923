/*
 * Gives a generic binary handler by-id access to the nine fields of RASInfoMessage: infoMessage
 * plus the eight header fields that share their ids across this package. init registers each
 * field's name, short id and type. getFieldValue and setFieldValue translate the same ids into
 * getter and setter calls, so the three lists must change together. Every field is a String or a
 * Long. No id takes the compressed or lazy-decoding path.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerRASInfoMessage extends DirectInvocationHandler<RASInfoMessage> {
    /**
     * Serialization version of this handler; keeping it fixed keeps earlier serialized copies
     * readable.
     */
    private static final long serialVersionUID = 221999998866541974L;

    public void init() {
        FieldInfo fieldInfo;

        // infoMessage is the only field that no other handler here registers.
        fieldInfo = new FieldInfo("infoMessage", (short) -11990, String.class);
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
     * Selects the getter by id. For example, -11990 returns getInfoMessage() and -28332 returns
     * getTimestamp(). A null message throws NullPointerException only for ids that have a case.
     */
    public Object getFieldValue(short fieldId, RASInfoMessage message) {
        switch (fieldId) {
            case -11990:
                return message.getInfoMessage();
            case -31160:
                return message.getUserId();
            case -29489:
                return message.getSynchRequestId();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
            case -23478:
                return message.getSourceServiceType();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case 17261:
                return message.getRequestId();
        }
        // Unregistered ids give null here.
        return null;
    }

    /**
     * Always null, since no field is compressed.
     */
    public byte[] getCompressedFieldValue(short fieldId, RASInfoMessage message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Every cast is to String or Long, so the value must be of that exact class or null. For
     * example, a Long at -23568 reaches setCounter, while an Integer there throws
     * ClassCastException. Ids without a case are ignored.
     */
    public void setFieldValue(short fieldId, Object value, RASInfoMessage message) {
        switch (fieldId) {
            case -11990:
                message.setInfoMessage((String) value);
                break;
            case -31160:
                message.setUserId((String) value);
                break;
            case -29489:
                message.setSynchRequestId((Long) value);
                break;
            case -28332:
                message.setTimestamp((Long) value);
                break;
            case -23568:
                message.setCounter((Long) value);
                break;
            case -23478:
                message.setSourceServiceType((String) value);
                break;
            case 9208:
                message.setAccountLoginId((String) value);
                break;
            case 15729:
                message.setSourceNode((String) value);
                break;
            case 17261:
                message.setRequestId((String) value);
                break;
        }
    }

    /**
     * No compressed fields; the bytes are dropped.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, RASInfoMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new instance on each call.
     */
    public RASInfoMessage createNewInstance() {
        return new RASInfoMessage();
    }

    public void setLazyDecodingFieldValue(short fieldId, byte[] value, RASInfoMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * Null for every id, as no field is lazily decoded.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, RASInfoMessage message) {
        switch (fieldId) {
        }
        return null;
    }

}
