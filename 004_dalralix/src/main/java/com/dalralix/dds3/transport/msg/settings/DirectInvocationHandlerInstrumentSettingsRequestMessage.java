/*
 * Maps the InstrumentSettingsRequestMessage to short field ids for the binary transport handler.
 * init registers ten fields: serviceType and serviceUid, plus the eight ids shared with the other
 * handlers in this package. getFieldValue and setFieldValue dispatch those ids to the message's
 * accessors; any other id reads as null and writes nothing. createNewInstance supplies the empty
 * message, and the compressed and lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds4.transport.msg.types.ServiceType;

public class DirectInvocationHandlerInstrumentSettingsRequestMessage extends DirectInvocationHandler<InstrumentSettingsRequestMessage> {
    /**
     * Matters only when the handler is serialized with Java serialization; changing it breaks
     * loading of streams written earlier.
     */
    private static final long serialVersionUID = 222000001890676398L;

    public void init() {
        // serviceType uses the ServiceType class from the dds4 message types package, and
        // setFieldValue casts to that class, so a value of any other class throws
        // ClassCastException there.
        FieldInfo<?> info = new FieldInfo("serviceType", (short) 4430, ServiceType.class) ;
        addField(info);
        info = new FieldInfo("serviceUid", (short) -10359, String.class) ;
        addField(info);
        // From here to counter, the ids and types are the same as in the InstrumentSettings and
        // InstrumentSettingsGroup handlers.
        info = new FieldInfo("synchRequestId", (short) -29489, Long.class) ;
        addField(info);
        info = new FieldInfo("userId", (short) -31160, String.class) ;
        addField(info);
        info = new FieldInfo("requestId", (short) 17261, String.class) ;
        addField(info);
        info = new FieldInfo("accountLoginId", (short) 9208, String.class) ;
        addField(info);
        info = new FieldInfo("sourceNode", (short) 15729, String.class) ;
        addField(info);
        info = new FieldInfo("sourceServiceType", (short) -23478, String.class) ;
        addField(info);
        info = new FieldInfo("timestamp", (short) -28332, Long.class) ;
        addField(info);
        info = new FieldInfo("counter", (short) -23568, Long.class) ;
        addField(info);
    }

    /**
     * Returns the getter's result for a registered id; for example, 4430 returns getServiceType().
     * The serviceType case comes last in the switch although init registers it first, which is
     * harmless because only the id selects the branch. Unregistered ids return null.
     */
    @Override
    public Object getFieldValue(short fieldId, InstrumentSettingsRequestMessage message) {

        switch (fieldId) {
            case (short) -10359:
                return message.getServiceUid();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -31160:
                return message.getUserId();
            case (short) 17261:
                return message.getRequestId();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 15729:
                return message.getSourceNode();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -23568:
                return message.getCounter();
            case (short) 4430:
                return message.getServiceType();
        }
        return null;
    }
    
    /**
     * The switch is empty, so this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, InstrumentSettingsRequestMessage message) {

        switch (fieldId) {
        }
        return null;
    }
    
    /**
     * Casts value to the field's registered class and calls its setter; for example, -10359 with a
     * String calls setServiceUid. An unknown id leaves the message untouched.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, InstrumentSettingsRequestMessage message) {

        switch (fieldId) {
            case (short) -10359:
                message.setServiceUid((String) value);
                break;
            case (short) -29489:
                message.setSynchRequestId((Long) value);
                break;
            case (short) -31160:
                message.setUserId((String) value);
                break;
            case (short) 17261:
                message.setRequestId((String) value);
                break;
            case (short) 9208:
                message.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                message.setSourceNode((String) value);
                break;
            case (short) -23478:
                message.setSourceServiceType((String) value);
                break;
            case (short) -28332:
                message.setTimestamp((Long) value);
                break;
            case (short) -23568:
                message.setCounter((Long) value);
                break;
            case (short) 4430:
                message.setServiceType((ServiceType) value);
                break;
        }
    }
    
    /**
     * The switch is empty, so no id changes the message.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, InstrumentSettingsRequestMessage message) {

        switch (fieldId) {
        }
    }
    
    /**
     * Returns an empty request for setFieldValue to populate.
     */
    @Override
    public InstrumentSettingsRequestMessage createNewInstance() {
        return new InstrumentSettingsRequestMessage();
    }

    /**
     * Drops lazily decoded bytes for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, InstrumentSettingsRequestMessage message) {

        switch (fieldId) {
        }
    }
    
    
    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, InstrumentSettingsRequestMessage message) {

        switch (fieldId) {
        }
        return null;
    }
}
