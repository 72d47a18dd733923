/*
 * Lets a binary protocol layer read and write AbstractTransaction fields by numeric id, without
 * reflection. init registers each field's name, short id and Java type through addField.
 * getFieldValue and setFieldValue then dispatch on the same ids with a switch that calls the
 * matching getter or setter. The ids in init and in both switches must stay in step: an id missing
 * from a switch reads as null and is ignored on write. The compressed and lazy-decoding hooks have
 * no cases, so they do nothing or return null for every id.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAbstractTransaction extends DirectInvocationHandler<AbstractTransaction> {
    private static final long serialVersionUID = 222000000184523368L;

    /**
     * Registers 19 fields: the transaction fields first, then the common header fields such as
     * userId and timestamp. The same names carry the same ids in the BalanceContainerTransaction
     * handler.
     */
    public void init() {
        FieldInfo<?> info = null;
        info = new FieldInfo<String>("prod", (short) -722, String.class);
        addField(info);
        info = new FieldInfo<String>("prodt", (short) 13471, String.class);
        addField(info);
        info = new FieldInfo<MessageObject>("msgCode", (short) -6735, MessageObject.class);
        addField(info);
        info = new FieldInfo<String>("initiatorId", (short) 23405, String.class);
        addField(info);
        // settlementId and transactionTime are registered with long.class, while transactionId and
        // the header numbers use Long.class. The descriptor therefore records a primitive type for
        // these two, even though the generic parameter is Long in every case.
        info = new FieldInfo<Long>("settlementId", (short) -12191, long.class);
        addField(info);
        info = new FieldInfo<Long>("transactionId", (short) 25772, Long.class);
        addField(info);
        info = new FieldInfo<String>("managerId", (short) 9521, String.class);
        addField(info);
        info = new FieldInfo<String>("receiptBy", (short) 32162, String.class);
        addField(info);
        info = new FieldInfo<String>("executionNode", (short) 31234, String.class);
        addField(info);
        info = new FieldInfo<Long>("transactionTime", (short) 32221, long.class);
        addField(info);
        info = new FieldInfo<String>("debugMsg", (short) 14815, String.class);
        addField(info);
        info = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(info);
        info = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(info);
        info = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(info);
        info = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(info);
        info = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(info);
        info = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(info);
    }

    public Object getFieldValue(short fieldId, AbstractTransaction message) {
        // The cases are in ascending numeric order, not registration order, and cover the same 19
        // ids as init. An unknown id returns null, which cannot be told apart from a field that is
        // set to null.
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
            case -12191:
                return message.getSettlementId();
            case -6735:
                return message.getMsgCode();
            case -722:
                return message.getProd();
            case 9208:
                return message.getAccountLoginId();
            case 9521:
                return message.getManagerId();
            case 13471:
                return message.getProdt();
            case 14815:
                return message.getDebugMsg();
            case 15729:
                return message.getSourceNode();
            case 17261:
                return message.getRequestId();
            case 23405:
                return message.getInitiatorId();
            case 25772:
                return message.getTransactionId();
            case 31234:
                return message.getExecutionNode();
            case 32162:
                return message.getReceiptBy();
            case 32221:
                return message.getTransactionTime();
        }
        return null;
    }

    /**
     * The switch has no cases, so the result is null for every id. No field here is stored in
     * compressed form.
     */
    public byte[] getCompressedFieldValue(short fieldId, AbstractTransaction message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts the value to the type registered for that id before calling the setter. A value of the
     * wrong type throws ClassCastException, while null passes the cast unchanged. An unknown id
     * falls through and is silently ignored.
     */
    public void setFieldValue(short fieldId, Object value, AbstractTransaction message) {
        switch (fieldId) {
            case -31160:
                message.setUserId((String) value);
                return;
            case -29489:
                message.setSynchRequestId((Long) value);
                return;
            case -28332:
                message.setTimestamp((Long) value);
                return;
            case -23568:
                message.setCounter((Long) value);
                return;
            case -23478:
                message.setSourceServiceType((String) value);
                return;
            case -12191:
                message.setSettlementId((Long) value);
                return;
            case -6735:
                message.setMsgCode((MessageObject) value);
                return;
            case -722:
                message.setProd((String) value);
                return;
            case 9208:
                message.setAccountLoginId((String) value);
                return;
            case 9521:
                message.setManagerId((String) value);
                return;
            case 13471:
                message.setProdt((String) value);
                return;
            case 14815:
                message.setDebugMsg((String) value);
                return;
            case 15729:
                message.setSourceNode((String) value);
                return;
            case 17261:
                message.setRequestId((String) value);
                return;
            case 23405:
                message.setInitiatorId((String) value);
                return;
            case 25772:
                message.setTransactionId((Long) value);
                return;
            case 31234:
                message.setExecutionNode((String) value);
                return;
            case 32162:
                message.setReceiptBy((String) value);
                return;
            case 32221:
                message.setTransactionTime((Long) value);
                return;
        }
    }

    public void setCompressedFieldValue(short fieldId, byte[] value, AbstractTransaction message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new, empty instance that setFieldValue can then fill in one field at a time.
     */
    public AbstractTransaction createNewInstance() {
        return new AbstractTransaction();
    }

    /**
     * Has no cases, so nothing is stored for any id. No field of this type uses lazy decoding.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, AbstractTransaction message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns null for every id, matching the empty setter above.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, AbstractTransaction message) {
        switch (fieldId) {
        }
        return null;
    }
}
