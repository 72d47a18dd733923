/*
 * Maps each field of ActivityMessage, local and inherited, to a short numeric tag so that field
 * values can be read and written by tag. init registers every field's name, tag and Java type.
 * getFieldValue and setFieldValue then switch on those same tags to call the matching getter or
 * setter. createNewInstance supplies an empty message, and the compressed and lazy-decoding hooks
 * have no cases, so no field uses them.
 */
package com.dalralix.dds3.transport.msg.system;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerActivityMessage extends DirectInvocationHandler<ActivityMessage>{

    /**
     * Serialization id for the handler itself; keep it stable.
     */
    private static final long serialVersionUID = 222000000618396416L;

    @Override
    public void init() {

        // Registers eleven fields, the three local ones first and then eight inherited ones. Each
        // tag here must equal the case that handles that field in both switches below, or the
        // value is silently dropped.
        FieldInfo fieldInfo = new FieldInfo("activityType", (short)-25260, com.dalralix.dds3.transport.msg.types.ActivityType.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("platform", (short)4361, com.dalralix.dds3.transport.msg.authorization.ApiType.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("details", (short)12930, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short)-31160, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short)17261, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short)9208, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short)15729, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short)-23478, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short)-23568, Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short tag, ActivityMessage message) {
        // Cases are listed in ascending signed tag order. An unknown tag falls through to null,
        // which looks the same as a field that is null.
        switch(tag) {
            case (short)-31160:
                return message.getUserId();
            case (short)-29489:
                return message.getSynchRequestId();
            case (short)-28332:
                return message.getTimestamp();
            case (short)-25260:
                return message.getActivityType();
            case (short)-23568:
                return message.getCounter();
            case (short)-23478:
                return message.getSourceServiceType();
            case (short)4361:
                return message.getPlatform();
            case (short)9208:
                return message.getAccountLoginId();
            case (short)12930:
                return message.getDetails();
            case (short)15729:
                return message.getSourceNode();
            case (short)17261:
                return message.getRequestId();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short tag, ActivityMessage message) {
        // Empty switch: no field is stored compressed, so every tag yields null.
        switch (tag) {}
        return null;
    }

    @Override
    public void setFieldValue(short tag, Object value, ActivityMessage message) {
        // Casts value to the field's registered type. A value of another type throws
        // ClassCastException, null is stored as null, and an unknown tag is ignored.
        switch (tag) {
        case (short)-31160:
            message.setUserId((java.lang.String)value);
            break;
        case (short)-29489:
            message.setSynchRequestId((java.lang.Long)value);
            break;
        case (short)-28332:
            message.setTimestamp((java.lang.Long)value);
            break;
        case (short)-25260:
            message.setActivityType((com.dalralix.dds3.transport.msg.types.ActivityType)value);
            break;
        case (short)-23568:
            message.setCounter((java.lang.Long)value);
            break;
        case (short)-23478:
            message.setSourceServiceType((java.lang.String)value);
            break;
        case (short)4361:
            message.setPlatform((com.dalralix.dds3.transport.msg.authorization.ApiType)value);
            break;
        case (short)9208:
            message.setAccountLoginId((java.lang.String)value);
            break;
        case (short)12930:
            message.setDetails((java.lang.String)value);
            break;
        case (short)15729:
            message.setSourceNode((java.lang.String)value);
            break;
        case (short)17261:
            message.setRequestId((java.lang.String)value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short tag, byte[] compressedData, ActivityMessage message) {
        // No compressed fields, so the data is ignored for any tag.
        switch (tag) {}
    }

    @Override
    public ActivityMessage createNewInstance() {
        // Returns a fresh message whose three local fields are null.
        return new ActivityMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldNum, byte[] value, ActivityMessage ad) {
        // No lazily decoded fields, so the bytes are ignored.
        switch (fieldNum) {}
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short tag, ActivityMessage message) {
        // Likewise returns null for every tag.
        switch (tag) {}
        return null;
    }
}
