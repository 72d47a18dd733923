/*
 * Gives id-based access to the eleven fields of a RouterClusterMessage. These are the
 * attachedNodes and detachedNodes lists, the unservicedInstruments set, and the eight common
 * fields shared with the other handlers in this package. init registers the name, short id and
 * type of each, and getFieldValue and setFieldValue use those ids as switch labels. The compressed
 * and lazy-decoding hooks have no cases and carry nothing.
 */
package com.dalralix.msg.router.cluster;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;
import java.util.Set;

public class DirectInvocationHandlerRouterClusterMessage extends DirectInvocationHandler<RouterClusterMessage> {
    private static final long serialVersionUID = 221999998001562677L;
    public void init(){
        FieldInfo<?> info;
        // The node lists are registered as raw List, while unservicedInstruments is registered as
        // raw Set. A value given to setFieldValue must be of that interface, since it is cast to
        // it.
        info = new FieldInfo<List>("attachedNodes",(short)8001,List.class);
        addField(info);
        info = new FieldInfo<List>("detachedNodes",(short)8902,List.class);
        addField(info);
        info = new FieldInfo<Set>("unservicedInstruments",(short)-6510,Set.class);
        addField(info);
        // These are the common ids; requestId, for instance, is 17261 here and in every other
        // handler shown.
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
     * getFieldValue((short)-6510, msg) returns msg.getUnservicedInstruments(), while
     * getFieldValue((short)1, msg) matches no case and returns null.
     */
    public Object getFieldValue(short id, RouterClusterMessage pObject){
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
            case 8001:
                return pObject.getAttachedNodes();
            case 8902:
                return pObject.getDetachedNodes();
            case -6510:
                return pObject.getUnservicedInstruments();
        }
        return null;
    }
    public byte[] getCompressedFieldValue(short id, RouterClusterMessage pObject){
        switch (id) {
        }
        return null;
    }
    /**
     * Unknown ids are ignored without error. Known ids cast the value to the registered type, so
     * for -6510 a value that is not a Set throws ClassCastException. A null value passes every
     * cast and reaches the setter.
     */
    public void setFieldValue(short id, Object value, RouterClusterMessage pObject){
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
            case 8001:
                // The same List reference is handed to the setter; no copy is made here.
                pObject.setAttachedNodes((List)value);
                break;
            case 8902:
                pObject.setDetachedNodes((List)value);
                break;
            case -6510:
                pObject.setUnservicedInstruments((Set)value);
                break;
        }
    }
    /**
     * With no cases, every id is ignored and the bytes are dropped.
     */
    public void setCompressedFieldValue(short id, byte[] value, RouterClusterMessage pObject){
        switch (id) {
        }
    }
    /**
     * Returns a new message on every call.
     */
    public RouterClusterMessage createNewInstance(){
        return new RouterClusterMessage();
    }
    public void setLazyDecodingFieldValue(short id, byte[] bb, RouterClusterMessage pObject){
        switch (id) {
        }
    }
    /**
     * Returns null for every id.
     */
    public byte[] getLazyDecodingFieldValue(short id, RouterClusterMessage pObject){
        switch (id) {
        }
        return null;
    }
}
