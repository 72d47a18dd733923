/*
 * Exposes a tick cache data response to the transport by short tag: the ticks list, tick count,
 * chunk index and instrument group id, plus the eight common request fields. init registers twelve
 * fields, and getFieldValue and setFieldValue switch on the same twelve tags. createNewInstance
 * provides the instance that setFieldValue populates. The compressed and lazy hooks handle no tag,
 * so every field uses the plain object path.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerTickCacheDataResponseMessage extends DirectInvocationHandler<TickCacheDataResponseMessage> {
    /**
     * Java serialization compares this value on read; changing it invalidates instances serialized
     * before.
     */
    private static final long serialVersionUID = 221999998200563721L;

    public void init() {
        FieldInfo<?> field;

        // The three int-valued fields are registered as primitive int.class, but setFieldValue
        // casts their values to Integer, so it accepts boxed Integer objects. instrumentGroupId is
        // 16524 here but 32730 in the split handler, so its tag depends on the message type.
        field = new FieldInfo("instrumentGroupId", (short) 16524, int.class);
        addField(field);

        // The raw List type means the element type of ticks is not checked in this handler.
        field = new FieldInfo("ticks", (short) 8257, List.class);
        addField(field);

        // tickCount is stored as a separate field; nothing here compares it with the size of
        // ticks.
        field = new FieldInfo("tickCount", (short) -21050, int.class);
        addField(field);

        field = new FieldInfo("chunkIndex", (short) -13442, int.class);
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
    public Object getFieldValue(short tag, TickCacheDataResponseMessage source) {
        Object value;

        // Cases ascend by tag. For example, tag -13442 returns getChunkIndex, and tag 8257 returns
        // the ticks list.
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

        case -23568:
            value = source.getCounter();
            break;

        case -23478:
            value = source.getSourceServiceType();
            break;

        case -21050:
            value = source.getTickCount();
            break;

        case -13442:
            value = source.getChunkIndex();
            break;

        case 8257:
            value = source.getTicks();
            break;

        case 9208:
            value = source.getAccountLoginId();
            break;

        case 15729:
            value = source.getSourceNode();
            break;

        case 16524:
            value = source.getInstrumentGroupId();
            break;

        case 17261:
            value = source.getRequestId();
            break;
        // Tags absent from init give null.
        default:
            value = null;
            break;
        }

        return value;
    }

    @Override
    public byte[] getCompressedFieldValue(short tag, TickCacheDataResponseMessage source) {
        byte[] value;

        // No field is compressed, so this always returns null.
        switch (tag) {
        default:
            value = null;
            break;
        }

        return value;
    }

    /**
     * Values are cast to their registered types before the setter runs, so a mismatched type
     * throws ClassCastException.
     */
    @Override
    public void setFieldValue(short tag, Object value, TickCacheDataResponseMessage target) {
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

        case -23568:
            target.setCounter((Long) value);
            break;

        case -23478:
            target.setSourceServiceType((String) value);
            break;

        case -21050:
            target.setTickCount((Integer) value);
            break;

        case -13442:
            target.setChunkIndex((Integer) value);
            break;

        case 8257:
            target.setTicks((List) value);
            break;

        case 9208:
            target.setAccountLoginId((String) value);
            break;

        case 15729:
            target.setSourceNode((String) value);
            break;

        case 16524:
            target.setInstrumentGroupId((Integer) value);
            break;

        case 17261:
            target.setRequestId((String) value);
            break;

        // Unknown tags leave the target unchanged.
        default:
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short tag, byte[] value, TickCacheDataResponseMessage target) {
        switch (tag) {
        default:
            break;
        }
    }

    /**
     * Creates the response object that setFieldValue fills.
     */
    @Override
    public TickCacheDataResponseMessage createNewInstance() {
        return new TickCacheDataResponseMessage();
    }

    /**
     * With no lazily decoded fields, every tag ignores the bytes.
     */
    @Override
    public void setLazyDecodingFieldValue(short tag, byte[] value, TickCacheDataResponseMessage target) {
        switch (tag) {
        default:
            break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short tag, TickCacheDataResponseMessage target) {
        byte[] value;

        switch (tag) {
        default:
            value = null;
            break;
        }

        return value;
    }
}
