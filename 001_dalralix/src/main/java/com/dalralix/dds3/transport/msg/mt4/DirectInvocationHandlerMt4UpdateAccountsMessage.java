/*
 * Provides id-based get and set access to the fields of Mt4UpdateAccountsMessage. init declares
 * each field's name, short id and class through addField. getFieldValue and setFieldValue map
 * those same ids onto the message's getters and setters. createNewInstance supplies a fresh target
 * for writes. The compressed and lazy-decoding methods have no cases, so they return null or do
 * nothing for any id.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerMt4UpdateAccountsMessage extends DirectInvocationHandler<Mt4UpdateAccountsMessage> {

    /**
     * Serialization version id; a different value makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 222000000507762869L;

    /**
     * Registered ids must match the case labels below exactly; a mismatch makes the field
     * unreadable (null) and unwritable (ignored).
     */
    @Override
    public void init() {
        FieldInfo<?> field = null;
        // accounts, registered as a raw Set under id 1330, is the one field not shared with the
        // other handlers in this package.
        field = new FieldInfo<Set>("accounts", (short) 1330, Set.class); addField(field); 
        // These eight common fields reuse the ids seen in the other handlers, for example
        // sourceNode at 15729, so the ids must stay in step across all of them.
        field = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class); addField(field); 
        field = new FieldInfo<String>("userId", (short) -31160, String.class); addField(field); 
        field = new FieldInfo<String>("requestId", (short) 17261, String.class); addField(field); 
        field = new FieldInfo<String>("accountLoginId", (short) 9208, String.class); addField(field); 
        field = new FieldInfo<String>("sourceNode", (short) 15729, String.class); addField(field); 
        field = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class); addField(field); 
        field = new FieldInfo<Long>("timestamp", (short) -28332, Long.class); addField(field); 
        field = new FieldInfo<Long>("counter", (short) -23568, Long.class); addField(field); 
    }

    @Override
    public Object getFieldValue(
        short fieldId,
        Mt4UpdateAccountsMessage object
    ) {
        // Cases are ordered by ascending id value; dispatch ignores order. For example, fieldId
        // 1330 returns getAccounts().
        switch (fieldId) {
            case (short) -31160:
                return object.getUserId();
            case (short) -29489:
                return object.getSynchRequestId();
            case (short) -28332:
                return object.getTimestamp();
            case (short) -23568:
                return object.getCounter();
            case (short) -23478:
                return object.getSourceServiceType();
            case (short) 1330:
                return object.getAccounts();
            case (short) 9208:
                return object.getAccountLoginId();
            case (short) 15729:
                return object.getSourceNode();
            case (short) 17261:
                return object.getRequestId();
        }
        // An unmatched id returns null, which callers cannot tell apart from a field that holds
        // null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(
        short fieldId,
        Mt4UpdateAccountsMessage object
    ) {
        // No cases exist, so every id produces null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(
        short fieldId,
        Object value,
        Mt4UpdateAccountsMessage object
    ) {
        // The cast to the registered class throws ClassCastException on a mismatched value; an id
        // with no case leaves the message unchanged.
        switch (fieldId) {
            case (short) -31160:
                object.setUserId((String) value);
                break;
            case (short) -29489:
                object.setSynchRequestId((Long) value);
                break;
            case (short) -28332:
                object.setTimestamp((Long) value);
                break;
            case (short) -23568:
                object.setCounter((Long) value);
                break;
            case (short) -23478:
                object.setSourceServiceType((String) value);
                break;
            case (short) 1330:
                // A raw cast, so the set's element types are not checked when it is stored.
                object.setAccounts((Set) value);
                break;
            case (short) 9208:
                object.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                object.setSourceNode((String) value);
                break;
            case (short) 17261:
                object.setRequestId((String) value);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(
        short fieldId,
        byte[] value,
        Mt4UpdateAccountsMessage object
    ) {
        // The switch is empty, so compressed bytes are dropped for every id.
        switch (fieldId) {
        }
    }

    @Override
    public Mt4UpdateAccountsMessage createNewInstance() {
        // A new message is built on each call, so separate decodes never share an object.
        return new Mt4UpdateAccountsMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(
        short fieldId,
        byte[] value,
        Mt4UpdateAccountsMessage object
    ) {
        // The switch is empty, so lazily decoded bytes are ignored for any id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(
        short fieldId,
        Mt4UpdateAccountsMessage object
    ) {
        // No field has a case, so the result is always null.
        switch (fieldId) {
        }
        return null;
    }

}
