/*
 * Binds DelistMessage's thirteen fields to 16-bit codes for the binary protocol. init describes
 * each field, and getFieldValue and setFieldValue dispatch on the same codes to the message's
 * accessors. Several codes match those in the corporate-action handlers, for example userId -31160
 * and eventType -29994. eventDate is different: here it is code -18155 and a Long, while the
 * corporate-action handlers carry eventDate as -28613 and a Date. The two codes are therefore not
 * interchangeable.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDelistMessage extends DirectInvocationHandler<DelistMessage> {
    /**
     * Fixes the serialization version of this handler class; a different value breaks
     * compatibility with handlers serialized earlier.
     */
    private static final long serialVersionUID = 221999998278563830L;

    @SuppressWarnings("unchecked")
    public void init() {
        FieldInfo fInfo;
        fInfo = new FieldInfo("actionId", (short) -17330, java.lang.Integer.class);
        addField(fInfo);
        fInfo = new FieldInfo("instrumentId", (short) 8354, java.lang.Integer.class);
        addField(fInfo);
        fInfo = new FieldInfo("isin", (short) -9312, java.lang.String.class);
        addField(fInfo);
        // eventDate is carried as a Long, so setFieldValue casts code -18155 to Long and a Date
        // passed for it throws ClassCastException.
        fInfo = new FieldInfo("eventDate", (short) -18155, java.lang.Long.class);
        addField(fInfo);
        fInfo = new FieldInfo("eventType", (short) -29994, com.dalralix.dds3.transport.msg.types.CorporateActionEventType.class);
        addField(fInfo);
        fInfo = new FieldInfo("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fInfo);
        fInfo = new FieldInfo("userId", (short) -31160, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("requestId", (short) 17261, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("sourceNode", (short) 15729, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("timestamp", (short) -28332, java.lang.Long.class);
        addField(fInfo);
        fInfo = new FieldInfo("counter", (short) -23568, java.lang.Long.class);
        addField(fInfo);
    }

    @Override
    public Object getFieldValue(short fieldCode, DelistMessage obj) {
        switch (fieldCode) {
            case (short) -31160: return obj.getUserId();
            case (short) -29994: return obj.getEventType();
            case (short) -29489: return obj.getSynchRequestId();
            case (short) -28332: return obj.getTimestamp();
            case (short) -23568: return obj.getCounter();
            case (short) -23478: return obj.getSourceServiceType();
            case (short) -18155: return obj.getEventDate();
            case (short) -17330: return obj.getActionId();
            case (short) -9312: return obj.getIsin();
            case (short) 8354: return obj.getInstrumentId();
            case (short) 9208: return obj.getAccountLoginId();
            case (short) 15729: return obj.getSourceNode();
            case (short) 17261: return obj.getRequestId();
        }
        // The same null comes back when a listed getter returns null, so null alone does not show
        // whether a code is known.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldCode, DelistMessage obj) {
        switch (fieldCode) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldCode, Object fieldValue, DelistMessage obj) {
        switch (fieldCode) {
            case (short) -31160: obj.setUserId((java.lang.String)fieldValue); return;
            case (short) -29994: obj.setEventType((com.dalralix.dds3.transport.msg.types.CorporateActionEventType)fieldValue); return;
            case (short) -29489: obj.setSynchRequestId((java.lang.Long)fieldValue); return;
            case (short) -28332: obj.setTimestamp((java.lang.Long)fieldValue); return;
            case (short) -23568: obj.setCounter((java.lang.Long)fieldValue); return;
            case (short) -23478: obj.setSourceServiceType((java.lang.String)fieldValue); return;
            case (short) -18155: obj.setEventDate((java.lang.Long)fieldValue); return;
            case (short) -17330: obj.setActionId((java.lang.Integer)fieldValue); return;
            case (short) -9312: obj.setIsin((java.lang.String)fieldValue); return;
            case (short) 8354: obj.setInstrumentId((java.lang.Integer)fieldValue); return;
            case (short) 9208: obj.setAccountLoginId((java.lang.String)fieldValue); return;
            case (short) 15729: obj.setSourceNode((java.lang.String)fieldValue); return;
            case (short) 17261: obj.setRequestId((java.lang.String)fieldValue); return;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldCode, byte[] fieldValue, DelistMessage obj) {
        switch (fieldCode) {
        }
    }

    @Override
    public DelistMessage createNewInstance() {
        return new DelistMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldCode, byte[] fieldValue, DelistMessage obj) {
        switch (fieldCode) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldCode, DelistMessage obj) {
        switch (fieldCode) {
        }
        return null;
    }
}
