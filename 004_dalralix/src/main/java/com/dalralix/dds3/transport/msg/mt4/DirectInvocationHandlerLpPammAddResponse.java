/*
 * Maps an LpPammAddResponse to and from short field ids for the binary protocol layer. Its nine
 * fields are the same names, ids and types as in the LpPammAddRequest handler, including accounts
 * at 1330. init records them with addField, and the two switch-based accessors route each id to
 * the matching getter or setter. createNewInstance gives setFieldValue an empty message to
 * populate.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

/**
 * Keeps no state of its own; each call reads or writes only the msg argument.
 */
public class DirectInvocationHandlerLpPammAddResponse extends DirectInvocationHandler<LpPammAddResponse> { 

	/**
	 * If handler instances are serialized, altering this value breaks compatibility with earlier
	 * serialized forms.
	 */
	private static final long serialVersionUID = 221999999170700323L;

    /**
     * Each FieldInfo is handed to addField before fieldInfo is reassigned, since only the latest
     * object is held.
     */
    public void init() {
        // Uses the raw Set class, so the entry does not describe what the set contains.
        FieldInfo<?> fieldInfo = new FieldInfo("accounts", (short) 1330, Set.class);
        addField(fieldInfo);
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

    /**
     * Factory method for new instance creation
     * @return Message instance.
     */
    @Override
    public LpPammAddResponse createNewInstance() {
        return new LpPammAddResponse();
    }

    /**
     * For example, id -28332 returns msg.getTimestamp(). An id with no case falls out of the
     * switch to return null, which looks the same as a null property.
     */
    public Object getFieldValue(short fieldId, LpPammAddResponse msg) {
        switch(fieldId) {
            case (short) 1330:
                return msg.getAccounts();
            case (short) -29489:
                return msg.getSynchRequestId();
            case (short) -31160:
                return msg.getUserId();
            case (short) 17261:
                return msg.getRequestId();
            case (short) 9208:
                return msg.getAccountLoginId();
            case (short) 15729:
                return msg.getSourceNode();
            case (short) -23478:
                return msg.getSourceServiceType();
            case (short) -28332:
                return msg.getTimestamp();
            case (short) -23568:
                return msg.getCounter();
        }
        return null;
    }


    /**
     * Unknown ids do nothing; a value not matching the registered type throws ClassCastException
     * at the cast.
     */
    public void setFieldValue(short fieldId, Object value, LpPammAddResponse msg) {
        switch(fieldId) {
            case (short) 1330:
                // This cast verifies only the Set container, not its elements.
                msg.setAccounts((Set) value);
                break;
            case (short) -29489:
                msg.setSynchRequestId((Long) value);
                break;
            case (short) -31160:
                msg.setUserId((String) value);
                break;
            case (short) 17261:
                msg.setRequestId((String) value);
                break;
            case (short) 9208:
                msg.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                msg.setSourceNode((String) value);
                break;
            case (short) -23478:
                msg.setSourceServiceType((String) value);
                break;
            case (short) -28332:
                msg.setTimestamp((Long) value);
                break;
            case (short) -23568:
                msg.setCounter((Long) value);
                break;
        }
    }

    /**
     * Returns null for every id, as the switch is empty.
     */
    public byte[] getCompressedFieldValue(short fieldId, LpPammAddResponse msg) {
        switch(fieldId) {
        }
        return null;
    }

    /**
     * Leaves msg untouched whatever id is given.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, LpPammAddResponse msg) {
        switch(fieldId) {
        }

    }
  
    /**
     * Null for every id; no field is decoded lazily here.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, LpPammAddResponse msg) {
        switch(fieldId) {
        }
        return null;
    }
    
    /**
     * Ignores all ids and values.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, LpPammAddResponse msg) {
        switch(fieldId) {
        }

    }
}
