/*
 * Lets a FeedCommissionMessage be read and written field by field through numeric ids. init lists
 * each field with its short id and type. getFieldValue and setFieldValue switch on the same ids to
 * call the typed getters and setters. The feedCommissions field is carried as one List value
 * rather than as separate entries. The ids for mapId and ucn, and those for the trailing request
 * fields, equal the ids that other handlers here use for those names.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerFeedCommissionMessage extends DirectInvocationHandler<FeedCommissionMessage> {
    /**
     * Used only by Java serialization; a new value makes previously serialized handlers
     * unreadable.
     */
    private static final long serialVersionUID = 221999999673328285L;

    /**
     * The id in every FieldInfo has to match a case in getFieldValue and in setFieldValue, or that
     * field is silently skipped in one direction.
     */
    public void init() {
        FieldInfo<?> field = new FieldInfo("mapId", (short)-21132, java.lang.Integer.class);
        this.addField(field);
        // Registered as a raw List, so the element type of the commission entries is not part of
        // this metadata.
        field = new FieldInfo("feedCommissions", (short)-9614, java.util.List.class);
        this.addField(field);
        field = new FieldInfo("ucn", (short)-5805, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("synchRequestId", (short)-29489, java.lang.Long.class);
        this.addField(field);
        field = new FieldInfo("userId", (short)-31160, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("requestId", (short)17261, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("accountLoginId", (short)9208, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("sourceNode", (short)15729, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("sourceServiceType", (short)-23478, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("timestamp", (short)-28332, java.lang.Long.class);
        this.addField(field);
        field = new FieldInfo("counter", (short)-23568, java.lang.Long.class);
        this.addField(field);
    }

    @Override
    public Object getFieldValue(short __fieldId, FeedCommissionMessage message) {
        // The switch is ordered by id from -31160 up to 17261. For example, -9614 yields the whole
        // feedCommissions list, and an unregistered id yields null.
        switch (__fieldId) {
            case -31160: return message.getUserId();
            case -29489: return message.getSynchRequestId();
            case -28332: return message.getTimestamp();
            case -23568: return message.getCounter();
            case -23478: return message.getSourceServiceType();
            case -21132: return message.getMapId();
            case -9614: return message.getFeedCommissions();
            case -5805: return message.getUcn();
            case 9208: return message.getAccountLoginId();
            case 15729: return message.getSourceNode();
            case 17261: return message.getRequestId();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short __fieldId, FeedCommissionMessage message) {
        // Always null, because the switch has no cases.
        switch (__fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short __fieldId, Object value, FeedCommissionMessage message) {
        // The value arrives as Object and is cast to the field's type. The raw List cast on -9614
        // checks only that the value is a List, not what it holds. A wrong type throws
        // ClassCastException, and an unknown id changes nothing.
        switch (__fieldId) {
            case -31160: message.setUserId((java.lang.String)value);break;
            case -29489: message.setSynchRequestId((java.lang.Long)value);break;
            case -28332: message.setTimestamp((java.lang.Long)value);break;
            case -23568: message.setCounter((java.lang.Long)value);break;
            case -23478: message.setSourceServiceType((java.lang.String)value);break;
            case -21132: message.setMapId((java.lang.Integer)value);break;
            case -9614: message.setFeedCommissions((java.util.List)value);break;
            case -5805: message.setUcn((java.lang.String)value);break;
            case 9208: message.setAccountLoginId((java.lang.String)value);break;
            case 15729: message.setSourceNode((java.lang.String)value);break;
            case 17261: message.setRequestId((java.lang.String)value);break;
        }
    }

    @Override
    public void setCompressedFieldValue(short __fieldId, byte[] value, FeedCommissionMessage message) {
        // No cases, so the given bytes are discarded.
        switch (__fieldId) {
        }
    }

    @Override
    public FeedCommissionMessage createNewInstance() {
        return new FeedCommissionMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] byteArray, FeedCommissionMessage message) {
        // Does nothing for any id, because no field is decoded lazily.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, FeedCommissionMessage message) {

        // The empty switch means every id returns null.
        switch (fieldId) {
        }
        return null;
    }
}
