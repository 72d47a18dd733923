/*
 * Converts a TickerChangeMessage to and from id-keyed values for the DirectInvocationHandler base.
 * It covers actionId, instrumentId, isin, eventDate and a CorporateActionEventType eventType, plus
 * the shared request fields. init registers each field's name, id and type, and getFieldValue and
 * setFieldValue switch on those ids, so each registered id needs a case in both. The compressed
 * and lazy-decoding accessors handle no field, and createNewInstance supplies an empty message.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerTickerChangeMessage extends
    DirectInvocationHandler<TickerChangeMessage> {

    /**
     * Changing this value stops Java deserialization of instances serialized with the old one.
     */
    private static final long serialVersionUID = 222000000314783323L;

    /**
     * Unlike the TickMessage handler, every field here has an object type: Integer for actionId
     * and instrumentId, Long for eventDate, and the CorporateActionEventType class itself for
     * eventType. The enum value therefore passes through both switches as the same object.
     */
    public void init() {
        FieldInfo<?> field = null;

        field = new FieldInfo("actionId", (short)-17330, Integer.class);
        this.addField(field);
        field = new FieldInfo("instrumentId", (short)8354, Integer.class);
        this.addField(field);
        field = new FieldInfo("isin", (short)-9312, String.class);
        this.addField(field);
        field = new FieldInfo("eventDate", (short)-18155, Long.class);
        this.addField(field);
        field = new FieldInfo("eventType", (short)-29994, CorporateActionEventType.class);
        this.addField(field);
        field = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        this.addField(field);
        field = new FieldInfo("userId", (short)-31160, String.class);
        this.addField(field);
        field = new FieldInfo("requestId", (short)17261, String.class);
        this.addField(field);
        field = new FieldInfo("accountLoginId", (short)9208, String.class);
        this.addField(field);
        field = new FieldInfo("sourceNode", (short)15729, String.class);
        this.addField(field);
        field = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        this.addField(field);
        field = new FieldInfo("timestamp", (short)-28332, Long.class);
        this.addField(field);
        field = new FieldInfo("counter", (short)-23568, Long.class);
        this.addField(field);
    }

    /**
     * Returns the getter's result for a registered id and null otherwise. For example, -29994
     * yields getEventType() unchanged and -17330 yields getActionId().
     */
    @Override
    public Object getFieldValue(short fieldId, TickerChangeMessage obj) {
        switch (fieldId) {
            case -31160:
                return obj.getUserId();
            case -29994:
                return obj.getEventType();
            case -29489:
                return obj.getSynchRequestId();
            case -28332:
                return obj.getTimestamp();
            case -23568:
                return obj.getCounter();
            case -23478:
                return obj.getSourceServiceType();
            case -18155:
                return obj.getEventDate();
            case -17330:
                return obj.getActionId();
            case -9312:
                return obj.getIsin();
            case 8354:
                return obj.getInstrumentId();
            case 9208:
                return obj.getAccountLoginId();
            case 15729:
                return obj.getSourceNode();
            case 17261:
                return obj.getRequestId();
            default:
                return null;
        }
    }

    /**
     * Only a default branch exists, so every id gets null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, TickerChangeMessage obj) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Each value is cast to the type registered in init. eventType must be a
     * CorporateActionEventType, and actionId and instrumentId must be Integers, so a Long such as
     * 7L for instrumentId (8354) throws ClassCastException. Unknown ids are ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, TickerChangeMessage obj) {
        switch (fieldId) {
            case -31160:
                obj.setUserId((String) fieldValue);
                break;
            case -29994:
                obj.setEventType((CorporateActionEventType) fieldValue);
                break;
            case -29489:
                obj.setSynchRequestId((Long) fieldValue);
                break;
            case -28332:
                obj.setTimestamp((Long) fieldValue);
                break;
            case -23568:
                obj.setCounter((Long) fieldValue);
                break;
            case -23478:
                obj.setSourceServiceType((String) fieldValue);
                break;
            case -18155:
                obj.setEventDate((Long) fieldValue);
                break;
            case -17330:
                obj.setActionId((Integer) fieldValue);
                break;
            case -9312:
                obj.setIsin((String) fieldValue);
                break;
            case 8354:
                obj.setInstrumentId((Integer) fieldValue);
                break;
            case 9208:
                obj.setAccountLoginId((String) fieldValue);
                break;
            case 15729:
                obj.setSourceNode((String) fieldValue);
                break;
            case 17261:
                obj.setRequestId((String) fieldValue);
                break;
        }
    }

    /**
     * Every id returns immediately and obj stays unchanged.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, TickerChangeMessage obj) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Returns a new message on each call.
     */
    @Override
    public TickerChangeMessage createNewInstance() {
        return new TickerChangeMessage();
    }

    /**
     * No lazily decoded field is defined, so this does nothing for any id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, TickerChangeMessage obj) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Returns null whatever the id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, TickerChangeMessage obj) {
        switch (fieldId) {
            default:
                return null;
        }
    }
}
