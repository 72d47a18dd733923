/*
 * Reads and writes each field of a BioTraderAccountSettings message by a short field id, calling
 * its getter or setter directly from a switch. init registers every field's name, id and Java type
 * through addField, and getFieldValue and setFieldValue must cover the same ids, so a new field
 * needs one id in all three places. The compressed and lazy-decoding hooks have no cases, so no
 * field here takes those paths. Header fields such as userId, requestId and counter use the same
 * ids as in the other handlers of this package.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerBioTraderAccountSettings extends DirectInvocationHandler<BioTraderAccountSettings> {
    /**
     * A fixed value means a serialized handler still matches after the class is recompiled;
     * changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 221999998621700686L;

    @Override
    public void init() {
        // The id given to each FieldInfo must equal a case label in both switches below; a
        // mismatch leaves the field registered while getFieldValue returns null for it and
        // setFieldValue ignores it.
        FieldInfo<?> fieldInfo;
        fieldInfo = new FieldInfo<>("orderType", (short) 4316, com.dalralix.dds3.transport.msg.types.OptionType.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("baseSettings", (short) -12166, com.dalralix.dds3.transport.msg.bioptions.BioTraderAccountSetting.class);
        addField(fieldInfo);
        // The raw Map type records nothing about the key or value types inside
        // settingsByInstrument.
        fieldInfo = new FieldInfo<>("settingsByInstrument", (short) -11910, java.util.Map.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) -31160, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 17261, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short) -28332, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short) -23568, java.lang.Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, BioTraderAccountSettings message) {
        // Cases are sorted by numeric id, not by registration order, which a switch does not care
        // about; an id with no case reaches the final return null, so a caller cannot tell it
        // apart from a getter that returned null.
        switch (fieldId) {
            case (short) -31160:
                return message.getUserId();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -23568:
                return message.getCounter();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -12166:
                return message.getBaseSettings();
            case (short) -11910:
                return message.getSettingsByInstrument();
            case (short) 4316:
                return message.getOrderType();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 15729:
                return message.getSourceNode();
            case (short) 17261:
                return message.getRequestId();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, BioTraderAccountSettings message) {
        // There are no cases, so every id returns null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, BioTraderAccountSettings message) {
        // Each cast must match the runtime type of value: a String passed for -29489
        // (synchRequestId) throws ClassCastException, while an id with no case is ignored without
        // error.
        switch (fieldId) {
            case (short) -31160:
                message.setUserId((java.lang.String)(value));
                break;
            case (short) -29489:
                message.setSynchRequestId((java.lang.Long)(value));
                break;
            case (short) -28332:
                message.setTimestamp((java.lang.Long)(value));
                break;
            case (short) -23568:
                message.setCounter((java.lang.Long)(value));
                break;
            case (short) -23478:
                message.setSourceServiceType((java.lang.String)(value));
                break;
            case (short) -12166:
                message.setBaseSettings((com.dalralix.dds3.transport.msg.bioptions.BioTraderAccountSetting)(value));
                break;
            case (short) -11910:
                // This cast checks only the Map interface, so entries of the wrong type pass until
                // they are read.
                message.setSettingsByInstrument((java.util.Map)(value));
                break;
            case (short) 4316:
                message.setOrderType((com.dalralix.dds3.transport.msg.types.OptionType)(value));
                break;
            case (short) 9208:
                message.setAccountLoginId((java.lang.String)(value));
                break;
            case (short) 15729:
                message.setSourceNode((java.lang.String)(value));
                break;
            case (short) 17261:
                message.setRequestId((java.lang.String)(value));
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, BioTraderAccountSettings message) {
        // No case can match, so the byte array is ignored for every id.
        switch (fieldId) {
        }
    }

    @Override
    public BioTraderAccountSettings createNewInstance() {
        // Built with the no-arg constructor; no field is set here.
        return new BioTraderAccountSettings();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, BioTraderAccountSettings message) {
        // No case can match, so nothing is stored for any id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, BioTraderAccountSettings message) {
        // No case can match, so every id returns null.
        switch (fieldId) {
        }
        return null;
    }
}
