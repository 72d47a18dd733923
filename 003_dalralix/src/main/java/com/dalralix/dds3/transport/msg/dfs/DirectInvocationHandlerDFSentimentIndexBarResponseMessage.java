/*
 * Gives the DirectInvocationHandler base a field table and direct accessor dispatch for
 * DFSentimentIndexBarResponseMessage. init registers fifteen fields, each as a name, a short id
 * and a Java type. getFieldValue and setFieldValue map the same ids onto the message's getters and
 * setters, and createNewInstance supplies the empty message that setFieldValue fills. The ids in
 * init and in both switches must stay identical, because an id absent from a switch reads as null
 * and is dropped on write.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFSentimentIndexBarResponseMessage extends DirectInvocationHandler<DFSentimentIndexBarResponseMessage> {

    /**
     * Java serialization compares this fixed value rather than one computed from the class layout,
     * so editing methods does not alter it.
     */
    private static final long serialVersionUID = 221999999140310886L;

    //methods
    @Override
    public void init() {
        // Ids count up from (short)0x8000. 0x8000 is 32768, one past the largest short, so the
        // cast wraps it to -32768, and barTime's 0x8001 wraps to -32767. Each id must be unique
        // here and must reappear as a case label in both switches.
        FieldInfo<?> fi = new FieldInfo("indexTime", (short)0x8000,Long.class);
        addField(fi);
        fi = new FieldInfo("barTime", (short)0x8001,Long.class);
        addField(fi);
        // The price fields are registered as primitive double.class, whereas setFieldValue
        // receives them boxed and casts them to Double.
        fi = new FieldInfo("high", (short)0x8002,double.class);
        addField(fi);
        fi = new FieldInfo("low", (short)0x8003,double.class);
        addField(fi);
        fi = new FieldInfo("open", (short)0x8004,double.class);
        addField(fi);
        fi = new FieldInfo("close", (short)0x8005,double.class);
        addField(fi);

        // These nine fields recur after each sibling handler's own fields, so their ids shift from
        // handler to handler: userName is 0x8006 here but 0x8001 in the group response handler.
        fi = new FieldInfo("userName", (short)0x8006,String.class);
        addField(fi);
        fi = new FieldInfo("sessionId", (short)0x8007,String.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short)0x8008,Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short)0x8009,String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short)0x800a,String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short)0x800b,String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short)0x800c,String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short)0x800d,String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short)0x800e,Long.class);
        addField(fi);
    }
    /**
     * An id not registered in init falls through to null, which is the same result a field holding
     * null gives.
     */
    @Override
    public Object getFieldValue(short id, DFSentimentIndexBarResponseMessage msg) {
        switch (id) {
            case (short)0x8000:
                return msg.getIndexTime();
            case (short)0x8001:
                return msg.getBarTime();
            case (short)0x8002:
                return msg.getHigh();
            case (short)0x8003:
                return msg.getLow();
            case (short)0x8004:
                return msg.getOpen();
            case (short)0x8005:
                return msg.getClose();
            case (short)0x8006:
                return msg.getUserName();
            case (short)0x8007:
                return msg.getSessionId();
            case (short)0x8008:
                return msg.getSynchRequestId();
            case (short)0x8009:
                return msg.getUserId();
            case (short)0x800a:
                return msg.getRequestId();
            case (short)0x800b:
                return msg.getAccountLoginId();
            case (short)0x800c:
                return msg.getSourceNode();
            case (short)0x800d:
                return msg.getSourceServiceType();
            case (short)0x800e:
                return msg.getTimestamp();
        }
        return null;
    }
    /**
     * The empty switch matches no id, so every call returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, DFSentimentIndexBarResponseMessage msg) {
        switch (id) {
        }
        return null;
    }
    /**
     * Each cast must match the type registered in init, or a ClassCastException is thrown. An
     * unknown id leaves msg unchanged without any error.
     */
    @Override
    public void setFieldValue(short id, Object field, DFSentimentIndexBarResponseMessage msg) {
        switch (id) {
            case (short)0x8000:
                msg.setIndexTime((Long)field);
                break;
            case (short)0x8001:
                msg.setBarTime((Long)field);
                break;
            case (short)0x8002:
                msg.setHigh((Double)field);
                break;
            case (short)0x8003:
                msg.setLow((Double)field);
                break;
            case (short)0x8004:
                msg.setOpen((Double)field);
                break;
            case (short)0x8005:
                msg.setClose((Double)field);
                break;
            case (short)0x8006:
                msg.setUserName((String)field);
                break;
            case (short)0x8007:
                msg.setSessionId((String)field);
                break;
            case (short)0x8008:
                msg.setSynchRequestId((Long)field);
                break;
            case (short)0x8009:
                msg.setUserId((String)field);
                break;
            case (short)0x800a:
                msg.setRequestId((String)field);
                break;
            case (short)0x800b:
                msg.setAccountLoginId((String)field);
                break;
            case (short)0x800c:
                msg.setSourceNode((String)field);
                break;
            case (short)0x800d:
                msg.setSourceServiceType((String)field);
                break;
            case (short)0x800e:
                msg.setTimestamp((Long)field);
                break;
        }
    }
    /**
     * This switch also matches no id, so the bytes are ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] field, DFSentimentIndexBarResponseMessage msg) {
        switch (id) {
        }
    }

    /**
     * Returns a fresh, empty message on each call for setFieldValue to populate.
     */
    @Override
    public DFSentimentIndexBarResponseMessage createNewInstance() {
        return new DFSentimentIndexBarResponseMessage();
    }
}
