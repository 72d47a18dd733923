/*
 * Maps each wire field of a BalanceContainerTransaction to a short numeric id, and moves values
 * between those ids and the message's getters and setters. init registers every field with its
 * name, id and Java type through addField. getFieldValue and setFieldValue then dispatch on the
 * same ids, so an id added to init needs matching cases in both switches; otherwise its value
 * reads as null and is dropped on write. The compressed and lazy-decoding hooks have no field
 * cases, so they return null or do nothing for every id, and all fields go through the plain
 * object path.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerBalanceContainerTransaction extends DirectInvocationHandler<BalanceContainerTransaction> {

    /**
     * Java serialization rejects a stream written under a different value, so changing this number
     * makes previously serialized handler instances unreadable.
     */
    private static final long serialVersionUID = 221999998562200997L;

    @Override
    public void init() {
        // Ids are written as int literals cast to short, so each must lie in the signed 16-bit
        // range of -32768 to 32767; -18417 does.
        FieldInfo<?> fieldInfo = new FieldInfo<>("amountConvertionInfo", (short)-18417, MoneyConvertionInfo.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("comments", (short)3213, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("dealSrc", (short)26536, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("dealSrcId", (short)-18511, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("prod", (short)-722, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("prodt", (short)13471, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("msgCode", (short)-6735, MessageObject.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("initiatorId", (short)23405, String.class);
        addField(fieldInfo);
        // settlementId is registered as the primitive long.class, while setFieldValue casts its
        // value to the boxed Long before passing it to the setter.
        fieldInfo = new FieldInfo<>("settlementId", (short)-12191, long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("transactionId", (short)25772, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("managerId", (short)9521, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("receiptBy", (short)32162, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("executionNode", (short)31234, String.class);
        addField(fieldInfo);
        // The fourth argument is a Long built from System.currentTimeMillis() when init runs. It
        // therefore holds the moment the handler was initialised, not the moment any later message
        // is created or filled.
        fieldInfo = new FieldInfo<>("transactionTime", (short)32221, long.class, Long.valueOf(System
                .currentTimeMillis()));
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("debugMsg", (short)14815, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short)-29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short)-31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short)17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short)9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short)15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short)-23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short)-28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short)-23568, Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, BalanceContainerTransaction message) {
        // Returns the field's current value, boxed as Object, by calling the matching getter. The
        // cases are listed in ascending id order for readability only, since the result of a
        // switch on constants does not depend on case order.
        switch (fieldId) {
            case -31160: {
                return (message).getUserId();
            }
            case -29489: {
                return (message).getSynchRequestId();
            }
            case -28332: {
                return (message).getTimestamp();
            }
            case -23568: {
                return (message).getCounter();
            }
            case -23478: {
                return (message).getSourceServiceType();
            }
            case -18511: {
                return (message).getDealSrcId();
            }
            case -18417: {
                return (message).getAmountConvertionInfo();
            }
            case -12191: {
                return (message).getSettlementId();
            }
            case -6735: {
                return (message).getMsgCode();
            }
            case -722: {
                return (message).getProd();
            }
            case 3213: {
                return (message).getComments();
            }
            case 9208: {
                return (message).getAccountLoginId();
            }
            case 9521: {
                return (message).getManagerId();
            }
            case 13471: {
                return (message).getProdt();
            }
            case 14815: {
                return (message).getDebugMsg();
            }
            case 15729: {
                return (message).getSourceNode();
            }
            case 17261: {
                return (message).getRequestId();
            }
            case 23405: {
                return (message).getInitiatorId();
            }
            case 25772: {
                return (message).getTransactionId();
            }
            case 26536: {
                return (message).getDealSrc();
            }
            case 31234: {
                return (message).getExecutionNode();
            }
            case 32162: {
                return (message).getReceiptBy();
            }
            case 32221: {
                return (message).getTransactionTime();
            }
            // Any id that init does not register, including one that belongs only to another
            // message type, gives null rather than an error.
            default: {
                return null;
            }
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, BalanceContainerTransaction message) {
        // No field of this message uses the compressed form, so only the default branch exists and
        // every id gives null.
        switch (fieldId) {
            default: {
                return null;
            }
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, BalanceContainerTransaction message) {
        // Casts the untyped value to the field's registered type and hands it to the setter. A
        // value of another type throws ClassCastException, and null passes every cast unchanged.
        // Example: id 3213 with "ok" calls setComments("ok").
        switch (fieldId) {
            case -31160: {
                (message).setUserId(((String) fieldValue));
                break;
            }
            case -29489: {
                (message).setSynchRequestId(((Long) fieldValue));
                break;
            }
            case -28332: {
                (message).setTimestamp(((Long) fieldValue));
                break;
            }
            case -23568: {
                (message).setCounter(((Long) fieldValue));
                break;
            }
            case -23478: {
                (message).setSourceServiceType(((String) fieldValue));
                break;
            }
            case -18511: {
                (message).setDealSrcId(((Long) fieldValue));
                break;
            }
            case -18417: {
                (message).setAmountConvertionInfo(((MoneyConvertionInfo) fieldValue));
                break;
            }
            // The boxed Long cast here serves the field that init registers as long.class.
            case -12191: {
                (message).setSettlementId(((Long) fieldValue));
                break;
            }
            case -6735: {
                (message).setMsgCode(((MessageObject) fieldValue));
                break;
            }
            case -722: {
                (message).setProd(((String) fieldValue));
                break;
            }
            case 3213: {
                (message).setComments(((String) fieldValue));
                break;
            }
            case 9208: {
                (message).setAccountLoginId(((String) fieldValue));
                break;
            }
            case 9521: {
                (message).setManagerId(((String) fieldValue));
                break;
            }
            case 13471: {
                (message).setProdt(((String) fieldValue));
                break;
            }
            case 14815: {
                (message).setDebugMsg(((String) fieldValue));
                break;
            }
            case 15729: {
                (message).setSourceNode(((String) fieldValue));
                break;
            }
            case 17261: {
                (message).setRequestId(((String) fieldValue));
                break;
            }
            case 23405: {
                (message).setInitiatorId(((String) fieldValue));
                break;
            }
            case 25772: {
                (message).setTransactionId(((Long) fieldValue));
                break;
            }
            case 26536: {
                (message).setDealSrc(((String) fieldValue));
                break;
            }
            case 31234: {
                (message).setExecutionNode(((String) fieldValue));
                break;
            }
            case 32162: {
                (message).setReceiptBy(((String) fieldValue));
                break;
            }
            case 32221: {
                (message).setTransactionTime(((Long) fieldValue));
                break;
            }
            // Unknown ids are ignored and leave the message untouched.
            default: {
                return ;
            }
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, BalanceContainerTransaction message) {
        // Has no cases, so compressed bytes passed for any id are discarded.
        switch (fieldId) {
            default: {
                return ;
            }
        }
    }

    @Override
    public BalanceContainerTransaction createNewInstance() {
        return new BalanceContainerTransaction();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, BalanceContainerTransaction message) {
        // No field is lazily decoded, so bytes passed for any id are ignored.
        switch (fieldId) {
            default: {
                return ;
            }
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, BalanceContainerTransaction message) {
        // Returns null for every id, since no field keeps raw bytes for later decoding.
        switch (fieldId) {
            default: {
                return null;
            }
        }
    }

}
