/*
 * Maps DFSentimentIndexGroupResponseMessage onto the DirectInvocationHandler base by short field
 * id. init registers ten fields: a list of sentiment indices followed by nine shared fields.
 * getFieldValue and setFieldValue route those ids to the message's accessors, and
 * createNewInstance yields the empty message that setFieldValue populates. Keeping the ids in init
 * and in both switches in step is what lets a value read under one id be written back under the
 * same id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerDFSentimentIndexGroupResponseMessage extends DirectInvocationHandler<DFSentimentIndexGroupResponseMessage> {

    /**
     * A fixed serialization version, so Java serialization does not compute one from the class
     * layout.
     */
    private static final long serialVersionUID = 222000000301072058L;

    //methods
    @Override
    public void init() {
        // Registered with the raw List.class, which records only that the value is a List. Nothing
        // here names or checks the element type.
        FieldInfo<?> fi = new FieldInfo("sentimentIndices", (short)0x8000,List.class);
        addField(fi);
        // With just one own field, the shared fields begin at 0x8001.
        fi = new FieldInfo("userName", (short)0x8001,String.class);
        addField(fi);
        fi = new FieldInfo("sessionId", (short)0x8002,String.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short)0x8003,Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short)0x8004,String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short)0x8005,String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short)0x8006,String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short)0x8007,String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short)0x8008,String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short)0x8009,Long.class);
        addField(fi);
    }
    /**
     * Unregistered ids fall through to null, which cannot be told apart from an unset field whose
     * getter returns null.
     */
    @Override
    public Object getFieldValue(short id, DFSentimentIndexGroupResponseMessage msg) {
        switch (id) {
            case (short)0x8000:
                return msg.getSentimentIndices();
            case (short)0x8001:
                return msg.getUserName();
            case (short)0x8002:
                return msg.getSessionId();
            case (short)0x8003:
                return msg.getSynchRequestId();
            case (short)0x8004:
                return msg.getUserId();
            case (short)0x8005:
                return msg.getRequestId();
            case (short)0x8006:
                return msg.getAccountLoginId();
            case (short)0x8007:
                return msg.getSourceNode();
            case (short)0x8008:
                return msg.getSourceServiceType();
            case (short)0x8009:
                return msg.getTimestamp();
        }
        return null;
    }
    /**
     * The switch is empty, so every id yields null.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, DFSentimentIndexGroupResponseMessage msg) {
        switch (id) {
        }
        return null;
    }
    /**
     * The raw (List) cast accepts any List whatever its elements, so a wrongly typed element only
     * fails where later code reads it through a typed reference. A non-List value throws
     * ClassCastException, and an unknown id is ignored.
     */
    @Override
    public void setFieldValue(short id, Object field, DFSentimentIndexGroupResponseMessage msg) {
        switch (id) {
            case (short)0x8000:
                msg.setSentimentIndices((List)field);
                break;
            case (short)0x8001:
                msg.setUserName((String)field);
                break;
            case (short)0x8002:
                msg.setSessionId((String)field);
                break;
            case (short)0x8003:
                msg.setSynchRequestId((Long)field);
                break;
            case (short)0x8004:
                msg.setUserId((String)field);
                break;
            case (short)0x8005:
                msg.setRequestId((String)field);
                break;
            case (short)0x8006:
                msg.setAccountLoginId((String)field);
                break;
            case (short)0x8007:
                msg.setSourceNode((String)field);
                break;
            case (short)0x8008:
                msg.setSourceServiceType((String)field);
                break;
            case (short)0x8009:
                msg.setTimestamp((Long)field);
                break;
        }
    }
    /**
     * Ignores the bytes for every id, since the switch has no cases.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] field, DFSentimentIndexGroupResponseMessage msg) {
        switch (id) {
        }
    }

    /**
     * Returns a new, empty response on each call.
     */
    @Override
    public DFSentimentIndexGroupResponseMessage createNewInstance() {
        return new DFSentimentIndexGroupResponseMessage();
    }
}
