/*
 * Maps the fields of PartnerInfoUpdateMessage to short numeric ids for the binary protocol layer.
 * wlPartnerId, a Long, is added to the common fields, which keep the same ids the auth session
 * handlers use for those names. init registers name, id and type for each field, and getFieldValue
 * and setFieldValue switch on the same ids. createNewInstance supplies a fresh message to fill,
 * and the compressed and lazy-decoding hooks handle no fields.
 */
package com.dalralix.dds3.transport.msg.auth;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerPartnerInfoUpdateMessage extends DirectInvocationHandler<PartnerInfoUpdateMessage> {
    private static final long serialVersionUID = 222000000075976697L;

    public DirectInvocationHandlerPartnerInfoUpdateMessage() {
    }

    /**
     * Each id registered here needs a matching case in both getFieldValue and setFieldValue,
     * otherwise that field reads as null and writes are silently dropped.
     */
    public void init() {
        FieldInfo fi;
        fi = new FieldInfo("wlPartnerId",(short)-17759,Long.class);
        this.addField(fi);
        fi = new FieldInfo("synchRequestId",(short)-29489,Long.class);
        this.addField(fi);
        fi = new FieldInfo("userId",(short)-31160,String.class);
        this.addField(fi);
        fi = new FieldInfo("requestId",(short)17261,String.class);
        this.addField(fi);
        fi = new FieldInfo("accountLoginId",(short)9208,String.class);
        this.addField(fi);
        fi = new FieldInfo("sourceNode",(short)15729,String.class);
        this.addField(fi);
        fi = new FieldInfo("sourceServiceType",(short)-23478,String.class);
        this.addField(fi);
        fi = new FieldInfo("timestamp",(short)-28332,Long.class);
        this.addField(fi);
        fi = new FieldInfo("counter",(short)-23568,Long.class);
        this.addField(fi);
    }

    /**
     * Ids are listed in ascending order, with wlPartnerId placed between the negative common ids
     * and the positive ones; any id without a case returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, PartnerInfoUpdateMessage message) {
        switch(fieldId){
            case -31160: return message.getUserId();
            case -29489: return message.getSynchRequestId();
            case -28332: return message.getTimestamp();
            case -23568: return message.getCounter();
            case -23478: return message.getSourceServiceType();
            case -17759: return message.getWlPartnerId();
            case 9208: return message.getAccountLoginId();
            case 15729: return message.getSourceNode();
            case 17261: return message.getRequestId();
            default: return null;
        }
    }

    /**
     * No field of this message is stored compressed, so every id yields null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, PartnerInfoUpdateMessage message) {
        switch(fieldId){
            default: return null;
        }
    }

    /**
     * Unknown ids are ignored. For the other ids, the cast to the registered type, including Long
     * for wlPartnerId, throws ClassCastException on a mismatched value, while null passes through
     * to the setter.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, PartnerInfoUpdateMessage message) {
        switch(fieldId){
            case -31160: message.setUserId((String) value); break;
            case -29489: message.setSynchRequestId((Long) value); break;
            case -28332: message.setTimestamp((Long) value); break;
            case -23568: message.setCounter((Long) value); break;
            case -23478: message.setSourceServiceType((String) value); break;
            case -17759: message.setWlPartnerId((Long) value); break;
            case 9208: message.setAccountLoginId((String) value); break;
            case 15729: message.setSourceNode((String) value); break;
            case 17261: message.setRequestId((String) value); break;
            default: break;
        }
    }

    /**
     * No compressed field exists, so the given bytes are ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, PartnerInfoUpdateMessage message) {
        switch(fieldId){
            default: return;
        }
    }

    /**
     * Returns a new, unfilled message for setFieldValue to populate.
     */
    @Override
    public PartnerInfoUpdateMessage createNewInstance() {
        return new PartnerInfoUpdateMessage();
    }

    /**
     * No lazily decoded field exists, so the bytes are ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, PartnerInfoUpdateMessage message) {
        switch(fieldId){
            default: return;
        }
    }

    /**
     * Returns null for every id, consistent with the lazy setter that stores nothing.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, PartnerInfoUpdateMessage message) {
        switch(fieldId){
            default: return null;
        }
    }
}
