/*
 * Links the fields of a StrategyLiveParametersResponseMessage to short wire tags for by-tag
 * reading and writing. init registers fourteen entries, among them pid and the parameters Set.
 * getFieldValue and setFieldValue dispatch on those tags to the message's getters and setters.
 * createNewInstance hands setFieldValue an empty object to fill. The compressed and lazy-decoding
 * hooks carry no data: they return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerStrategyLiveParametersResponseMessage extends DirectInvocationHandler<StrategyLiveParametersResponseMessage> {

    /**
     * Java serialization compares this value when a serialized handler is read back, so changing
     * it breaks earlier serialized forms.
     */
    private static final long serialVersionUID = 221999999935741590L;

    @Override
    public void init() {
        // The tags registered here must match the case labels in both switches below, or the field
        // reads as null and is dropped on write. Common fields reuse the tags of the sibling
        // handlers; for example, -8695 is pid in the request handler as well.
        FieldInfo info = null;
        info = new FieldInfo("pid", (short) -8695, String.class);
        addField(info);
        // The Set is registered with no element type, so its contents are not described by this
        // entry.
        info = new FieldInfo("parameters", (short) -21656, Set.class);
        addField(info);
        info = new FieldInfo("loginName", (short) -3049, String.class);
        addField(info);
        info = new FieldInfo("responseRequired", (short) -23103, boolean.class);
        addField(info);
        info = new FieldInfo("clientPlatformName", (short) -17365, String.class);
        addField(info);
        info = new FieldInfo("sessionId", (short) 28132, String.class);
        addField(info);
        info = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(info);
        info = new FieldInfo("userId", (short) -31160, String.class);
        addField(info);
        info = new FieldInfo("requestId", (short) 17261, String.class);
        addField(info);
        info = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(info);
        info = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(info);
        info = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(info);
        info = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(info);
        info = new FieldInfo("counter", (short) -23568, Long.class);
        addField(info);
    }

    @Override
    public Object getFieldValue(short fieldTag, StrategyLiveParametersResponseMessage jssObject) {
        // Dispatches on the fourteen registered tags and boxes primitive results into the Object.
        // For example, tag -21656 returns getParameters(), while an unregistered tag falls through
        // to return null.
        switch (fieldTag) {
            case -8695:
                return jssObject.getPid();
            case -21656:
                return jssObject.getParameters();
            case 28132:
                return jssObject.getSessionId();
            case -3049:
                return jssObject.getLoginName();
            case -23568:
                return jssObject.getCounter();
            case -31160:
                return jssObject.getUserId();
            case 17261:
                return jssObject.getRequestId();
            case 15729:
                return jssObject.getSourceNode();
            case -17365:
                return jssObject.getClientPlatformName();
            case -28332:
                return jssObject.getTimestamp();
            case -23478:
                return jssObject.getSourceServiceType();
            case 9208:
                return jssObject.getAccountLoginId();
            case -23103:
                return jssObject.isResponseRequired();
            case -29489:
                return jssObject.getSynchRequestId();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldTag, StrategyLiveParametersResponseMessage jssObject) {
        // Returns null for every tag, so no field of this message is offered in compressed form.
        return null;
    }

    @Override
    public void setFieldValue(short fieldTag, Object fieldValue, StrategyLiveParametersResponseMessage jssObject) {
        // Each value is cast to its registered class before the setter call, and a mismatch raises
        // ClassCastException. For example, (short) -8695 with "p1" calls setPid("p1"), while an
        // unknown tag reaches the default branch and changes nothing.
        switch (fieldTag) {
            case 28132:
                jssObject.setSessionId((String) fieldValue);
                return;

            case -3049:
                jssObject.setLoginName((String) fieldValue);
                return;

            case -23568:
                jssObject.setCounter((Long) fieldValue);
                return;

            case -31160:
                jssObject.setUserId((String) fieldValue);
                return;

            case 17261:
                jssObject.setRequestId((String) fieldValue);
                return;

            case 15729:
                jssObject.setSourceNode((String) fieldValue);
                return;

            case -17365:
                jssObject.setClientPlatformName((String) fieldValue);
                return;

            case -28332:
                jssObject.setTimestamp((Long) fieldValue);
                return;

            case -8695:
                jssObject.setPid((String) fieldValue);
                return;

            case -21656:
                // The raw Set cast only checks that the value is a Set; the classes of its
                // elements go unchecked.
                jssObject.setParameters((Set) fieldValue);
                return;

            case -23478:
                jssObject.setSourceServiceType((String) fieldValue);
                return;

            case 9208:
                jssObject.setAccountLoginId((String) fieldValue);
                return;

            case -23103:
                jssObject.setResponseRequired((Boolean) fieldValue);
                return;

            case -29489:
                jssObject.setSynchRequestId((Long) fieldValue);
                return;

            default:
                return;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldTag, byte[] fieldValue, StrategyLiveParametersResponseMessage jssObject) {

    }

    @Override
    public StrategyLiveParametersResponseMessage createNewInstance() {
        // Returns a new, empty response on each call, ready to be filled through setFieldValue.
        return new StrategyLiveParametersResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldTag, byte[] fieldValue, StrategyLiveParametersResponseMessage jssObject) {

    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldTag, StrategyLiveParametersResponseMessage jssObject) {
        return null;
    }

}
