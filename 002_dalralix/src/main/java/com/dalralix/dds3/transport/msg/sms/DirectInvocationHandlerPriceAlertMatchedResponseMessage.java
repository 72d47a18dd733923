/*
 * Gives the binary transport a field map for PriceAlertMatchedResponseMessage that holds only the
 * eight common fields: synchRequestId, userId, requestId, accountLoginId, sourceNode,
 * sourceServiceType, timestamp and counter. Their ids are the same ones the other handlers in this
 * package use for these names. init registers them, and getFieldValue and setFieldValue turn each
 * id into a direct getter or setter call. createNewInstance produces an empty message, while the
 * compressed and lazy-decoding methods match no id.
 */
package com.dalralix.dds3.transport.msg.sms;

public class DirectInvocationHandlerPriceAlertMatchedResponseMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.sms.PriceAlertMatchedResponseMessage>
{
    /**
     * Java serialization checks this value when reading a serialized handler, so changing it
     * breaks previously written data.
     */
    private final static long serialVersionUID = 222000000550212875l;

    public void init()
    {
        // Each FieldInfo pairs a name with a short id and a value class; the shared local only
        // passes each new instance to addField.
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo fieldInfo;
        // 0x8CCF exceeds 0x7FFF, so the short cast stores it as 36047 - 65536 = -29489; the case
        // labels below cast the same way.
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
     * Returns the boxed getter result for one of the eight ids, and null for any other id,
     * including those used by richer messages such as instrument or price.
     */
    public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.sms.PriceAlertMatchedResponseMessage object)
    {
        // Java forbids repeated case labels, so each id can map to only one getter.
        switch (fieldId) {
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
            case (short) 0x9154: {
                return object.getTimestamp();
            }
            case (short) 0xA3F0: {
                return object.getCounter();
            }
            case (short) 0xA44A: {
                return object.getSourceServiceType();
            }
            case (short) 0x23F8: {
                return object.getAccountLoginId();
            }
        }
        return null;
    }

    /**
     * No cases, so the result is null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.sms.PriceAlertMatchedResponseMessage object)
    {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * An unknown id leaves object unchanged. Null reaches the setter. A value whose class differs
     * from the cast throws ClassCastException.
     */
    public void setFieldValue(short fieldId, Object value, com.dalralix.dds3.transport.msg.sms.PriceAlertMatchedResponseMessage object)
    {
        switch (fieldId) {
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
                // Requires a boxed Long; an Integer holding the same number still fails the cast.
                object.setSynchRequestId((java.lang.Long) value);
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
            case (short) 0x23F8: {
                object.setAccountLoginId((java.lang.String) value);
                return ;
            }
        }
    }

    /**
     * Empty switch: no id modifies object.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, com.dalralix.dds3.transport.msg.sms.PriceAlertMatchedResponseMessage object)
    {
        switch (fieldId) {
        }
    }

    /**
     * Each call constructs and returns a new, independent message.
     */
    public com.dalralix.dds3.transport.msg.sms.PriceAlertMatchedResponseMessage createNewInstance()
    {
        return new com.dalralix.dds3.transport.msg.sms.PriceAlertMatchedResponseMessage();
    }

    public void setLazyDecodingFieldValue(short fieldId, byte[] value, com.dalralix.dds3.transport.msg.sms.PriceAlertMatchedResponseMessage object)
    {
        // No cases, so the bytes are ignored.
        switch (fieldId) {
        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, com.dalralix.dds3.transport.msg.sms.PriceAlertMatchedResponseMessage object)
    {
        // No cases, so null is returned for all ids.
        switch (fieldId) {
        }
        return null;
    }
}
