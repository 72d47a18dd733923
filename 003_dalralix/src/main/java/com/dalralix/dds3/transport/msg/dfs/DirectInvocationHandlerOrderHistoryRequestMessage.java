/*
 * Maps the eighteen fields of an OrderHistoryRequestMessage to short ids so they can be read and
 * written by id. init registers one FieldInfo per field with addField. getFieldValue and
 * setFieldValue route each id to the matching accessor of the message passed in, and
 * createNewInstance returns an empty message to fill. The compressed-value methods contain no
 * cases, so they return null or do nothing. Adding a field means adding a new id in init plus a
 * matching case in both switches.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerOrderHistoryRequestMessage extends DirectInvocationHandler<OrderHistoryRequestMessage> {

    /**
     * Fixed serialization version identifier; it has to stay the same for previously serialized
     * handlers to deserialize.
     */
    private static final long serialVersionUID = 221999998554702764L;

    public DirectInvocationHandlerOrderHistoryRequestMessage() {
        super();
    }

    /**
     * Ids run without gaps from Short.MIN_VALUE (-32768) up to -32751, which gives eighteen
     * entries since -32768 + 17 = -32751.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo<>("startTime", (short) -32768, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("endTime", (short) -32767, Long.class);
        addField(fieldInfo);

        // The four flag fields (getRolloveredOrders, getMergedPoss, getRejectedOrders and
        // useCompression) are registered with the primitive boolean.class, while the Long and
        // String fields use boxed classes.
        fieldInfo = new FieldInfo<>("getRolloveredOrders", (short) -32766, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("getMergedPoss", (short) -32765, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("currencyPrimary", (short) -32764, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("currencySecondary", (short) -32763, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("getRejectedOrders", (short) -32762, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("useCompression", (short) -32761, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("orderGroupId", (short) -32760, String.class);
        addField(fieldInfo);

        // The userName block starts at -32759 here but at -32757 in the OrderGroupsBinaryMessage
        // handler, so the same field name does not carry the same id across handlers.
        fieldInfo = new FieldInfo<>("userName", (short) -32759, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sessionId", (short) -32758, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("synchRequestId", (short) -32757, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("userId", (short) -32756, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("requestId", (short) -32755, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("accountLoginId", (short) -32754, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sourceNode", (short) -32753, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -32752, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("timestamp", (short) -32751, Long.class);
        addField(fieldInfo);

    }

    /**
     * Returns the value stored under one id by calling the matching getter. Unknown ids fall to
     * the default and give null.
     */
    @Override
    public Object getFieldValue(short id, OrderHistoryRequestMessage object) {
        Object value = null;
        switch (id) {
            case -32768:
                value = object.getStartTime();
                break;
            case -32767:
                value = object.getEndTime();
                break;
            // Flags are read through is-prefixed accessors and autoboxed to Boolean when stored in
            // the Object result.
            case -32766:
                value = object.isGetRolloveredOrders();
                break;
            case -32765:
                value = object.isGetMergedPoss();
                break;
            case -32764:
                value = object.getCurrencyPrimary();
                break;
            case -32763:
                value = object.getCurrencySecondary();
                break;
            case -32762:
                value = object.isGetRejectedOrders();
                break;
            case -32761:
                value = object.isUseCompression();
                break;
            case -32760:
                value = object.getOrderGroupId();
                break;
            case -32759:
                value = object.getUserName();
                break;
            case -32758:
                value = object.getSessionId();
                break;
            case -32757:
                value = object.getSynchRequestId();
                break;
            case -32756:
                value = object.getUserId();
                break;
            case -32755:
                value = object.getRequestId();
                break;
            case -32754:
                value = object.getAccountLoginId();
                break;
            case -32753:
                value = object.getSourceNode();
                break;
            case -32752:
                value = object.getSourceServiceType();
                break;
            case -32751:
                value = object.getTimestamp();
                break;
            default:
                value = null;
        }
        return value;
    }

    /**
     * No case exists, so the result is null for any id.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, OrderHistoryRequestMessage object) {
        byte[] value = null;
        switch (id) {
            default:
                value = null;
        }
        return value;
    }

    /**
     * Casts the value to the type each id expects and hands it to the setter; for the flag ids
     * that cast is to Boolean, although init lists boolean.class. A mismatched type throws
     * ClassCastException, and an id outside -32768 to -32751 changes nothing.
     */
    @Override
    public void setFieldValue(short id, Object value, OrderHistoryRequestMessage object) {
        switch (id) {
            case -32768:
                object.setStartTime((Long) value);
                break;
            case -32767:
                object.setEndTime((Long) value);
                break;
            case -32766:
                object.setGetRolloveredOrders((Boolean) value);
                break;
            case -32765:
                object.setGetMergedPoss((Boolean) value);
                break;
            case -32764:
                object.setCurrencyPrimary((String) value);
                break;
            case -32763:
                object.setCurrencySecondary((String) value);
                break;
            case -32762:
                object.setGetRejectedOrders((Boolean) value);
                break;
            case -32761:
                object.setUseCompression((Boolean) value);
                break;
            case -32760:
                object.setOrderGroupId((String) value);
                break;
            case -32759:
                object.setUserName((String) value);
                break;
            case -32758:
                object.setSessionId((String) value);
                break;
            case -32757:
                object.setSynchRequestId((Long) value);
                break;
            case -32756:
                object.setUserId((String) value);
                break;
            case -32755:
                object.setRequestId((String) value);
                break;
            case -32754:
                object.setAccountLoginId((String) value);
                break;
            case -32753:
                object.setSourceNode((String) value);
                break;
            case -32752:
                object.setSourceServiceType((String) value);
                break;
            case -32751:
                object.setTimestamp((Long) value);
                break;
        }
    }

    /**
     * Does nothing for any id, since the switch has only an empty default.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] value, OrderHistoryRequestMessage object) {
        switch (id) {
            default:
        }
    }

    /**
     * Creates the blank request that setFieldValue can then fill.
     */
    @Override
    public OrderHistoryRequestMessage createNewInstance() {
        return new OrderHistoryRequestMessage();
    }

}
