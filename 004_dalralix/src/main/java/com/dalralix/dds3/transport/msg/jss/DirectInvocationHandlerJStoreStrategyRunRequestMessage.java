/*
 * Describes a strategy-run request as numbered fields for binary transport. init registers
 * eighteen fields, including two boolean flags and a parameter Set, alongside the header fields
 * shared by the other handlers here. getFieldValue reads each one by id through the message's
 * getters and is-methods. setFieldValue casts incoming values back to the registered types.
 * createNewInstance gives the empty message a reader fills. Compressed and lazy-decoding hooks
 * have no cases, so all fields use the direct path.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerJStoreStrategyRunRequestMessage extends DirectInvocationHandler<JStoreStrategyRunRequestMessage> {

    /**
     * Serialization version of this handler class; a different value rejects previously serialized
     * instances.
     */
    private static final long serialVersionUID = 221999998493978162L;

    /**
     * Eighteen field registrations. The same id must appear in init and in both switch statements,
     * or the field is advertised but never read or written.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void init() {
        FieldInfo fi = new FieldInfo("contentVersionId", (short)4620, Long.class);
        addField(fi);
        fi = new FieldInfo("keyHash", (short)25103, String.class);
        addField(fi);
        fi = new FieldInfo("wlEnvironmentKey", (short)-28222, String.class);
        addField(fi);
        // stopOnError is registered as primitive boolean.class, but setFieldValue casts its value
        // to Boolean, so the value handed in must be a boxed Boolean object.
        fi = new FieldInfo("stopOnError", (short)5366, boolean.class);
        addField(fi);
        // parameters is registered with the raw Set class, so element types are not recorded here
        // and are not checked when the value is set.
        fi = new FieldInfo("parameters", (short)-21656, Set.class);
        addField(fi);
        fi = new FieldInfo("loginName", (short)-3049, String.class);
        addField(fi);
        fi = new FieldInfo("responseRequired", (short)-23103, boolean.class);
        addField(fi);
        fi = new FieldInfo("clientPlatformName", (short)-17365, String.class);
        addField(fi);
        fi = new FieldInfo("jssVersion", (short)8387, Integer.class);
        addField(fi);
        fi = new FieldInfo("sessionId", (short)28132, String.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short)-31160, String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short)17261, String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(fi);
        fi = new FieldInfo("counter", (short)-23568, Long.class);
        addField(fi);
    }

    /**
     * Dispatches by id to the matching accessor. For example, -23103 returns isResponseRequired()
     * and 5366 returns isStopOnError(), both boxed to Boolean when returned as Object. -21656
     * returns the parameter Set itself. Unlisted ids give null.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Object getFieldValue(short fieldId, JStoreStrategyRunRequestMessage messageObject) {
        switch(fieldId) {
            case -31160:
                return messageObject.getUserId();
            case -29489:
                return messageObject.getSynchRequestId();
            case -28332:
                return messageObject.getTimestamp();
            case -28222:
                return messageObject.getWlEnvironmentKey();
            case -23568:
                return messageObject.getCounter();
            case -23478:
                return messageObject.getSourceServiceType();
            case -23103:
                return messageObject.isResponseRequired();
            case -21656:
                return messageObject.getParameters();
            case -17365:
                return messageObject.getClientPlatformName();
            case -3049:
                return messageObject.getLoginName();
            case 4620:
                return messageObject.getContentVersionId();
            case 5366:
                return messageObject.isStopOnError();
            case 8387:
                return messageObject.getJssVersion();
            case 9208:
                return messageObject.getAccountLoginId();
            case 15729:
                return messageObject.getSourceNode();
            case 17261:
                return messageObject.getRequestId();
            case 25103:
                return messageObject.getKeyHash();
            case 28132:
                return messageObject.getSessionId();
            default:
                return null;
        }
    }

    /**
     * Returns null for every id because no field is compressed.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, JStoreStrategyRunRequestMessage messageObject) {
        switch(fieldId) {
            default:
                return null;
        }
    }

    /**
     * Casts value to each field's registered type before calling the setter. An unknown id changes
     * nothing, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, JStoreStrategyRunRequestMessage messageObject) {
        switch(fieldId) {
            case -31160:
                messageObject.setUserId((String)value);
                break;
            case -29489:
                messageObject.setSynchRequestId((Long)value);
                break;
            case -28332:
                messageObject.setTimestamp((Long)value);
                break;
            case -28222:
                messageObject.setWlEnvironmentKey((String)value);
                break;
            case -23568:
                messageObject.setCounter((Long)value);
                break;
            case -23478:
                messageObject.setSourceServiceType((String)value);
                break;
            // Boolean flag: the cast requires a Boolean object, for example Boolean.TRUE, matching
            // the boxed value getFieldValue returns for this id.
            case -23103:
                messageObject.setResponseRequired((Boolean)value);
                break;
            // The raw Set cast checks only that value is a Set; because of erasure, wrong element
            // types surface only when the elements are later used.
            case -21656:
                messageObject.setParameters(((Set)value));
                break;
            case -17365:
                messageObject.setClientPlatformName((String)value);
                break;
            case -3049:
                messageObject.setLoginName((String)value);
                break;
            case 4620:
                messageObject.setContentVersionId((Long)value);
                break;
            case 5366:
                messageObject.setStopOnError((Boolean)value);
                break;
            case 8387:
                messageObject.setJssVersion((Integer)value);
                break;
            case 9208:
                messageObject.setAccountLoginId((String)value);
                break;
            case 15729:
                messageObject.setSourceNode((String)value);
                break;
            case 17261:
                messageObject.setRequestId((String)value);
                break;
            case 25103:
                messageObject.setKeyHash((String)value);
                break;
            case 28132:
                messageObject.setSessionId((String)value);
                break;
            default:
        }
    }

    /**
     * Compressed values are ignored for all ids.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedValue, JStoreStrategyRunRequestMessage messageObject) {
        switch(fieldId) {
            default:
        }
    }

    /**
     * Empty request object for the decoder to populate.
     */
    @Override
    public JStoreStrategyRunRequestMessage createNewInstance() {
        return new JStoreStrategyRunRequestMessage();
    }

    /**
     * No lazily decoded fields; the bytes are discarded.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodedData, JStoreStrategyRunRequestMessage messageObject) {
        switch(fieldId) {
            default:
        }
    }

    /**
     * Always null, consistent with the empty lazy setter.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, JStoreStrategyRunRequestMessage messageObject) {
        switch(fieldId) {
            default:
                return null;
        }
    }
}
