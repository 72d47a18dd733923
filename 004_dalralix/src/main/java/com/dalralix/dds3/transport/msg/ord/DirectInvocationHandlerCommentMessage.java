/*
 * Maps the eleven fields of CommentMessage to short ids and reads or writes them by id, in the
 * same pattern as the ClosePositionMessage handler. init registers a FieldInfo per field, the two
 * switches call the matching getter or setter, and createNewInstance provides the blank target.
 * Three fields are specific to this message (groupId, orderId, comment), and the other eight reuse
 * the ids that the ClosePositionMessage handler assigns to the same names.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCommentMessage extends DirectInvocationHandler<CommentMessage> {
    private static final long serialVersionUID = 221999997906220678L;

    /**
     * Adding a field needs a FieldInfo here plus a case with the identical id in both
     * getFieldValue and setFieldValue; an id registered here but missing from the switches reads
     * as null and ignores writes.
     */
    public void init() {
        FieldInfo<?> info;
        info = new FieldInfo<String>("groupId", (short)0x1776, String.class);
        addField(info);
        info = new FieldInfo<String>("orderId", (short)0xd069, String.class);
        addField(info);
        info = new FieldInfo<String>("comment", (short)0x1ef5, String.class);
        addField(info);
        info = new FieldInfo<Long>("synchRequestId", (short)0x8ccf, Long.class);
        addField(info);
        info = new FieldInfo<String>("userId", (short)0x8648, String.class);
        addField(info);
        info = new FieldInfo<String>("requestId", (short)0x436d, String.class);
        addField(info);
        info = new FieldInfo<String>("accountLoginId", (short)0x23f8, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceNode", (short)0x3d71, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceServiceType", (short)0xa44a, String.class);
        addField(info);
        info = new FieldInfo<Long>("timestamp", (short)0x9154, Long.class);
        addField(info);
        info = new FieldInfo<Long>("counter", (short)0xa3f0, Long.class);
        addField(info);
    }

    @Override
    public Object getFieldValue(short id, CommentMessage message) {
        // Unknown ids fall through to null, the same result as a registered field holding null.
        switch(id) {
        case (short)0x1776:
            return message.getGroupId();
        case (short)0xd069:
            return message.getOrderId();
        case (short)0x1ef5:
            return message.getComment();
        case (short)0x8ccf:
            return message.getSynchRequestId();
        case (short)0x8648:
            return message.getUserId();
        case (short)0x436d:
            return message.getRequestId();
        case (short)0x23f8:
            return message.getAccountLoginId();
        case (short)0x3d71:
            return message.getSourceNode();
        case (short)0xa44a:
            return message.getSourceServiceType();
        case (short)0x9154:
            return message.getTimestamp();
        case (short)0xa3f0:
            return message.getCounter();
        default: return null;}
    }

    @Override
    public byte[] getCompressedFieldValue(short id, CommentMessage message) {
        // No field is registered as compressed, so every id returns null.
        switch(id) {
        default: return null;}
    }

    @Override
    public void setFieldValue(short id, Object value, CommentMessage message) {
        // Every field here is a String or a Long, so any other value type fails the cast with
        // ClassCastException; unknown ids are ignored and leave the message unchanged.
        switch(id) {
        case (short)0x1776:
            message.setGroupId((String) value);
            break;
        case (short)0xd069:
            message.setOrderId((String) value);
            break;
        case (short)0x1ef5:
            message.setComment((String) value);
            break;
        case (short)0x8ccf:
            message.setSynchRequestId((Long) value);
            break;
        case (short)0x8648:
            message.setUserId((String) value);
            break;
        case (short)0x436d:
            message.setRequestId((String) value);
            break;
        case (short)0x23f8:
            message.setAccountLoginId((String) value);
            break;
        case (short)0x3d71:
            message.setSourceNode((String) value);
            break;
        case (short)0xa44a:
            message.setSourceServiceType((String) value);
            break;
        case (short)0x9154:
            message.setTimestamp((Long) value);
            break;
        case (short)0xa3f0:
            message.setCounter((Long) value);
            break;
        default: return;}
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value, CommentMessage message) {
        switch(id) {
        default: return;}
    }

    @Override
    public CommentMessage createNewInstance() {
        // Blank instance for setFieldValue to fill one id at a time.
        return new CommentMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, CommentMessage message) {
        // Lazy decoding is not used for any field: this setter is a no-op and the getter below
        // always returns null.
        switch(id) {
        default: return;}
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id, CommentMessage message) {
        switch(id) {
        default: return null;}
    }
}
