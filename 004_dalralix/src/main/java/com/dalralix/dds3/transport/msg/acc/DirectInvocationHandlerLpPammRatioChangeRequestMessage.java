/*
 * Binds the nine fields of LpPammRatioChangeRequestMessage to short ids. init records each field's
 * name, id and class, and the two switch methods read or write the bean by the same ids. Only
 * lpPammChanges belongs to this message alone; the other eight use the ids shared by every handler
 * in this package. The compressed and lazy-decoding hooks handle no field here.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLpPammRatioChangeRequestMessage extends DirectInvocationHandler<LpPammRatioChangeRequestMessage> {

    /**
     * Serialization version for this handler; changing it breaks reading of previously serialized
     * copies.
     */
    private static final long serialVersionUID = 221999998822748608L;

    /**
     * Nine registrations, each matched by a case in both getFieldValue and setFieldValue. Dropping
     * a case would make that field read as null and lose its writes.
     */
    public void init() {
        FieldInfo fi;
        // Declared as raw List, so the element type is neither recorded nor checked here.
        fi = new FieldInfo("lpPammChanges", (short) -24422, java.util.List.class);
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
     * Chooses the getter by id, so (short) -24422 returns getLpPammChanges(). Ids with no case
     * reach the final return and yield null.
     */
    @Override
    public Object getFieldValue(short fieldId, LpPammRatioChangeRequestMessage bean) {
        switch (fieldId) {
            case (short) -31160: {
                return bean.getUserId();
            }
            case (short) -29489: {
                return bean.getSynchRequestId();
            }
            case (short) -28332: {
                return bean.getTimestamp();
            }
            case (short) -24422: {
                return bean.getLpPammChanges();
            }
            case (short) -23568: {
                return bean.getCounter();
            }
            case (short) -23478: {
                return bean.getSourceServiceType();
            }
            case (short) 9208: {
                return bean.getAccountLoginId();
            }
            case (short) 15729: {
                return bean.getSourceNode();
            }
            case (short) 17261: {
                return bean.getRequestId();
            }
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, LpPammRatioChangeRequestMessage bean) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the class registered for fieldId and hands it to the setter. A value of any
     * other class throws ClassCastException; an unknown id changes nothing.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, LpPammRatioChangeRequestMessage bean) {
        switch (fieldId) {
            case (short) -31160: {
                bean.setUserId((java.lang.String) value);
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
            case (short) -24422: {
                // The raw List cast checks only that value is a List, not what the list holds.
                bean.setLpPammChanges((java.util.List) value);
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
            case (short) 9208: {
                bean.setAccountLoginId((java.lang.String) value);
                break;
            }
            case (short) 15729: {
                bean.setSourceNode((java.lang.String) value);
                break;
            }
            case (short) 17261: {
                bean.setRequestId((java.lang.String) value);
                break;
            }
        }
    }

    /**
     * The empty switch makes this a no-op for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedValue, LpPammRatioChangeRequestMessage bean) {
        switch(fieldId) {
        }
    }

    /**
     * Returns a new, unfilled bean on each call.
     */
    @Override
    public LpPammRatioChangeRequestMessage createNewInstance() {
        return new LpPammRatioChangeRequestMessage();
    }

    /**
     * No field is decoded lazily, so the bytes are ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, LpPammRatioChangeRequestMessage bean) {
        switch (fieldId) {
        }
    }

    /**
     * Always null, because no id has a case.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LpPammRatioChangeRequestMessage bean) {
        switch (fieldId) {
        }
        return null;
    }
}
