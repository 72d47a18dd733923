/*
 * Binds the seventeen ExecutorOrderMessage fields to short ids and types, and reads or writes them
 * on a message by id. init registers name, id and type for each field with the base handler.
 * getFieldValue and setFieldValue switch on those same ids to the message's getters and setters.
 * createNewInstance supplies the blank message that setFieldValue populates. All three places must
 * list identical ids: an id missing from a switch makes that field read as null and ignore writes.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerExecutorOrderMessage extends DirectInvocationHandler<ExecutorOrderMessage> {
    
    private static final long serialVersionUID = 221999998470425704L;

    public void init() {
        FieldInfo fi;

        // Ids are assigned by hand in ascending order from -32768. The tenth field, executor, at
        // position 9, gets -32768 + 9 = -32759.
        fi = new FieldInfo("orderId", (short) -32768, String.class);
        addField(fi);

        fi = new FieldInfo("rootOrderId", (short) -32767, String.class);
        addField(fi);

        // timeInForce and side take enum types from the dds3 types package. setFieldValue casts to
        // exactly these classes, so a value of any other type fails at the cast.
        fi = new FieldInfo("timeInForce", (short) -32766, com.dalralix.dds3.transport.msg.types.TimeInForce.class);
        addField(fi);

        fi = new FieldInfo("side", (short) -32765, com.dalralix.dds3.transport.msg.types.OrderSide.class);
        addField(fi);

        fi = new FieldInfo("instrument", (short) -32764, String.class);
        addField(fi);

        // amount and price are registered as BigDecimal, and setFieldValue casts to BigDecimal.
        // Passing a Double or a String here would throw ClassCastException rather than be
        // converted.
        fi = new FieldInfo("amount", (short) -32763, java.math.BigDecimal.class);
        addField(fi);

        fi = new FieldInfo("price", (short) -32762, java.math.BigDecimal.class);
        addField(fi);

        fi = new FieldInfo("managerId", (short) -32761, String.class);
        addField(fi);

        fi = new FieldInfo("partyId", (short) -32760, String.class);
        addField(fi);

        fi = new FieldInfo("executor", (short) -32759, String.class);
        addField(fi);

        // Ten order fields lead, so the shared trailing block starts here at -32768 + 10 = -32758
        // and ends with timestamp at -32752.
        fi = new FieldInfo("synchRequestId", (short) -32758, Long.class);
        addField(fi);

        fi = new FieldInfo("userId", (short) -32757, String.class);
        addField(fi);

        fi = new FieldInfo("requestId", (short) -32756, String.class);
        addField(fi);

        fi = new FieldInfo("accountLoginId", (short) -32755, String.class);
        addField(fi);

        fi = new FieldInfo("sourceNode", (short) -32754, String.class);
        addField(fi);

        fi = new FieldInfo("sourceServiceType", (short) -32753, String.class);
        addField(fi);

        fi = new FieldInfo("timestamp", (short) -32752, Long.class);
        addField(fi);

    }

    /**
     * Reads the field for fid through its getter. An id outside -32768 to -32752 reaches the null
     * after the switch.
     */
    public Object getFieldValue(short fid, ExecutorOrderMessage msg) {
        switch (fid) {
        case -32768:
            return msg.getOrderId();
        case -32767:
            return msg.getRootOrderId();
        case -32766:
            return msg.getTimeInForce();
        case -32765:
            return msg.getSide();
        case -32764:
            return msg.getInstrument();
        case -32763:
            return msg.getAmount();
        case -32762:
            return msg.getPrice();
        case -32761:
            return msg.getManagerId();
        case -32760:
            return msg.getPartyId();
        case -32759:
            return msg.getExecutor();
        case -32758:
            return msg.getSynchRequestId();
        case -32757:
            return msg.getUserId();
        case -32756:
            return msg.getRequestId();
        case -32755:
            return msg.getAccountLoginId();
        case -32754:
            return msg.getSourceNode();
        case -32753:
            return msg.getSourceServiceType();
        case -32752:
            return msg.getTimestamp();
        }
        return null;
    }

    /**
     * No compressed form exists for any field of this message, so the result is always null.
     */
    public byte[] getCompressedFieldValue(short fid, ExecutorOrderMessage msg) {
        return null;
    }

    /**
     * Each case casts value to the class registered for that id in init and calls the setter. A
     * mismatched type throws ClassCastException, a null passes the cast, and an id with no case is
     * dropped silently.
     */
    public void setFieldValue(short fid, Object value, ExecutorOrderMessage msg) {
        switch (fid) {
        case -32768:
            msg.setOrderId((String) value);
            break;
        case -32767:
            msg.setRootOrderId((String) value);
            break;
        case -32766:
            msg.setTimeInForce((com.dalralix.dds3.transport.msg.types.TimeInForce) value);
            break;
        case -32765:
            msg.setSide((com.dalralix.dds3.transport.msg.types.OrderSide) value);
            break;
        case -32764:
            msg.setInstrument((String) value);
            break;
        case -32763:
            msg.setAmount((java.math.BigDecimal) value);
            break;
        case -32762:
            msg.setPrice((java.math.BigDecimal) value);
            break;
        case -32761:
            msg.setManagerId((String) value);
            break;
        case -32760:
            msg.setPartyId((String) value);
            break;
        case -32759:
            msg.setExecutor((String) value);
            break;
        case -32758:
            msg.setSynchRequestId((Long) value);
            break;
        case -32757:
            msg.setUserId((String) value);
            break;
        case -32756:
            msg.setRequestId((String) value);
            break;
        case -32755:
            msg.setAccountLoginId((String) value);
            break;
        case -32754:
            msg.setSourceNode((String) value);
            break;
        case -32753:
            msg.setSourceServiceType((String) value);
            break;
        case -32752:
            msg.setTimestamp((Long) value);
            break;
        }
    }

    /**
     * Takes no action for any id or byte array, in line with getCompressedFieldValue returning
     * null.
     */
    public void setCompressedFieldValue(short fid, byte[] value, ExecutorOrderMessage msg) {
    }

    /**
     * Creates the empty target message that decoding fills through setFieldValue.
     */
    public ExecutorOrderMessage createNewInstance() {
        return new ExecutorOrderMessage();
    }

}
