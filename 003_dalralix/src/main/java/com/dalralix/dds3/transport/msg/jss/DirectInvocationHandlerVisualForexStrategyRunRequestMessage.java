/*
 * Translates between VisualForexStrategyRunRequestMessage and numbered fields for the binary
 * transport. init records fourteen fields with their names, codes and value types. getFieldValue
 * reads a field by code through its getter, setFieldValue writes one through its setter, and
 * createNewInstance provides the blank message a reader populates. The four strategy fields take
 * the lowest codes, and the session and request fields shared with other messages follow. All
 * three code tables must be edited together whenever a field is added or reordered.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

/**
 * Handler is used for (de)serialization.
 */
public class DirectInvocationHandlerVisualForexStrategyRunRequestMessage extends DirectInvocationHandler<VisualForexStrategyRunRequestMessage> { 

    private static final long serialVersionUID = 222000000782278523L;

    public void init() {
        // The codes are consecutive: vfStrategyId is -32768 and each following registration is one
        // higher, ending with timestamp at -32755.
        FieldInfo<?> fieldInfo = new FieldInfo<>("vfStrategyId", (short) -32768, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("strategyGroupId", (short) -32767, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("vfStrategyName", (short) -32766, String.class);
        addField(fieldInfo);
        // The parameters collection is declared with the raw Set class, so the element type is not
        // recorded in the field metadata.
        fieldInfo = new FieldInfo<>("parameters", (short) -32765, Set.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("loginName", (short) -32764, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountName", (short) -32763, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sessionId", (short) -32762, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -32761, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) -32760, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) -32759, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) -32758, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) -32757, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -32756, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short) -32755, Long.class);
        addField(fieldInfo);
    }
    
    /**
    * Working with java bean getters/setters specified in the class.
    */
    public Object getFieldValue(short code, VisualForexStrategyRunRequestMessage object) {
        // The case order mirrors init exactly, which makes a mismatch easy to spot. Any
        // unregistered code falls to the default and returns null.
        switch(code) {
            case -32768: return object.getVfStrategyId();
            case -32767: return object.getStrategyGroupId();
            case -32766: return object.getVfStrategyName();
            case -32765: return object.getParameters();
            case -32764: return object.getLoginName();
            case -32763: return object.getAccountName();
            case -32762: return object.getSessionId();
            case -32761: return object.getSynchRequestId();
            case -32760: return object.getUserId();
            case -32759: return object.getRequestId();
            case -32758: return object.getAccountLoginId();
            case -32757: return object.getSourceNode();
            case -32756: return object.getSourceServiceType();
            case -32755: return object.getTimestamp();
            default: return null;
        }
    }

    /**
    * Working with java bean getters/setters specified in the class.
    */
    public byte[] getCompressedFieldValue(short code, VisualForexStrategyRunRequestMessage object) {
        // This message has no compressed fields, so every code returns null.
        switch(code) {
            default: return null;
        }
    }

    /**
    * Working with java bean getters/setters specified in the class.
    */
    public void setFieldValue(short code, Object fieldValue, VisualForexStrategyRunRequestMessage object) {
        switch(code) {
            // vfStrategyId and synchRequestId are cast to Long. A wire value decoded as another
            // numeric type, such as Integer, would throw ClassCastException here.
            case -32768: object.setVfStrategyId((Long) fieldValue); break;
            case -32767: object.setStrategyGroupId((String) fieldValue); break;
            case -32766: object.setVfStrategyName((String) fieldValue); break;
            // The raw Set cast accepts any set, whatever its elements.
            case -32765: object.setParameters((Set) fieldValue); break;
            case -32764: object.setLoginName((String) fieldValue); break;
            case -32763: object.setAccountName((String) fieldValue); break;
            case -32762: object.setSessionId((String) fieldValue); break;
            case -32761: object.setSynchRequestId((Long) fieldValue); break;
            case -32760: object.setUserId((String) fieldValue); break;
            case -32759: object.setRequestId((String) fieldValue); break;
            case -32758: object.setAccountLoginId((String) fieldValue); break;
            case -32757: object.setSourceNode((String) fieldValue); break;
            case -32756: object.setSourceServiceType((String) fieldValue); break;
            case -32755: object.setTimestamp((Long) fieldValue); break;
            default: break;
        }
    }
    
    /**
    * Working with java bean getters/setters specified in the class.
    */
    public void setCompressedFieldValue(short code, byte[] fieldValue, VisualForexStrategyRunRequestMessage object) {
        // This switch has only a default, so compressed values are discarded for every code.
        switch(code) {
            default: break;
        }
    }
    
    /**
    * Creates a new empty message instance.
    */
    public VisualForexStrategyRunRequestMessage createNewInstance() {
        // Returns an empty message for setFieldValue to fill field by field.
        return new VisualForexStrategyRunRequestMessage();
    }    
}
