/*
 * Reads and writes the fields of an MmexSettingsContainer by short tag through direct accessor
 * calls. The container holds two fields, one nested MmexSettingsMessage and one List, plus the
 * eight shared message-level fields. init registers the tags, and getFieldValue and setFieldValue
 * switch on the same ten values. createNewInstance provides the empty container, and the
 * compressed and lazy-decoding hooks handle no tag.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

/**
 * Handler typed to MmexSettingsContainer, so its accessors take the container directly.
 */
public class DirectInvocationHandlerMmexSettingsContainer extends DirectInvocationHandler<MmexSettingsContainer> {

    /**serialVersionUID*/
    private static final long serialVersionUID = 222000000149145223L;

    /**
     * Default constructor
     */
    public DirectInvocationHandlerMmexSettingsContainer() {
        super();
    }

    /**
     * Registers the field descriptors (name, wire tag, type) of the message.
     */
    public void init() {
        // The nested field is registered with MmexSettingsMessage.class, so setFieldValue accepts
        // only an instance of that class or a subclass for tag 27684.
        FieldInfo<?> fieldInfo = new FieldInfo<MmexSettingsMessage>("mmexSettings", (short) 27684, MmexSettingsMessage.class);
        addField(fieldInfo);
        // Registered with the raw java.util.List class, so this descriptor records no element
        // type.
        fieldInfo = new FieldInfo<List>("instrumentSettings", (short) 10725, java.util.List.class);
        addField(fieldInfo);
        // Message-level fields
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        // The message-level entries from here on reuse the same names and tags as the other
        // handlers of this package.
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
    public Object getFieldValue(short tag, MmexSettingsContainer object) {
        // Returns the getter result for the tag as Object. Tag 27684 gives the nested message and
        // tag 10725 gives the list as the getters return them.
        switch (tag) {
        case 27684:
            return object.getMmexSettings();
        case 10725:
            return object.getInstrumentSettings();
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
        // An unknown tag yields null, the same value a null field would produce.
        return null;
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#getCompressedFieldValue(short, java.lang.Object)
     */
    @Override
    public byte[] getCompressedFieldValue(short tag, MmexSettingsContainer object) {
        // The switch is empty, so every tag falls through to null.
        switch (tag) {
        }
        return null;
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#setFieldValue(short, java.lang.Object, java.lang.Object)
     */
    @Override
    public void setFieldValue(short tag, Object value, MmexSettingsContainer object) {
        // Casts the value and calls the matching setter; a tag with no case leaves the container
        // unchanged.
        switch (tag) {
        case 27684:
            object.setMmexSettings((MmexSettingsMessage)value);
            break;
        case 10725:
            // The raw List cast checks only that the value is a List, not the types of its
            // elements. A wrong element type is therefore not caught at this point.
            object.setInstrumentSettings((List)value);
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
    public void setCompressedFieldValue(short toBeCompressedTag, byte[] compressed, MmexSettingsContainer object) {
        // No tag has a compressed form, so this call does nothing.
        switch (toBeCompressedTag) {
        }
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#createNewInstance()
     */
    @Override
    public MmexSettingsContainer createNewInstance() {
        // Returns a new, empty container on every call, ready for setFieldValue.
        return new MmexSettingsContainer();
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#setLazyDecodingFieldValue(short, byte[], java.lang.Object)
     */
    @Override
    public void setLazyDecodingFieldValue(short tag, byte[] value, MmexSettingsContainer object) {
        // The empty switch means the given bytes are never stored.
        switch (tag) {
        }
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#getLazyDecodingFieldValue(short, java.lang.Object)
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short tag, MmexSettingsContainer object) {
        switch (tag) {
        }
        // Always null, because no tag has a case above.
        return null;
    }

}
