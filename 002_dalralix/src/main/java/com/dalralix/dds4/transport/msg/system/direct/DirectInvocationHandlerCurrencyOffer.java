/*
 * Maps the three BigDecimal fields of a CurrencyOffer to short binary ids; init registers them,
 * and the get and set switches dispatch on the same ids. Unlike the message handlers beside it, it
 * has none of the shared header fields, only ids counted upward from Short.MIN_VALUE.
 */
package com.dalralix.dds4.transport.msg.system.direct;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;

import java.math.BigDecimal;

/**
 * Reads and writes CurrencyOffer fields by their binary field id.
 */
public class DirectInvocationHandlerCurrencyOffer extends DirectInvocationHandler<CurrencyOffer> {

    private static final long serialVersionUID = 221000004152647626L;

    /**
     * The ids here must match the case labels in both switches below.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo;
        fieldInfo = new FieldInfo<BigDecimal>("price", (short) -32768, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("amount", (short) -32767, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("fokAmount", (short) -32766, BigDecimal.class);
        addField(fieldInfo);
    }

    /**
     * Returns the value for a known id; any other id, for example -32765, matches no case and
     * returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, CurrencyOffer message) {
        switch (fieldId) {
            case -32768:
                return message.getPrice();
            case -32767:
                return message.getAmount();
            case -32766:
                return message.getFokAmount();
        }
        return null;
    }

    /**
     * A value that is not a BigDecimal throws ClassCastException at the cast; unknown ids change
     * nothing.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, CurrencyOffer message) {
        switch (fieldId) {
            case -32768:
                message.setPrice((BigDecimal) value);
                break;
            case -32767:
                message.setAmount((BigDecimal) value);
                break;
            case -32766:
                message.setFokAmount((BigDecimal) value);
                break;
        }
    }

    /**
     * Returns null for any id, because no compressed encoding is provided.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, CurrencyOffer message) {
        return null;
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, CurrencyOffer message) {
    }

    @Override
    public CurrencyOffer createNewInstance() {
        return new CurrencyOffer();
    }
}
