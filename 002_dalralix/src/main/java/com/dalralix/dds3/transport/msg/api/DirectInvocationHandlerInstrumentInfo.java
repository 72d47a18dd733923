/*
 * Connects the InstrumentInfo message type to a table of sixteen fields, each given a name, a
 * short id and a value class, and sends reads and writes of those fields to the message's own
 * getters and setters. init builds the table through addField. getFieldValue and setFieldValue
 * switch on the same ids, and createNewInstance supplies the message those setters fill. A field's
 * id must match in init and in both switches, so adding or renumbering a field means editing all
 * three places. No field uses the compressed or lazy byte methods.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerInstrumentInfo extends DirectInvocationHandler<InstrumentInfo> {

    /**
     * Version number that Java serialization checks when a serialized handler is read back.
     * Changing it makes streams written with the old value fail to load.
     */
    private static final long serialVersionUID = 222000001370648460L;

    @Override
    public void init() {
        FieldInfo fi;
        fi = new FieldInfo("exotic", (short) -6537, Boolean.class);
        addField(fi);
        // Both amount fields are declared as BigDecimal, and setFieldValue casts to BigDecimal for
        // them, so a Double or String value for these ids throws a ClassCastException.
        fi = new FieldInfo("minTradeAmount", (short) -23174, java.math.BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("pipValue", (short) -19029, Double.class);
        addField(fi);
        fi = new FieldInfo("primaryCurrency", (short) -18110, String.class);
        addField(fi);
        fi = new FieldInfo("marketName", (short) -8093, String.class);
        addField(fi);
        fi = new FieldInfo("marketShortName", (short) 27469, String.class);
        addField(fi);
        fi = new FieldInfo("tradeAmountIncrement", (short) 28638, java.math.BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("sessionId", (short) 28132, String.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short) -31160, String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fi);
        fi = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fi);

    }

    @Override
    public Object getFieldValue(short fieldId, InstrumentInfo message) {
        switch (fieldId) {
            case (short) 28638:// tradeAmountIncrement
                return message.getTradeAmountIncrement();
            case (short) -23478:// sourceServiceType
                return message.getSourceServiceType();
            case (short) -29489:// synchRequestId
                return message.getSynchRequestId();
            case (short) 15729:// sourceNode
                return message.getSourceNode();
            case (short) -31160:// userId
                return message.getUserId();
            case (short) -28332:// timestamp
                return message.getTimestamp();
            case (short) -23174:// minTradeAmount
                return message.getMinTradeAmount();
            case (short) 27469:// marketShortName
                return message.getMarketShortName();
            case (short) 9208:// accountLoginId
                return message.getAccountLoginId();
            case (short) 17261:// requestId
                return message.getRequestId();
            case (short) -8093:// marketName
                return message.getMarketName();
            case (short) -23568:// counter
                return message.getCounter();
            case (short) -18110:// primaryCurrency
                return message.getPrimaryCurrency();
            case (short) -6537:// exotic
                return message.getExotic();
            case (short) 28132:// sessionId
                return message.getSessionId();
            case (short) -19029:// pipValue
                return message.getPipValue();
        }
        // Reached only for an id with no case above. The caller therefore gets the same null for
        // an unknown id as for a field whose value is null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, InstrumentInfo message) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, InstrumentInfo message) {
        switch (fieldId) {
            case (short) 28638:// tradeAmountIncrement
                message.setTradeAmountIncrement((java.math.BigDecimal) value);
                break;
            case (short) -23478:// sourceServiceType
                message.setSourceServiceType((String) value);
                break;
            case (short) -29489:// synchRequestId
                message.setSynchRequestId((Long) value);
                break;
            case (short) 15729:// sourceNode
                message.setSourceNode((String) value);
                break;
            case (short) -31160:// userId
                message.setUserId((String) value);
                break;
            case (short) -28332:// timestamp
                message.setTimestamp((Long) value);
                break;
            case (short) -23174:// minTradeAmount
                message.setMinTradeAmount((java.math.BigDecimal) value);
                break;
            case (short) 27469:// marketShortName
                message.setMarketShortName((String) value);
                break;
            case (short) 9208:// accountLoginId
                message.setAccountLoginId((String) value);
                break;
            case (short) 17261:// requestId
                message.setRequestId((String) value);
                break;
            case (short) -8093:// marketName
                message.setMarketName((String) value);
                break;
            case (short) -23568:// counter
                message.setCounter((Long) value);
                break;
            case (short) -18110:// primaryCurrency
                message.setPrimaryCurrency((String) value);
                break;
            case (short) -6537:// exotic
                message.setExotic((Boolean) value);
                break;
            case (short) 28132:// sessionId
                message.setSessionId((String) value);
                break;
            case (short) -19029:// pipValue
                message.setPipValue((Double) value);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedValue, InstrumentInfo message) {
        switch (fieldId) {
        }
    }

    @Override
    public InstrumentInfo createNewInstance() {
        return new InstrumentInfo();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] compressedValue, InstrumentInfo message) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, InstrumentInfo message) {
        switch (fieldId) {
        }
// Always returns null, because no field has a lazily decoded byte form.
return null;
    }
}
