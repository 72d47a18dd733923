/*
 * Maps the eight properties of ExecutorAccountsMessage to short ids for a DirectInvocationHandler:
 * one executors list followed by the request and origin fields. init registers each FieldInfo, and
 * getFieldValue and setFieldValue must use the identical id numbering to reach the right getter or
 * setter. Ids begin at Short.MIN_VALUE and grow by one per declared field, and no field has a
 * compressed form.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerExecutorAccountsMessage
    extends DirectInvocationHandler<ExecutorAccountsMessage> {

    /**
     * Serialization version identifier; editing it breaks deserialization of handlers stored under
     * the old number.
     */
    private static final long serialVersionUID = 222000000044401200L;

    /**
     * executors alone precedes the shared block, so synchRequestId is -32767 and timestamp, the
     * eighth field, is -32768 + 7 = -32761.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        FieldInfo fieldInfo = new FieldInfo("executors", (short) -32768, List.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -32767, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -32766, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) -32765, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) -32764, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) -32763, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -32762, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -32761, Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns null for ids not registered in init, indistinguishable from a null property value.
     */
    @Override
    public Object getFieldValue(short fieldId, ExecutorAccountsMessage object) {
        switch (fieldId) {
            case -32768:
                return object.getExecutors();
            case -32767:
                return object.getSynchRequestId();
            case -32766:
                return object.getUserId();
            case -32765:
                return object.getRequestId();
            case -32764:
                return object.getAccountLoginId();
            case -32763:
                return object.getSourceNode();
            case -32762:
                return object.getSourceServiceType();
            case -32761:
                return object.getTimestamp();
        }
        return null;
    }

    /**
     * No case labels, so null comes back for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExecutorAccountsMessage object) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * executors is cast to a raw List with no element check, and the other values to Long or
     * String. Mismatched types throw ClassCastException, and unknown ids leave the message
     * untouched.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, ExecutorAccountsMessage object) {
        switch (fieldId) {
            case -32768:
                object.setExecutors((List) fieldValue);
                break;
            case -32767:
                object.setSynchRequestId((Long) fieldValue);
                break;
            case -32766:
                object.setUserId((String) fieldValue);
                break;
            case -32765:
                object.setRequestId((String) fieldValue);
                break;
            case -32764:
                object.setAccountLoginId((String) fieldValue);
                break;
            case -32763:
                object.setSourceNode((String) fieldValue);
                break;
            case -32762:
                object.setSourceServiceType((String) fieldValue);
                break;
            case -32761:
                object.setTimestamp((Long) fieldValue);
                break;
        }
    }

    /**
     * Byte-array values are discarded for all ids.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, ExecutorAccountsMessage object) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new ExecutorAccountsMessage each time, so instances never share state through this
     * handler.
     */
    @Override
    public ExecutorAccountsMessage createNewInstance() {
        return new ExecutorAccountsMessage();
    }
}
