/*
 * Connects SplitMessage's twelve fields to short ids for the binary transport, calling getters and
 * setters directly instead of looking fields up by name. init builds the id table. getFieldValue
 * and setFieldValue must cover the same ids, or a registered field would read as null or be
 * dropped on write. Unlike in the corporate action messages, eventDate here is a Long with its own
 * id (-18155), so the same field name with a different type gets a separate id.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSplitMessage extends DirectInvocationHandler<SplitMessage> {

    private static final long serialVersionUID = 221999998574537791L;

    public void init() {

        FieldInfo<?> fieldInfo;

        // 32730 is near the top of the short range; any new id must stay within -32768 to 32767
        // for the cast to keep its value.
        fieldInfo = new FieldInfo<>("instrumentGroupId", (short) 32730, java.lang.Integer.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("eventDate", (short) -18155, java.lang.Long.class);
        addField(fieldInfo);

        // splitRatio and eventType keep the ids the corporate action handlers give them, since
        // both the name and the type match.
        fieldInfo = new FieldInfo<>("splitRatio", (short) -28378, java.math.BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("eventType", (short) -29994, CorporateActionEventType.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("userId", (short) -31160, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("requestId", (short) 17261, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("timestamp", (short) -28332, java.lang.Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("counter", (short) -23568, java.lang.Long.class);
        addField(fieldInfo);

    }

    /**
     * Example: -18155 returns getEventDate() as a Long and 32730 returns getInstrumentGroupId().
     * An id not listed yields null.
     */
    public Object getFieldValue(short fieldId, SplitMessage object) {

        switch (fieldId) {
        case -31160:
            return object.getUserId();
        case -29994:
            return object.getEventType();
        case -29489:
            return object.getSynchRequestId();
        case -28378:
            return object.getSplitRatio();
        case -28332:
            return object.getTimestamp();
        case -23568:
            return object.getCounter();
        case -23478:
            return object.getSourceServiceType();
        case -18155:
            return object.getEventDate();
        case 9208:
            return object.getAccountLoginId();
        case 15729:
            return object.getSourceNode();
        case 17261:
            return object.getRequestId();
        case 32730:
            return object.getInstrumentGroupId();
        default:
            return null;
        }

    }

    /**
     * Returns null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, SplitMessage object) {
        switch (fieldId) {
        default:
            return null;
        }
    }

    /**
     * Each case casts value to the class registered in init before calling the setter. Null passes
     * through to the setter, and unknown ids are ignored.
     */
    public void setFieldValue(short fieldId, Object value, SplitMessage object) {

        switch (fieldId) {
        case -31160:
            object.setUserId((java.lang.String) value);
            break;
        case -29994:
            object.setEventType((com.dalralix.dds3.transport.msg.types.CorporateActionEventType) value);
            break;
        case -29489:
            object.setSynchRequestId((java.lang.Long) value);
            break;
        case -28378:
            object.setSplitRatio((java.math.BigDecimal) value);
            break;
        case -28332:
            object.setTimestamp((java.lang.Long) value);
            break;
        case -23568:
            object.setCounter((java.lang.Long) value);
            break;
        case -23478:
            object.setSourceServiceType((java.lang.String) value);
            break;
        case -18155:
            // Takes a Long, not a Date. Passing the Date-typed eventDate of a corporate action
            // message here throws ClassCastException.
            object.setEventDate((java.lang.Long) value);
            break;
        case 9208:
            object.setAccountLoginId((java.lang.String) value);
            break;
        case 15729:
            object.setSourceNode((java.lang.String) value);
            break;
        case 17261:
            object.setRequestId((java.lang.String) value);
            break;
        case 32730:
            // Needs a boxed Integer; a Long or Short value throws ClassCastException, because
            // casts do not widen boxed numbers.
            object.setInstrumentGroupId((java.lang.Integer) value);
            break;
        default:
            break;
        }

    }

    /**
     * Ignores every id and value.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, SplitMessage object) {
        switch (fieldId) {
        default:
            break;
        }
    }

    /**
     * Returns a new empty SplitMessage on each call.
     */
    public SplitMessage createNewInstance() {
        return new SplitMessage();
    }

    /**
     * No-op for every field.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SplitMessage object) {

        switch (fieldId) {
        default:
            break;
        }
    }

    /**
     * Returns null for every id.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, SplitMessage object) {
        switch (fieldId) {
        default:
            return null;
        }
    }

}
