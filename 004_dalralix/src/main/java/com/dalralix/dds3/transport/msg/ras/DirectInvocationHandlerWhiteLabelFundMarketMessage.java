/*
 * Gives each field of a WhiteLabelFundMarketMessage a short numeric id, so fields can be read and
 * written by number. init registers each field's name, id and Java type. getFieldValue and
 * setFieldValue switch on those same ids to call the message's getters and setters, and
 * createNewInstance supplies the empty message that setFieldValue fills. init and both switches
 * must agree on every id; an id missing from a switch reads as null and is ignored on write. No
 * field uses the compressed or lazy paths, so those four hooks do nothing.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerWhiteLabelFundMarketMessage extends DirectInvocationHandler<WhiteLabelFundMarketMessage> {
    
    private static final long serialVersionUID = 221999999727720730L;
    
    /**
     * Registers all eleven fields. The shared fields such as ucn, synchRequestId and counter use
     * the same ids as in DirectInvocationHandlerWlConversionMarkupsMessage, so those ids are
     * common to both message types.
     */
    public void init() {
        FieldInfo<?> fieldInfo = null;
        fieldInfo = new FieldInfo("partnerId", (short) 1794, java.lang.String.class);
        addField(fieldInfo);
        // Registered with the raw List type, so the element type of wlFundMarkets is not recorded
        // here.
        fieldInfo = new FieldInfo("wlFundMarkets", (short) 6489, java.util.List.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("ucn", (short) -5805, java.lang.String.class);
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
     * Reads one field by id. An unlisted id falls to default and returns null, which looks the
     * same as a field whose value is null.
     */
    public Object getFieldValue(short fieldId, WhiteLabelFundMarketMessage object) {
        switch (fieldId) {
        case (short) 6489:
            return object.getWlFundMarkets();
        case (short) 1794:
            return object.getPartnerId();
        case (short) -5805:
            return object.getUcn();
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
    
    public byte[] getCompressedFieldValue(short fieldId, WhiteLabelFundMarketMessage object) {
        switch (fieldId) {
        default:
            return null;
        }
    }
    
    /**
     * Writes one field by id after casting value to its registered type. A value of the wrong type
     * throws ClassCastException, a null passes the cast and clears the field, and an unknown id
     * matches no case and changes nothing.
     */
    public void setFieldValue(short fieldId, Object value, WhiteLabelFundMarketMessage object) {
        switch (fieldId) {
        case (short) 6489:
            // The raw cast checks only that value is a List, not what its elements are.
            object.setWlFundMarkets((java.util.List) value);
            break;
        case (short) 1794:
            object.setPartnerId((String) value);
            break;
        case (short) -5805:
            object.setUcn((String) value);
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
     * No field is stored compressed, so every id is ignored here, just as getCompressedFieldValue
     * returns null for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, WhiteLabelFundMarketMessage object) {
        switch (fieldId) {
        default:
            // do nothing
            break;
        }
    }
    
    /**
     * Returns a message with all fields at their defaults, ready to be filled through
     * setFieldValue.
     */
    public WhiteLabelFundMarketMessage createNewInstance() {
        return new WhiteLabelFundMarketMessage();
    }
    
    /**
     * No field uses lazy decoding: bytes passed here are dropped, and getLazyDecodingFieldValue
     * returns null for every id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] data, WhiteLabelFundMarketMessage object) {
        switch (fieldId) {
        default:
            // do nothing
            break;
        }
    }
    
    public byte[] getLazyDecodingFieldValue(short fieldId, WhiteLabelFundMarketMessage object) {
        switch (fieldId) {
        default:
            return null;
        }
    }
    
}
