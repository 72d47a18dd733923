/*
 * Gives each field of a WlConversionMarkupsMessage a short numeric id and routes reads and writes
 * by that id. init records name, id and type for each field. getFieldValue and setFieldValue map
 * the same ids onto the message's getters and setters, and createNewInstance provides the empty
 * object to write into. Adding a field means adding its id in all three places, or it reads as
 * null and writes are lost. The compressed and lazy-decoding hooks handle no ids at all.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerWlConversionMarkupsMessage extends DirectInvocationHandler<WlConversionMarkupsMessage> {
    
    private static final long serialVersionUID = 221999998457020488L;
    
    /**
     * Eleven fields are registered. Ids for fields shared with WhiteLabelFundMarketMessage, such
     * as ucn and timestamp, match the ids in that message's handler.
     */
    public void init() {
        FieldInfo<?> fieldInfo = null;
        fieldInfo = new FieldInfo("ucn", (short) -5805, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("settlementId", (short) -2185, java.lang.String.class);
        addField(fieldInfo);
        // conversions is registered as a raw Map, so neither key nor value types are described
        // here.
        fieldInfo = new FieldInfo("conversions", (short) 1781, java.util.Map.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, java.lang.Long.class);
        addField(fieldInfo);
    }
    
    /**
     * Returns the field value for a known id, and null for any other id, so a missing field and a
     * null field read alike.
     */
    public Object getFieldValue(short fieldId, WlConversionMarkupsMessage object) {
        switch (fieldId) {
        case (short) -5805:
            return object.getUcn();
        case (short) -2185:
            return object.getSettlementId();
        case (short) 1781:
            return object.getConversions();
        case (short) -29489:
            return object.getSynchRequestId();
        case (short) -31160:
            return object.getUserId();
        case (short) -28332:
            return object.getTimestamp();
        case (short) -23568:
            return object.getCounter();
        case (short) 17261:
            return object.getRequestId();
        case (short) 9208:
            return object.getAccountLoginId();
        case (short) 15729:
            return object.getSourceNode();
        case (short) -23478:
            return object.getSourceServiceType();
        default:
            return null;
        }
    }
    
    public byte[] getCompressedFieldValue(short fieldId, WlConversionMarkupsMessage object) {
        switch (fieldId) {
        default:
            return null;
        }
    }
    
    /**
     * Casts value to the field's type before calling the setter. A mismatched type throws
     * ClassCastException, null clears the field, and an unknown id is skipped without error.
     */
    public void setFieldValue(short fieldId, Object value, WlConversionMarkupsMessage object) {
        switch (fieldId) {
        case (short) -5805:
            object.setUcn((String) value);
            break;
        case (short) -2185:
            object.setSettlementId((String) value);
            break;
        case (short) 1781:
            // The raw cast checks only that value is a Map, not what its keys and values are.
            object.setConversions((java.util.Map) value);
            break;
        case (short) -29489:
            object.setSynchRequestId((Long) value);
            break;
        case (short) -31160:
            object.setUserId((String) value);
            break;
        case (short) -28332:
            object.setTimestamp((Long) value);
            break;
        case (short) -23568:
            object.setCounter((Long) value);
            break;
        case (short) 17261:
            object.setRequestId((String) value);
            break;
        case (short) 9208:
            object.setAccountLoginId((String) value);
            break;
        case (short) 15729:
            object.setSourceNode((String) value);
            break;
        case (short) -23478:
            object.setSourceServiceType((String) value);
            break;
        }
    }
    
    /**
     * Every id falls to default, so compressed bytes are discarded; getCompressedFieldValue
     * returns null to match.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, WlConversionMarkupsMessage object) {
        switch (fieldId) {
        default:
            // do nothing
            break;
        }
    }
    
    /**
     * Returns an empty message whose fields setFieldValue then fills one id at a time.
     */
    public WlConversionMarkupsMessage createNewInstance() {
        return new WlConversionMarkupsMessage();
    }
    
    /**
     * Lazy decoding handles no ids: data passed here is dropped, and getLazyDecodingFieldValue
     * returns null for every id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] data, WlConversionMarkupsMessage object) {
        switch (fieldId) {
        default:
            // do nothing
            break;
        }
    }
    
    public byte[] getLazyDecodingFieldValue(short fieldId, WlConversionMarkupsMessage object) {
        switch (fieldId) {
        default:
            return null;
        }
    }
    
}
