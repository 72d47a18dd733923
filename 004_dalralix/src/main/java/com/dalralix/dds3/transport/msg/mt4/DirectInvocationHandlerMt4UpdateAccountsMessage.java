/*
 * Binds the wire ids of an accounts-update message to its accessors. init registers the accounts
 * set alongside the header fields shared with the other handlers in this package. getFieldValue
 * and setFieldValue dispatch on those same ids. createNewInstance provides the blank target for
 * setFieldValue. The compressed and lazy hooks have no cases, so they leave every field on the
 * plain path.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerMt4UpdateAccountsMessage extends DirectInvocationHandler<Mt4UpdateAccountsMessage> {

    /**
     * Fixed serialization version. Altering it breaks reading of instances serialized under the
     * previous value.
     */
    private static final long serialVersionUID = 222000000507762869L;

    public void init() {
        FieldInfo<?> fieldInfo;

        // 0x0532 is 1330, the accounts label in both switches. It is registered as a raw Set, so
        // no element type is recorded for it.
        fieldInfo = new FieldInfo("accounts", (short)0x0532, Set.class);
        this.addField(fieldInfo);

        // 0x8ccf is 36047, which wraps to -29489 when cast to short. This is the same id every
        // sibling handler uses for synchRequestId.
        fieldInfo = new FieldInfo("synchRequestId", (short)0x8ccf /* -29489 */, Long.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("userId", (short)0x8648 /* -31160 */, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("requestId", (short)0x436d, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("accountLoginId", (short)0x23f8 /* 9208 */, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceNode", (short)0x3d71, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceServiceType", (short)0xa44a /* -23478 */, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("timestamp", (short)0x9154 /* -28332 */, Long.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("counter", (short)0xa3f0 /* -23568 */, Long.class);
        this.addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, Mt4UpdateAccountsMessage mt4UpdateAccountsMessage) {
        // Returns the boxed value for a registered id. The order of the case labels does not
        // matter.
        switch (fieldId) {
        case -31160:
            return mt4UpdateAccountsMessage.getUserId();
        case -29489:
            return mt4UpdateAccountsMessage.getSynchRequestId();
        case -28332:
            return mt4UpdateAccountsMessage.getTimestamp();
        case -23568:
            return mt4UpdateAccountsMessage.getCounter();
        case 1330:
            return mt4UpdateAccountsMessage.getAccounts();
        case 9208:
            return mt4UpdateAccountsMessage.getAccountLoginId();
        case 15729:
            return mt4UpdateAccountsMessage.getSourceNode();
        case -23478:
            return mt4UpdateAccountsMessage.getSourceServiceType();
        case 17261:
            return mt4UpdateAccountsMessage.getRequestId();
        }
        // Unknown ids yield null, the same result as a field that is set to null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, Mt4UpdateAccountsMessage mt4UpdateAccountsMessage) {
        // No cases, so every id returns null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, Mt4UpdateAccountsMessage mt4UpdateAccountsMessage) {
        // Each case casts to the registered type; a mismatched boxed type throws
        // ClassCastException. Ids with no case are silently ignored.
        switch (fieldId) {
        case -31160:
            mt4UpdateAccountsMessage.setUserId((String)value);
            break;
        case -29489:
            mt4UpdateAccountsMessage.setSynchRequestId((Long)value);
            break;
        case -28332:
            mt4UpdateAccountsMessage.setTimestamp((Long)value);
            break;
        case -23568:
            mt4UpdateAccountsMessage.setCounter((Long)value);
            break;
        case 1330:
            // This is a raw Set cast, so any Set implementation is accepted and its elements are
            // not checked. A wrong element type only surfaces when the set's contents are later
            // used as a specific type.
            mt4UpdateAccountsMessage.setAccounts((Set)value);
            break;
        case 9208:
            mt4UpdateAccountsMessage.setAccountLoginId((String)value);
            break;
        case 15729:
            mt4UpdateAccountsMessage.setSourceNode((String)value);
            break;
        case -23478:
            mt4UpdateAccountsMessage.setSourceServiceType((String)value);
            break;
        case 17261:
            mt4UpdateAccountsMessage.setRequestId((String)value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, Mt4UpdateAccountsMessage mt4UpdateAccountsMessage) {
        // No cases, so compressed input is dropped for every id.
        switch (fieldId) {
        }
    }

    @Override
    public Mt4UpdateAccountsMessage createNewInstance() {
        // Empty message for setFieldValue to populate.
        return new Mt4UpdateAccountsMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, Mt4UpdateAccountsMessage mt4UpdateAccountsMessage) {
        // No cases, so lazy-decoding bytes are discarded for every id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, Mt4UpdateAccountsMessage mt4UpdateAccountsMessage) {
        // Returns null for every id, since the switch has no cases.
        switch (fieldId) {
        }
        return null;
    }
}
