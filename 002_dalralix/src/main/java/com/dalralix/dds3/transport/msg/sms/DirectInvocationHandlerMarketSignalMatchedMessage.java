/*
 * Maps MarketSignalMatchedMessage onto eleven short-id fields for the binary transport. Three of
 * them are specific to this message (instrument, type and a Map called data), and the other eight
 * are the common fields the other handlers here also carry. init builds the field table, while
 * getFieldValue and setFieldValue translate the same ids into direct getter and setter calls on
 * the message. createNewInstance yields an empty message, and the compressed and lazy-decoding
 * methods match no id.
 */
package com.dalralix.dds3.transport.msg.sms;

public class DirectInvocationHandlerMarketSignalMatchedMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.sms.MarketSignalMatchedMessage>
{
    /**
     * Java serialization checks this stamp when reading a serialized handler back, so altering it
     * breaks reading data written under the old value.
     */
    private final static long serialVersionUID = 222000000943886013l;

    public void init()
    {
        // The variable is reassigned for each field after addField has taken the previous
        // instance, so each registration gets its own FieldInfo.
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo fieldInfo;
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("instrument", (short) 0x3088, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("type", (short) 0xACD8, java.lang.String.class);
        addField(fieldInfo);
        // Registered as the raw Map class, so setFieldValue can only check that the value is some
        // Map and never checks its key or value types.
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("data", (short) 0x7357, java.util.Map.class);
        addField(fieldInfo);
        // 0x8CCF casts to a negative short, 36047 - 65536 = -29489, and the matching case label
        // applies the same cast, so the two agree.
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
     * Each case returns the getter's result straight away. Ids not listed, including those of
     * fields other messages define, yield null.
     */
    public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.sms.MarketSignalMatchedMessage object)
    {
        // The case order has no effect on matching: 0x23F8 is tested last, although it is
        // numerically lower than most labels, and it still matches the same way.
        switch (fieldId) {
            case (short) 0x3088: {
                return object.getInstrument();
            }
            case (short) 0x3D71: {
                return object.getSourceNode();
            }
            case (short) 0x436D: {
                return object.getRequestId();
            }
            case (short) 0x7357: {
                return object.getData();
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
            case (short) 0xACD8: {
                return object.getType();
            }
            case (short) 0x23F8: {
                return object.getAccountLoginId();
            }
        }
        return null;
    }

    /**
     * No cases are defined, so this returns null for every id and never reads object.
     */
    public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.sms.MarketSignalMatchedMessage object)
    {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Unknown ids return silently with object unchanged. Null is passed through to the setter. A
     * value whose class does not match the cast throws ClassCastException.
     */
    public void setFieldValue(short fieldId, Object value, com.dalralix.dds3.transport.msg.sms.MarketSignalMatchedMessage object)
    {
        switch (fieldId) {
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
            case (short) 0x7357: {
                // The unchecked raw cast accepts any Map implementation, whatever its contents.
                object.setData((java.util.Map) value);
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
            case (short) 0xACD8: {
                // type is a plain String here, so any text the caller supplies is stored as is.
                object.setType((java.lang.String) value);
                return ;
            }
            case (short) 0x23F8: {
                object.setAccountLoginId((java.lang.String) value);
                return ;
            }
        }
    }

    /**
     * Empty switch, so no id ever changes object.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, com.dalralix.dds3.transport.msg.sms.MarketSignalMatchedMessage object)
    {
        switch (fieldId) {
        }
    }

    /**
     * Each call returns a separate, newly constructed message, so no decoded values carry over
     * between instances.
     */
    public com.dalralix.dds3.transport.msg.sms.MarketSignalMatchedMessage createNewInstance()
    {
        return new com.dalralix.dds3.transport.msg.sms.MarketSignalMatchedMessage();
    }

    public void setLazyDecodingFieldValue(short fieldId, byte[] value, com.dalralix.dds3.transport.msg.sms.MarketSignalMatchedMessage object)
    {
        // No cases: the byte array is ignored for every id.
        switch (fieldId) {
        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, com.dalralix.dds3.transport.msg.sms.MarketSignalMatchedMessage object)
    {
        // No cases: returns null whatever the id.
        switch (fieldId) {
        }
        return null;
    }
}
