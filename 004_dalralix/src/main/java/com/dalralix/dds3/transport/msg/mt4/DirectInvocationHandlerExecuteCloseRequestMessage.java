/*
 * Lets the binary transport read, write and create ExecuteCloseRequestMessage objects by pairing
 * each of its fifteen fields with a short id. init registers the name, id and class of every field
 * with the base handler, and getFieldValue and setFieldValue switch on those same ids to call the
 * message's getters and setters directly. createNewInstance supplies an empty message for
 * setFieldValue to fill, while the compressed and lazy-decoding hooks have no cases and do nothing
 * for any id.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds3.transport.msg.types.PlatformType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Direct invocation handler for 'com.dalralix.dds3.transport.msg.mt4.ExecuteCloseRequestMessage' message class.
 */
public class DirectInvocationHandlerExecuteCloseRequestMessage extends DirectInvocationHandler<ExecuteCloseRequestMessage>{

    /**
     * Fixed serialization version of this handler class; Java serialization checks it when reading
     * an instance back, so changing it rejects handlers serialized with the old value.
     */
    private static final long serialVersionUID = 222000000956956485L;

    /**
     * Builds the field table through addField. Each id given here must equal a case label in
     * getFieldValue and setFieldValue, otherwise the base class would list a field whose value
     * reads as null and whose writes are ignored.
     */
    public void init(){
        FieldInfo<?> field;
        // Id 17184 is also ticket in the close response handler, and the ids from notes down to
        // counter are identical in each of the close and market-open request and response
        // handlers.
        field = new FieldInfo<Long>("ticket", (short)17184, Long.class);
        this.addField(field);
        field = new FieldInfo<Double>("priceRequested", (short)22458, Double.class);
        this.addField(field);
        field = new FieldInfo<Double>("amountRequested", (short)8908, Double.class);
        this.addField(field);
        field = new FieldInfo<CloseMode>("closeMode", (short)-4464, CloseMode.class);
        this.addField(field);
        field = new FieldInfo<PlatformType>("platform", (short)-29522, PlatformType.class);
        this.addField(field);
        field = new FieldInfo<String>("notes", (short)-20818, String.class);
        this.addField(field);
        // mode alone is registered with the primitive byte.class rather than a wrapper class,
        // though its type parameter is Byte.
        field = new FieldInfo<Byte>("mode", (short)-13763, byte.class);
        this.addField(field);
        field = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        this.addField(field);
        field = new FieldInfo<String>("userId", (short)-31160, String.class);
        this.addField(field);
        field = new FieldInfo<String>("requestId", (short)17261, String.class);
        this.addField(field);
        field = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        this.addField(field);
        field = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        this.addField(field);
        field = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        this.addField(field);
        field = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        this.addField(field);
        field = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        this.addField(field);
    }

    /**
     * Reads one field by id. An id that init does not register falls to default and yields null,
     * which looks the same as a registered field whose getter returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, ExecuteCloseRequestMessage message){
        switch (fieldId) {
            case 17184:
                return message.getTicket();
            case 22458:
                return message.getPriceRequested();
            case 8908:
                return message.getAmountRequested();
            case -4464:
                return message.getCloseMode();
            case -29522:
                return message.getPlatform();
            case -20818:
                return message.getNotes();
            case -13763:
                return message.getMode();
            case -29489:
                return message.getSynchRequestId();
            case -31160:
                return message.getUserId();
            case 17261:
                return message.getRequestId();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case -23478:
                return message.getSourceServiceType();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
            default: 
                return null;
        }
    }

    /**
     * Writes value through the setter for fieldId after casting it to that field's class: id 8908
     * with a Double 1.5 calls setAmountRequested(1.5), while an Integer there throws
     * ClassCastException. A null value passes every cast, and an unknown id changes nothing.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, ExecuteCloseRequestMessage message){
        switch (fieldId) {
            case 17184:
                message.setTicket((Long)value);
                break;
            case 22458:
                message.setPriceRequested((Double)value);
                break;
            case 8908:
                message.setAmountRequested((Double)value);
                break;
            case -4464:
                message.setCloseMode((CloseMode)value);
                break;
            case -29522:
                message.setPlatform((PlatformType)value);
                break;
            case -20818:
                message.setNotes((String)value);
                break;
            case -13763:
                message.setMode((Byte)value);
                break;
            case -29489:
                message.setSynchRequestId((Long)value);
                break;
            case -31160:
                message.setUserId((String)value);
                break;
            case 17261:
                message.setRequestId((String)value);
                break;
            case 9208:
                message.setAccountLoginId((String)value);
                break;
            case 15729:
                message.setSourceNode((String)value);
                break;
            case -23478:
                message.setSourceServiceType((String)value);
                break;
            case -28332:
                message.setTimestamp((Long)value);
                break;
            case -23568:
                message.setCounter((Long)value);
                break;
            default: 
                break;
        }
    }

    /**
     * Returns a new, empty message on each call, ready to be filled by setFieldValue.
     */
    @Override
    public ExecuteCloseRequestMessage createNewInstance(){
        return new ExecuteCloseRequestMessage();
    }

    /**
     * Only a default branch exists, so no field has a compressed form and every id gives null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExecuteCloseRequestMessage message){
        switch (fieldId) {
            default: 
                return null;
        }
    }

    /**
     * Ignores the bytes for every id, leaving the message unchanged.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ExecuteCloseRequestMessage message){
        switch (fieldId) {
            default: 
                break;
        }
    }

    /**
     * Lazily decoded bytes are dropped for any id; the message is never modified.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExecuteCloseRequestMessage message){
        switch (fieldId) {
            default: 
                break;
        }
    }

    /**
     * Returns null for every id, matching setLazyDecodingFieldValue, which stores nothing.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ExecuteCloseRequestMessage message){
        switch (fieldId) {
            default: 
                return null;
        }
    }
}
