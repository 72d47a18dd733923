/*
 * Connects DFSentimentIndexGroupRequestMessage to the DirectInvocationHandler base through
 * numbered fields. init declares fourteen fields, each with a short id and a Java type, and the
 * two switches route those ids to the message's getters and setters. createNewInstance provides
 * the blank object that setFieldValue writes into. Ids are consecutive from 0x8000 in declaration
 * order, so inserting a field in the middle shifts every later id, which must then be changed in
 * init and in both switches together.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFSentimentIndexGroupRequestMessage extends DirectInvocationHandler<DFSentimentIndexGroupRequestMessage> {

    /**
     * Fixed so that Java serialization does not derive a version from the class layout.
     */
    private static final long serialVersionUID = 221999999612766660L;

    //methods
    @Override
    public void init() {
        // The case labels below repeat the same (short) casts, so they are the same compile-time
        // constants as these ids. For example, timeInterval's 0x8001, which is 32769, narrows to
        // -32767 in both places.
        FieldInfo<?> fi = new FieldInfo("indexEndTime", (short)0x8000,Long.class);
        addField(fi);
        fi = new FieldInfo("timeInterval", (short)0x8001,Long.class);
        addField(fi);
        fi = new FieldInfo("instrument", (short)0x8002,String.class);
        addField(fi);
        fi = new FieldInfo("currency", (short)0x8003,String.class);
        addField(fi);
        // indexTime is 0x8004 in this handler but 0x8000 in the bar response handler, so an id
        // only identifies a field within one handler.
        fi = new FieldInfo("indexTime", (short)0x8004,Long.class);
        addField(fi);

        // The nine shared fields start right after the five own fields, at 0x8005.
        fi = new FieldInfo("userName", (short)0x8005,String.class);
        addField(fi);
        fi = new FieldInfo("sessionId", (short)0x8006,String.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short)0x8007,Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short)0x8008,String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short)0x8009,String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short)0x800a,String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short)0x800b,String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short)0x800c,String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short)0x800d,Long.class);
        addField(fi);
    }
    /**
     * Returns null for any id outside 0x8000 to 0x800d, and also for a field whose getter returns
     * null.
     */
    @Override
    public Object getFieldValue(short id, DFSentimentIndexGroupRequestMessage msg) {
        switch (id) {
            case (short)0x8000:
                return msg.getIndexEndTime();
            case (short)0x8001:
                return msg.getTimeInterval();
            case (short)0x8002:
                return msg.getInstrument();
            case (short)0x8003:
                return msg.getCurrency();
            case (short)0x8004:
                return msg.getIndexTime();
            case (short)0x8005:
                return msg.getUserName();
            case (short)0x8006:
                return msg.getSessionId();
            case (short)0x8007:
                return msg.getSynchRequestId();
            case (short)0x8008:
                return msg.getUserId();
            case (short)0x8009:
                return msg.getRequestId();
            case (short)0x800a:
                return msg.getAccountLoginId();
            case (short)0x800b:
                return msg.getSourceNode();
            case (short)0x800c:
                return msg.getSourceServiceType();
            case (short)0x800d:
                return msg.getTimestamp();
        }
        return null;
    }
    /**
     * The switch has no case labels, so this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, DFSentimentIndexGroupRequestMessage msg) {
        switch (id) {
        }
        return null;
    }
    /**
     * Casting null to Long or String succeeds, so a null field value reaches the setter unchanged.
     * A value of the wrong class throws ClassCastException, and an id with no case is ignored.
     */
    @Override
    public void setFieldValue(short id, Object field, DFSentimentIndexGroupRequestMessage msg) {
        switch (id) {
            case (short)0x8000:
                msg.setIndexEndTime((Long)field);
                break;
            case (short)0x8001:
                msg.setTimeInterval((Long)field);
                break;
            case (short)0x8002:
                msg.setInstrument((String)field);
                break;
            case (short)0x8003:
                msg.setCurrency((String)field);
                break;
            case (short)0x8004:
                msg.setIndexTime((Long)field);
                break;
            case (short)0x8005:
                msg.setUserName((String)field);
                break;
            case (short)0x8006:
                msg.setSessionId((String)field);
                break;
            case (short)0x8007:
                msg.setSynchRequestId((Long)field);
                break;
            case (short)0x8008:
                msg.setUserId((String)field);
                break;
            case (short)0x8009:
                msg.setRequestId((String)field);
                break;
            case (short)0x800a:
                msg.setAccountLoginId((String)field);
                break;
            case (short)0x800b:
                msg.setSourceNode((String)field);
                break;
            case (short)0x800c:
                msg.setSourceServiceType((String)field);
                break;
            case (short)0x800d:
                msg.setTimestamp((Long)field);
                break;
        }
    }
    /**
     * Matches no id, so the given bytes are discarded.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] field, DFSentimentIndexGroupRequestMessage msg) {
        switch (id) {
        }
    }

    /**
     * Each call builds a separate, empty request for setFieldValue to fill.
     */
    @Override
    public DFSentimentIndexGroupRequestMessage createNewInstance() {
        return new DFSentimentIndexGroupRequestMessage();
    }
}
