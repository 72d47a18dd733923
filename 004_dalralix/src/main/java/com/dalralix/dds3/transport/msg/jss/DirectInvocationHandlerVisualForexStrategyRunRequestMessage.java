/*
 * Binds the fields of a VisualForexStrategyRunRequestMessage to short ids so a
 * DirectInvocationHandler can read and write them individually. Five fields are specific to this
 * message: vfStrategyId, vfStrategyName, componentTypeCode, stopOnError and parameters. They are
 * followed by the same common request fields, under the same ids, that the user properties request
 * handler registers. init registers all 18, getFieldValue and setFieldValue dispatch on the ids to
 * the message's accessors, and createNewInstance supplies the object to fill. The compressed and
 * lazy-decoding hooks handle no field.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerVisualForexStrategyRunRequestMessage extends DirectInvocationHandler<VisualForexStrategyRunRequestMessage> {
    
    /**
     * Serialization version id; any change breaks deserialization of handler instances saved with
     * the previous value.
     */
    private static final long serialVersionUID = 222000000782278523L;

    /**
     * Registers each field's name, id and Java type, with the five strategy-specific fields first.
     * A new entry here also needs cases in getFieldValue and setFieldValue, otherwise it reads as
     * null and its writes are dropped.
     */
    public void init() {
        FieldInfo<?> fi = new FieldInfo("vfStrategyId", (short)-570, Long.class);
        addField(fi);        
        fi = new FieldInfo("vfStrategyName", (short) 20422, String.class);
        addField(fi);        
        fi = new FieldInfo("componentTypeCode", (short) 3926, Integer.class);
        addField(fi);        
        // stopOnError, like responseRequired, is declared as primitive boolean.class, but it is
        // set through a Boolean cast.
        fi = new FieldInfo("stopOnError", (short) 5366, boolean.class);
        addField(fi);        
        // parameters is registered as a raw Set, so the element type is not recorded in the field
        // info.
        fi = new FieldInfo("parameters", (short)-21656, Set.class);
        addField(fi);        
        fi = new FieldInfo("loginName", (short)-3049, String.class);
        addField(fi);        
        fi = new FieldInfo("responseRequired", (short)-23103, boolean.class);
        addField(fi);        
        fi = new FieldInfo("clientPlatformName", (short)-17365, String.class);
        addField(fi);        
        fi = new FieldInfo("jssVersion", (short)8387, Integer.class);
        addField(fi);        
        fi = new FieldInfo("sessionId", (short) 28132, String.class);
        addField(fi);        
        fi = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(fi);        
        fi = new FieldInfo("userId", (short)-31160, String.class);
        addField(fi);        
        fi = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fi);        
        fi = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(fi);        
        fi = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fi);        
        fi = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(fi);        
        fi = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(fi);        
        fi = new FieldInfo("counter", (short)-23568, Long.class);
        addField(fi);        
    }

    /**
     * Calls the getter matching the id and returns its result as an Object. For example, -570
     * returns getVfStrategyId() and 5366 returns the boxed isStopOnError(). Ids outside the switch
     * return null.
     */
    @Override
    public Object getFieldValue(short fieldId, VisualForexStrategyRunRequestMessage entity) {
        switch(fieldId) {
            case (short)-570: return entity.getVfStrategyId();
            case (short) 20422: return entity.getVfStrategyName();
            case (short) 3926: return entity.getComponentTypeCode();
            case (short) 5366: return entity.isStopOnError();
            case (short)-21656: return entity.getParameters();
            case (short)-3049: return entity.getLoginName();
            case (short)-23103: return entity.isResponseRequired();
            case (short)-17365: return entity.getClientPlatformName();
            case (short)8387: return entity.getJssVersion();
            case (short) 28132: return entity.getSessionId();
            case (short)-29489: return entity.getSynchRequestId();
            case (short)-31160: return entity.getUserId();
            case (short) 17261: return entity.getRequestId();
            case (short)9208: return entity.getAccountLoginId();
            case (short) 15729: return entity.getSourceNode();
            case (short)-23478: return entity.getSourceServiceType();
            case (short)-28332: return entity.getTimestamp();
            case (short)-23568: return entity.getCounter();
        }

        return null;
    }
    
    /**
     * The switch is empty, so null comes back for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, VisualForexStrategyRunRequestMessage entity) {
        switch(fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the registered type and calls the matching setter. For example, id 3926 with
     * Integer 2 calls setComponentTypeCode(2). A value of another type throws ClassCastException,
     * and an id with no case is ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, VisualForexStrategyRunRequestMessage entity) {
        switch(fieldId) {
            case (short)-570: entity.setVfStrategyId((Long) value); break;
            case (short) 20422: entity.setVfStrategyName((String) value); break;
            case (short) 3926: entity.setComponentTypeCode((Integer) value); break;
            case (short) 5366: entity.setStopOnError((Boolean) value); break;
            // The raw Set cast checks only that value is a Set; the types of its elements pass
            // through unchecked.
            case (short)-21656: entity.setParameters((Set) value); break;
            case (short)-3049: entity.setLoginName((String) value); break;
            case (short)-23103: entity.setResponseRequired((Boolean) value); break;
            case (short)-17365: entity.setClientPlatformName((String) value); break;
            case (short)8387: entity.setJssVersion((Integer) value); break;
            case (short) 28132: entity.setSessionId((String) value); break;
            case (short)-29489: entity.setSynchRequestId((Long) value); break;
            case (short)-31160: entity.setUserId((String) value); break;
            case (short) 17261: entity.setRequestId((String) value); break;
            case (short)9208: entity.setAccountLoginId((String) value); break;
            case (short) 15729: entity.setSourceNode((String) value); break;
            case (short)-23478: entity.setSourceServiceType((String) value); break;
            case (short)-28332: entity.setTimestamp((Long) value); break;
            case (short)-23568: entity.setCounter((Long) value); break;
        }
    }

    /**
     * Matches no id, so compressed bytes are never applied.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, VisualForexStrategyRunRequestMessage entity) {
        switch(fieldId) {
        }
    }
    
    /**
     * Returns a new empty request on every call, ready for setFieldValue.
     */
    @Override
    public VisualForexStrategyRunRequestMessage createNewInstance() {
        VisualForexStrategyRunRequestMessage result = new VisualForexStrategyRunRequestMessage();
        return result;
    }


    /**
     * No field is lazily decoded, so the bytes passed in are discarded.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, VisualForexStrategyRunRequestMessage entity) {
        switch(fieldId) {
        }
    }

    /**
     * Returns null for every id, as the switch has no cases.
     */
    @Override
    public byte [] getLazyDecodingFieldValue(short fieldId, VisualForexStrategyRunRequestMessage entity) {
        switch(fieldId) {
        }

        return null;
    }

}
