/*
 * Lets the binary protocol read and write an ExecutePendingOpenRequestMessage one field at a time
 * by short id. init lists eleven fields, the smallest set among these handlers: ticket and
 * priceRequested, plus notes and the shared fields from synchRequestId to counter. getFieldValue
 * and setFieldValue translate an id into the matching getter or setter, casting incoming values to
 * the registered class. createNewInstance supplies the empty message being filled.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerExecutePendingOpenRequestMessage extends DirectInvocationHandler<ExecutePendingOpenRequestMessage> {

    /**
     * Serialization matches this value against the stream; changing it stops earlier serialized
     * handlers from loading.
     */
    private static final long serialVersionUID = 222000001990845006L;

    /**
     * ticket reuses id 17184 and priceRequested reuses id 22458, the same numbers the close
     * response and market open request use for those fields. There is no side, instrument or
     * amount field here.
     */
    @Override
    public void init()  {
        FieldInfo fieldInfo = new FieldInfo("ticket", (short) 17184, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("priceRequested", (short) 22458, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("notes", (short) -20818, String.class);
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
     * An id from the market open request such as -22594 (side) has no case here and yields null.
     */
    @Override
    public Object getFieldValue(short fieldId, ExecutePendingOpenRequestMessage instance) {
        switch (fieldId) {
        case -31160:
            return instance.getUserId();
        case -29489:
            return instance.getSynchRequestId();
        case -28332:
            return instance.getTimestamp();
        case -23568:
            return instance.getCounter();
        case -23478:
            return instance.getSourceServiceType();
        case -20818:
            return instance.getNotes();
        case 9208:
            return instance.getAccountLoginId();
        case 15729:
            return instance.getSourceNode();
        case 17184:
            return instance.getTicket();
        case 17261:
            return instance.getRequestId();
        case 22458:
            return instance.getPriceRequested();
        }
        return null;
    }

    /**
     * No case is listed, so the result is null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExecutePendingOpenRequestMessage instance) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Example: id 17184 with a Long value passes that Long to setTicket, while a Double for the
     * same id throws ClassCastException. Ids without a case fall through with no change.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, ExecutePendingOpenRequestMessage instance)  {
        switch (fieldId) {
        case -31160:
            instance.setUserId((String) value);
            break;
        case -29489:
            instance.setSynchRequestId((Long) value);
            break;
        case -28332:
            instance.setTimestamp((Long) value);
            break;
        case -23568:
            instance.setCounter((Long) value);
            break;
        case -23478:
            instance.setSourceServiceType((String) value);
            break;
        case -20818:
            instance.setNotes((String) value);
            break;
        case 9208:
            instance.setAccountLoginId((String) value);
            break;
        case 15729:
            instance.setSourceNode((String) value);
            break;
        case 17184:
            instance.setTicket((Long) value);
            break;
        case 17261:
            instance.setRequestId((String) value);
            break;
        case 22458:
            instance.setPriceRequested((Double) value);
            break;
        }
    }

    /**
     * Matches no id, so the instance is untouched.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ExecutePendingOpenRequestMessage instance) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new message per call, with its no-argument constructor's defaults.
     */
    @Override
    public ExecutePendingOpenRequestMessage createNewInstance() {
        return new ExecutePendingOpenRequestMessage();
    }

    /**
     * Matches no id, so the buffer is not used.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] buf, ExecutePendingOpenRequestMessage instance) {
        switch (fieldId) {
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ExecutePendingOpenRequestMessage instance) {
        switch (fieldId) {
        }
        return null;
    }
}
