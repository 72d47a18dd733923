/*
 * Maps each field id of a CommissionsExtInfo to its getter and setter, so generic code can read or
 * fill the message by id through direct calls. init registers each of thirteen fields with
 * addField, giving its name, a short id and its value class. getFieldValue and setFieldValue
 * switch on the same ids, so an id added or changed in one of these three places must be changed
 * in the other two. createNewInstance supplies the empty message that setFieldValue fills. The
 * compressed and lazy-decoding hooks have no cases, so no field of this message goes down those
 * paths.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerCommissionsExtInfo extends DirectInvocationHandler<CommissionsExtInfo> {
    
    /**
     * Fixes the Java serialization version of this handler, so changing it makes previously
     * serialized instances of it unreadable.
     */
    private static final long serialVersionUID = 221999999741532360L;
    
    /**
     * Each FieldInfo pairs a field name with its short id and the class its values must have. The
     * ids must equal the case labels below exactly. Because each id is an int literal cast to
     * short, an id outside -32768..32767 would silently wrap: (short)40000 becomes -25536.
     */
    public void init() {
        FieldInfo<?> fieldInfo = null;
        fieldInfo = new FieldInfo("flatFeeGroupId", (short)-5901, Integer.class);
        addField(fieldInfo);
        // volCom, pricePerShare and minCom are registered as BigDecimal, and the matching casts in
        // setFieldValue accept only that class for them.
        fieldInfo = new FieldInfo("volCom", (short)-7650, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("pricePerShare", (short)32239, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("minCom", (short)-4681, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("wlPartnerId", (short)30384, Integer.class);
        addField(fieldInfo);
        // From synchRequestId to counter, the names and ids are the same in every handler in this
        // package; -29489, for example, is synchRequestId in each one.
        fieldInfo = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short)-31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short)17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short)-23568, Long.class);
        addField(fieldInfo);
    }
    
    @Override
    public Object getFieldValue(short fieldId, CommissionsExtInfo msg) {
        // Reads the value through the getter chosen by id. An id with no case falls out of the
        // switch and returns null, so a caller cannot tell an unknown id from a field that holds
        // null.
        switch (fieldId) {
            case (short)-5901:
                return msg.getFlatFeeGroupId();
            case (short)-7650:
                return msg.getVolCom();
            case (short)32239:
                return msg.getPricePerShare();
            case (short)-4681:
                return msg.getMinCom();
            case (short)30384:
                return msg.getWlPartnerId();
            case (short)-29489:
                return msg.getSynchRequestId();
            case (short)-31160:
                return msg.getUserId();
            case (short)17261:
                return msg.getRequestId();
            case (short)9208:
                return msg.getAccountLoginId();
            case (short)15729:
                return msg.getSourceNode();
            case (short)-23478:
                return msg.getSourceServiceType();
            case (short)-28332:
                return msg.getTimestamp();
            case (short)-23568:
                return msg.getCounter();
        }
        return null;
    }
    
    @Override
    public byte[] getCompressedFieldValue(short fieldId, CommissionsExtInfo msg) {
        // No field of this message is compressed, so the empty switch returns null for every id.
        switch (fieldId) {
        }
        return null;
    }
    
    @Override
    public void setFieldValue(short fieldId, Object value, CommissionsExtInfo msg) {
        // Casts the value to the class registered in init, then calls the setter. For example, id
        // -4681 with new BigDecimal("1.50") reaches setMinCom, but an Integer for that id throws
        // ClassCastException before any setter runs. A null value passes every cast. An unknown id
        // matches no case and changes nothing.
        switch (fieldId) {
        case (short)-5901:
            msg.setFlatFeeGroupId((Integer)value);
            break;
        case (short)-7650:
            msg.setVolCom((BigDecimal)value);
            break;
        case (short)32239:
            msg.setPricePerShare((BigDecimal)value);
            break;
        case (short)-4681:
            msg.setMinCom((BigDecimal)value);
            break;
        case (short)30384:
            msg.setWlPartnerId((Integer)value);
            break;
        case (short)-29489:
            msg.setSynchRequestId((Long)value);
            break;
        case (short)-31160:
            msg.setUserId((String)value);
            break;
        case (short)17261:
            msg.setRequestId((String)value);
            break;
        case (short)9208:
            msg.setAccountLoginId((String)value);
            break;
        case (short)15729:
            msg.setSourceNode((String)value);
            break;
        case (short)-23478:
            msg.setSourceServiceType((String)value);
            break;
        case (short)-28332:
            msg.setTimestamp((Long)value);
            break;
        case (short)-23568:
            msg.setCounter((Long)value);
            break;
        }
    }
    
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, CommissionsExtInfo msg) {
        // With no cases, compressed bytes are never applied to this message.
        switch (fieldId) {
        }
    }
    
    @Override
    public CommissionsExtInfo createNewInstance() {
        // Returns a message with no fields set, which setFieldValue then fills.
        return new CommissionsExtInfo();
    }
    
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CommissionsExtInfo msg) {
        // No field decodes lazily, so the bytes are dropped whatever the id.
        switch (fieldId) {
        }
    }
    
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, CommissionsExtInfo msg) {
        // For the same reason, this returns null for every id.
        switch (fieldId) {
        }
        return null;
    }
}
