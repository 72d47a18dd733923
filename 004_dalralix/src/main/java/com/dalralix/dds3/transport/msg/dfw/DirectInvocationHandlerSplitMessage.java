/*
 * Binds SplitMessage fields to short tags for the binary transport. init registers thirteen fields
 * by name, tag and type, and getFieldValue and setFieldValue route each of those tags to the
 * matching accessor. The eight tags from synchRequestId through counter have the same numbers as
 * in the split-group, symbol-change and tick-cache handlers, such as -31160 for userId.
 * instrumentGroupId, by contrast, uses 32730 here but 16524 in the tick cache response handler.
 * The compressed and lazy-decoding hooks recognise no tags, and createNewInstance provides the
 * object that setFieldValue fills.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerSplitMessage extends DirectInvocationHandler<SplitMessage> {
    /**
     * Serialization stream identifier; instances written under a different value will not
     * deserialize against this class.
     */
    private static final long serialVersionUID = 221999998574537791L;

    /**
     * Every tag must fit the short range -32768 to 32767, since it is narrowed with a (short) cast
     * and used as a case label. For example, 40000 would become -25536 after the cast, and as a
     * case label on a short switch it would not compile.
     */
    public void init() {
        FieldInfo<?> field;

        field = new FieldInfo("actionId", (short) -17330, Integer.class);
        addField(field);

        field = new FieldInfo("instrumentGroupId", (short) 32730, Integer.class);
        addField(field);

        // eventDate travels as a Long under -18155 here, while the symbol-change handler sends a
        // Date-typed eventDate under -28613.
        field = new FieldInfo("eventDate", (short) -18155, Long.class);
        addField(field);

        // As a BigDecimal the ratio keeps exact decimal digits, such as 0.1, which a double holds
        // only approximately.
        field = new FieldInfo("splitRatio", (short) -28378, BigDecimal.class);
        addField(field);

        // eventType shares tag -29994 and the enum type with the symbol-change handler.
        field = new FieldInfo("eventType", (short) -29994, CorporateActionEventType.class);
        addField(field);

        field = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(field);

        field = new FieldInfo("userId", (short) -31160, String.class);
        addField(field);

        field = new FieldInfo("requestId", (short) 17261, String.class);
        addField(field);

        field = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(field);

        field = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(field);

        field = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(field);

        field = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(field);

        field = new FieldInfo("counter", (short) -23568, Long.class);
        addField(field);
    }

    @Override
    public Object getFieldValue(short tag, SplitMessage source) {
        Object value;

        // Cases are in ascending tag order. For example, tag -28378 lands on getSplitRatio and
        // returns the BigDecimal.
        switch (tag) {
        case -31160:
            value = source.getUserId();
            break;

        case -29994:
            value = source.getEventType();
            break;

        case -29489:
            value = source.getSynchRequestId();
            break;

        case -28378:
            value = source.getSplitRatio();
            break;

        case -28332:
            value = source.getTimestamp();
            break;

        case -23568:
            value = source.getCounter();
            break;

        case -23478:
            value = source.getSourceServiceType();
            break;

        case -18155:
            value = source.getEventDate();
            break;

        case -17330:
            value = source.getActionId();
            break;

        case 9208:
            value = source.getAccountLoginId();
            break;

        case 15729:
            value = source.getSourceNode();
            break;

        case 17261:
            value = source.getRequestId();
            break;

        case 32730:
            value = source.getInstrumentGroupId();
            break;
        // Tags not registered in init yield null.
        default:
            value = null;
            break;
        }

        return value;
    }

    @Override
    public byte[] getCompressedFieldValue(short tag, SplitMessage source) {
        byte[] value;

        // No field of this message is compressed, so this always returns null.
        switch (tag) {
        default:
            value = null;
            break;
        }

        return value;
    }

    /**
     * Each value is cast to the type registered in init; a mismatched type throws
     * ClassCastException before the setter runs.
     */
    @Override
    public void setFieldValue(short tag, Object value, SplitMessage target) {
        switch (tag) {
        case -31160:
            target.setUserId((String) value);
            break;

        case -29994:
            target.setEventType((CorporateActionEventType) value);
            break;

        case -29489:
            target.setSynchRequestId((Long) value);
            break;

        case -28378:
            target.setSplitRatio((BigDecimal) value);
            break;

        case -28332:
            target.setTimestamp((Long) value);
            break;

        case -23568:
            target.setCounter((Long) value);
            break;

        case -23478:
            target.setSourceServiceType((String) value);
            break;

        case -18155:
            target.setEventDate((Long) value);
            break;

        case -17330:
            target.setActionId((Integer) value);
            break;

        case 9208:
            target.setAccountLoginId((String) value);
            break;

        case 15729:
            target.setSourceNode((String) value);
            break;

        case 17261:
            target.setRequestId((String) value);
            break;

        case 32730:
            target.setInstrumentGroupId((Integer) value);
            break;

        // An unrecognised tag leaves the target untouched instead of failing.
        default:
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short tag, byte[] value, SplitMessage target) {
        switch (tag) {
        default:
            break;
        }
    }

    /**
     * Provides a new SplitMessage for setFieldValue to populate.
     */
    @Override
    public SplitMessage createNewInstance() {
        return new SplitMessage();
    }

    /**
     * No lazily decoded fields exist for this message, so the bytes are ignored for every tag.
     */
    @Override
    public void setLazyDecodingFieldValue(short tag, byte[] value, SplitMessage target) {
        switch (tag) {
        default:
            break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short tag, SplitMessage target) {
        byte[] value;

        switch (tag) {
        default:
            value = null;
            break;
        }

        return value;
    }
}
