/*
 * Maps the ten common properties of TradingActionMessage, such as notes, mode, request and user
 * ids, source, timestamp and counter, to short field ids. Callers can then get, set and create
 * these messages by id alone. init records each property's name, id and type. getFieldValue and
 * setFieldValue dispatch on those same ids to the getters and setters. The compressed and
 * lazy-decoding hooks contain only a default branch. Every id here reappears with the same number
 * in the two response handlers, which add their own fields on top of this set.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerTradingActionMessage extends DirectInvocationHandler<TradingActionMessage> {

    /**
     * Java serialization checks this value when reading a stored handler, so altering it breaks
     * compatibility with existing serialized copies.
     */
    private static final long serialVersionUID = 221999998712526650L;

    @SuppressWarnings("unchecked")
    public void init() {
        FieldInfo<?> fieldNotes = new FieldInfo("notes", (short) -20818, String.class);
        addField(fieldNotes);
        // Registered as the primitive byte, although setFieldValue casts incoming values to the
        // wrapper Byte.
        FieldInfo<?> fieldMode = new FieldInfo("mode", (short) -13763, byte.class);
        addField(fieldMode);
        FieldInfo<?> fieldSynchRequestId = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldSynchRequestId);
        FieldInfo<?> fieldUserId = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldUserId);
        FieldInfo<?> fieldRequestId = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldRequestId);
        FieldInfo<?> fieldAccountLoginId = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldAccountLoginId);
        FieldInfo<?> fieldSourceNode = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldSourceNode);
        FieldInfo<?> fieldSourceServiceType = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldSourceServiceType);
        FieldInfo<?> fieldTimestamp = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldTimestamp);
        FieldInfo<?> fieldCounter = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldCounter);
    }

    /**
     * Switches on fieldId and returns the getter's result as an Object. An unlisted id reaches
     * default and returns null. A null object throws NullPointerException for any listed id, since
     * each case calls a getter on it.
     */
    public Object getFieldValue(short fieldId, TradingActionMessage object) {

        Object result = null;

        switch (fieldId) {
            case -20818:
                result = object.getNotes();
                break;
            case -13763:
                result = object.getMode();
                break;
            case -29489:
                result = object.getSynchRequestId();
                break;
            case -31160:
                result = object.getUserId();
                break;
            case 17261:
                result = object.getRequestId();
                break;
            case 9208:
                result = object.getAccountLoginId();
                break;
            case 15729:
                result = object.getSourceNode();
                break;
            case -23478:
                result = object.getSourceServiceType();
                break;
            case -28332:
                result = object.getTimestamp();
                break;
            case -23568:
                result = object.getCounter();
                break;
            default:
                break;
        }

        return result;

    }

    /**
     * This message has no compressed fields, so null comes back for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, TradingActionMessage object) {

        byte[] result = null;

        switch (fieldId) {
            default:
                break;
        }

        return result;

    }

    /**
     * Each branch casts fieldValue to the registered type before calling the setter, so a wrong
     * class raises ClassCastException. A null value is passed on as null. An unlisted id changes
     * nothing.
     */
    public void setFieldValue(short fieldId, Object fieldValue, TradingActionMessage object) {

        switch (fieldId) {
            case -20818:
                object.setNotes((String) fieldValue);
                break;
            case -13763:
                // Requires a Byte object; any other Number subclass fails the cast even when its
                // value fits in a byte.
                object.setMode((Byte) fieldValue);
                break;
            case -29489:
                object.setSynchRequestId((Long) fieldValue);
                break;
            case -31160:
                object.setUserId((String) fieldValue);
                break;
            case 17261:
                object.setRequestId((String) fieldValue);
                break;
            case 9208:
                object.setAccountLoginId((String) fieldValue);
                break;
            case 15729:
                object.setSourceNode((String) fieldValue);
                break;
            case -23478:
                object.setSourceServiceType((String) fieldValue);
                break;
            case -28332:
                object.setTimestamp((Long) fieldValue);
                break;
            case -23568:
                object.setCounter((Long) fieldValue);
                break;
            default:
                break;
        }

    }

    /**
     * Ignores the byte data for all ids, since no compressed fields are defined.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] data, TradingActionMessage object) {

        switch (fieldId) {
            default:
                break;
        }

    }

    /**
     * Returns a fresh instance built by the no-argument constructor on each call.
     */
    @Override
    public TradingActionMessage createNewInstance() {
        return new TradingActionMessage();
    }

    /**
     * The switch has only a default branch, so data passed for lazy decoding is discarded.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] data, TradingActionMessage object) {

        switch (fieldId) {
            default:
                break;
        }

    }

    /**
     * Nothing is held for lazy decoding, so the result is null for any id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, TradingActionMessage object) {

        byte[] result = null;

        switch (fieldId) {
            default:
                break;
        }

        return result;

    }

}
