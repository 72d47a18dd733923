/*
 * Maps the fields of a StrategyStateMessage to short numeric ids so binary transport code can read
 * and write them by id. init registers seventeen fields with name, id and type through addField.
 * getFieldValue and setFieldValue switch on the same ids to reach the message's getters and
 * setters, and createNewInstance gives a blank message for setFieldValue to populate. Compressed
 * and lazy-decoding accessors only have a default branch, so they return null or ignore their
 * input for every id.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Covers the raw FieldInfo constructions, whose generic type is never given.
 */
@SuppressWarnings("unchecked")
public class DirectInvocationHandlerStrategyStateMessage  extends DirectInvocationHandler<StrategyStateMessage> {
    /**
     * Java serialization checks this value on reading, so altering it breaks reading of earlier
     * serialized handlers of this class.
     */
    private static final long serialVersionUID = 222000001284430992L;

    /**
     * The ids here must stay in step with the case labels in getFieldValue and setFieldValue. A
     * field registered under an id with no matching case is read as null and never written. Ids
     * shared with other handlers in this package, such as -23103 for responseRequired, are
     * identical across them.
     */
    public void init() {
        FieldInfo<?> field;
        field = new FieldInfo("strategyProcessDescriptor", (short) 6936, StrategyProcessDescriptor.class);
        addField(field);
        // strategyState and strategyProcessDescriptor are the two fields typed by classes from
        // this package.
        field = new FieldInfo("strategyState", (short) -6448, StrategyState.class);
        addField(field);
        field = new FieldInfo("comments", (short) 3213, java.lang.String.class);
        addField(field);
        // Registered with the primitive Integer.TYPE, while jssVersion below is registered with
        // the Integer wrapper class.
        field = new FieldInfo("messagePriority", (short) 1659, java.lang.Integer.TYPE);
        addField(field);
        field = new FieldInfo("loginName", (short) -3049, java.lang.String.class);
        addField(field);
        // Registered with the primitive Boolean.TYPE. Its getter is isResponseRequired rather than
        // a get-prefixed method.
        field = new FieldInfo("responseRequired", (short) -23103, java.lang.Boolean.TYPE);
        addField(field);
        field = new FieldInfo("clientPlatformName", (short) -17365, java.lang.String.class);
        addField(field);
        field = new FieldInfo("jssVersion", (short) 8387, Integer.class);
        addField(field);
        field = new FieldInfo("sessionId", (short) 28132, java.lang.String.class);
        addField(field);
        field = new FieldInfo("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(field);
        field = new FieldInfo("userId", (short) -31160, java.lang.String.class);
        addField(field);
        field = new FieldInfo("requestId", (short) 17261, java.lang.String.class);
        addField(field);
        field = new FieldInfo("accountLoginId", (short) 9208, java.lang.String.class);
        addField(field);
        field = new FieldInfo("sourceNode", (short) 15729, java.lang.String.class);
        addField(field);
        field = new FieldInfo("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(field);
        field = new FieldInfo("timestamp", (short) -28332, java.lang.Long.class);
        addField(field);
        field = new FieldInfo("counter", (short) -23568, java.lang.Long.class);
        addField(field);    }    @Override
    public Object getFieldValue(short fieldId, StrategyStateMessage baseObject) {
        // Dispatches on the id and returns the getter's result as an Object. For example, (short)
        // 1659 returns getMessagePriority(). A null baseObject throws NullPointerException for a
        // registered id but is untouched for an unknown one.
        switch (fieldId) {
        case (short) 6936 : 
            return baseObject.getStrategyProcessDescriptor();
        case (short) -6448 : 
            return baseObject.getStrategyState();
        case (short) 3213 : 
            return baseObject.getComments();
        case (short) 1659 : 
            return baseObject.getMessagePriority();
        case (short) -3049 : 
            return baseObject.getLoginName();
        case (short) -23103 : 
            return baseObject.isResponseRequired();
        case (short) -17365 : 
            return baseObject.getClientPlatformName();
        case (short) 8387 : 
            return baseObject.getJssVersion();
        case (short) 28132 : 
            return baseObject.getSessionId();
        case (short) -29489 : 
            return baseObject.getSynchRequestId();
        case (short) -31160 : 
            return baseObject.getUserId();
        case (short) 17261 : 
            return baseObject.getRequestId();
        case (short) 9208 : 
            return baseObject.getAccountLoginId();
        case (short) 15729 : 
            return baseObject.getSourceNode();
        case (short) -23478 : 
            return baseObject.getSourceServiceType();
        case (short) -28332 : 
            return baseObject.getTimestamp();
        case (short) -23568 : 
            // Any id not registered in init ends here and yields null, the same result as a
            // registered field that holds null.
            return baseObject.getCounter();        default:
            return null;
        }
    }    @Override
    public byte[] getCompressedFieldValue(short fieldId, StrategyStateMessage baseObject) {
        // Only the default branch exists, so null is returned for every id.
        switch (fieldId) {
        default:
           return null;
        }
    }    @Override
    public void setFieldValue(short fieldId, Object value, StrategyStateMessage baseObject) {
        // Each case casts value to the registered type and calls the setter. For example, id 3213
        // with a String calls setComments with it. Primitive-typed fields are cast to their
        // wrappers Integer and Boolean. A value of the wrong class throws ClassCastException.
        switch (fieldId) {
        case (short) 6936 : 
            baseObject.setStrategyProcessDescriptor((StrategyProcessDescriptor) value);
            break;
        case (short) -6448 : 
            baseObject.setStrategyState((StrategyState) value);
            break;
        case (short) 3213 : 
            baseObject.setComments((String) value);
            break;
        case (short) 1659 : 
            baseObject.setMessagePriority((Integer) value);
            break;
        case (short) -3049 : 
            baseObject.setLoginName((String) value);
            break;
        case (short) -23103 : 
            baseObject.setResponseRequired((Boolean) value);
            break;
        case (short) -17365 : 
            baseObject.setClientPlatformName((String) value);
            break;
        case (short) 8387 : 
            baseObject.setJssVersion((Integer) value);
            break;
        case (short) 28132 : 
            baseObject.setSessionId((String) value);
            break;
        case (short) -29489 : 
            baseObject.setSynchRequestId((Long) value);
            break;
        case (short) -31160 : 
            baseObject.setUserId((String) value);
            break;
        case (short) 17261 : 
            baseObject.setRequestId((String) value);
            break;
        case (short) 9208 : 
            baseObject.setAccountLoginId((String) value);
            break;
        case (short) 15729 : 
            baseObject.setSourceNode((String) value);
            break;
        case (short) -23478 : 
            baseObject.setSourceServiceType((String) value);
            break;
        case (short) -28332 : 
            baseObject.setTimestamp((Long) value);
            break;
        case (short) -23568 : 
            baseObject.setCounter((Long) value);
            // Values for unknown ids are ignored without error, so such a field keeps the value it
            // had from createNewInstance.
            break;        default:
           break;
        }
    }    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, StrategyStateMessage baseObject) {
        // No id has a case, so the supplied bytes are discarded.
        switch (fieldId) {
        default:
           break;
        }
    }    @Override
    public StrategyStateMessage createNewInstance() {
        // A fresh message per call, with every field still at the message class's own initial
        // value until setFieldValue writes it.
        return new StrategyStateMessage();
    }    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, StrategyStateMessage baseObject) {
        // Every id falls to default, so the bytes are not stored anywhere.
        switch (fieldId) {
        default:
            break;
        }
    }    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, StrategyStateMessage baseObject) {
        // Only a default branch exists, so no id ever yields lazily decoded bytes.
        switch (fieldId) {
        default:

            return null;
        }
    }

}
