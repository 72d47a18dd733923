/*
 * Lets the DirectInvocationHandler base read and write DFSentimentIndexRequestMessage field by
 * field. init declares twelve fields, each with a short id and a Java type: instrument, currency
 * and indexTime, followed by nine shared ones. getFieldValue and setFieldValue switch on those ids
 * to call the matching getter or setter, and createNewInstance supplies the blank message that
 * setFieldValue fills. An id registered in init but missing from a switch reads as null and is
 * dropped on write.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFSentimentIndexRequestMessage extends DirectInvocationHandler<DFSentimentIndexRequestMessage> {

    /**
     * A fixed serialVersionUID keeps Java serialization from deriving one from the class layout.
     */
    private static final long serialVersionUID = 221999999420447595L;

    //methods
    @Override
    public void init() {
        // (short)0x8000 is 32768 narrowed to -32768. The last id here, 0x800b, is 32779 and
        // narrows to -32757.
        FieldInfo<?> fi = new FieldInfo("instrument", (short)0x8000,String.class);
        addField(fi);
        fi = new FieldInfo("currency", (short)0x8001,String.class);
        addField(fi);
        // indexTime is the only Long among the three own fields, and setFieldValue casts it to
        // Long to match.
        fi = new FieldInfo("indexTime", (short)0x8002,Long.class);
        addField(fi);
        // The shared fields follow directly at 0x8003, after the three own fields.
        fi = new FieldInfo("userName", (short)0x8003,String.class);
        addField(fi);
        fi = new FieldInfo("sessionId", (short)0x8004,String.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short)0x8005,Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short)0x8006,String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short)0x8007,String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short)0x8008,String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short)0x8009,String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short)0x800a,String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short)0x800b,Long.class);
        addField(fi);
    }
    /**
     * Any id outside 0x8000 to 0x800b falls through to null.
     */
    @Override
    public Object getFieldValue(short id, DFSentimentIndexRequestMessage msg) {
        switch (id) {
            case (short)0x8000:
                return msg.getInstrument();
            case (short)0x8001:
                return msg.getCurrency();
            case (short)0x8002:
                return msg.getIndexTime();
            case (short)0x8003:
                return msg.getUserName();
            case (short)0x8004:
                return msg.getSessionId();
            case (short)0x8005:
                return msg.getSynchRequestId();
            case (short)0x8006:
                return msg.getUserId();
            case (short)0x8007:
                return msg.getRequestId();
            case (short)0x8008:
                return msg.getAccountLoginId();
            case (short)0x8009:
                return msg.getSourceNode();
            case (short)0x800a:
                return msg.getSourceServiceType();
            case (short)0x800b:
                return msg.getTimestamp();
        }
        return null;
    }
    /**
     * The switch has no case labels, so every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, DFSentimentIndexRequestMessage msg) {
        switch (id) {
        }
        return null;
    }
    /**
     * A null field passes the cast and reaches the setter. A value of another class throws
     * ClassCastException, and an id with no case leaves msg as it was.
     */
    @Override
    public void setFieldValue(short id, Object field, DFSentimentIndexRequestMessage msg) {
        switch (id) {
            case (short)0x8000:
                msg.setInstrument((String)field);
                break;
            case (short)0x8001:
                msg.setCurrency((String)field);
                break;
            case (short)0x8002:
                msg.setIndexTime((Long)field);
                break;
            case (short)0x8003:
                msg.setUserName((String)field);
                break;
            case (short)0x8004:
                msg.setSessionId((String)field);
                break;
            case (short)0x8005:
                msg.setSynchRequestId((Long)field);
                break;
            case (short)0x8006:
                msg.setUserId((String)field);
                break;
            case (short)0x8007:
                msg.setRequestId((String)field);
                break;
            case (short)0x8008:
                msg.setAccountLoginId((String)field);
                break;
            case (short)0x8009:
                msg.setSourceNode((String)field);
                break;
            case (short)0x800a:
                msg.setSourceServiceType((String)field);
                break;
            case (short)0x800b:
                msg.setTimestamp((Long)field);
                break;
        }
    }
    /**
     * Discards the bytes for every id, because the switch has no cases.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] field, DFSentimentIndexRequestMessage msg) {
        switch (id) {
        }
    }

    /**
     * Returns a separate, empty request on each call.
     */
    @Override
    public DFSentimentIndexRequestMessage createNewInstance() {
        return new DFSentimentIndexRequestMessage();
    }
}
