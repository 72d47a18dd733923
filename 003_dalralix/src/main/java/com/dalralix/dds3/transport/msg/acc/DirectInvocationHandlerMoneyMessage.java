/*
 * Binds the two fields of a MoneyMessage, currency and value, to ids 0x8000 and 0x8001 so a binary
 * handler can read and write them by number. getFieldValue and setFieldValue dispatch on the same
 * ids that init registers, and createNewInstance gives the empty object the setters fill.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerMoneyMessage extends DirectInvocationHandler<MoneyMessage> {

    private static final long serialVersionUID = 222000002127191589L;

    @Override
    public void init() {
        FieldInfo<?> fi = null;
        fi = new FieldInfo<String>("currency", (short) 0x8000, String.class);
        addField(fi);
        fi = new FieldInfo<BigDecimal>("value", (short) 0x8001, BigDecimal.class);
        addField(fi);
    }

    @Override
    public Object getFieldValue(short fieldId, MoneyMessage object) {
        Object retValue = null;
        switch (fieldId) {
            case (short) 0x8000:
                retValue = (Object) object.getCurrency();
                break;
            case (short) 0x8001:
                retValue = (Object) object.getValue();
                break;
        }

        return retValue;
    }

    /**
     * Always null, since no id has a compressed case.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, MoneyMessage object) {
        byte[] retBytes = null;
        switch (fieldId) {
        }
        return retBytes;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, MoneyMessage object) {
        switch (fieldId) {
            case (short) 0x8000:
                object.setCurrency((String) fieldValue);
                break;
            // value is cast to BigDecimal, so a Double or String passed for id 0x8001 throws
            // ClassCastException rather than being converted.
            case (short) 0x8001:
                object.setValue((BigDecimal) fieldValue);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] decompressed, MoneyMessage object) {
        switch (fieldId) {
        }
    }

    @Override
    public MoneyMessage createNewInstance() {
        return new MoneyMessage();
    }

}
