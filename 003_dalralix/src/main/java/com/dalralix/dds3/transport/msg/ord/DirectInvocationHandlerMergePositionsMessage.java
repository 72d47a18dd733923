/*
 * Maps each field of MergePositionsMessage to a numeric id, so a binary protocol layer can read
 * and write the message field by field through plain method calls. init describes every field with
 * a FieldInfo holding its name, its short id and its value type. getFieldValue and setFieldValue
 * then switch on those same ids to reach the bean's getters and setters, and createNewInstance
 * supplies an empty bean. The id numbers in init and in both switches must agree, so adding or
 * renumbering a field means editing all three places together. No field uses a compressed form, so
 * the two compressed-value methods carry only default branches.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Set;

/**
 * Declares no instance fields of its own; each method below works only on the bean passed to it.
 */
public class DirectInvocationHandlerMergePositionsMessage extends DirectInvocationHandler<MergePositionsMessage> {
    /**
     * Java serialization compares this value when reading a stored instance, so changing it makes
     * earlier serialized forms of this handler unreadable.
     */
    private static final long serialVersionUID = 222000000238681335L;

    /**
     * Registers 22 fields in declaration order with ascending ids 32768 through 32789, one
     * FieldInfo each, all handed to addField. Nothing here rejects two descriptors sharing an id.
     * The switches below would not compile with duplicate case labels, but init itself does not
     * guard against them.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void init() {
        // The (short) cast wraps literals above Short.MAX_VALUE, so 32768 becomes -32768 and 32789
        // becomes -32747. Every id in this handler is therefore a negative short, and the case
        // labels below use the same casts, so they match.
        FieldInfo fieldInfo = new FieldInfo("positionList", (short) 32768, Set.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("newOrdGrId", (short) 32769, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("externalSysId", (short) 32770, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("strategyId", (short) 32771, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("bestBid", (short) 32772, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("bestAsk", (short) 32773, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("checkTime", (short) 32774, Long.class);
        addField(fieldInfo);
        // The init flag is described with the primitive boolean.class, while setFieldValue casts
        // the incoming value to Boolean.
        fieldInfo = new FieldInfo("init", (short) 32775, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("tag", (short) 32776, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("internalIp", (short) 32777, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("externalIp", (short) 32778, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("platform", (short) 32779, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("managerId", (short) 32780, String.class);
        addField(fieldInfo);
        // managerType is the only field registered with a fourth argument, ManagerType.TRADER.
        // Every other field passes just a name, an id and a type.
        fieldInfo = new FieldInfo("managerType", (short) 32781, ManagerType.class, ManagerType.TRADER);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("ts", (short) 32782, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) 32783, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) 32784, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 32785, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 32786, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 32787, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) 32788, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) 32789, Long.class);
        addField(fieldInfo);
    }

    /**
     * Reads one field by id, with cases listed from the highest id down. The result is returned as
     * Object, so a boolean from isInit comes back boxed.
     */
    @Override
    public Object getFieldValue(short fieldId, MergePositionsMessage bean) {
        switch (fieldId) {
            case (short) 32789:
                return bean.getTimestamp();
            case (short) 32788:
                return bean.getSourceServiceType();
            case (short) 32787:
                return bean.getSourceNode();
            case (short) 32786:
                return bean.getAccountLoginId();
            case (short) 32785:
                return bean.getRequestId();
            case (short) 32784:
                return bean.getUserId();
            case (short) 32783:
                return bean.getSynchRequestId();
            case (short) 32782:
                return bean.getTs();
            case (short) 32781:
                return bean.getManagerType();
            case (short) 32780:
                return bean.getManagerId();
            case (short) 32779:
                return bean.getPlatform();
            case (short) 32778:
                return bean.getExternalIp();
            case (short) 32777:
                return bean.getInternalIp();
            case (short) 32776:
                return bean.getTag();
            case (short) 32775:
                return bean.isInit();
            case (short) 32774:
                return bean.getCheckTime();
            case (short) 32773:
                return bean.getBestAsk();
            case (short) 32772:
                return bean.getBestBid();
            case (short) 32771:
                return bean.getStrategyId();
            case (short) 32770:
                return bean.getExternalSysId();
            case (short) 32769:
                return bean.getNewOrdGrId();
            case (short) 32768:
                return bean.getPositionList();
            // An id not registered in init ends here and yields null. The caller cannot tell that
            // apart from a registered field whose value is null.
            default:
                return null;
        }
    }

    /**
     * Always returns null, because no field of this message is handled in compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, MergePositionsMessage bean) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Writes one field by id, casting fieldValue to the type its descriptor names in init. A value
     * of any other type throws ClassCastException.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setFieldValue(short fieldId, Object fieldValue, MergePositionsMessage bean) {
        switch (fieldId) {
            case (short) 32789:
                bean.setTimestamp((Long) fieldValue);
                break;
            case (short) 32788:
                bean.setSourceServiceType((String) fieldValue);
                break;
            case (short) 32787:
                bean.setSourceNode((String) fieldValue);
                break;
            case (short) 32786:
                bean.setAccountLoginId((String) fieldValue);
                break;
            case (short) 32785:
                bean.setRequestId((String) fieldValue);
                break;
            case (short) 32784:
                bean.setUserId((String) fieldValue);
                break;
            case (short) 32783:
                bean.setSynchRequestId((Long) fieldValue);
                break;
            case (short) 32782:
                bean.setTs((Long) fieldValue);
                break;
            case (short) 32781:
                bean.setManagerType((ManagerType) fieldValue);
                break;
            case (short) 32780:
                bean.setManagerId((String) fieldValue);
                break;
            case (short) 32779:
                bean.setPlatform((String) fieldValue);
                break;
            case (short) 32778:
                bean.setExternalIp((String) fieldValue);
                break;
            case (short) 32777:
                bean.setInternalIp((String) fieldValue);
                break;
            case (short) 32776:
                bean.setTag((String) fieldValue);
                break;
            case (short) 32775:
                bean.setInit((Boolean) fieldValue);
                break;
            case (short) 32774:
                bean.setCheckTime((Long) fieldValue);
                break;
            case (short) 32773:
                bean.setBestAsk((BigDecimal) fieldValue);
                break;
            case (short) 32772:
                bean.setBestBid((BigDecimal) fieldValue);
                break;
            case (short) 32771:
                bean.setStrategyId((String) fieldValue);
                break;
            case (short) 32770:
                bean.setExternalSysId((String) fieldValue);
                break;
            case (short) 32769:
                bean.setNewOrdGrId((String) fieldValue);
                break;
            case (short) 32768:
                // Raw cast: the element type of the set is not checked here, which the unchecked
                // and rawtypes suppression on this method covers.
                bean.setPositionList((Set) fieldValue);
                break;
            // An unknown id leaves the bean unchanged and raises no error.
            default:
                break;
        }
    }

    /**
     * Discards the compressed bytes for every id, matching getCompressedFieldValue, which never
     * produces any.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, MergePositionsMessage bean) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Returns a new, empty MergePositionsMessage on every call, so no two callers share a bean.
     */
    @Override
    public MergePositionsMessage createNewInstance() {
        return new MergePositionsMessage();
    }

}
