/*
 * Maps the InstrumentSettingsGroup message to short field ids for the binary transport handler.
 * init registers nine fields, and getFieldValue and setFieldValue route those same nine ids to the
 * message's getters and setters. Any other id reads as null and is ignored on write. The nested
 * settings travel as a single raw List field, and the other eight ids match the shared ids used by
 * the sibling handlers. The compressed and lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerInstrumentSettingsGroup extends DirectInvocationHandler<InstrumentSettingsGroup> {
    /**
     * Used only if the handler goes through Java serialization; streams written under another
     * value will not load into this class.
     */
    private static final long serialVersionUID = 221999999510563209L;

    public void init() {
        // instrSettings is registered with the raw List.class, so nothing here checks what the
        // list holds; the (List) cast in setFieldValue accepts any list.
        FieldInfo<?> info = new FieldInfo("instrSettings", (short) -11250, List.class) ;
        addField(info);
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
     * Returns the getter's result for a known id; for example, -11250 returns getInstrSettings().
     * Any other id, such as 12424, which this package's InstrumentSettings handler uses for
     * instrument, falls through and returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, InstrumentSettingsGroup message) {

        switch (fieldId) {
            case (short) -11250:
                return message.getInstrSettings();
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
        }
        return null;
    }
    
    /**
     * The switch is empty, so this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, InstrumentSettingsGroup message) {

        switch (fieldId) {
        }
        return null;
    }
    
    /**
     * Skips unknown ids without error; a known id whose value has another class fails with
     * ClassCastException at the cast, before the setter runs.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, InstrumentSettingsGroup message) {

        switch (fieldId) {
            case (short) -11250:
                message.setInstrSettings((List) value);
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
        }
    }
    
    /**
     * The switch is empty, so the bytes are ignored and the message is left unchanged.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, InstrumentSettingsGroup message) {

        switch (fieldId) {
        }
    }
    
    /**
     * Gives an empty group for setFieldValue to fill.
     */
    @Override
    public InstrumentSettingsGroup createNewInstance() {
        return new InstrumentSettingsGroup();
    }

    /**
     * Ignores lazily decoded bytes for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, InstrumentSettingsGroup message) {

        switch (fieldId) {
        }
    }
    
    
    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, InstrumentSettingsGroup message) {

        switch (fieldId) {
        }
        return null;
    }
}
