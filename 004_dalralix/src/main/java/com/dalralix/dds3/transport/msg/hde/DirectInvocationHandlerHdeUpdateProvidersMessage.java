/*
 * Exposes HdeUpdateProvidersMessage to the binary transport layer as properties keyed by short
 * ids. The providers set is the only property not shared with the other handlers of this package;
 * the rest reuse the common ids and types. init registers each property's name, id and type.
 * getFieldValue reads by id, and setFieldValue casts the value to the registered type and writes
 * it. createNewInstance provides the fresh message to fill. The lazy-decoding and compressed
 * accessors have empty switches and so handle no id.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeUpdateProvidersMessage extends DirectInvocationHandler<HdeUpdateProvidersMessage> {

    /**
     * Pins the Java serialization version identifier of this handler class.
     */
    private static final long serialVersionUID = 221999998116723345L;

    public void init() {

        // The descriptor records the raw Set class only, so the element type of providers is not
        // carried here.
        FieldInfo fieldInfo = new FieldInfo("providers", (short) -10381, Set.class);
        addField(fieldInfo);
        // These eight ids are the same as in the other handlers of this package and must change
        // together with them.
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);

    }

    @Override
    public Object getFieldValue(short fieldId, HdeUpdateProvidersMessage hdeUpdateProvidersMessage) {

        switch (fieldId) {

            case -10381:
                return hdeUpdateProvidersMessage.getProviders();
            case -29489:
                return hdeUpdateProvidersMessage.getSynchRequestId();
            case -31160:
                return hdeUpdateProvidersMessage.getUserId();
            case 17261:
                return hdeUpdateProvidersMessage.getRequestId();
            case 9208:
                return hdeUpdateProvidersMessage.getAccountLoginId();
            case 15729:
                return hdeUpdateProvidersMessage.getSourceNode();
            case -23478:
                return hdeUpdateProvidersMessage.getSourceServiceType();
            case -28332:
                return hdeUpdateProvidersMessage.getTimestamp();
            case -23568:
                return hdeUpdateProvidersMessage.getCounter();

        }
        // Any id without a case returns null, which a caller cannot tell apart from a null
        // property.
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object object, HdeUpdateProvidersMessage hdeUpdateProvidersMessage) {

        switch (fieldId) {

            case -10381:
                // The raw Set cast confirms only that the object is a Set, not the type of its
                // elements.
                hdeUpdateProvidersMessage.setProviders((Set) object);
                break;
            case -29489:
                hdeUpdateProvidersMessage.setSynchRequestId((Long) object);
                break;
            case -31160:
                hdeUpdateProvidersMessage.setUserId((String) object);
                break;
            case 17261:
                hdeUpdateProvidersMessage.setRequestId((String) object);
                break;
            case 9208:
                hdeUpdateProvidersMessage.setAccountLoginId((String) object);
                break;
            case 15729:
                hdeUpdateProvidersMessage.setSourceNode((String) object);
                break;
            case -23478:
                hdeUpdateProvidersMessage.setSourceServiceType((String) object);
                break;
            case -28332:
                hdeUpdateProvidersMessage.setTimestamp((Long) object);
                break;
            case -23568:
                hdeUpdateProvidersMessage.setCounter((Long) object);
                break;

            // Unknown ids are dropped silently.
            default:
        }
    }

    @Override
    public HdeUpdateProvidersMessage createNewInstance() {
        // Each call returns a new message, so filled instances are never shared.
        return new HdeUpdateProvidersMessage();
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, HdeUpdateProvidersMessage hdeUpdateProvidersMessage) {

        // The switch has no cases, so every id falls through to null.
        switch (fieldId) {

        }

        return null;
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] array, HdeUpdateProvidersMessage hdeUpdateProvidersMessage) {

        switch (fieldId) {

        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, HdeUpdateProvidersMessage hdeUpdateProvidersMessage) {
        // With no cases, every id returns null.
        switch (fieldId) {

        }
        return null;
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] array, HdeUpdateProvidersMessage hdeUpdateProvidersMessage) {

        switch (fieldId) {

        }

    }
}
