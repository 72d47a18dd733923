/*
 * Routes reads and writes of StrategyRunChunkRequestMessage fields by short id to that message's
 * getters and setters. init registers twenty-one fields, covering the file data and request
 * metadata such as session, user, source node and timestamp. getFieldValue and setFieldValue each
 * carry one case per registered id. Ids shared with the other handlers in this package keep the
 * same values, e.g. fileId 20403, fileName -32610, parameters -21656, requestId 17261. The file
 * bytes travel through the plain value path, because the compressed and lazy hooks handle no ids.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerStrategyRunChunkRequestMessage extends DirectInvocationHandler<StrategyRunChunkRequestMessage> {

    /**
     * Pinned Java serialization version for this handler class; changing it breaks reading objects
     * serialized under the current value.
     */
    private static final long serialVersionUID = 221999998156131220L;

    /**
     * Registers twenty-one fields. Each id must also appear as a case in both switches, or the
     * field is silently skipped on read or write.
     */
    public void init() {
        FieldInfo<?> fi;
        fi = new FieldInfo("fileId", (short) 20403, Long.class);
        addField(fi);
        fi = new FieldInfo("fileName", (short) -32610, String.class);
        addField(fi);
        fi = new FieldInfo("strategyGroupId", (short) -6985, String.class);
        addField(fi);
        // fileContent is an ordinary byte[] value here, returned and set as-is through
        // getFieldValue and setFieldValue rather than through the compressed or lazy methods.
        fi = new FieldInfo("fileContent", (short) 30948, byte[].class);
        addField(fi);
        fi = new FieldInfo("parameters", (short) -21656, Set.class);
        addField(fi);
        fi = new FieldInfo("instruments", (short) -10266, Set.class);
        addField(fi);
        // messageOrder is a boxed Integer and finished a boxed Boolean, so both can be null,
        // unlike the primitive boolean fields stopOnError and responseRequired.
        fi = new FieldInfo("messageOrder", (short) -18886, Integer.class);
        addField(fi);
        fi = new FieldInfo("finished", (short) -28801, Boolean.class);
        addField(fi);
        // stopOnError is the only field here registered with a fourth argument, true.
        fi = new FieldInfo("stopOnError", (short) 5366, boolean.class, true);
        addField(fi);
        fi = new FieldInfo("loginName", (short) -3049, String.class);
        addField(fi);
        fi = new FieldInfo("responseRequired", (short) -23103, boolean.class);
        addField(fi);
        fi = new FieldInfo("clientPlatformName", (short) -17365, String.class);
        addField(fi);
        fi = new FieldInfo("sessionId", (short) 28132, String.class);
        addField(fi);
        // synchRequestId and timestamp are boxed Long values; setFieldValue casts them with
        // (Long), so an Integer passed for either fails with ClassCastException.
        fi = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short) -31160, String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fi);
        fi = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fi);

    }

    @Override
    public Object getFieldValue(short fieldId, StrategyRunChunkRequestMessage message) {
        switch (fieldId) {
            case -3049:
                return message.getLoginName();
            case -29489:
                return message.getSynchRequestId();
            case -10266:
                return message.getInstruments();
            case -28801:
                // finished is read through getFinished() and returned as the boxed Boolean, so a
                // null value passes straight through.
                return message.getFinished();
            case 30948:
                return message.getFileContent();
            case 15729:
                return message.getSourceNode();
            case -23478:
                return message.getSourceServiceType();
            case -31160:
                return message.getUserId();
            case -6985:
                return message.getStrategyGroupId();
            case -28332:
                return message.getTimestamp();
            case 9208:
                return message.getAccountLoginId();
            case -23568:
                return message.getCounter();
            case -18886:
                return message.getMessageOrder();
            case -21656:
                return message.getParameters();
            case -32610:
                return message.getFileName();
            case 5366:
                // The primitive boolean flags stopOnError and responseRequired are read through
                // is-getters and autoboxed on return.
                return message.isStopOnError();
            case -23103:
                return message.isResponseRequired();
            case -17365:
                return message.getClientPlatformName();
            case 28132:
                return message.getSessionId();
            case 17261:
                return message.getRequestId();
            case 20403:
                return message.getFileId();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, StrategyRunChunkRequestMessage message) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, StrategyRunChunkRequestMessage message) {
        switch (fieldId) {
            case -3049:
                message.setLoginName((String) value);
                break;
            case -29489:
                message.setSynchRequestId((Long) value);
                break;
            case -10266:
                // The raw Set cast does not check element types, so any Set is accepted for
                // instruments, and likewise for parameters at -21656.
                message.setInstruments((Set) value);
                break;
            case -28801:
                message.setFinished((Boolean) value);
                break;
            case 30948:
                // The array reference is passed straight to setFileContent; this handler makes no
                // copy.
                message.setFileContent((byte[]) value);
                break;
            case 15729:
                message.setSourceNode((String) value);
                break;
            case -23478:
                message.setSourceServiceType((String) value);
                break;
            case -31160:
                message.setUserId((String) value);
                break;
            case -6985:
                message.setStrategyGroupId((String) value);
                break;
            case -28332:
                message.setTimestamp((Long) value);
                break;
            case 9208:
                message.setAccountLoginId((String) value);
                break;
            case -23568:
                message.setCounter((Long) value);
                break;
            case -18886:
                message.setMessageOrder((Integer) value);
                break;
            case -21656:
                message.setParameters((Set) value);
                break;
            case -32610:
                message.setFileName((String) value);
                break;
            case 5366:
                message.setStopOnError((Boolean) value);
                break;
            case -23103:
                message.setResponseRequired((Boolean) value);
                break;
            case -17365:
                message.setClientPlatformName((String) value);
                break;
            case 28132:
                message.setSessionId((String) value);
                break;
            case 17261:
                message.setRequestId((String) value);
                break;
            case 20403:
                message.setFileId((Long) value);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, StrategyRunChunkRequestMessage message) {
        switch (fieldId) {
        }
    }

    @Override
    public StrategyRunChunkRequestMessage createNewInstance() {
        return new StrategyRunChunkRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] lazyValue, StrategyRunChunkRequestMessage message) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, StrategyRunChunkRequestMessage message) {
        switch (fieldId) {
        }
        return null;
    }
}
