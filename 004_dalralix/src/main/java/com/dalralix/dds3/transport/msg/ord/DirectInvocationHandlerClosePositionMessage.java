/*
 * Maps every field of ClosePositionMessage, both its own and the inherited ones, to a short id and
 * reads or writes values by that id for the DirectInvocationHandler framework. init registers a
 * FieldInfo with name, id and type for each field. getFieldValue and setFieldValue then switch on
 * the same ids to call the matching getter or setter, and createNewInstance supplies the blank
 * message that setFieldValue fills. The compressed and lazy-decoding hooks define no cases, so
 * every id falls to their defaults. A field is only fully usable when its id in init and its case
 * labels in both switches are identical.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerClosePositionMessage extends DirectInvocationHandler<ClosePositionMessage> {
    private static final long serialVersionUID = 222000000877576420L;

    /**
     * Registers 25 fields: the five declared in ClosePositionMessage first, then the inherited
     * ones in the same order toString prints them.
     */
    public void init() {
        FieldInfo<?> info;
        // Ids cannot repeat within this handler, since Java rejects duplicate case labels in the
        // switches below; ids for shared fields such as synchRequestId, userId and counter are the
        // same values DirectInvocationHandlerCommentMessage uses for those names.
        info = new FieldInfo<String>("orderGroupId", (short)0x744c, String.class);
        addField(info);
        info = new FieldInfo<BigDecimal>("amount", (short)0xebda, BigDecimal.class);
        addField(info);
        info = new FieldInfo<BigDecimal>("slippage", (short)0x5845, BigDecimal.class);
        addField(info);
        info = new FieldInfo<String>("ip", (short)0xf457, String.class);
        addField(info);
        info = new FieldInfo<String>("sessionId", (short)0x6de4, String.class);
        addField(info);
        info = new FieldInfo<BigDecimal>("bestBid", (short)0xe1d7, BigDecimal.class);
        addField(info);
        info = new FieldInfo<BigDecimal>("bestAsk", (short)0x850d, BigDecimal.class);
        addField(info);
        info = new FieldInfo<Long>("checkTime", (short)0x3406, Long.class);
        addField(info);
        info = new FieldInfo<Boolean>("init", (short)0xda49, boolean.class);
        addField(info);
        info = new FieldInfo<String>("tag", (short)0x187b, String.class);
        addField(info);
        info = new FieldInfo<String>("internalIp", (short)0xd27c, String.class);
        addField(info);
        info = new FieldInfo<String>("externalIp", (short)0x06d7, String.class);
        addField(info);
        info = new FieldInfo<String>("platform", (short)0x9fd2, String.class);
        addField(info);
        info = new FieldInfo<String>("rasMessageClass", (short)0x6806, String.class);
        addField(info);
        info = new FieldInfo<String>("managerId", (short)0x2531, String.class);
        addField(info);
        info = new FieldInfo<ManagerType>("managerType", (short)0xb927, ManagerType.class);
        addField(info);
        info = new FieldInfo<Long>("ts", (short)0x3df1, Long.class);
        addField(info);
        info = new FieldInfo<Long>("synchRequestId", (short)0x8ccf, Long.class);
        addField(info);
        info = new FieldInfo<String>("userId", (short)0x8648, String.class);
        addField(info);
        info = new FieldInfo<String>("requestId", (short)0x436d, String.class);
        addField(info);
        info = new FieldInfo<String>("accountLoginId", (short)0x23f8, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceNode", (short)0x3d71, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceServiceType", (short)0xa44a, String.class);
        addField(info);
        info = new FieldInfo<Long>("timestamp", (short)0x9154, Long.class);
        addField(info);
        info = new FieldInfo<Long>("counter", (short)0xa3f0, Long.class);
        addField(info);
    }

    @Override
    public Object getFieldValue(short id, ClosePositionMessage message) {
        // Returns the getter result for a known id; an unknown id returns null, which looks the
        // same to the caller as a registered field whose value is null.
        switch(id) {
        case (short)0x744c:
            return message.getOrderGroupId();
        case (short)0xebda:
            return message.getAmount();
        case (short)0x5845:
            return message.getSlippage();
        case (short)0xf457:
            return message.getIp();
        case (short)0x6de4:
            return message.getSessionId();
        case (short)0xe1d7:
            return message.getBestBid();
        case (short)0x850d:
            return message.getBestAsk();
        case (short)0x3406:
            return message.getCheckTime();
        case (short)0xda49:
            return message.isInit();
        case (short)0x187b:
            return message.getTag();
        case (short)0xd27c:
            return message.getInternalIp();
        case (short)0x06d7:
            return message.getExternalIp();
        case (short)0x9fd2:
            return message.getPlatform();
        case (short)0x6806:
            return message.getRasMessageClass();
        case (short)0x2531:
            return message.getManagerId();
        case (short)0xb927:
            return message.getManagerType();
        case (short)0x3df1:
            return message.getTs();
        case (short)0x8ccf:
            return message.getSynchRequestId();
        case (short)0x8648:
            return message.getUserId();
        case (short)0x436d:
            return message.getRequestId();
        case (short)0x23f8:
            return message.getAccountLoginId();
        case (short)0x3d71:
            return message.getSourceNode();
        case (short)0xa44a:
            return message.getSourceServiceType();
        case (short)0x9154:
            return message.getTimestamp();
        case (short)0xa3f0:
            return message.getCounter();
        default: return null;}
    }

    @Override
    public byte[] getCompressedFieldValue(short id, ClosePositionMessage message) {
        // No field of this message is registered as compressed, so every id returns null.
        switch(id) {
        default: return null;}
    }

    @Override
    public void setFieldValue(short id, Object value, ClosePositionMessage message) {
        // Casts value to the setter's parameter type, so a value of another class throws
        // ClassCastException, while null passes the cast and is handed to the setter as is.
        switch(id) {
        case (short)0x744c:
            message.setOrderGroupId((String) value);
            break;
        case (short)0xebda:
            message.setAmount((BigDecimal) value);
            break;
        case (short)0x5845:
            message.setSlippage((BigDecimal) value);
            break;
        case (short)0xf457:
            message.setIp((String) value);
            break;
        case (short)0x6de4:
            message.setSessionId((String) value);
            break;
        case (short)0xe1d7:
            message.setBestBid((BigDecimal) value);
            break;
        case (short)0x850d:
            message.setBestAsk((BigDecimal) value);
            break;
        case (short)0x3406:
            message.setCheckTime((Long) value);
            break;
        case (short)0xda49:
            message.setInit((Boolean) value);
            break;
        case (short)0x187b:
            message.setTag((String) value);
            break;
        case (short)0xd27c:
            message.setInternalIp((String) value);
            break;
        case (short)0x06d7:
            message.setExternalIp((String) value);
            break;
        case (short)0x9fd2:
            message.setPlatform((String) value);
            break;
        case (short)0x6806:
            message.setRasMessageClass((String) value);
            break;
        case (short)0x2531:
            message.setManagerId((String) value);
            break;
        case (short)0xb927:
            message.setManagerType((ManagerType) value);
            break;
        case (short)0x3df1:
            message.setTs((Long) value);
            break;
        case (short)0x8ccf:
            message.setSynchRequestId((Long) value);
            break;
        case (short)0x8648:
            message.setUserId((String) value);
            break;
        case (short)0x436d:
            message.setRequestId((String) value);
            break;
        case (short)0x23f8:
            message.setAccountLoginId((String) value);
            break;
        case (short)0x3d71:
            message.setSourceNode((String) value);
            break;
        case (short)0xa44a:
            message.setSourceServiceType((String) value);
            break;
        case (short)0x9154:
            message.setTimestamp((Long) value);
            break;
        case (short)0xa3f0:
            message.setCounter((Long) value);
            break;
        // An unknown id is ignored and the message keeps its current values.
        default: return;}
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value, ClosePositionMessage message) {
        // No compressed fields exist, so this is a no-op for every id.
        switch(id) {
        default: return;}
    }

    @Override
    public ClosePositionMessage createNewInstance() {
        // Returns a message with every field at its default, ready for setFieldValue to populate
        // one id at a time.
        return new ClosePositionMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, ClosePositionMessage message) {
        // Lazy decoding is not used for any field: setting is a no-op and the getter below always
        // returns null.
        switch(id) {
        default: return;}
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id, ClosePositionMessage message) {
        switch(id) {
        default: return null;}
    }
}
