/*
 * Maps the twenty-one fields of StockInstrument to fixed short ids so they can be read and written
 * by number. init registers each name, id and type with the parent handler, getFieldValue and
 * setFieldValue dispatch on those ids to the instrument's getters and setters, and
 * createNewInstance supplies an empty instrument for the setters to fill. Thirteen fields describe
 * the instrument, and the last eight share their ids with the ReloadAccountCommand and
 * SettlementInfo handlers. The compressed and lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * The type argument fixes StockInstrument as the message class, so the getters and setters below
 * are called on it without any lookup.
 */
public class DirectInvocationHandlerStockInstrument extends DirectInvocationHandler<StockInstrument> {

    /**
     * Java serialization compares this constant with stored instances, so changing it stops
     * earlier serialized handlers from loading.
     */
    private static final long serialVersionUID = 222000000093606569L;

    public DirectInvocationHandlerStockInstrument() {
    }

    @Override
    public void init() {
        // id is the only field registered with a primitive type, long.class, yet setFieldValue
        // casts its value to the boxed Long. No registration in this list passes a fourth
        // argument.
        FieldInfo<?> fieldInfo = new FieldInfo<Long>("id", (short)30455, long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("symbol", (short)-23150, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("currency", (short)-14690, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("name", (short)-24304, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("marketShortName", (short)27469, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("yahooSymbol", (short)-5125, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("googleSymbol", (short)-22037, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("bloombergSymbol", (short)7671, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("reutersSymbol", (short)6530, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("exchangeUrl", (short)-24105, String.class);
        addField(fieldInfo);
        // changeDaily and changePercentDaily are BigDecimal with no fourth argument, unlike the
        // amount fields of MoneyConvertionInfo, which pass BigDecimal.ZERO.
        fieldInfo = new FieldInfo<BigDecimal>("changeDaily", (short)184, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("changePercentDaily", (short)21584, BigDecimal.class);
        addField(fieldInfo);
        // optionTypes is registered with the raw List class, so only the outer type is known here;
        // this entry records no element type for the list.
        fieldInfo = new FieldInfo<List>("optionTypes", (short)-15537, List.class);
        addField(fieldInfo);
        // The entries from synchRequestId to counter match the ids used for the same names in the
        // other handlers here; for example, counter is -23568 in each.
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId", (short)-31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId", (short)17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns the getter result for the given id, boxing any primitive into Object. Cases are in
     * ascending id order, from userId at -31160 to id at 30455. An id with no case returns null,
     * as does a known field whose getter yields null.
     */
    @Override
    public Object getFieldValue(short fieldId, StockInstrument message) {
        switch (fieldId) {
            case (short)-31160: // userId
                return message.getUserId();

            case (short)-29489: // synchRequestId
                return message.getSynchRequestId();

            case (short)-28332: // timestamp
                return message.getTimestamp();

            case (short)-24304: // name
                return message.getName();

            case (short)-24105: // exchangeUrl
                return message.getExchangeUrl();

            case (short)-23568: // counter
                return message.getCounter();

            case (short)-23478: // sourceServiceType
                return message.getSourceServiceType();

            case (short)-23150: // symbol
                return message.getSymbol();

            case (short)-22037: // googleSymbol
                return message.getGoogleSymbol();

            case (short)-15537: // optionTypes
                // The list comes back as the getter returns it; no copy is made at this call site.
                return message.getOptionTypes();

            case (short)-14690: // currency
                return message.getCurrency();

            case (short)-5125: // yahooSymbol
                return message.getYahooSymbol();

            case (short)184: // changeDaily
                return message.getChangeDaily();

            case (short)6530: // reutersSymbol
                return message.getReutersSymbol();

            case (short)7671: // bloombergSymbol
                return message.getBloombergSymbol();

            case (short)9208: // accountLoginId
                return message.getAccountLoginId();

            case (short)15729: // sourceNode
                return message.getSourceNode();

            case (short)17261: // requestId
                return message.getRequestId();

            case (short)21584: // changePercentDaily
                return message.getChangePercentDaily();

            case (short)27469: // marketShortName
                return message.getMarketShortName();

            case (short)30455: // id
                return message.getId();

        }
        return null;
    }

    /**
     * No field has a compressed form, so every id yields null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, StockInstrument message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the field's type and calls its setter. A value of the wrong type throws
     * ClassCastException, null passes the cast and reaches the setter, and an id with no case is
     * ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, StockInstrument message) {
        switch (fieldId) {
            case (short)-31160: // userId
                message.setUserId((String)value);
                break;

            case (short)-29489: // synchRequestId
                message.setSynchRequestId((Long)value);
                break;

            case (short)-28332: // timestamp
                message.setTimestamp((Long)value);
                break;

            case (short)-24304: // name
                message.setName((String)value);
                break;

            case (short)-24105: // exchangeUrl
                message.setExchangeUrl((String)value);
                break;

            case (short)-23568: // counter
                message.setCounter((Long)value);
                break;

            case (short)-23478: // sourceServiceType
                message.setSourceServiceType((String)value);
                break;

            case (short)-23150: // symbol
                message.setSymbol((String)value);
                break;

            case (short)-22037: // googleSymbol
                message.setGoogleSymbol((String)value);
                break;

            case (short)-15537: // optionTypes
                // The cast to raw List checks only that value is some List. Its elements are not
                // checked here, so a list with the wrong element type gets through and fails only
                // where an element is later used as its expected type.
                message.setOptionTypes((List)value);
                break;

            case (short)-14690: // currency
                message.setCurrency((String)value);
                break;

            case (short)-5125: // yahooSymbol
                message.setYahooSymbol((String)value);
                break;

            case (short)184: // changeDaily
                message.setChangeDaily((BigDecimal)value);
                break;

            case (short)6530: // reutersSymbol
                message.setReutersSymbol((String)value);
                break;

            case (short)7671: // bloombergSymbol
                message.setBloombergSymbol((String)value);
                break;

            case (short)9208: // accountLoginId
                message.setAccountLoginId((String)value);
                break;

            case (short)15729: // sourceNode
                message.setSourceNode((String)value);
                break;

            case (short)17261: // requestId
                message.setRequestId((String)value);
                break;

            case (short)21584: // changePercentDaily
                message.setChangePercentDaily((BigDecimal)value);
                break;

            case (short)27469: // marketShortName
                message.setMarketShortName((String)value);
                break;

            case (short)30455: // id
                // The value must be a Long even though init registered long.class; an Integer
                // fails the cast even when it holds a valid id.
                message.setId((Long)value);
                break;

        }
    }

    /**
     * Compressed bytes are ignored for every id, leaving the instrument unchanged.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, StockInstrument message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new StockInstrument on each call, for setFieldValue to fill.
     */
    @Override
    public StockInstrument createNewInstance() {
        return new StockInstrument();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, StockInstrument message) {
        switch (fieldId) {
        }
    }

    /**
     * Always null, because no field here is lazily decoded.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, StockInstrument message) {
        switch (fieldId) {
        }
        return null;
    }

}
