/*
 * Maps each of the twelve fields of a sentiment index response message to a short id, and reads or
 * writes that field by id through the message's getters and setters. init registers a name, an id
 * and a value type for every field through addField. getFieldValue and setFieldValue then switch
 * on the same ids, so each case label must equal the registered literal after its cast to short.
 * createNewInstance supplies the empty message that setFieldValue fills. The compressed and
 * lazy-decoding hooks handle no field here: for every id they return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFSentimentIndexResponseMessage
    extends
        DirectInvocationHandler<DFSentimentIndexResponseMessage> {
    private static final long serialVersionUID = 221999998634148339L;

    
    @Override
    public void init() {
        // Each addField call pairs a name with a short id and the class expected for the value.
        // The registration order here is unrelated to the order of the switch cases below.
        FieldInfo<?> indexTime = new FieldInfo<Long>("indexTime", (short) 19873, Long.class);
        addField(indexTime);
        FieldInfo<?> indexValue = new FieldInfo<Double>("indexValue", (short) -22622, double.class);
        addField(indexValue);
        FieldInfo<?> userName = new FieldInfo<String>("userName", (short) 14530, String.class);
        addField(userName);
        FieldInfo<?> sessionId = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        addField(sessionId);
        // 36047 is above Short.MAX_VALUE (32767), so the cast wraps it to 36047 - 65536 = -29489.
        // That is the label the switches below use for synchRequestId.
        FieldInfo<?> synchRequestId = new FieldInfo<Long>("synchRequestId", (short) 36047, Long.class);
        addField(synchRequestId);
        FieldInfo<?> userId = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(userId);
        FieldInfo<?> requestId = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(requestId);
        FieldInfo<?> accountLoginId = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(accountLoginId);
        FieldInfo<?> sourceNode = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(sourceNode);
        // 42058 wraps the same way, to -23478, which is the sourceServiceType label below.
        FieldInfo<?> sourceServiceType = new FieldInfo<String>("sourceServiceType", (short) 42058, String.class);
        addField(sourceServiceType);
        // 37204 narrows to -28332, the timestamp label in both switches.
        FieldInfo<?> timestamp = new FieldInfo<Long>("timestamp", (short) 37204, Long.class);
        addField(timestamp);
        // 41968 narrows to -23568, the counter label in both switches.
        FieldInfo<?> counter = new FieldInfo<Long>("counter", (short) 41968, Long.class);
        addField(counter);
    }
    
    @Override
    public Object getFieldValue(short fieldId, DFSentimentIndexResponseMessage message) {
        // Switches on the already-narrowed id and returns the getter's result as an Object. Ids
        // 19873, 14530 and the other literals within the short range appear unchanged as labels.
        switch(fieldId) {
            case 19873: { 
                return message.getIndexTime();
            }
            case -31160: { 
                return message.getUserId();
            }
            case 15729: { 
                return message.getSourceNode();
            }
            case 28132: { 
                return message.getSessionId();
            }
            case -22622: { 
                return message.getIndexValue();
            }
            case 9208: { 
                return message.getAccountLoginId();
            }
            // -23478 is (short) 42058, the id init registers for sourceServiceType.
            case -23478: { 
                return message.getSourceServiceType();
            }
            case -23568: { 
                return message.getCounter();
            }
            case 14530: { 
                return message.getUserName();
            }
            case -28332: { 
                return message.getTimestamp();
            }
            case -29489: { 
                return message.getSynchRequestId();
            }
            case 17261: { 
                return message.getRequestId();
            }
            // An id that no case matches yields null. A caller can't tell that apart from a
            // registered field whose value is null.
            default: {
                return null; 
            }
        }
    }
    


    /**
     * No field of this message has a compressed form. The switch holds only a default, so every id
     * returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId,
                                          DFSentimentIndexResponseMessage message) {
        switch(fieldId) {
            default: {
                return null; 
            }
        }
    }
    
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, DFSentimentIndexResponseMessage message) {
        // Casts fieldValue to the type its setter expects; a value of another class throws
        // ClassCastException before any setter runs. An unknown id is ignored silently and the
        // message is left unchanged.
        switch(fieldId) {
            case 19873: { 
                message.setIndexTime((Long)fieldValue);
                // Every case ends in return. Without this one, control would fall into the -31160
                // case, cast the Long to String and throw ClassCastException.
                return;
            }
            case -31160: { 
                message.setUserId((String)fieldValue);
                return;
            }
            case 15729: { 
                message.setSourceNode((String)fieldValue);
                return;
            }
            case 28132: { 
                message.setSessionId((String)fieldValue);
                return;
            }
            case -22622: { 
                // Only this case casts to Double, so passing a Long for id -22622 throws
                // ClassCastException.
                message.setIndexValue((Double)fieldValue);
                return;
            }
            case 9208: { 
                message.setAccountLoginId((String)fieldValue);
                return;
            }
            case -23478: { 
                message.setSourceServiceType((String)fieldValue);
                return;
            }
            case -23568: { 
                message.setCounter((Long)fieldValue);
                return;
            }
            case 14530: { 
                message.setUserName((String)fieldValue);
                return;
            }
            case -28332: { 
                message.setTimestamp((Long)fieldValue);
                return;
            }
            case -29489: { 
                message.setSynchRequestId((Long)fieldValue);
                return;
            }
            case 17261: { 
                message.setRequestId((String)fieldValue);
                return;
            }
            default: {
                return; 
            }
        }
    }
    

    /**
     * No field is stored compressed. The bytes are dropped for every id and the message is not
     * touched.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue,
                                        DFSentimentIndexResponseMessage message) {
        switch(fieldId) {
            default: {
                return; 
            }
        }
    }
    
    /**
     * Builds a new, empty message on each call, so values set afterwards go into an instance that
     * no earlier call shares.
     */
    @Override
    public DFSentimentIndexResponseMessage createNewInstance() {
        return new DFSentimentIndexResponseMessage();
    }

    /**
     * No field uses lazy decoding. Whatever the id, the bytes are discarded without touching the
     * message.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue,
                                       DFSentimentIndexResponseMessage message) {
        switch(fieldId) {
            default: {
                return; 
            }
        }
    }
    
    /**
     * Returns null for every id, matching the setter above, which stores nothing.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId,
                                            DFSentimentIndexResponseMessage message) {
        switch(fieldId) {
            default: {
                return null; 
            }
        }
    }
}
