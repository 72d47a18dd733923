/*
 * Maps the fields of AuthSessionUpdateMessage to short numeric ids for the binary protocol layer.
 * The details map gets its own id, and the inherited fields reuse the ids that the detail handler
 * assigns to the same names. init registers each name, id and type, and getFieldValue and
 * setFieldValue dispatch on those ids. createNewInstance supplies a message whose map starts
 * empty, and the compressed and lazy-decoding hooks handle no fields.
 */
package com.dalralix.dds3.transport.msg.auth;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerAuthSessionUpdateMessage extends DirectInvocationHandler<AuthSessionUpdateMessage> {
    private static final long serialVersionUID = 221999999791213761L;

    public DirectInvocationHandlerAuthSessionUpdateMessage() {
    }

    /**
     * details is registered with the raw Map class, so its keys and values carry no type
     * information at this level; the remaining entries are the same common fields and ids used by
     * the detail handler.
     */
    public void init() {
        FieldInfo fi;
        fi = new FieldInfo("details",(short)14834,Map.class);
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
     * Returns the live details map for its id rather than a copy; ids without a case give null.
     */
    @Override
    public Object getFieldValue(short fieldId, AuthSessionUpdateMessage message) {
        switch(fieldId){
            case -31160: return message.getUserId();
            case -29489: return message.getSynchRequestId();
            case -28332: return message.getTimestamp();
            case -23568: return message.getCounter();
            case -23478: return message.getSourceServiceType();
            case 9208: return message.getAccountLoginId();
            case 14834: return message.getDetails();
            case 15729: return message.getSourceNode();
            case 17261: return message.getRequestId();
            default: return null;
        }
    }

    /**
     * No field of this message is stored compressed, so every id yields null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, AuthSessionUpdateMessage message) {
        switch(fieldId){
            default: return null;
        }
    }

    /**
     * Unknown ids are ignored. For the other ids, the cast to the registered type throws
     * ClassCastException on a mismatched value, while null reaches the setter unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, AuthSessionUpdateMessage message) {
        switch(fieldId){
            case -31160: message.setUserId((String) value); break;
            case -29489: message.setSynchRequestId((Long) value); break;
            case -28332: message.setTimestamp((Long) value); break;
            case -23568: message.setCounter((Long) value); break;
            case -23478: message.setSourceServiceType((String) value); break;
            case 9208: message.setAccountLoginId((String) value); break;
            // The raw Map cast checks only that value is a Map. Its entries are not checked, so a
            // wrongly typed entry is stored as is and fails only when code reads it as an
            // AuthSessionUpdateDetail. The map reference itself is stored without copying.
            case 14834: message.setDetails((Map) value); break;
            case 15729: message.setSourceNode((String) value); break;
            case 17261: message.setRequestId((String) value); break;
            default: break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, AuthSessionUpdateMessage message) {
        switch(fieldId){
            default: return;
        }
    }

    /**
     * The new message comes with an empty details map from its field initializer, not null.
     */
    @Override
    public AuthSessionUpdateMessage createNewInstance() {
        return new AuthSessionUpdateMessage();
    }

    /**
     * No lazily decoded field exists, so the bytes are ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, AuthSessionUpdateMessage message) {
        switch(fieldId){
            default: return;
        }
    }

    /**
     * Returns null for every id, consistent with the lazy setter that stores nothing.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, AuthSessionUpdateMessage message) {
        switch(fieldId){
            default: return null;
        }
    }
}
