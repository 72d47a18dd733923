/*
 * Binds the twenty-four ExecutorTradeMessage fields to short ids -32768 to -32745, and reads and
 * writes them on a message by id. init registers each field's name, id and type with the base
 * DirectInvocationHandler. getFieldValue and setFieldValue dispatch on the same ids to the
 * message's getters and setters. createNewInstance provides the blank message that setFieldValue
 * fills. An id must match across init and both switches, or the field reads as null and ignores
 * writes.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerExecutorTradeMessage extends DirectInvocationHandler<ExecutorTradeMessage> {
    
    private static final long serialVersionUID = 222000000331136402L;

    public void init() {
        FieldInfo fi;

        // Ids count up from -32768 in the order written. The seventeenth field, dropCopy, at
        // position 16, gets -32768 + 16 = -32752.
        fi = new FieldInfo("tradeId", (short) -32768, String.class);
        addField(fi);

        fi = new FieldInfo("orderId", (short) -32767, String.class);
        addField(fi);

        fi = new FieldInfo("rootOrderId", (short) -32766, String.class);
        addField(fi);

        fi = new FieldInfo("executorId", (short) -32765, String.class);
        addField(fi);

        fi = new FieldInfo("brokerId", (short) -32764, String.class);
        addField(fi);

        fi = new FieldInfo("primeBrokerId", (short) -32763, String.class);
        addField(fi);

        fi = new FieldInfo("counterparty", (short) -32762, String.class);
        addField(fi);

        // side reuses the same dds3 OrderSide enum type as the order handler. setFieldValue casts
        // to that exact class.
        fi = new FieldInfo("side", (short) -32761, com.dalralix.dds3.transport.msg.types.OrderSide.class);
        addField(fi);

        fi = new FieldInfo("instrument", (short) -32760, String.class);
        addField(fi);

        // The three amount and price fields are BigDecimal. setFieldValue casts rather than
        // converts, so a numeric value of another class throws ClassCastException.
        fi = new FieldInfo("executionPrice", (short) -32759, java.math.BigDecimal.class);
        addField(fi);

        fi = new FieldInfo("executedAmount", (short) -32758, java.math.BigDecimal.class);
        addField(fi);

        fi = new FieldInfo("secondaryAmount", (short) -32757, java.math.BigDecimal.class);
        addField(fi);

        // valueDate, tradeDate and transactionTime are registered as java.util.Date. setFieldValue
        // casts to Date, so any other type fails at the cast.
        fi = new FieldInfo("valueDate", (short) -32756, java.util.Date.class);
        addField(fi);

        fi = new FieldInfo("tradeDate", (short) -32755, java.util.Date.class);
        addField(fi);

        fi = new FieldInfo("transactionTime", (short) -32754, java.util.Date.class);
        addField(fi);

        fi = new FieldInfo("managerId", (short) -32753, String.class);
        addField(fi);

        // Registered as primitive boolean.class, while setFieldValue casts the value to the
        // Boolean wrapper, so it must arrive as a boxed Boolean.
        fi = new FieldInfo("dropCopy", (short) -32752, boolean.class);
        addField(fi);

        // Seventeen trade fields come first, so the shared trailing block begins at -32768 + 17 =
        // -32751 here, against -32758 in the order handler. Ids for the same name differ between
        // message types.
        fi = new FieldInfo("synchRequestId", (short) -32751, Long.class);
        addField(fi);

        fi = new FieldInfo("userId", (short) -32750, String.class);
        addField(fi);

        fi = new FieldInfo("requestId", (short) -32749, String.class);
        addField(fi);

        fi = new FieldInfo("accountLoginId", (short) -32748, String.class);
        addField(fi);

        fi = new FieldInfo("sourceNode", (short) -32747, String.class);
        addField(fi);

        fi = new FieldInfo("sourceServiceType", (short) -32746, String.class);
        addField(fi);

        fi = new FieldInfo("timestamp", (short) -32745, Long.class);
        addField(fi);

    }

    /**
     * Returns the getter's value for fid. Any id outside -32768 to -32745 falls through to the
     * null after the switch, as does a field that is itself unset.
     */
    public Object getFieldValue(short fid, ExecutorTradeMessage msg) {
        switch (fid) {
        case -32768:
            return msg.getTradeId();
        case -32767:
            return msg.getOrderId();
        case -32766:
            return msg.getRootOrderId();
        case -32765:
            return msg.getExecutorId();
        case -32764:
            return msg.getBrokerId();
        case -32763:
            return msg.getPrimeBrokerId();
        case -32762:
            return msg.getCounterparty();
        case -32761:
            return msg.getSide();
        case -32760:
            return msg.getInstrument();
        case -32759:
            return msg.getExecutionPrice();
        case -32758:
            return msg.getExecutedAmount();
        case -32757:
            return msg.getSecondaryAmount();
        case -32756:
            return msg.getValueDate();
        case -32755:
            return msg.getTradeDate();
        case -32754:
            return msg.getTransactionTime();
        case -32753:
            return msg.getManagerId();
        case -32752:
            return msg.isDropCopy();
        case -32751:
            return msg.getSynchRequestId();
        case -32750:
            return msg.getUserId();
        case -32749:
            return msg.getRequestId();
        case -32748:
            return msg.getAccountLoginId();
        case -32747:
            return msg.getSourceNode();
        case -32746:
            return msg.getSourceServiceType();
        case -32745:
            return msg.getTimestamp();
        }
        return null;
    }

    /**
     * No field of this message is compressed, so the result is null for every id.
     */
    public byte[] getCompressedFieldValue(short fid, ExecutorTradeMessage msg) {
        return null;
    }

    /**
     * Casts value to the type registered for fid and passes it to the setter. A mismatched type
     * throws ClassCastException at the cast, a null value passes the cast, and an unknown id
     * leaves the message as it was.
     */
    public void setFieldValue(short fid, Object value, ExecutorTradeMessage msg) {
        switch (fid) {
        case -32768:
            msg.setTradeId((String) value);
            break;
        case -32767:
            msg.setOrderId((String) value);
            break;
        case -32766:
            msg.setRootOrderId((String) value);
            break;
        case -32765:
            msg.setExecutorId((String) value);
            break;
        case -32764:
            msg.setBrokerId((String) value);
            break;
        case -32763:
            msg.setPrimeBrokerId((String) value);
            break;
        case -32762:
            msg.setCounterparty((String) value);
            break;
        case -32761:
            msg.setSide((com.dalralix.dds3.transport.msg.types.OrderSide) value);
            break;
        case -32760:
            msg.setInstrument((String) value);
            break;
        case -32759:
            msg.setExecutionPrice((java.math.BigDecimal) value);
            break;
        case -32758:
            msg.setExecutedAmount((java.math.BigDecimal) value);
            break;
        case -32757:
            msg.setSecondaryAmount((java.math.BigDecimal) value);
            break;
        case -32756:
            msg.setValueDate((java.util.Date) value);
            break;
        case -32755:
            msg.setTradeDate((java.util.Date) value);
            break;
        case -32754:
            msg.setTransactionTime((java.util.Date) value);
            break;
        case -32753:
            msg.setManagerId((String) value);
            break;
        case -32752:
            msg.setDropCopy((Boolean) value);
            break;
        case -32751:
            msg.setSynchRequestId((Long) value);
            break;
        case -32750:
            msg.setUserId((String) value);
            break;
        case -32749:
            msg.setRequestId((String) value);
            break;
        case -32748:
            msg.setAccountLoginId((String) value);
            break;
        case -32747:
            msg.setSourceNode((String) value);
            break;
        case -32746:
            msg.setSourceServiceType((String) value);
            break;
        case -32745:
            msg.setTimestamp((Long) value);
            break;
        }
    }

    /**
     * Does nothing for any id. Compressed bytes are never produced by getCompressedFieldValue
     * either.
     */
    public void setCompressedFieldValue(short fid, byte[] value, ExecutorTradeMessage msg) {
    }

    /**
     * Returns a fresh message with every field unset, for setFieldValue to populate.
     */
    public ExecutorTradeMessage createNewInstance() {
        return new ExecutorTradeMessage();
    }

}
