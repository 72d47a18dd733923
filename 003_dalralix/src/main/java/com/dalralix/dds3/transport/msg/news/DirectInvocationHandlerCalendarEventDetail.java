/*
 * Binds CalendarEventDetail's seven descriptive string fields, and synchRequestId, userId,
 * requestId, accountLoginId, sourceNode, sourceServiceType and timestamp, to short ids for the
 * binary protocol. init registers each field's name, id and type. getFieldValue and setFieldValue
 * switch on the same ids, and createNewInstance gives the empty message that a decoder fills.
 * Unlike the CalendarEvent handler, this one registers the request metadata fields, and no field
 * is compressed.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCalendarEventDetail extends DirectInvocationHandler<CalendarEventDetail> {
    private static final long serialVersionUID = 221999999045907921L;
    
    @Override
    public void init() {
        // Fourteen fields are registered, with ids -32768 to -32755 in registration order; both
        // switches below depend on these exact pairings of id and field.
        FieldInfo<?> info = new FieldInfo<String>(String.valueOf("detailId"), (short)-32768, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("description"), (short)-32767, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("actual"), (short)-32766, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("delta"), (short)-32765, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("expected"), (short)-32764, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("previous"), (short)-32763, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("tag"), (short)-32762, String.class);
        addField(info);
        // synchRequestId and timestamp use the boxed Long type with no extra argument, so a null
        // value passes through setFieldValue without being unboxed.
        info = new FieldInfo<Long>(String.valueOf("synchRequestId"), (short)-32761, Long.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("userId"), (short)-32760, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("requestId"), (short)-32759, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("accountLoginId"), (short)-32758, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("sourceNode"), (short)-32757, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("sourceServiceType"), (short)-32756, String.class);
        addField(info);
        info = new FieldInfo<Long>(String.valueOf("timestamp"), (short)-32755, Long.class);
        addField(info);
    }
    
    /**
     * An unknown id returns null, which cannot be told apart from an unset String or Long field.
     */
    public Object getFieldValue(short fieldId, CalendarEventDetail message) {
        switch (fieldId) {
            case -32768:
                return message.getDetailId();
            case -32767:
                return message.getDescription();
            case -32766:
                return message.getActual();
            case -32765:
                return message.getDelta();
            case -32764:
                return message.getExpected();
            case -32763:
                return message.getPrevious();
            case -32762:
                return message.getTag();
            case -32761:
                return message.getSynchRequestId();
            case -32760:
                return message.getUserId();
            case -32759:
                return message.getRequestId();
            case -32758:
                return message.getAccountLoginId();
            case -32757:
                return message.getSourceNode();
            case -32756:
                return message.getSourceServiceType();
            case -32755:
                return message.getTimestamp();
            default:
        }
        return null;
    }
    
    /**
     * The switch is empty, so every id yields null because no field here is compressed.
     */
    public byte[] getCompressedFieldValue(short fieldId, CalendarEventDetail message) {
        switch (fieldId) {
            default:
        }
        return null;
    }
    
    /**
     * Each value is cast to its registered type, so a mismatched value throws ClassCastException.
     * Nothing is unboxed, so null values go straight to the setters, and an unknown id changes
     * nothing.
     */
    public void setFieldValue(short fieldId, Object value, CalendarEventDetail message) {
        switch (fieldId) {
            case -32768:
                message.setDetailId((String)value);
                break;
            case -32767:
                message.setDescription((String)value);
                break;
            case -32766:
                message.setActual((String)value);
                break;
            case -32765:
                message.setDelta((String)value);
                break;
            case -32764:
                message.setExpected((String)value);
                break;
            case -32763:
                message.setPrevious((String)value);
                break;
            case -32762:
                message.setTag((String)value);
                break;
            case -32761:
                // The value is cast to Long but not unboxed, so a null value reaches the setter
                // unchanged.
                message.setSynchRequestId((Long)value);
                break;
            case -32760:
                message.setUserId((String)value);
                break;
            case -32759:
                message.setRequestId((String)value);
                break;
            case -32758:
                message.setAccountLoginId((String)value);
                break;
            case -32757:
                message.setSourceNode((String)value);
                break;
            case -32756:
                message.setSourceServiceType((String)value);
                break;
            case -32755:
                message.setTimestamp((Long)value);
                break;
        }
    }
        
    /**
     * A no-op for every id, the counterpart of getCompressedFieldValue.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, CalendarEventDetail message) {
        switch (fieldId) {
            default:
        }
    }
        
    /**
     * Returns a fresh, empty detail for a decoder to fill through setFieldValue.
     */
    public CalendarEventDetail createNewInstance() {
        return new CalendarEventDetail();
    }

}
