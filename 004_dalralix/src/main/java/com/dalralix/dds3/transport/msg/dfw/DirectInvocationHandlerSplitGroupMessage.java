/*
 * Maps a SplitGroupMessage to and from short numeric field tags using direct getter and setter
 * calls. init registers each field's name, tag and Java type through the inherited addField, and
 * getFieldValue and setFieldValue dispatch on the same ten tags to the message's accessors.
 * createNewInstance supplies the object that setFieldValue fills. The compressed and lazy-decoding
 * hooks recognise no tag, so every field goes through the plain object path.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerSplitGroupMessage extends DirectInvocationHandler<SplitGroupMessage> {
    /**
     * Java serialization compares this identifier when reading a stream; changing it makes
     * instances written under the old value fail to load.
     */
    private static final long serialVersionUID = 221999999085894480L;

    /**
     * The switches below key on these tags, so a field added here also needs a case in
     * getFieldValue and setFieldValue; without one it reads back as null and writes to it are
     * dropped.
     */
    public void init() {
        FieldInfo<?> field;

        field = new FieldInfo("splitSource", (short) -19734, SplitSource.class);
        addField(field);

        // Registered as the raw List type, so element types are not checked at this layer.
        field = new FieldInfo("splits", (short) -27631, List.class);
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
    public Object getFieldValue(short tag, SplitGroupMessage source) {
        Object value;

        // Cases run in ascending tag order. Java rejects duplicate case labels, so each tag
        // reaches exactly one getter.
        switch (tag) {
        case -31160:
            value = source.getUserId();
            break;

        case -29489:
            value = source.getSynchRequestId();
            break;

        case -28332:
            value = source.getTimestamp();
            break;

        case -27631:
            value = source.getSplits();
            break;

        case -23568:
            value = source.getCounter();
            break;

        case -23478:
            value = source.getSourceServiceType();
            break;

        case -19734:
            value = source.getSplitSource();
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
        // An unregistered tag returns null, which a caller cannot tell apart from a field whose
        // getter returned null.
        default:
            value = null;
            break;
        }

        return value;
    }

    @Override
    public byte[] getCompressedFieldValue(short tag, SplitGroupMessage source) {
        byte[] value;

        // No field of this message has a compressed form, so this always returns null.
        switch (tag) {
        default:
            value = null;
            break;
        }

        return value;
    }

    /**
     * Casts the untyped value to the field's registered type; a value of another type throws
     * ClassCastException, while null passes the cast itself.
     */
    @Override
    public void setFieldValue(short tag, Object value, SplitGroupMessage target) {
        switch (tag) {
        case -31160:
            target.setUserId((String) value);
            break;

        case -29489:
            target.setSynchRequestId((Long) value);
            break;

        case -28332:
            target.setTimestamp((Long) value);
            break;

        case -27631:
            target.setSplits((List) value);
            break;

        case -23568:
            target.setCounter((Long) value);
            break;

        case -23478:
            target.setSourceServiceType((String) value);
            break;

        case -19734:
            target.setSplitSource((SplitSource) value);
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

        // Unknown tags are ignored and the target is left unchanged.
        default:
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short tag, byte[] value, SplitGroupMessage target) {
        switch (tag) {
        default:
            break;
        }
    }

    /**
     * Supplies the fresh message that setFieldValue writes into.
     */
    @Override
    public SplitGroupMessage createNewInstance() {
        return new SplitGroupMessage();
    }

    /**
     * No field is lazily decoded, so every tag falls through without touching the target.
     */
    @Override
    public void setLazyDecodingFieldValue(short tag, byte[] value, SplitGroupMessage target) {
        switch (tag) {
        default:
            break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short tag, SplitGroupMessage target) {
        byte[] value;

        switch (tag) {
        default:
            value = null;
            break;
        }

        return value;
    }
}
