/*
 * Exposes the twenty-four fields of a MergePositionsMessage to a binary protocol as id-keyed
 * values, read and written through direct accessor calls. init registers the name, short id and
 * class of each field. getFieldValue returns a field by id, and setFieldValue casts the value to
 * the registered class and passes it to the setter. createNewInstance provides the blank message
 * for decoding. The first four fields are specific to this message, the remaining twenty share
 * names and ids with the MassCloseMessage handler, and the compressed and lazy-decoding hooks
 * handle no id.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Set;

public class DirectInvocationHandlerMergePositionsMessage extends DirectInvocationHandler<MergePositionsMessage> {

    /**
     * Changing this value stops previously serialized handler instances from deserializing.
     */
    private static final long serialVersionUID = 222000000238681335L;

    /**
     * Order of registration here does not have to follow the switches, but every id added here
     * needs a matching case in both getFieldValue and setFieldValue, or the field reads as null
     * and writes are dropped.
     */
    public void init() {
        FieldInfo<?> fieldInfo = null;

        // positionList is a raw Set, so only the container type is recorded.
        fieldInfo = new FieldInfo<>("positionList", (short) -6821, Set.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("newOrdGrId", (short) 19574, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("externalSysId", (short) -8548, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("strategyId", (short) -13370, String.class); addField(fieldInfo);
        // From here down, each field keeps the id it has in the MassCloseMessage handler, for
        // example -7721 for bestBid and -23568 for counter.
        fieldInfo = new FieldInfo<>("bestBid", (short) -7721, BigDecimal.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("bestAsk", (short) -31475, BigDecimal.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("checkTime", (short) 13318, Long.class); addField(fieldInfo);
        // Declared with the primitive boolean.class, unlike the boxed Long and String types around
        // it.
        fieldInfo = new FieldInfo<>("init", (short) -9655, boolean.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("tag", (short) 6267, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("internalIp", (short) -11652, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("externalIp", (short) 1751, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("platform", (short) -24622, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("rasMessageClass", (short) 26630, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("managerId", (short) 9521, String.class); addField(fieldInfo);
        // Only this entry passes a fourth argument, ManagerType.TRADER.
        fieldInfo = new FieldInfo<>("managerType", (short) -18137, ManagerType.class, ManagerType.TRADER); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("ts", (short) 15857, Long.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, Long.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) -31160, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 17261, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short) -28332, Long.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short) -23568, Long.class); addField(fieldInfo);

    }

    /**
     * Id 19574 returns getNewOrdGrId() and id -6821 returns the position set as stored. Any id
     * with no case returns null, as does a field whose getter returns null. Duplicate case labels
     * do not compile, so each id maps to exactly one field here.
     */
    public Object getFieldValue(short id, MergePositionsMessage msg) {
        Object ret = null;
        switch (id) {
            case -6821:
                ret = msg.getPositionList();
                break;
            case 19574:
                ret = msg.getNewOrdGrId();
                break;
            case -8548:
                ret = msg.getExternalSysId();
                break;
            case -13370:
                ret = msg.getStrategyId();
                break;
            case -7721:
                ret = msg.getBestBid();
                break;
            case -31475:
                ret = msg.getBestAsk();
                break;
            case 13318:
                ret = msg.getCheckTime();
                break;
            case -9655:
                // isInit() returns a primitive that is boxed into a Boolean here.
                ret = msg.isInit();
                break;
            case 6267:
                ret = msg.getTag();
                break;
            case -11652:
                ret = msg.getInternalIp();
                break;
            case 1751:
                ret = msg.getExternalIp();
                break;
            case -24622:
                ret = msg.getPlatform();
                break;
            case 26630:
                ret = msg.getRasMessageClass();
                break;
            case 9521:
                ret = msg.getManagerId();
                break;
            case -18137:
                ret = msg.getManagerType();
                break;
            case 15857:
                ret = msg.getTs();
                break;
            case -29489:
                ret = msg.getSynchRequestId();
                break;
            case -31160:
                ret = msg.getUserId();
                break;
            case 17261:
                ret = msg.getRequestId();
                break;
            case 9208:
                ret = msg.getAccountLoginId();
                break;
            case 15729:
                ret = msg.getSourceNode();
                break;
            case -23478:
                ret = msg.getSourceServiceType();
                break;
            case -28332:
                ret = msg.getTimestamp();
                break;
            case -23568:
                ret = msg.getCounter();
                break;
        }
        return ret;
    }

    /**
     * No compressed fields exist, so the result is null for every id.
     */
    public byte[] getCompressedFieldValue(short id, MergePositionsMessage msg) {
        byte[] ret = null;
        switch (id) {
        }
        return ret;
    }

    /**
     * The cast follows the class init gives each id. setFieldValue(13318, 7L, msg) calls
     * setCheckTime(7L), while an Integer 7 throws ClassCastException. Unknown ids leave msg
     * untouched.
     */
    public void setFieldValue(short id, Object value, MergePositionsMessage msg) {
        switch (id) {
            case -6821:
                // A raw Set cast does not verify what the set contains.
                msg.setPositionList((Set) value);
                break;
            case 19574:
                msg.setNewOrdGrId((String) value);
                break;
            case -8548:
                msg.setExternalSysId((String) value);
                break;
            case -13370:
                msg.setStrategyId((String) value);
                break;
            case -7721:
                // bestBid and bestAsk need BigDecimal values, and other numeric types fail the
                // cast.
                msg.setBestBid((BigDecimal) value);
                break;
            case -31475:
                msg.setBestAsk((BigDecimal) value);
                break;
            case 13318:
                msg.setCheckTime((Long) value);
                break;
            case -9655:
                // The value must be a Boolean object for the cast to succeed.
                msg.setInit((Boolean) value);
                break;
            case 6267:
                msg.setTag((String) value);
                break;
            case -11652:
                msg.setInternalIp((String) value);
                break;
            case 1751:
                msg.setExternalIp((String) value);
                break;
            case -24622:
                msg.setPlatform((String) value);
                break;
            case 26630:
                msg.setRasMessageClass((String) value);
                break;
            case 9521:
                msg.setManagerId((String) value);
                break;
            case -18137:
                // The value must already be a ManagerType, not a string or number.
                msg.setManagerType((ManagerType) value);
                break;
            case 15857:
                msg.setTs((Long) value);
                break;
            case -29489:
                msg.setSynchRequestId((Long) value);
                break;
            case -31160:
                msg.setUserId((String) value);
                break;
            case 17261:
                msg.setRequestId((String) value);
                break;
            case 9208:
                msg.setAccountLoginId((String) value);
                break;
            case 15729:
                msg.setSourceNode((String) value);
                break;
            case -23478:
                msg.setSourceServiceType((String) value);
                break;
            case -28332:
                msg.setTimestamp((Long) value);
                break;
            case -23568:
                msg.setCounter((Long) value);
                break;
        }
    }

    /**
     * No case exists, so compressed bytes are ignored for every id.
     */
    public void setCompressedFieldValue(short id, byte[] value, MergePositionsMessage msg) {
        switch (id) {
        }
    }

    /**
     * Creates a new MergePositionsMessage on every call, so decoded messages do not share state.
     */
    public MergePositionsMessage createNewInstance() {
        return new MergePositionsMessage();
    }

    /**
     * The empty switch leaves msg unchanged for all ids.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, MergePositionsMessage msg) {
        switch (id) {
        }
    }

    /**
     * Always null, since no field is lazily decoded.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, MergePositionsMessage msg) {
        byte[] ret = null;
        switch (id) {
        }
        return ret;
    }

}
