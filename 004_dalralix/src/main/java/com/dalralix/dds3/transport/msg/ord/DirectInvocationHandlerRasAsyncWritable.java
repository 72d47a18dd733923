/*
 * Binds the 20 fields of a RasAsyncWritable to short ids, so each field can be read or written one
 * id at a time through its getter or setter. init registers each field's name, id and type with
 * addField, and getFieldValue and setFieldValue switch on the same ids to reach the matching
 * accessor. createNewInstance supplies an empty RasAsyncWritable to fill. Every name, id and type
 * here is also registered with the same value in DirectInvocationHandlerOrderMessage, so the two
 * tables must change together; the compressed and lazy-decoding hooks handle no id.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerRasAsyncWritable extends DirectInvocationHandler<RasAsyncWritable> {
    /**
     * Fixed version id for Java serialization of this handler; changing it breaks deserialization
     * of forms written under the old value.
     */
    private static final long serialVersionUID = 222000000014628566L;

    /**
     * Registers 20 fields whose ids must match the case labels below. The same ids are also used
     * by DirectInvocationHandlerOrderMessage, so a new id here has to be checked against both
     * tables for clashes.
     */
    public void init() {
        FieldInfo fieldInfo = new FieldInfo("bestBid", (short)-7721, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("bestAsk", (short)-31475, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("checkTime", (short)13318, Long.class);
        addField(fieldInfo);
        // The field name "init" is only a string key and has no tie to the init() method that
        // registers it; its value travels as a Boolean even though the registered type is
        // boolean.class.
        fieldInfo = new FieldInfo("init", (short)-9655, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("tag", (short)6267, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("internalIp", (short)-11652, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("externalIp", (short)1751, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("platform", (short)-24622, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("rasMessageClass", (short)26630, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("managerId", (short)9521, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("managerType", (short)-18137, ManagerType.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("ts", (short)15857, Long.class);
        addField(fieldInfo);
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

    /**
     * Returns the getter's value for a known id, boxed where needed. An unknown id returns null,
     * the same result as a field holding null. message must be non-null for a known id.
     */
    public Object getFieldValue(short fieldId, RasAsyncWritable message){
        switch(fieldId){
            case (short)-7721:
                return message.getBestBid();
            case (short)-31475:
                return message.getBestAsk();
            case (short)13318:
                return message.getCheckTime();
            case (short)-9655:
                // Maps isInit() to one of the shared constants Boolean.TRUE or Boolean.FALSE.
                return message.isInit() ? Boolean.TRUE : Boolean.FALSE;
            case (short)6267:
                return message.getTag();
            case (short)-11652:
                return message.getInternalIp();
            case (short)1751:
                return message.getExternalIp();
            case (short)-24622:
                return message.getPlatform();
            case (short)26630:
                return message.getRasMessageClass();
            case (short)9521:
                return message.getManagerId();
            case (short)-18137:
                return message.getManagerType();
            case (short)15857:
                return message.getTs();
            case (short)-29489:
                return message.getSynchRequestId();
            case (short)-31160:
                return message.getUserId();
            case (short)17261:
                return message.getRequestId();
            case (short)9208:
                return message.getAccountLoginId();
            case (short)15729:
                return message.getSourceNode();
            case (short)-23478:
                return message.getSourceServiceType();
            case (short)-28332:
                return message.getTimestamp();
            case (short)-23568:
                return message.getCounter();
        }
        return null;
    }

    public byte[] getCompressedFieldValue(short fieldId, RasAsyncWritable message){
        switch(fieldId){
        }
        return null;
    }

    /**
     * Casts value to the registered type and calls the setter. Unknown ids are ignored, a value of
     * the wrong type throws ClassCastException, and a null for init throws NullPointerException at
     * booleanValue(). For example, id 13318 with Long.valueOf(500) passes that Long to
     * setCheckTime.
     */
    public void setFieldValue(short fieldId, Object value, RasAsyncWritable message){
        switch(fieldId){
            case (short)-7721:
                message.setBestBid((BigDecimal)value);
                break;
            case (short)-31475:
                message.setBestAsk((BigDecimal)value);
                break;
            case (short)13318:
                message.setCheckTime((Long)value);
                break;
            case (short)-9655:
                message.setInit(((Boolean)value).booleanValue());
                break;
            case (short)6267:
                message.setTag((String)value);
                break;
            case (short)-11652:
                message.setInternalIp((String)value);
                break;
            case (short)1751:
                message.setExternalIp((String)value);
                break;
            case (short)-24622:
                message.setPlatform((String)value);
                break;
            case (short)26630:
                message.setRasMessageClass((String)value);
                break;
            case (short)9521:
                message.setManagerId((String)value);
                break;
            case (short)-18137:
                message.setManagerType((ManagerType)value);
                break;
            case (short)15857:
                message.setTs((Long)value);
                break;
            case (short)-29489:
                message.setSynchRequestId((Long)value);
                break;
            case (short)-31160:
                message.setUserId((String)value);
                break;
            case (short)17261:
                message.setRequestId((String)value);
                break;
            case (short)9208:
                message.setAccountLoginId((String)value);
                break;
            case (short)15729:
                message.setSourceNode((String)value);
                break;
            case (short)-23478:
                message.setSourceServiceType((String)value);
                break;
            case (short)-28332:
                message.setTimestamp((Long)value);
                break;
            case (short)-23568:
                message.setCounter((Long)value);
                break;
        }
    }

    /**
     * No ids are handled, so the bytes are discarded and message is unchanged.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, RasAsyncWritable message){
        switch(fieldId){
        }
    }

    /**
     * Handles no id: value is ignored and no field is decoded lazily.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, RasAsyncWritable message){
        switch(fieldId){
        }
    }

    /**
     * Returns null for every id.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, RasAsyncWritable message){
        switch(fieldId){
        }
        return null;
    }

    /**
     * Returns a new RasAsyncWritable from its no-argument constructor on each call, for callers to
     * fill through setFieldValue.
     */
    public RasAsyncWritable createNewInstance(){
        return new RasAsyncWritable();
    }

}
