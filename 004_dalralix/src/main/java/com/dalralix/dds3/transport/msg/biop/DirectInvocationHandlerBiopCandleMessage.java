/*
 * Maps the fields of a BiopCandleMessage to short numeric ids so that the binary transport can
 * read and write them through direct getter and setter calls. init registers each field's name, id
 * and Java type with the base handler through addField. getFieldValue and setFieldValue then
 * switch on the same ids to reach the message's accessors, and createNewInstance supplies the
 * empty object that setFieldValue fills. The ids in init and the cases in both switches must stay
 * in step: an id registered in init but missing from a switch reads as null and is dropped on
 * write. No field here has a compressed form.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerBiopCandleMessage
extends DirectInvocationHandler<BiopCandleMessage> {

    /**
     * Java serialization compares this value when a serialized handler is read back, so changing
     * it makes earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 221999998207802401L;

    /**
     * Registers seventeen candle fields. Each id given here is the key that both switches look up,
     * and each class given here is the type that setFieldValue casts to, so the two must be
     * changed together.
     */
    public void init() {
        FieldInfo<?> field = new FieldInfo<>("instrumentId", (short)3251, Long.class);
        addField(field);
        // Worked example: "openTime" is registered with id -6359, and both switches map -6359 to
        // getOpenTime and setOpenTime. The ids are arbitrary shorts, so negative values are
        // ordinary keys.
        field = new FieldInfo<>("openTime", (short)-6359, Long.class);
        addField(field);
        field = new FieldInfo<>("closeTime", (short)-6200, Long.class);
        addField(field);
        field = new FieldInfo<>("open", (short)-11182, Double.class);
        addField(field);
        field = new FieldInfo<>("high", (short)-10890, Double.class);
        addField(field);
        field = new FieldInfo<>("low", (short)-27482, Double.class);
        addField(field);
        field = new FieldInfo<>("close", (short)7064, Double.class);
        addField(field);
        field = new FieldInfo<>("volume", (short)-27925, Double.class);
        addField(field);
        field = new FieldInfo<>("change", (short)5888, Double.class);
        addField(field);
        field = new FieldInfo<>("changePercent", (short)20247, Double.class);
        addField(field);
        // From synchRequestId on, each field uses the same id as the field of the same name in the
        // other handlers in this package.
        field = new FieldInfo<>("synchRequestId", (short)-29489, Long.class);
        addField(field);
        field = new FieldInfo<>("userId", (short)-31160, String.class);
        addField(field);
        field = new FieldInfo<>("requestId", (short)17261, String.class);
        addField(field);
        field = new FieldInfo<>("accountLoginId", (short)9208, String.class);
        addField(field);
        field = new FieldInfo<>("sourceNode", (short)15729, String.class);
        addField(field);
        field = new FieldInfo<>("sourceServiceType", (short)-23478, String.class);
        addField(field);
        field = new FieldInfo<>("timestamp", (short)-28332, Long.class);
        addField(field);
    }

    /**
     * Returns the result of the getter that matches the id, as an Object. Case order does not
     * matter because a switch dispatches on the value, so the cases need not follow init's order.
     */
    @Override
    public Object getFieldValue(short fieldId, BiopCandleMessage obj) {
        Object value;
        switch (fieldId) {
            case (short)-6359: value = obj.getOpenTime(); break;
            case (short)-6200: value = obj.getCloseTime(); break;
            case (short)-10890: value = obj.getHigh(); break;
            case (short)-27482: value = obj.getLow(); break;
            case (short)-11182: value = obj.getOpen(); break;
            case (short)7064: value = obj.getClose(); break;
            case (short)-27925: value = obj.getVolume(); break;
            case (short)5888: value = obj.getChange(); break;
            case (short)20247: value = obj.getChangePercent(); break;
            case (short)3251: value = obj.getInstrumentId(); break;
            case (short)-29489: value = obj.getSynchRequestId(); break;
            case (short)-31160: value = obj.getUserId(); break;
            case (short)17261: value = obj.getRequestId(); break;
            case (short)9208: value = obj.getAccountLoginId(); break;
            case (short)15729: value = obj.getSourceNode(); break;
            case (short)-23478: value = obj.getSourceServiceType(); break;
            case (short)-28332: value = obj.getTimestamp(); break;
            // Any id not handled above yields null, which the caller cannot tell apart from a
            // known field whose value is null.
            default:
                value = null;
        }

        return value;
    }

    /**
     * No candle field is compressed, so the switch has only a default and the method returns null
     * for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, BiopCandleMessage obj) {
        byte[] value;
        switch (fieldId) {
            default:
                value = null;
        }

        return value;
    }

    /**
     * Writes one decoded value into obj by id. Each cast is the type that init registered for that
     * id, so a value of another class throws ClassCastException before the setter runs.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, BiopCandleMessage obj) {
        switch (fieldId) {
            case (short)-6359:
                obj.setOpenTime((Long)value);
                break;
            case (short)-6200:
                obj.setCloseTime((Long)value);
                break;
            case (short)-10890:
                // For id -10890 the value must be a Double, matching how init registers "high"; a
                // Long here would fail the cast.
                obj.setHigh((Double)value);
                break;
            case (short)-27482:
                obj.setLow((Double)value);
                break;
            case (short)-11182:
                obj.setOpen((Double)value);
                break;
            case (short)7064:
                obj.setClose((Double)value);
                break;
            case (short)-27925:
                obj.setVolume((Double)value);
                break;
            case (short)5888:
                obj.setChange((Double)value);
                break;
            case (short)20247:
                obj.setChangePercent((Double)value);
                break;
            case (short)3251:
                obj.setInstrumentId((Long)value);
                break;
            case (short)-29489:
                obj.setSynchRequestId((Long)value);
                break;
            case (short)-31160:
                obj.setUserId((String)value);
                break;
            case (short)17261:
                obj.setRequestId((String)value);
                break;
            case (short)9208:
                obj.setAccountLoginId((String)value);
                break;
            case (short)15729:
                obj.setSourceNode((String)value);
                break;
            case (short)-23478:
                obj.setSourceServiceType((String)value);
                break;
            case (short)-28332:
                obj.setTimestamp((Long)value);
                break;
            // Unknown ids leave obj unchanged rather than throwing.
            default:
                ;
        }

    }

    /**
     * Mirrors getCompressedFieldValue: with no compressed fields, every id falls to the empty
     * default and obj is not touched.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, BiopCandleMessage obj) {
        switch (fieldId) {
            default:
                ;
        }
    }

    /**
     * Returns a new, unfilled BiopCandleMessage that setFieldValue can then fill one field at a
     * time.
     */
    @Override
    public BiopCandleMessage createNewInstance() {
        return new BiopCandleMessage();
    }
}
