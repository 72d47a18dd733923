/*
 * Lets a DirectInvocationHandler read and write FundRatioChangeGroupMessage by short field id. The
 * message holds a messages list, then the request and origin fields. init records each name, id
 * and type, and getFieldValue and setFieldValue mirror that table in their switch statements. The
 * ids are numbered upward from Short.MIN_VALUE, and no field has a compressed form.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerFundRatioChangeGroupMessage
    extends DirectInvocationHandler<FundRatioChangeGroupMessage> {

    /**
     * Serialization version identifier of this handler; changing it invalidates previously
     * serialized copies.
     */
    private static final long serialVersionUID = 221999998651682944L;

    /**
     * messages holds -32768, so the shared block runs from synchRequestId at -32767 to timestamp
     * at -32768 + 7 = -32761, the same ids as in ExecutorAccountsMessage's handler.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        // messages is a raw List: its element type is not described, and setFieldValue passes it
        // on through an unchecked cast.
        FieldInfo fieldInfo = new FieldInfo("messages", (short) -32768, List.class);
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
     * Any id not in init returns null, which cannot be told apart from a null property.
     */
    @Override
    public Object getFieldValue(short fieldId, FundRatioChangeGroupMessage object) {
        switch (fieldId) {
            case -32768:
                return object.getMessages();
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
     * No case labels, so null is returned for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, FundRatioChangeGroupMessage object) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Values are cast to List, Long or String according to the id; a wrong type throws
     * ClassCastException before the setter is reached, and unknown ids change nothing.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, FundRatioChangeGroupMessage object) {
        switch (fieldId) {
            case -32768:
                object.setMessages((List) fieldValue);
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
     * Drops the byte-array input for all ids.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, FundRatioChangeGroupMessage object) {
        switch (fieldId) {
        }
    }

    /**
     * Each call builds a new FundRatioChangeGroupMessage, so instances never share state here.
     */
    @Override
    public FundRatioChangeGroupMessage createNewInstance() {
        return new FundRatioChangeGroupMessage();
    }
}
