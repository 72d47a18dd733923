/*
 * Maps each numeric field id of an LpPammModifyMultiplierRequest to the matching getter and
 * setter, so the binary protocol code can read and write the message one field at a time. init
 * registers the nine fields with their ids and Java types through addField. getFieldValue and
 * setFieldValue then dispatch on those same ids. createNewInstance supplies the empty message that
 * decoded values are written into. The compressed and lazy-decoding hooks handle no field here, so
 * every field takes the plain object path.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerLpPammModifyMultiplierRequest extends DirectInvocationHandler<LpPammModifyMultiplierRequest>  {
    private static final long serialVersionUID = 222000000905793173L;
    
    /**
     * Each FieldInfo pairs a field name with its wire id and declared type. The id given here must
     * equal the case label for that field in getFieldValue and setFieldValue, or the field reads
     * as null and is never set. Adding a field therefore means changing all three places together.
     */
    public void init() {
        FieldInfo<?> info;
        
        // accounts is registered with the raw Set type, so no element type is recorded, and
        // setFieldValue applies an unchecked cast to whatever Set arrives.
        info = new FieldInfo("accounts", (short) 1330, Set.class);
        addField(info);
        info = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(info);
        info = new FieldInfo("userId", (short) -31160, String.class);
        addField(info);
        info = new FieldInfo("requestId", (short) 17261, String.class);
        addField(info);
        info = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(info);
        info = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(info);
        info = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(info);
        info = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(info);
        info = new FieldInfo("counter", (short) -23568, Long.class);
        addField(info);
        
    }
    
    /**
     * Cases are in ascending id order. For example, fieldId -29489 returns
     * message.getSynchRequestId(). An id with no case, such as 1, falls through to return null,
     * which a caller cannot tell apart from a field whose value is null.
     */
    @Override
    public Object getFieldValue(short fieldId, LpPammModifyMultiplierRequest message) {
        switch (fieldId) {
            case -31160:
                return message.getUserId();
            case -29489:
                return message.getSynchRequestId();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
            case -23478:
                return message.getSourceServiceType();
            case 1330:
                return message.getAccounts();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case 17261:
                return message.getRequestId();
        }
        return null;
    }
    
    /**
     * The switch has no cases, so this returns null for every id; no field of this message has a
     * compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, LpPammModifyMultiplierRequest message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Each value is cast to the type registered in init before the setter runs. A value of another
     * type throws ClassCastException. A null value passes the cast and reaches the setter as null.
     * An unknown id leaves the message untouched.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, LpPammModifyMultiplierRequest message) {
        switch (fieldId) {
            case -31160:
                message.setUserId((java.lang.String)value);
                break;
            case -29489:
                message.setSynchRequestId((java.lang.Long)value);
                break;
            case -28332:
                message.setTimestamp((java.lang.Long)value);
                break;
            case -23568:
                message.setCounter((java.lang.Long)value);
                break;
            case -23478:
                message.setSourceServiceType((java.lang.String)value);
                break;
            case 1330:
                message.setAccounts((java.util.Set)value);
                break;
            case 9208:
                message.setAccountLoginId((java.lang.String)value);
                break;
            case 15729:
                message.setSourceNode((java.lang.String)value);
                break;
            case 17261:
                message.setRequestId((java.lang.String)value);
                break;
        }
    }
    
    /**
     * No field has a compressed form, so every id and value is ignored.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, LpPammModifyMultiplierRequest message) {
        switch (fieldId) {
		}
    }
    
    /**
     * A new message is built on every call, so values decoded for one message are never written
     * into an instance used by another.
     */
    @Override
    public LpPammModifyMultiplierRequest createNewInstance() {
        return new LpPammModifyMultiplierRequest();
    }

    
    /**
     * No field is decoded lazily, so the raw bytes are dropped for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, LpPammModifyMultiplierRequest message) {
    	switch (fieldId) {
    	}
    }
    
    /**
     * Always returns null, consistent with setLazyDecodingFieldValue, which stores nothing.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LpPammModifyMultiplierRequest message) {
    	switch (fieldId) {
    	}
    	return null;
    }
}
