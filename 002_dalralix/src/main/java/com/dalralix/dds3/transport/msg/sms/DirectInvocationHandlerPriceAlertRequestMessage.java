/*
 * Lets the binary transport read and write PriceAlertRequestMessage as twelve short-id fields:
 * instrument, a String sign, a BigDecimal price and a Boolean delete flag, plus the eight common
 * fields shared with the other handlers. init registers name, id and class for each field, and
 * getFieldValue and setFieldValue use the same ids to call the message's getters and setters
 * directly. Every id in init has a case in both switches, which is what lets each field be written
 * and then read back. createNewInstance supplies an empty message, and the compressed and
 * lazy-decoding methods act on no id.
 */
package com.dalralix.dds3.transport.msg.sms;

public class DirectInvocationHandlerPriceAlertRequestMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.sms.PriceAlertRequestMessage>
{
    /**
     * Java serialization compares this stamp on read, so changing it makes older serialized
     * handlers unreadable.
     */
    private final static long serialVersionUID = 222000000257210817l;

    public void init()
    {
        // The local is overwritten for each field only after addField has received the previous
        // instance.
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo fieldInfo;
        // instrument keeps the id 0x3088 that the market-signal handlers in this package also use
        // for their instrument field.
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("instrument", (short) 0x3088, java.lang.String.class);
        addField(fieldInfo);
        // 0x8FFE is 36862, so as a short it becomes 36862 - 65536 = -28674, and the matching case
        // label casts identically.
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("sign", (short) 0x8FFE, java.lang.String.class);
        addField(fieldInfo);
        // The value class is BigDecimal, so setFieldValue accepts only a BigDecimal (or null); a
        // Double or a String price throws ClassCastException.
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("price", (short) 0x1276, java.math.BigDecimal.class);
        addField(fieldInfo);
        // delete is a boxed Boolean, so null is accepted alongside true and false.
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("delete", (short) 0x205B, java.lang.Boolean.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("synchRequestId", (short) 0x8CCF, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("userId", (short) 0x8648, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("requestId", (short) 0x436D, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("accountLoginId", (short) 0x23F8, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("sourceNode", (short) 0x3D71, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("sourceServiceType", (short) 0xA44A, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("timestamp", (short) 0x9154, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("counter", (short) 0xA3F0, java.lang.Long.class);
        addField(fieldInfo);
    }

    /**
     * Reads one field by id and returns it boxed. An id with no case returns null, which looks the
     * same as an unset field.
     */
    public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.sms.PriceAlertRequestMessage object)
    {
        // Because duplicate case labels do not compile, a new field's id must differ from all
        // twelve already listed here.
        switch (fieldId) {
            case (short) 0x1276: {
                return object.getPrice();
            }
            case (short) 0x3088: {
                return object.getInstrument();
            }
            case (short) 0x3D71: {
                return object.getSourceNode();
            }
            case (short) 0x436D: {
                return object.getRequestId();
            }
            case (short) 0x8648: {
                return object.getUserId();
            }
            case (short) 0x8CCF: {
                return object.getSynchRequestId();
            }
            case (short) 0x8FFE: {
                return object.getSign();
            }
            case (short) 0x9154: {
                return object.getTimestamp();
            }
            case (short) 0xA3F0: {
                return object.getCounter();
            }
            case (short) 0xA44A: {
                return object.getSourceServiceType();
            }
            case (short) 0x205B: {
                return object.getDelete();
            }
            case (short) 0x23F8: {
                return object.getAccountLoginId();
            }
        }
        return null;
    }

    /**
     * No cases: every id yields null and object is not read.
     */
    public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.sms.PriceAlertRequestMessage object)
    {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * An unknown id is silently ignored. Null goes to the setter unchanged. A value whose class
     * does not match the registered class throws ClassCastException before any setter runs.
     */
    public void setFieldValue(short fieldId, Object value, com.dalralix.dds3.transport.msg.sms.PriceAlertRequestMessage object)
    {
        switch (fieldId) {
            case (short) 0x1276: {
                // The cast must stay consistent with the BigDecimal class registered for 0x1276 in
                // init.
                object.setPrice((java.math.BigDecimal) value);
                return ;
            }
            case (short) 0x3088: {
                object.setInstrument((java.lang.String) value);
                return ;
            }
            case (short) 0x3D71: {
                object.setSourceNode((java.lang.String) value);
                return ;
            }
            case (short) 0x436D: {
                object.setRequestId((java.lang.String) value);
                return ;
            }
            case (short) 0x8648: {
                object.setUserId((java.lang.String) value);
                return ;
            }
            case (short) 0x8CCF: {
                object.setSynchRequestId((java.lang.Long) value);
                return ;
            }
            case (short) 0x8FFE: {
                object.setSign((java.lang.String) value);
                return ;
            }
            case (short) 0x9154: {
                object.setTimestamp((java.lang.Long) value);
                return ;
            }
            case (short) 0xA3F0: {
                object.setCounter((java.lang.Long) value);
                return ;
            }
            case (short) 0xA44A: {
                object.setSourceServiceType((java.lang.String) value);
                return ;
            }
            case (short) 0x205B: {
                object.setDelete((java.lang.Boolean) value);
                return ;
            }
            case (short) 0x23F8: {
                object.setAccountLoginId((java.lang.String) value);
                return ;
            }
        }
    }

    /**
     * Empty switch, so object is never changed here.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, com.dalralix.dds3.transport.msg.sms.PriceAlertRequestMessage object)
    {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new message built by the no-argument constructor on each call.
     */
    public com.dalralix.dds3.transport.msg.sms.PriceAlertRequestMessage createNewInstance()
    {
        return new com.dalralix.dds3.transport.msg.sms.PriceAlertRequestMessage();
    }

    public void setLazyDecodingFieldValue(short fieldId, byte[] value, com.dalralix.dds3.transport.msg.sms.PriceAlertRequestMessage object)
    {
        // No cases, so the bytes are discarded for every id.
        switch (fieldId) {
        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, com.dalralix.dds3.transport.msg.sms.PriceAlertRequestMessage object)
    {
        // No cases, so null comes back for every id.
        switch (fieldId) {
        }
        return null;
    }
}
