/*
 * Lets a binary protocol read and write the ten fields of a CustodianUnSubscribeMessage by short
 * numeric id, using direct getter and setter calls. init registers each field's name, id and Java
 * type through addField. getFieldValue and setFieldValue then route an id to the matching
 * accessor, and createNewInstance supplies the empty message that setFieldValue fills. The
 * compressed and lazy-decoding hooks handle no id for this message.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerCustodianUnSubscribeMessage extends DirectInvocationHandler<CustodianUnSubscribeMessage> {

    /**
     * Read only by Java serialization; changing it makes handler instances serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 221999998883526022L;

    /**
     * Each id given here must equal the case label for the same field in getFieldValue and
     * setFieldValue. A field registered here but left out of a switch reads as null and is
     * silently dropped on write.
     */
    public void init() {
        FieldInfo<?> fieldInfo = null;

        fieldInfo = new FieldInfo<>("subscribes", (short) -12586, List.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("users", (short) 31618, List.class); addField(fieldInfo);
        // synchRequestId through counter use the same ids as in the other handlers of this
        // package, for example -29489 for synchRequestId.
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, Long.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) -31160, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 17261, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short) -28332, Long.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short) -23568, Long.class); addField(fieldInfo);

    }

    /**
     * For id -31160 this returns getUserId(). An id with no case, such as 0, leaves ret at null,
     * which a caller cannot tell apart from a field whose value is null.
     */
    public Object getFieldValue(short id, CustodianUnSubscribeMessage msg) {
        Object ret = null;
        switch (id) {
            case -12586:
                ret = msg.getSubscribes();
                break;
            case 31618:
                ret = msg.getUsers();
                break;
            case -29489:
                ret = msg.getSynchRequestId();
                break;
            case -31160:
                ret = msg.getUserId();
                break;
            case 17261:
                ret = msg.getRequestId();
                break;
            case 9208:
                ret = msg.getAccountLoginId();
                break;
            case 15729:
                ret = msg.getSourceNode();
                break;
            case -23478:
                ret = msg.getSourceServiceType();
                break;
            case -28332:
                ret = msg.getTimestamp();
                break;
            case -23568:
                ret = msg.getCounter();
                break;
        }
        return ret;
    }

    /**
     * No field here is compressed, so every id falls through the empty switch and null comes back.
     */
    public byte[] getCompressedFieldValue(short id, CustodianUnSubscribeMessage msg) {
        byte[] ret = null;
        switch (id) {
        }
        return ret;
    }

    /**
     * The value is cast to the field's registered type, so an Integer passed for timestamp
     * (-28332) throws ClassCastException. An unknown id matches no case and leaves msg unchanged.
     */
    public void setFieldValue(short id, Object value, CustodianUnSubscribeMessage msg) {
        switch (id) {
            case -12586:
                // A raw List cast checks only the container type, not its elements.
                msg.setSubscribes((List) value);
                break;
            case 31618:
                msg.setUsers((List) value);
                break;
            case -29489:
                msg.setSynchRequestId((Long) value);
                break;
            case -31160:
                msg.setUserId((String) value);
                break;
            case 17261:
                msg.setRequestId((String) value);
                break;
            case 9208:
                msg.setAccountLoginId((String) value);
                break;
            case 15729:
                msg.setSourceNode((String) value);
                break;
            case -23478:
                msg.setSourceServiceType((String) value);
                break;
            case -28332:
                msg.setTimestamp((Long) value);
                break;
            case -23568:
                msg.setCounter((Long) value);
                break;
        }
    }

    public void setCompressedFieldValue(short id, byte[] value, CustodianUnSubscribeMessage msg) {
        switch (id) {
        }
    }

    /**
     * Returns a new message on each call, so decoded messages never share state.
     */
    public CustodianUnSubscribeMessage createNewInstance() {
        return new CustodianUnSubscribeMessage();
    }

    /**
     * Empty switch: no id is lazily decoded, so the bytes are ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, CustodianUnSubscribeMessage msg) {
        switch (id) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id, CustodianUnSubscribeMessage msg) {
        byte[] ret = null;
        switch (id) {
        }
        return ret;
    }

}
