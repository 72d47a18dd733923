/*
 * Maps the nine fields of a BiOrderCloseRequest to short ids and copies values between those ids
 * and the message's getters and setters. init registers each field through addField, and
 * getFieldValue and setFieldValue dispatch on the same nine ids. The compressed and lazy-decoding
 * hooks have no cases, so they return null or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerBiOrderCloseRequest
    extends DirectInvocationHandler<BiOrderCloseRequest>
{

    private static final long serialVersionUID = 222000001344888682L;

    /**
     * orderIds (-6960) is the only field specific to this message. The other eight use the same
     * names and ids as in every other handler here, so a change to one of those ids would need to
     * be repeated in each.
     */
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo<>("orderIds", ((short) -6960), List.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", ((short) -29489), Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", ((short) -31160), String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", ((short) 17261), String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", ((short) 9208), String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", ((short) 15729), String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", ((short) -23478), String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", ((short) -28332), Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", ((short) -23568), Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns the getter's value for the id, and null for any id not registered in init.
     */
    public Object getFieldValue(short fieldId, BiOrderCloseRequest message) {
        switch (fieldId) {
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
            case -6960:
                return message.getOrderIds();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case 17261:
                return message.getRequestId();
            default:
                return null;
        }
    }

    public byte[] getCompressedFieldValue(short fieldId, BiOrderCloseRequest message) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Casts the value to the registered type and calls the setter. Example: id -6960 with a List
     * calls setOrderIds with it. The raw List cast does not check element types, and a non-List
     * value throws ClassCastException.
     */
    public void setFieldValue(short fieldId, Object fieldValue, BiOrderCloseRequest message) {
        switch (fieldId) {
            case -31160:
                message.setUserId(((String) fieldValue));
                break;
            case -29489:
                message.setSynchRequestId(((Long) fieldValue));
                break;
            case -28332:
                message.setTimestamp(((Long) fieldValue));
                break;
            case -23568:
                message.setCounter(((Long) fieldValue));
                break;
            case -23478:
                message.setSourceServiceType(((String) fieldValue));
                break;
            case -6960:
                message.setOrderIds(((List) fieldValue));
                break;
            case 9208:
                message.setAccountLoginId(((String) fieldValue));
                break;
            case 15729:
                message.setSourceNode(((String) fieldValue));
                break;
            case 17261:
                message.setRequestId(((String) fieldValue));
                break;
            // Unknown ids leave the message unchanged.
            default:
                return;
        }
    }

    /**
     * Compressed bytes are ignored for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, BiOrderCloseRequest message) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Returns an empty instance for setFieldValue to fill.
     */
    public BiOrderCloseRequest createNewInstance() {
        return new BiOrderCloseRequest();
    }

    /**
     * No lazily decoded fields, so bytes for any id are ignored.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, BiOrderCloseRequest message) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Returns null for every id, since no field keeps undecoded bytes.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, BiOrderCloseRequest message) {
        switch (fieldId) {
            default:
                return null;
        }
    }

}
