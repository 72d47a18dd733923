/*
 * Gives the binary protocol layer id-based access to the ten fields of AccountExposureMessage.
 * init registers each field's name, numeric id and Java type, and getFieldValue and setFieldValue
 * turn an id into the matching getter or setter call. createNewInstance supplies an empty message
 * that setFieldValue calls can fill. The compressed and lazy-decoding hooks have only a default
 * branch, so no field of this message goes through either path.
 */
package com.dalralix.dds3.transport.msg.exposure;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerAccountExposureMessage extends DirectInvocationHandler<AccountExposureMessage> {
    /**
     * Java serialization version identifier; changing it makes streams written with the old value
     * fail to deserialize into this class.
     */
    private static final long serialVersionUID = 222000001137810531L;

    /**
     * Registers fields through the inherited addField. Each id given here must also appear as a
     * case in getFieldValue and setFieldValue, or that field is registered but reads as null and
     * ignores writes.
     */
    public void init() {
        FieldInfo<?> field = new FieldInfo<>("accountId", (short)16969, String.class);
        this.addField(field);

        // The exposures field is registered with the raw Map class, so the declared type says
        // nothing about key or value types.
        field = new FieldInfo<>("exposures", (short)-30539, Map.class);
        this.addField(field);

        field = new FieldInfo<>("synchRequestId", (short)-29489, Long.class);
        this.addField(field);

        field = new FieldInfo<>("userId", (short)-31160, String.class);
        this.addField(field);

        field = new FieldInfo<>("requestId", (short)17261, String.class);
        this.addField(field);

        field = new FieldInfo<>("accountLoginId", (short)9208, String.class);
        this.addField(field);

        field = new FieldInfo<>("sourceNode", (short)15729, String.class);
        this.addField(field);

        field = new FieldInfo<>("sourceServiceType", (short)-23478, String.class);
        this.addField(field);

        field = new FieldInfo<>("timestamp", (short)-28332, Long.class);
        this.addField(field);

        field = new FieldInfo<>("counter", (short)-23568, Long.class);
        this.addField(field);
    }

    @Override
    public Object getFieldValue(short fieldId, AccountExposureMessage protocolMessage) {
        switch (fieldId) {
            case (short) 16969:{
                return protocolMessage.getAccountId();
            }
            case (short) -30539:{
                return protocolMessage.getExposures();
            }
            case (short) -29489:{
                return protocolMessage.getSynchRequestId();
            }
            case (short) -31160:{
                return protocolMessage.getUserId();
            }
            case (short) 17261:{
                return protocolMessage.getRequestId();
            }
            case (short) 9208:{
                return protocolMessage.getAccountLoginId();
            }
            case (short) 15729:{
                return protocolMessage.getSourceNode();
            }
            case (short) -23478:{
                return protocolMessage.getSourceServiceType();
            }
            case (short) -28332:{
                return protocolMessage.getTimestamp();
            }
            case (short) -23568:{
                return protocolMessage.getCounter();
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, AccountExposureMessage protocolMessage) {
        switch (fieldId) {
            default: {
                return null;
            }
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, AccountExposureMessage protocolMessage) {
        switch (fieldId) {
            case (short) 16969:{
                protocolMessage.setAccountId((String)value);
                break;
            }
            case (short) -30539:{
                // The raw Map cast checks only that value is a Map; its keys and values are not
                // checked here.
                protocolMessage.setExposures((Map)value);
                break;
            }
            case (short) -29489:{
                protocolMessage.setSynchRequestId((Long)value);
                break;
            }
            case (short) -31160:{
                protocolMessage.setUserId((String)value);
                break;
            }
            case (short) 17261:{
                protocolMessage.setRequestId((String)value);
                break;
            }
            case (short) 9208:{
                protocolMessage.setAccountLoginId((String)value);
                break;
            }
            case (short) 15729:{
                protocolMessage.setSourceNode((String)value);
                break;
            }
            case (short) -23478:{
                protocolMessage.setSourceServiceType((String)value);
                break;
            }
            case (short) -28332:{
                protocolMessage.setTimestamp((Long)value);
                break;
            }
            case (short) -23568:{
                protocolMessage.setCounter((Long)value);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, AccountExposureMessage protocolMessage) {
        switch (fieldId) {
            default: {
                break;
            }
        }
    }

    @Override
    public AccountExposureMessage createNewInstance() {
        return new AccountExposureMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, AccountExposureMessage protocolMessage) {
        switch (fieldId) {
            default: {
                break;
            }
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, AccountExposureMessage protocolMessage) {
        switch (fieldId) {
            default: {
                return null;
            }
        }
    }

}
