/*
 * Translates between the fields of a StrategyLiveParametersRequestMessage and short wire tags.
 * init registers thirteen name, tag and type entries, the pid field among them. getFieldValue and
 * setFieldValue switch on the same tags to reach the message's getters and setters.
 * createNewInstance provides the blank object that setFieldValue fills. The compressed and
 * lazy-decoding hooks return null or do nothing for every tag.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyLiveParametersRequestMessage extends DirectInvocationHandler<StrategyLiveParametersRequestMessage> {

    /**
     * Java serialization checks this value when a serialized handler is restored, so changing it
     * breaks compatibility with earlier serialized forms.
     */
    private static final long serialVersionUID = 222000001540644456L;

    @Override
    public void init() {
        // Each tag given here must also appear as a case label in both switches below. A tag left
        // out of a switch reads as null or is ignored on write, even though it is registered. Tag
        // -8695 for pid is shared with the live-parameters response handler.
        FieldInfo info = null;
        info = new FieldInfo("pid", (short) -8695, String.class);
        addField(info);
        info = new FieldInfo("loginName", (short) -3049, String.class);
        addField(info);
        // Declared as a primitive boolean, but carried as a boxed Boolean by the accessor methods
        // below.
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
    public Object getFieldValue(short fieldTag, StrategyLiveParametersRequestMessage jssObject) {
        // Primitive getter results are boxed into the Object return. For example, tag -8695
        // returns getPid() and tag -23103 returns isResponseRequired() as a Boolean. Any tag
        // outside the thirteen registered ones reaches return null.
        switch (fieldTag) {
            case -8695:
                return jssObject.getPid();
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
    public byte[] getCompressedFieldValue(short fieldTag, StrategyLiveParametersRequestMessage jssObject) {
        // Returns null for every tag, so no field of this message is offered in compressed form.
        return null;
    }

    @Override
    public void setFieldValue(short fieldTag, Object fieldValue, StrategyLiveParametersRequestMessage jssObject) {
        // Values are cast to the class registered in init before the setter call, and a mismatched
        // class throws ClassCastException. For example, (short) -8695 with "p1" calls
        // setPid("p1"), while tag 0 hits the default branch and leaves the message unchanged.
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

            case -23478:
                jssObject.setSourceServiceType((String) fieldValue);
                return;

            case 9208:
                jssObject.setAccountLoginId((String) fieldValue);
                return;

            case -23103:
                // The cast to Boolean matches the boolean registration of responseRequired in
                // init.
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
    public void setCompressedFieldValue(short fieldTag, byte[] fieldValue, StrategyLiveParametersRequestMessage jssObject) {

    }

    @Override
    public StrategyLiveParametersRequestMessage createNewInstance() {
        // Returns a fresh, empty request on each call, which setFieldValue can then populate.
        return new StrategyLiveParametersRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldTag, byte[] fieldValue, StrategyLiveParametersRequestMessage jssObject) {

    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldTag, StrategyLiveParametersRequestMessage jssObject) {
        return null;
    }

}
