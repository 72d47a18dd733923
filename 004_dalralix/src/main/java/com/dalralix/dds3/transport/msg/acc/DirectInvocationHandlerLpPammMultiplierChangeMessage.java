/*
 * Maps each field of an LpPammMultiplierChangeMessage bean to a fixed short id, so the fields can
 * be read and written by id alone. init registers a FieldInfo per field, pairing the name and id
 * with the declared Java class. getFieldValue and setFieldValue then switch on those same ids to
 * reach the bean's getters and setters. The three lists must stay in step: an id registered in
 * init but absent from a switch reads as null and its writes are dropped. The compressed and
 * lazy-decoding hooks handle no field, so every field goes through the plain get and set path.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLpPammMultiplierChangeMessage extends DirectInvocationHandler<LpPammMultiplierChangeMessage> {

    /**
     * Java serialization compares this value when reading a serialized handler back, so changing
     * it makes earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 221999998942085123L;

    /**
     * Registers all sixteen fields through the inherited addField; both switches below cover
     * exactly these sixteen ids. A new field needs an id not already used in this list.
     */
    public void init() {
        FieldInfo fi;
        // Only raw Map is recorded, so the key and value types of the map are not described here.
        fi = new FieldInfo("exposures", (short) -30539, java.util.Map.class);
        addField(fi);
        fi = new FieldInfo("oldMultiplier", (short) 21524, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("newMultiplier", (short) -24941, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("reason", (short) -19257, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("lpPammId", (short) -29193, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("lpPammLinkedUserId", (short) -22621, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("status", (short) -20210, com.dalralix.dds3.transport.msg.types.LpPammMultiplierChangeStatus.class);
        addField(fi);
        fi = new FieldInfo("remainingExposures", (short) 16947, java.util.Map.class);
        addField(fi);
        // This field and the seven after it carry the same ids in all five handlers of this
        // package; userId, for example, is -31160 everywhere.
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
     * Returns the value of the getter that matches fieldId. Cases run in ascending signed order,
     * which has no effect on matching; for example -29489 returns getSynchRequestId().
     */
    @Override
    public Object getFieldValue(short fieldId, LpPammMultiplierChangeMessage bean) {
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
            case (short) -29193: {
                return bean.getLpPammId();
            }
            case (short) -28332: {
                return bean.getTimestamp();
            }
            case (short) -24941: {
                return bean.getNewMultiplier();
            }
            case (short) -23568: {
                return bean.getCounter();
            }
            case (short) -23478: {
                return bean.getSourceServiceType();
            }
            case (short) -22621: {
                return bean.getLpPammLinkedUserId();
            }
            case (short) -20210: {
                return bean.getStatus();
            }
            case (short) -19257: {
                return bean.getReason();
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
            case (short) 21524: {
                return bean.getOldMultiplier();
            }
        }
        // Ids with no case fall through to here, so a null result cannot tell an unknown id apart
        // from a field that is simply unset.
        return null;
    }

    /**
     * No field of this message is stored compressed, so the empty switch returns null for every
     * id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, LpPammMultiplierChangeMessage bean) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Writes value through the setter chosen by fieldId, and an unlisted id is ignored without
     * error. Each cast is checked at run time: an Integer given for counter (-23568) throws
     * ClassCastException before the bean changes, while null passes every cast and reaches the
     * setter as is.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, LpPammMultiplierChangeMessage bean) {
        switch (fieldId) {
            case (short) -31160: {
                bean.setUserId((java.lang.String) value);
                break;
            }
            case (short) -30539: {
                // The cast to raw Map checks only the map itself and not its entries, so entries
                // of the wrong type go unnoticed until they are read.
                bean.setExposures((java.util.Map) value);
                break;
            }
            case (short) -29489: {
                bean.setSynchRequestId((java.lang.Long) value);
                break;
            }
            case (short) -29193: {
                bean.setLpPammId((java.lang.String) value);
                break;
            }
            case (short) -28332: {
                bean.setTimestamp((java.lang.Long) value);
                break;
            }
            case (short) -24941: {
                bean.setNewMultiplier((java.lang.String) value);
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
            case (short) -22621: {
                bean.setLpPammLinkedUserId((java.lang.String) value);
                break;
            }
            case (short) -20210: {
                bean.setStatus((com.dalralix.dds3.transport.msg.types.LpPammMultiplierChangeStatus) value);
                break;
            }
            case (short) -19257: {
                bean.setReason((java.lang.String) value);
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
            case (short) 21524: {
                bean.setOldMultiplier((java.lang.String) value);
                break;
            }
        }
    }

    /**
     * No field is applied from compressed bytes; compressedValue is ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedValue, LpPammMultiplierChangeMessage bean) {
        switch(fieldId) {
        }
    }

    /**
     * Each call builds a new bean that this handler has not set; the setFieldValue cases are what
     * fill it.
     */
    @Override
    public LpPammMultiplierChangeMessage createNewInstance() {
        return new LpPammMultiplierChangeMessage();
    }

    /**
     * No field uses lazy decoding, so the bytes are dropped and the bean is left unchanged.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, LpPammMultiplierChangeMessage bean) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LpPammMultiplierChangeMessage bean) {
        switch (fieldId) {
        }
        return null;
    }
}
