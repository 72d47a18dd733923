/*
 * Gives each field of LpPammRatioChangeResponseMessage a short id and routes reads and writes by
 * that id. init declares twelve fields with their classes; getFieldValue and setFieldValue each
 * hold one case per declared id and call the matching getter or setter. The field set is close to
 * the multiplier-change handler's, but status uses a different id and class there. The compressed
 * and lazy-decoding methods cover no field, so all twelve fields use the plain path.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLpPammRatioChangeResponseMessage extends DirectInvocationHandler<LpPammRatioChangeResponseMessage> {

    /**
     * Serialization version checked when a serialized handler is read back; a new value rejects
     * older serialized copies.
     */
    private static final long serialVersionUID = 222000001580316222L;

    /**
     * Registers twelve fields, and the switches below match each of these ids. Any field added
     * here needs a case in both switches.
     */
    public void init() {
        FieldInfo fi;
        // status here is id 8595 with FundRatioChangeStatus, whereas the multiplier-change handler
        // registers status as -20210 with a different class. The name alone does not fix the id.
        fi = new FieldInfo("status", (short) 8595, com.dalralix.dds3.transport.msg.types.FundRatioChangeStatus.class);
        addField(fi);
        fi = new FieldInfo("reason", (short) -19257, java.lang.String.class);
        addField(fi);
        // exposures and remainingExposures are declared as raw Map, so their entry types are not
        // recorded.
        fi = new FieldInfo("exposures", (short) -30539, java.util.Map.class);
        addField(fi);
        fi = new FieldInfo("remainingExposures", (short) 16947, java.util.Map.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short) -31160, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short) 17261, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short) 15729, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short) -28332, java.lang.Long.class);
        addField(fi);
        fi = new FieldInfo("counter", (short) -23568, java.lang.Long.class);
        addField(fi);
    }

    /**
     * Looks up the getter by id. The positive 8595 (status) sorts between -19257 and 9208, so
     * cases appear in ascending signed order, though that order does not affect matching. Ids with
     * no case return null.
     */
    @Override
    public Object getFieldValue(short fieldId, LpPammRatioChangeResponseMessage bean) {
        switch (fieldId) {
            case (short) -31160: {
                return bean.getUserId();
            }
            case (short) -30539: {
                return bean.getExposures();
            }
            case (short) -29489: {
                return bean.getSynchRequestId();
            }
            case (short) -28332: {
                return bean.getTimestamp();
            }
            case (short) -23568: {
                return bean.getCounter();
            }
            case (short) -23478: {
                return bean.getSourceServiceType();
            }
            case (short) -19257: {
                return bean.getReason();
            }
            case (short) 8595: {
                return bean.getStatus();
            }
            case (short) 9208: {
                return bean.getAccountLoginId();
            }
            case (short) 15729: {
                return bean.getSourceNode();
            }
            case (short) 16947: {
                return bean.getRemainingExposures();
            }
            case (short) 17261: {
                return bean.getRequestId();
            }
        }
        // Reached only for ids with no case above; the result is the same as for an unset field.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, LpPammRatioChangeResponseMessage bean) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the registered class and stores it; for example, id 8595 needs a
     * FundRatioChangeStatus or null. Any other class throws ClassCastException before the bean
     * changes, and unknown ids do nothing.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, LpPammRatioChangeResponseMessage bean) {
        switch (fieldId) {
            case (short) -31160: {
                bean.setUserId((java.lang.String) value);
                break;
            }
            case (short) -30539: {
                // Raw Map cast, so the entries are not type-checked.
                bean.setExposures((java.util.Map) value);
                break;
            }
            case (short) -29489: {
                bean.setSynchRequestId((java.lang.Long) value);
                break;
            }
            case (short) -28332: {
                bean.setTimestamp((java.lang.Long) value);
                break;
            }
            case (short) -23568: {
                bean.setCounter((java.lang.Long) value);
                break;
            }
            case (short) -23478: {
                bean.setSourceServiceType((java.lang.String) value);
                break;
            }
            case (short) -19257: {
                bean.setReason((java.lang.String) value);
                break;
            }
            case (short) 8595: {
                bean.setStatus((com.dalralix.dds3.transport.msg.types.FundRatioChangeStatus) value);
                break;
            }
            case (short) 9208: {
                bean.setAccountLoginId((java.lang.String) value);
                break;
            }
            case (short) 15729: {
                bean.setSourceNode((java.lang.String) value);
                break;
            }
            case (short) 16947: {
                bean.setRemainingExposures((java.util.Map) value);
                break;
            }
            case (short) 17261: {
                bean.setRequestId((java.lang.String) value);
                break;
            }
        }
    }

    /**
     * Ignores compressed bytes for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedValue, LpPammRatioChangeResponseMessage bean) {
        switch(fieldId) {
        }
    }

    /**
     * New, unfilled bean on each call.
     */
    @Override
    public LpPammRatioChangeResponseMessage createNewInstance() {
        return new LpPammRatioChangeResponseMessage();
    }

    /**
     * Lazy decoding applies to no field; the bytes are dropped.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, LpPammRatioChangeResponseMessage bean) {
        switch (fieldId) {
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LpPammRatioChangeResponseMessage bean) {
        switch (fieldId) {
        }
        return null;
    }
}
