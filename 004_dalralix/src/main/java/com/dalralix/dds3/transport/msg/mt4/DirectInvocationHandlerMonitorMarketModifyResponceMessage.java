/*
 * Maps the thirteen fields of MonitorMarketModifyResponceMessage to short ids so the binary
 * protocol code can read and write them by id through plain getter and setter calls. init
 * registers each field's name, id and type with addField, and getFieldValue and setFieldValue
 * switch on the same ids, so an id changed in one of these three places must be changed in all of
 * them. createNewInstance supplies an empty message for setFieldValue to fill. The compressed and
 * lazy-decoding accessors have no cases, so they handle no field of this message.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMonitorMarketModifyResponceMessage extends DirectInvocationHandler<MonitorMarketModifyResponceMessage> {

    /**
     * Fixes the identifier Java serialization uses for this class; if it changes, previously
     * serialized handlers of this class no longer deserialize.
     */
    private static final long serialVersionUID = 221999999108170800L;

    /**
     * Registers one FieldInfo per field, each pairing a name with its id and value type. Every
     * literal lies between -32768 and 32767, so the short casts change only the type. Ids are
     * shared across the handlers in this package: notes is -20818 and ticket is 17184 in each
     * handler that carries them.
     */
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo("ticket", (short)17184, Long.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("responseResult", (short)14062, ResponseResult.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("message", (short)18888, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("notes", (short)-20818, String.class);
        this.addField(fieldInfo);

        // mode is registered with the primitive byte class, but setFieldValue casts the incoming
        // value to the boxed Byte, so the value passed in must be a Byte object.
        fieldInfo = new FieldInfo("mode", (short)-13763, byte.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("userId", (short)-31160, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("requestId", (short)17261, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("accountLoginId", (short)9208, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceNode", (short)15729, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("timestamp", (short)-28332, Long.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("counter", (short)-23568, Long.class);
        this.addField(fieldInfo);

    }

    /**
     * Returns the field's current value as an Object, boxing any primitive the getter returns. The
     * cases are in ascending id order, not registration order. An id with no case, such as 1,
     * reaches the final return and yields null, which a caller cannot tell apart from a field
     * whose value is null.
     */
    public Object getFieldValue(short fieldId, MonitorMarketModifyResponceMessage object) {
        switch(fieldId) {
            case -31160: {
                return object.getUserId();
            }
            case -29489: {
                return object.getSynchRequestId();
            }
            case -28332: {
                return object.getTimestamp();
            }
            case -23568: {
                return object.getCounter();
            }
            case -23478: {
                return object.getSourceServiceType();
            }
            case -20818: {
                return object.getNotes();
            }
            case -13763: {
                return object.getMode();
            }
            case 9208: {
                return object.getAccountLoginId();
            }
            case 14062: {
                return object.getResponseResult();
            }
            case 15729: {
                return object.getSourceNode();
            }
            case 17184: {
                return object.getTicket();
            }
            case 17261: {
                return object.getRequestId();
            }
            case 18888: {
                return object.getMessage();
            }
        }
        return null;
    }

    /**
     * The switch is empty, so this returns null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, MonitorMarketModifyResponceMessage object) {
        switch(fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the setter's parameter type first. For example, id 17184 with a Long 42 calls
     * setTicket with 42, while an Integer for that id throws ClassCastException before any setter
     * runs. An id with no case leaves the message unchanged.
     */
    public void setFieldValue(short fieldId, Object value, MonitorMarketModifyResponceMessage object) {
        switch(fieldId) {
            case -31160: {
                object.setUserId((String)value);
                break;
            }
            case -29489: {
                object.setSynchRequestId((Long)value);
                break;
            }
            case -28332: {
                object.setTimestamp((Long)value);
                break;
            }
            case -23568: {
                object.setCounter((Long)value);
                break;
            }
            case -23478: {
                object.setSourceServiceType((String)value);
                break;
            }
            case -20818: {
                object.setNotes((String)value);
                break;
            }
            case -13763: {
                object.setMode((Byte)value);
                break;
            }
            case 9208: {
                object.setAccountLoginId((String)value);
                break;
            }
            case 14062: {
                object.setResponseResult((ResponseResult)value);
                break;
            }
            case 15729: {
                object.setSourceNode((String)value);
                break;
            }
            case 17184: {
                object.setTicket((Long)value);
                break;
            }
            case 17261: {
                object.setRequestId((String)value);
                break;
            }
            case 18888: {
                object.setMessage((String)value);
                break;
            }
        }
    }

    /**
     * With no cases, compressed bytes for any id are dropped without touching the message.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, MonitorMarketModifyResponceMessage object) {
        switch(fieldId) {
        }
    }

    /**
     * Builds a new message on every call; the handler keeps no message of its own.
     */
    public MonitorMarketModifyResponceMessage createNewInstance() {
        return new MonitorMarketModifyResponceMessage();
    }

    /**
     * Lazy-decoding bytes are ignored for every id because the switch is empty.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, MonitorMarketModifyResponceMessage object) {
        switch(fieldId) {
        }
    }

    /**
     * Returns null for every id because no case exists.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, MonitorMarketModifyResponceMessage object) {
        switch(fieldId) {
        }
        return null;
    }

}
