/*
 * Describes DFSentimentIndexResponseMessage to the DirectInvocationHandler base as eleven numbered
 * fields: an index time and an index value, then nine shared fields. init registers each field's
 * name, short id and type. The switches in getFieldValue and setFieldValue map the same ids to the
 * message's getters and setters, and createNewInstance gives setFieldValue an empty message to
 * fill. The ids in init and in both switches must change together.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFSentimentIndexResponseMessage extends DirectInvocationHandler<DFSentimentIndexResponseMessage> {

    /**
     * Fixed so that Java serialization does not compute a version from the class layout.
     */
    private static final long serialVersionUID = 221999998634148339L;

    //methods
    @Override
    public void init() {
        // Ids run from (short)0x8000, which wraps to -32768, through 0x800a, which is 32778 and
        // wraps to -32758.
        FieldInfo<?> fi = new FieldInfo("indexTime", (short)0x8000,Long.class);
        addField(fi);
        // indexValue is registered as primitive double.class, while setFieldValue receives it
        // boxed and casts it to Double.
        fi = new FieldInfo("indexValue", (short)0x8001,double.class);
        addField(fi);
        // The shared fields begin at 0x8002, after the two own fields.
        fi = new FieldInfo("userName", (short)0x8002,String.class);
        addField(fi);
        fi = new FieldInfo("sessionId", (short)0x8003,String.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short)0x8004,Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short)0x8005,String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short)0x8006,String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short)0x8007,String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short)0x8008,String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short)0x8009,String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short)0x800a,Long.class);
        addField(fi);
    }
    /**
     * Returns null both for an unregistered id and for a field whose getter yields null.
     */
    @Override
    public Object getFieldValue(short id, DFSentimentIndexResponseMessage msg) {
        switch (id) {
            case (short)0x8000:
                return msg.getIndexTime();
            case (short)0x8001:
                return msg.getIndexValue();
            case (short)0x8002:
                return msg.getUserName();
            case (short)0x8003:
                return msg.getSessionId();
            case (short)0x8004:
                return msg.getSynchRequestId();
            case (short)0x8005:
                return msg.getUserId();
            case (short)0x8006:
                return msg.getRequestId();
            case (short)0x8007:
                return msg.getAccountLoginId();
            case (short)0x8008:
                return msg.getSourceNode();
            case (short)0x8009:
                return msg.getSourceServiceType();
            case (short)0x800a:
                return msg.getTimestamp();
        }
        return null;
    }
    /**
     * The switch has no cases, so this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, DFSentimentIndexResponseMessage msg) {
        switch (id) {
        }
        return null;
    }
    /**
     * The cast in each case must match the type registered in init, or a ClassCastException is
     * thrown. An unmatched id changes nothing.
     */
    @Override
    public void setFieldValue(short id, Object field, DFSentimentIndexResponseMessage msg) {
        switch (id) {
            case (short)0x8000:
                msg.setIndexTime((Long)field);
                break;
            case (short)0x8001:
                msg.setIndexValue((Double)field);
                break;
            case (short)0x8002:
                msg.setUserName((String)field);
                break;
            case (short)0x8003:
                msg.setSessionId((String)field);
                break;
            case (short)0x8004:
                msg.setSynchRequestId((Long)field);
                break;
            case (short)0x8005:
                msg.setUserId((String)field);
                break;
            case (short)0x8006:
                msg.setRequestId((String)field);
                break;
            case (short)0x8007:
                msg.setAccountLoginId((String)field);
                break;
            case (short)0x8008:
                msg.setSourceNode((String)field);
                break;
            case (short)0x8009:
                msg.setSourceServiceType((String)field);
                break;
            case (short)0x800a:
                msg.setTimestamp((Long)field);
                break;
        }
    }
    /**
     * Ignores the given bytes for every id.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] field, DFSentimentIndexResponseMessage msg) {
        switch (id) {
        }
    }

    /**
     * Returns a new, empty response on each call for setFieldValue to populate.
     */
    @Override
    public DFSentimentIndexResponseMessage createNewInstance() {
        return new DFSentimentIndexResponseMessage();
    }
}
