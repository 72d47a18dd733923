/*
 * Gives id-based access to the fifteen fields of a RouterClusterExposureMessage. These are two
 * lists, five BigDecimal amounts, and the eight common fields handled for
 * RebalanceInstrumentsCommand with the same ids. init registers each field's name, short id and
 * type, and getFieldValue and setFieldValue switch on those ids to call the matching accessor. The
 * lists are registered as raw List, so no element type is recorded for them. The compressed and
 * lazy-decoding hooks have no cases, so every field goes through the plain getter and setter path.
 */
package com.dalralix.msg.router.cluster;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.List;

public class DirectInvocationHandlerRouterClusterExposureMessage extends DirectInvocationHandler<RouterClusterExposureMessage> {
    private static final long serialVersionUID = 222000001684073262L;
    public void init(){
        FieldInfo<?> info;
        info = new FieldInfo<List>("instrumentExposures",(short)747,List.class);
        addField(info);
        info = new FieldInfo<List>("currencyExposures",(short)-32599,List.class);
        addField(info);
        info = new FieldInfo<BigDecimal>("availableCapital",(short)-19176,BigDecimal.class);
        addField(info);
        info = new FieldInfo<BigDecimal>("grossExposureCHF",(short)-17262,BigDecimal.class);
        addField(info);
        info = new FieldInfo<BigDecimal>("netExposureCHF",(short)-21954,BigDecimal.class);
        addField(info);
        info = new FieldInfo<BigDecimal>("sumExposureCHF",(short)3977,BigDecimal.class);
        addField(info);
        info = new FieldInfo<BigDecimal>("sumCacheExposureCHF",(short)-18168,BigDecimal.class);
        addField(info);
        // From here down, the eight entries repeat the names, ids and types registered for the
        // other handlers in this package. An id changed here alone would make this message differ
        // from them.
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
     * For id 747 the switch returns whatever getInstrumentExposures() gives. Any id outside the
     * fifteen cases returns null.
     */
    public Object getFieldValue(short id, RouterClusterExposureMessage pObject){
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
            // Cases from -19176 on are the fields specific to this message. Their order does not
            // matter, since every label is distinct.
            case -19176:
                return pObject.getAvailableCapital();
            case 3977:
                return pObject.getSumExposureCHF();
            case 747:
                return pObject.getInstrumentExposures();
            case -17262:
                return pObject.getGrossExposureCHF();
            case -32599:
                return pObject.getCurrencyExposures();
            case -21954:
                return pObject.getNetExposureCHF();
            case -18168:
                return pObject.getSumCacheExposureCHF();
        }
        return null;
    }
    public byte[] getCompressedFieldValue(short id, RouterClusterExposureMessage pObject){
        switch (id) {
        }
        return null;
    }
    /**
     * The casts follow the types in init: BigDecimal for the five amounts, raw List for the two
     * exposure lists, and String or Long for the common fields. A mismatched value throws
     * ClassCastException before any setter runs.
     */
    public void setFieldValue(short id, Object value, RouterClusterExposureMessage pObject){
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
            case -19176:
                pObject.setAvailableCapital((BigDecimal)value);
                break;
            case 3977:
                pObject.setSumExposureCHF((BigDecimal)value);
                break;
            case 747:
                // The raw cast checks only that the value is a List, not what the list holds, so a
                // list of any elements gets through.
                pObject.setInstrumentExposures((List)value);
                break;
            case -17262:
                pObject.setGrossExposureCHF((BigDecimal)value);
                break;
            case -32599:
                pObject.setCurrencyExposures((List)value);
                break;
            case -21954:
                pObject.setNetExposureCHF((BigDecimal)value);
                break;
            case -18168:
                pObject.setSumCacheExposureCHF((BigDecimal)value);
                break;
        }
    }
    /**
     * With no cases, every id is ignored and the bytes are dropped.
     */
    public void setCompressedFieldValue(short id, byte[] value, RouterClusterExposureMessage pObject){
        switch (id) {
        }
    }
    /**
     * Returns a new message on every call, with fields as its no-argument constructor leaves them.
     */
    public RouterClusterExposureMessage createNewInstance(){
        return new RouterClusterExposureMessage();
    }
    public void setLazyDecodingFieldValue(short id, byte[] bb, RouterClusterExposureMessage pObject){
        switch (id) {
        }
    }
    /**
     * Returns null for every id.
     */
    public byte[] getLazyDecodingFieldValue(short id, RouterClusterExposureMessage pObject){
        switch (id) {
        }
        return null;
    }
}
