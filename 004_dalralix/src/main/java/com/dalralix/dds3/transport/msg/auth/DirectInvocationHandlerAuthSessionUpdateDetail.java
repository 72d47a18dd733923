/*
 * Maps the fields of AuthSessionUpdateDetail to short numeric ids for the binary protocol layer.
 * init registers each field's name, id and Java type. getFieldValue and setFieldValue then
 * dispatch on those same ids, and createNewInstance supplies a blank detail for values to be set
 * into. The compressed and lazy-decoding hooks have no field cases, so for every id they either
 * return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.auth;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAuthSessionUpdateDetail extends DirectInvocationHandler<AuthSessionUpdateDetail> {
    private static final long serialVersionUID = 221999998904331351L;

    public DirectInvocationHandlerAuthSessionUpdateDetail() {
    }

    /**
     * Each id registered here must match a case label in getFieldValue and setFieldValue. These
     * are also the ids that the other handlers in this package register for the same field names.
     */
    public void init() {
        FieldInfo fi;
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
     * The switch lists the ids in ascending order. Any id without a case, including one never
     * registered in init, returns null rather than throwing.
     */
    @Override
    public Object getFieldValue(short fieldId, AuthSessionUpdateDetail message) {
        switch(fieldId){
            case -31160: return message.getUserId();
            case -29489: return message.getSynchRequestId();
            case -28332: return message.getTimestamp();
            case -23568: return message.getCounter();
            case -23478: return message.getSourceServiceType();
            case 9208: return message.getAccountLoginId();
            case 15729: return message.getSourceNode();
            case 17261: return message.getRequestId();
            default: return null;
        }
    }

    /**
     * No field of this type is stored compressed, so every id yields null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, AuthSessionUpdateDetail message) {
        switch(fieldId){
            default: return null;
        }
    }

    /**
     * Casts value to the type registered in init for that id; a value of another type makes the
     * cast throw ClassCastException, while null passes through to the setter. Unknown ids are
     * ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, AuthSessionUpdateDetail message) {
        switch(fieldId){
            case -31160: message.setUserId((String) value); break;
            case -29489: message.setSynchRequestId((Long) value); break;
            case -28332: message.setTimestamp((Long) value); break;
            case -23568: message.setCounter((Long) value); break;
            case -23478: message.setSourceServiceType((String) value); break;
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
    public void setCompressedFieldValue(short fieldId, byte[] value, AuthSessionUpdateDetail message) {
        switch(fieldId){
            default: return;
        }
    }

    /**
     * Returns a detail with no fields set, leaving every getter to report null until setFieldValue
     * fills it.
     */
    @Override
    public AuthSessionUpdateDetail createNewInstance() {
        return new AuthSessionUpdateDetail();
    }

    /**
     * No field is lazily decoded, so the value bytes are ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, AuthSessionUpdateDetail message) {
        switch(fieldId){
            default: return;
        }
    }

    /**
     * Returns null for every id, matching setLazyDecodingFieldValue, which stores nothing.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, AuthSessionUpdateDetail message) {
        switch(fieldId){
            default: return null;
        }
    }
}
