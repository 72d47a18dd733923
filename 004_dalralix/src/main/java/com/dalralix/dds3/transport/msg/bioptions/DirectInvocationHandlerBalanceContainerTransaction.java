/*
 * Lets a binary protocol layer read and write BalanceContainerTransaction fields by numeric id.
 * init registers each field's name, short id and type. getFieldValue and setFieldValue switch on
 * those same ids to call the matching getter or setter, and createNewInstance supplies the empty
 * object that the setters fill in. The type adds amountConvertionInfo, comments, dealSrc and
 * dealSrcId to the 19 fields handled by the AbstractTransaction handler, and reuses that handler's
 * ids for the shared fields. The compressed and lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerBalanceContainerTransaction extends DirectInvocationHandler<BalanceContainerTransaction> {
    private static final long serialVersionUID = 221999998562200997L;

    /**
     * Registers 23 fields: the four specific to this type come first, then the shared transaction
     * and header fields. Every id in this list must also appear in both switches below; otherwise
     * that field reads as null and is dropped on write.
     */
    public void init() {
        FieldInfo<?> info = null;
        // amountConvertionInfo is the only field typed as MoneyConvertionInfo. Its value passes
        // through getFieldValue and setFieldValue as an object reference, with no conversion done
        // here.
        info = new FieldInfo<MoneyConvertionInfo>("amountConvertionInfo", (short) -18417, MoneyConvertionInfo.class);
        addField(info);
        info = new FieldInfo<String>("comments", (short) 3213, String.class);
        addField(info);
        info = new FieldInfo<String>("dealSrc", (short) 26536, String.class);
        addField(info);
        // dealSrcId is registered as Long.class, the boxed type, unlike settlementId and
        // transactionTime, which use long.class.
        info = new FieldInfo<Long>("dealSrcId", (short) -18511, Long.class);
        addField(info);
        info = new FieldInfo<String>("prod", (short) -722, String.class);
        addField(info);
        info = new FieldInfo<String>("prodt", (short) 13471, String.class);
        addField(info);
        info = new FieldInfo<MessageObject>("msgCode", (short) -6735, MessageObject.class);
        addField(info);
        info = new FieldInfo<String>("initiatorId", (short) 23405, String.class);
        addField(info);
        // The ids from here down match those the AbstractTransaction handler gives the same field
        // names, for example -722 for prod and 32221 for transactionTime.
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

    /**
     * The 23 cases follow ascending id order, so the four new ids sit among the shared ones:
     * -18511 and -18417 before -12191, 3213 before 9208, and 26536 between 25772 and 31234. Any id
     * not listed returns null.
     */
    public Object getFieldValue(short fieldId, BalanceContainerTransaction message) {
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
            case -18511:
                return message.getDealSrcId();
            case -18417:
                return message.getAmountConvertionInfo();
            case -12191:
                return message.getSettlementId();
            case -6735:
                return message.getMsgCode();
            case -722:
                return message.getProd();
            case 3213:
                return message.getComments();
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
            case 26536:
                return message.getDealSrc();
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
     * Has no cases and returns null for every id. No field of this type is stored compressed.
     */
    public byte[] getCompressedFieldValue(short fieldId, BalanceContainerTransaction message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Each case casts the value to the field's registered type before calling the setter. A
     * mismatched type throws ClassCastException, null passes the cast, and an unknown id is
     * ignored with no error. For example, id -18417 expects a MoneyConvertionInfo, and passing a
     * String there throws.
     */
    public void setFieldValue(short fieldId, Object value, BalanceContainerTransaction message) {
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
            // dealSrcId is set from a boxed Long, matching its Long.class registration in init.
            case -18511:
                message.setDealSrcId((Long) value);
                return;
            case -18417:
                message.setAmountConvertionInfo((MoneyConvertionInfo) value);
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
            case 3213:
                message.setComments((String) value);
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
            // dealSrc uses id 26536, which sits between transactionId (25772) and executionNode
            // (31234) in this ascending switch.
            case 26536:
                message.setDealSrc((String) value);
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

    /**
     * Has no cases, so a compressed value for any id is discarded.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, BalanceContainerTransaction message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new, empty instance that setFieldValue then fills in.
     */
    public BalanceContainerTransaction createNewInstance() {
        return new BalanceContainerTransaction();
    }

    /**
     * Has no cases, so nothing is stored for any id. No field of this type uses lazy decoding.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, BalanceContainerTransaction message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns null for every id, matching the empty lazy setter.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, BalanceContainerTransaction message) {
        switch (fieldId) {
        }
        return null;
    }
}
