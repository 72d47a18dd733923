/*
 * Gives id-based access to the fifteen fields of a RouterNodeMessage. These are an id and a title,
 * two boolean flags, the servicedInstruments and preferableInstruments sets, an onlineExecutors
 * map, and the eight common fields shared with the other handlers in this package. init registers
 * the name, short id and type of each, and getFieldValue and setFieldValue switch on the same ids.
 * The two flags are registered with the primitive boolean.class under the generic type Boolean,
 * and they are read through is-style getters. The compressed and lazy-decoding hooks have no
 * cases.
 */
package com.dalralix.msg.router.cluster;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;
import java.util.Set;

public class DirectInvocationHandlerRouterNodeMessage extends DirectInvocationHandler<RouterNodeMessage> {
    private static final long serialVersionUID = 222000001710777629L;
    public void init(){
        FieldInfo<?> info;
        // The message field named id has the short id 136. It is not the id parameter that the
        // switches take.
        info = new FieldInfo<String>("id",(short)136,String.class);
        addField(info);
        info = new FieldInfo<String>("title",(short)21080,String.class);
        addField(info);
        // This uses the primitive class literal boolean.class, unlike the wrapper Long.class used
        // for the Long fields, so code reading this FieldInfo sees a primitive type.
        info = new FieldInfo<Boolean>("mainNode",(short)28945,boolean.class);
        addField(info);
        info = new FieldInfo<Set>("servicedInstruments",(short)12867,Set.class);
        addField(info);
        info = new FieldInfo<Set>("preferableInstruments",(short)24817,Set.class);
        addField(info);
        info = new FieldInfo<Boolean>("serviceOnlyPreferableInstruments",(short)-26935,boolean.class);
        addField(info);
        // Registered as a raw Map, so neither a key type nor a value type is recorded.
        info = new FieldInfo<Map>("onlineExecutors",(short)10819,Map.class);
        addField(info);
        info = new FieldInfo<Long>("synchRequestId",(short)-29489,Long.class);
        addField(info);
        info = new FieldInfo<String>("userId",(short)-31160,String.class);
        addField(info);
        info = new FieldInfo<String>("requestId",(short)17261,String.class);
        addField(info);
        info = new FieldInfo<String>("accountLoginId",(short)9208,String.class);
        addField(info);
        info = new FieldInfo<String>("sourceNode",(short)15729,String.class);
        addField(info);
        info = new FieldInfo<String>("sourceServiceType",(short)-23478,String.class);
        addField(info);
        info = new FieldInfo<Long>("timestamp",(short)-28332,Long.class);
        addField(info);
        info = new FieldInfo<Long>("counter",(short)-23568,Long.class);
        addField(info);
    }
    /**
     * For id 28945 the switch returns isMainNode(). Because the method returns Object, a primitive
     * result is boxed to Boolean.
     */
    public Object getFieldValue(short id, RouterNodeMessage pObject){
        switch (id) {
            case 17261:
                return pObject.getRequestId();
            case -31160:
                return pObject.getUserId();
            case 15729:
                return pObject.getSourceNode();
            case -23568:
                return pObject.getCounter();
            case -28332:
                return pObject.getTimestamp();
            case -23478:
                return pObject.getSourceServiceType();
            case 9208:
                return pObject.getAccountLoginId();
            case -29489:
                return pObject.getSynchRequestId();
            case 136:
                return pObject.getId();
            case 21080:
                return pObject.getTitle();
            case 28945:
                return pObject.isMainNode();
            case 12867:
                return pObject.getServicedInstruments();
            case -26935:
                return pObject.isServiceOnlyPreferableInstruments();
            case 24817:
                return pObject.getPreferableInstruments();
            case 10819:
                return pObject.getOnlineExecutors();
        }
        return null;
    }
    public byte[] getCompressedFieldValue(short id, RouterNodeMessage pObject){
        switch (id) {
        }
        return null;
    }
    /**
     * Values are cast to their registered types: Boolean for the two flags, Set for the instrument
     * sets, Map for onlineExecutors, and String or Long for the rest. An id not listed leaves the
     * message unchanged.
     */
    public void setFieldValue(short id, Object value, RouterNodeMessage pObject){
        switch (id) {
            case 17261:
                pObject.setRequestId((String)value);
                break;
            case -31160:
                pObject.setUserId((String)value);
                break;
            case 15729:
                pObject.setSourceNode((String)value);
                break;
            case -23568:
                pObject.setCounter((Long)value);
                break;
            case -28332:
                pObject.setTimestamp((Long)value);
                break;
            case -23478:
                pObject.setSourceServiceType((String)value);
                break;
            case 9208:
                pObject.setAccountLoginId((String)value);
                break;
            case -29489:
                pObject.setSynchRequestId((Long)value);
                break;
            case 136:
                pObject.setId((String)value);
                break;
            case 21080:
                pObject.setTitle((String)value);
                break;
            case 28945:
                // The value is cast to the wrapper Boolean, so a Boolean object must be passed
                // even though init registers boolean.class.
                pObject.setMainNode((Boolean)value);
                break;
            case 12867:
                pObject.setServicedInstruments((Set)value);
                break;
            case -26935:
                pObject.setServiceOnlyPreferableInstruments((Boolean)value);
                break;
            case 24817:
                pObject.setPreferableInstruments((Set)value);
                break;
            case 10819:
                pObject.setOnlineExecutors((Map)value);
                break;
        }
    }
    /**
     * With no cases, every id is ignored and the bytes are dropped.
     */
    public void setCompressedFieldValue(short id, byte[] value, RouterNodeMessage pObject){
        switch (id) {
        }
    }
    /**
     * Returns a new message on every call.
     */
    public RouterNodeMessage createNewInstance(){
        return new RouterNodeMessage();
    }
    public void setLazyDecodingFieldValue(short id, byte[] bb, RouterNodeMessage pObject){
        switch (id) {
        }
    }
    /**
     * Returns null for every id.
     */
    public byte[] getLazyDecodingFieldValue(short id, RouterNodeMessage pObject){
        switch (id) {
        }
        return null;
    }
}
