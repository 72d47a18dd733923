/*
 * Maps each property of a DFTickMessage to a short numeric field id so the binary transport can
 * read and write the message one field at a time. init registers eighteen FieldInfo entries with
 * ids rising by one from -32768. getFieldValue and setFieldValue switch on those same ids to call
 * the matching getter or setter. createNewInstance supplies an empty DFTickMessage that
 * setFieldValue can then fill. The id a name gets in init must match the id used in both switches,
 * or a value is read under one field and written into another.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.List;

public class DirectInvocationHandlerDFTickMessage extends DirectInvocationHandler<DFTickMessage> {

    /**
     * Set explicitly so the serialized form of this handler does not rely on a computed default
     * that shifts whenever the class's members change.
     */
    private static final long serialVersionUID = 221999999098202998L;

    @Override
    public void init() {
        // Ids run in declaration order from Short.MIN_VALUE, one step per field. instrumentId is
        // -32768, and the eighteenth entry, timestamp, lands on -32768 + 17 = -32751. A new field
        // needs the next unused id here and a matching case in both switches below.
        FieldInfo<?> field = new FieldInfo<Integer>("instrumentId", (short)-32768, int.class);
        addField(field);
        field = new FieldInfo<String>("instrumentPrimary", (short)-32767, String.class);
        addField(field);
        field = new FieldInfo<String>("instrumentSecondary", (short)-32766, String.class);
        addField(field);
        field = new FieldInfo<Long>("creationTimestamp", (short)-32765, long.class);
        addField(field);
        // asks and bids are registered as raw List.class, so their element type is not recorded,
        // and setFieldValue accepts any List for them.
        field = new FieldInfo<List>("asks", (short)-32764, List.class);
        addField(field);
        field = new FieldInfo<List>("bids", (short)-32763, List.class);
        addField(field);
        // instrumentId, creationTimestamp and indicative are registered with primitive classes,
        // while synchRequestId and timestamp use the boxed Long.class.
        field = new FieldInfo<Boolean>("indicative", (short)-32762, boolean.class);
        addField(field);
        field = new FieldInfo<BigDecimal>("totalLiquidityAsk", (short)-32761, BigDecimal.class);
        addField(field);
        field = new FieldInfo<BigDecimal>("totalLiquidityBid", (short)-32760, BigDecimal.class);
        addField(field);
        field = new FieldInfo<BigDecimal>("averagePriceAsk", (short)-32759, BigDecimal.class);
        addField(field);
        field = new FieldInfo<BigDecimal>("averagePriceBid", (short)-32758, BigDecimal.class);
        addField(field);
        field = new FieldInfo<Long>("synchRequestId", (short)-32757, Long.class);
        addField(field);
        field = new FieldInfo<String>("userId", (short)-32756, String.class);
        addField(field);
        field = new FieldInfo<String>("requestId", (short)-32755, String.class);
        addField(field);
        field = new FieldInfo<String>("accountLoginId", (short)-32754, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceNode", (short)-32753, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceServiceType", (short)-32752, String.class);
        addField(field);
        field = new FieldInfo<Long>("timestamp", (short)-32751, Long.class);
        addField(field);
    }

    @Override
    public Object getFieldValue(short fieldId, DFTickMessage bean) {

        // An id with no case falls through to null, which is also what an unset reference property
        // returns, so the caller cannot tell the two apart from the result.
        switch (fieldId) {
            case (short)-32768: return bean.getInstrumentId();
            case (short)-32767: return bean.getInstrumentPrimary();
            case (short)-32766: return bean.getInstrumentSecondary();
            case (short)-32765: return bean.getCreationTimestamp();
            case (short)-32764: return bean.getAsks();
            case (short)-32763: return bean.getBids();
            case (short)-32762: return bean.isIndicative();
            case (short)-32761: return bean.getTotalLiquidityAsk();
            case (short)-32760: return bean.getTotalLiquidityBid();
            case (short)-32759: return bean.getAveragePriceAsk();
            case (short)-32758: return bean.getAveragePriceBid();
            case (short)-32757: return bean.getSynchRequestId();
            case (short)-32756: return bean.getUserId();
            case (short)-32755: return bean.getRequestId();
            case (short)-32754: return bean.getAccountLoginId();
            case (short)-32753: return bean.getSourceNode();
            case (short)-32752: return bean.getSourceServiceType();
            case (short)-32751: return bean.getTimestamp();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, DFTickMessage bean) {

        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, DFTickMessage bean) {

        // Each value is cast to the type registered for its id, so a value of another type throws
        // ClassCastException before the bean is changed. An id with no case leaves the bean
        // untouched.
        switch (fieldId) {
            case (short)-32768: bean.setInstrumentId((Integer)value); break;
            case (short)-32767: bean.setInstrumentPrimary((String)value); break;
            case (short)-32766: bean.setInstrumentSecondary((String)value); break;
            case (short)-32765: bean.setCreationTimestamp((Long)value); break;
            case (short)-32764: bean.setAsks((List)value); break;
            case (short)-32763: bean.setBids((List)value); break;
            case (short)-32762: bean.setIndicative((Boolean)value); break;
            case (short)-32761: bean.setTotalLiquidityAsk((BigDecimal)value); break;
            case (short)-32760: bean.setTotalLiquidityBid((BigDecimal)value); break;
            case (short)-32759: bean.setAveragePriceAsk((BigDecimal)value); break;
            case (short)-32758: bean.setAveragePriceBid((BigDecimal)value); break;
            case (short)-32757: bean.setSynchRequestId((Long)value); break;
            case (short)-32756: bean.setUserId((String)value); break;
            case (short)-32755: bean.setRequestId((String)value); break;
            case (short)-32754: bean.setAccountLoginId((String)value); break;
            case (short)-32753: bean.setSourceNode((String)value); break;
            case (short)-32752: bean.setSourceServiceType((String)value); break;
            case (short)-32751: bean.setTimestamp((Long)value); break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, DFTickMessage bean) {

        switch (fieldId) {
    }

    }

    /**
     * Gives a bean with no fields set, for setFieldValue to populate id by id.
     */
    @Override
    public DFTickMessage createNewInstance() {

        return new DFTickMessage();
    }
}
