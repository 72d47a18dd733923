/*
 * Reads and writes the fields of an MmexInstrumentSettingsMessage by short tag through direct
 * accessor calls. init registers five instrument fields and the eight shared message-level fields.
 * getFieldValue and setFieldValue switch on the same thirteen tags. createNewInstance gives
 * setFieldValue a blank object to fill, and the compressed and lazy-decoding hooks handle no tag.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

/**
 * Handler typed to MmexInstrumentSettingsMessage, so the accessors below take that class directly.
 * Its tag numbers must stay in step across init and both switches.
 */
public class DirectInvocationHandlerMmexInstrumentSettingsMessage extends DirectInvocationHandler<MmexInstrumentSettingsMessage> {

    /**serialVersionUID*/
    private static final long serialVersionUID = 221999998669409638L;

    /**
     * Default constructor
     */
    public DirectInvocationHandlerMmexInstrumentSettingsMessage() {
        super();
    }

    /**
     * Registers the field descriptors (name, wire tag, type) of the message.
     */
    public void init() {
        // Each int literal is cast to short, and each value fits the short range unchanged. For
        // example, 15296 stays 15296.
        FieldInfo<?> fieldInfo = new FieldInfo<String>("fundAccount", (short) 15296, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("instrument", (short) 12424, String.class);
        addField(fieldInfo);
        // locked uses tag 8863 and the boolean.class literal, the same pairing as locked in the
        // ExecutorSettingsMessage handler.
        fieldInfo = new FieldInfo<Boolean>("locked", (short) 8863, boolean.class);
        addField(fieldInfo);
        // The exposure bounds are registered as BigDecimal, so setFieldValue expects a BigDecimal
        // instance for them.
        fieldInfo = new FieldInfo<BigDecimal>("minExposure", (short) -27460, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("maxExposure", (short) 10451, BigDecimal.class);
        addField(fieldInfo);
        // Message-level fields
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        // From here on, the message-level fields repeat the names and tags used by the other
        // handlers of this package and use wrapper class literals.
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#getFieldValue(short, java.lang.Object)
     */
    @Override
    public Object getFieldValue(short tag, MmexInstrumentSettingsMessage object) {
        // Maps the tag to its getter and returns the result as Object, boxing a primitive. For
        // example, tag 8863 returns isLocked() as a Boolean.
        switch (tag) {
        case 15296:
            return object.getFundAccount();
        case 12424:
            return object.getInstrument();
        case 8863:
            return object.isLocked();
        case -27460:
            return object.getMinExposure();
        case 10451:
            return object.getMaxExposure();
        case -29489:
            return object.getSynchRequestId();
        case -31160:
            return object.getUserId();
        case 17261:
            return object.getRequestId();
        case 9208:
            return object.getAccountLoginId();
        case 15729:
            return object.getSourceNode();
        case -23478:
            return object.getSourceServiceType();
        case -28332:
            return object.getTimestamp();
        case -23568:
            return object.getCounter();
        }
        // Any tag outside the thirteen cases yields null, which looks the same as a field whose
        // getter returned null.
        return null;
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#getCompressedFieldValue(short, java.lang.Object)
     */
    @Override
    public byte[] getCompressedFieldValue(short tag, MmexInstrumentSettingsMessage object) {
        // With no case present, this always returns null.
        switch (tag) {
        }
        return null;
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#setFieldValue(short, java.lang.Object, java.lang.Object)
     */
    @Override
    public void setFieldValue(short tag, Object value, MmexInstrumentSettingsMessage object) {
        // Casts the value to the registered type and calls the setter; an unregistered tag leaves
        // the object untouched. A mismatched type throws ClassCastException; for example, a Double
        // for tag -27460 is rejected.
        switch (tag) {
        case 15296:
            object.setFundAccount((String)value);
            break;
        case 12424:
            object.setInstrument((String)value);
            break;
        case 8863:
            object.setLocked((Boolean)value);
            break;
        case -27460:
            object.setMinExposure((BigDecimal)value);
            break;
        case 10451:
            object.setMaxExposure((BigDecimal)value);
            break;
        case -29489:
            object.setSynchRequestId((Long)value);
            break;
        case -31160:
            object.setUserId((String)value);
            break;
        case 17261:
            object.setRequestId((String)value);
            break;
        case 9208:
            object.setAccountLoginId((String)value);
            break;
        case 15729:
            object.setSourceNode((String)value);
            break;
        case -23478:
            object.setSourceServiceType((String)value);
            break;
        case -28332:
            object.setTimestamp((Long)value);
            break;
        case -23568:
            object.setCounter((Long)value);
            break;
        }
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#setCompressedFieldValue(short, byte[], java.lang.Object)
     */
    @Override
    public void setCompressedFieldValue(short toBeCompressedTag, byte[] compressed, MmexInstrumentSettingsMessage object) {
        // Has no case, so every call is a no-op.
        switch (toBeCompressedTag) {
        }
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#createNewInstance()
     */
    @Override
    public MmexInstrumentSettingsMessage createNewInstance() {
        // Creates a new MmexInstrumentSettingsMessage on each call, for setFieldValue to fill.
        return new MmexInstrumentSettingsMessage();
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#setLazyDecodingFieldValue(short, byte[], java.lang.Object)
     */
    @Override
    public void setLazyDecodingFieldValue(short tag, byte[] value, MmexInstrumentSettingsMessage object) {
        // No field is decoded lazily, so the byte array is ignored.
        switch (tag) {
        }
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#getLazyDecodingFieldValue(short, java.lang.Object)
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short tag, MmexInstrumentSettingsMessage object) {
        switch (tag) {
        }
        // Always null, since the switch has no case.
        return null;
    }

}
