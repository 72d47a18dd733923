/*
 * Gives id-based access to the eight fields of a RebalanceInstrumentsCommand. init registers each
 * field's name, short id and Java type with the base class, and getFieldValue and setFieldValue
 * switch on those same ids to call the matching getter or setter. A field added in one place
 * therefore needs the same id in the other two. The compressed and lazy-decoding hooks have no
 * cases and carry no field data for this type.
 */
package com.dalralix.msg.router.cluster;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerRebalanceInstrumentsCommand extends DirectInvocationHandler<RebalanceInstrumentsCommand> {
    private static final long serialVersionUID = 222000001623733417L;
    public void init(){
        FieldInfo<?> info;
        // Each id is cast to short, and the same name-to-id pairs recur in the other handlers of
        // this package; synchRequestId, for example, is -29489 in every one.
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
     * Passing -31160 matches its case and returns getUserId(). An id with no case, such as 0,
     * falls through to null, the same result a field holding null gives.
     */
    public Object getFieldValue(short id, RebalanceInstrumentsCommand pObject){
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
        }
        return null;
    }
    public byte[] getCompressedFieldValue(short id, RebalanceInstrumentsCommand pObject){
        switch (id) {
        }
        return null;
    }
    /**
     * Each value is cast to the type registered in init, so a value of another type throws
     * ClassCastException before the setter runs; an id not listed changes nothing.
     */
    public void setFieldValue(short id, Object value, RebalanceInstrumentsCommand pObject){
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
        }
    }
    /**
     * With no cases, every id is ignored and the bytes are dropped.
     */
    public void setCompressedFieldValue(short id, byte[] value, RebalanceInstrumentsCommand pObject){
        switch (id) {
        }
    }
    /**
     * Returns a new command on every call; its fields hold whatever the no-argument constructor
     * leaves.
     */
    public RebalanceInstrumentsCommand createNewInstance(){
        return new RebalanceInstrumentsCommand();
    }
    public void setLazyDecodingFieldValue(short id, byte[] bb, RebalanceInstrumentsCommand pObject){
        switch (id) {
        }
    }
    /**
     * Returns null for every id, as getCompressedFieldValue does.
     */
    public byte[] getLazyDecodingFieldValue(short id, RebalanceInstrumentsCommand pObject){
        switch (id) {
        }
        return null;
    }
}
