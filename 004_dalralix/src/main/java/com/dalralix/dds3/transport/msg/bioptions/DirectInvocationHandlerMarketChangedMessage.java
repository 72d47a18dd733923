/*
 * Binds the fifteen fields of a MarketChangedMessage to short ids and classes, and moves values in
 * and out of a message through a switch on the id that calls the matching getter or setter. init
 * registers every field with addField, and its ids must agree with the cases in getFieldValue and
 * setFieldValue. The eight fields from synchRequestId to counter use the same ids as in the
 * account-settings handler. The market fields, such as marketState and the four session times,
 * have ids of their own. The compressed and lazy-decoding hooks have no cases and do nothing.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds3.transport.msg.types.MarketState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMarketChangedMessage extends DirectInvocationHandler<MarketChangedMessage>{

    private static final long serialVersionUID = 221999999803708035L;

    public void init() {
        FieldInfo<?> field = null;
        field = new FieldInfo("marketShortName", (short) 27469, String.class);
        addField(field);
        field = new FieldInfo("marketState", (short) 13934, MarketState.class);
        addField(field);
        // Each session time has its own id: 12178, 1736, 6510 and -24082 map to last open, last
        // close, next open and next close in both switches.
        field = new FieldInfo("lastSessionOpenTime", (short) 12178, Long.class);
        addField(field);
        field = new FieldInfo("lastSessionCloseTime", (short) 1736, Long.class);
        addField(field);
        field = new FieldInfo("nextSessionOpenTime", (short) 6510, Long.class);
        addField(field);
        field = new FieldInfo("nextSessionCloseTime", (short) -24082, Long.class);
        addField(field);
        // active is the only field registered with a primitive class, boolean.class, yet
        // setFieldValue expects it as a boxed Boolean.
        field = new FieldInfo("active", (short) 16436, boolean.class);
        addField(field);
        field = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(field);
        field = new FieldInfo("userId", (short) -31160, String.class);
        addField(field);
        field = new FieldInfo("requestId", (short) 17261, String.class);
        addField(field);
        field = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(field);
        field = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(field);
        field = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(field);
        field = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(field);
        field = new FieldInfo("counter", (short) -23568, Long.class);
        addField(field);
    }

    public Object getFieldValue(short id, MarketChangedMessage message){
    // The id is matched against a case list sorted in ascending order. For instance, -24082
    // returns getNextSessionCloseTime(), and any id not registered in init returns null.
    switch (id){
        case -31160: return message.getUserId();
        case -29489: return message.getSynchRequestId();
        case -28332: return message.getTimestamp();
        case -24082: return message.getNextSessionCloseTime();
        case -23568: return message.getCounter();
        case -23478: return message.getSourceServiceType();
        case 1736: return message.getLastSessionCloseTime();
        case 6510: return message.getNextSessionOpenTime();
        case 9208: return message.getAccountLoginId();
        case 12178: return message.getLastSessionOpenTime();
        case 13934: return message.getMarketState();
        case 15729: return message.getSourceNode();
        case 16436: return message.isActive();
        case 17261: return message.getRequestId();
        case 27469: return message.getMarketShortName();
    }
    return null;
}

    public byte[] getCompressedFieldValue(short id, MarketChangedMessage message){
            // Without cases, every id returns null here.
            switch (id){
                }
                return null;
            }

    public void setFieldValue(short id, Object fieldValue, MarketChangedMessage message){
    switch (id){
        case -31160: message.setUserId((String) fieldValue); break;
        case -29489: message.setSynchRequestId((Long) fieldValue); break;
        case -28332: message.setTimestamp((Long) fieldValue); break;
        case -24082: message.setNextSessionCloseTime((Long) fieldValue); break;
        case -23568: message.setCounter((Long) fieldValue); break;
        case -23478: message.setSourceServiceType((String) fieldValue); break;
        case 1736: message.setLastSessionCloseTime((Long) fieldValue); break;
        case 6510: message.setNextSessionOpenTime((Long) fieldValue); break;
        case 9208: message.setAccountLoginId((String) fieldValue); break;
        case 12178: message.setLastSessionOpenTime((Long) fieldValue); break;
        case 13934: message.setMarketState((MarketState) fieldValue); break;
        case 15729: message.setSourceNode((String) fieldValue); break;
        // The value is cast to Boolean, so it must arrive as a Boolean object. A String such as
        // "true" would throw ClassCastException.
        case 16436: message.setActive((Boolean) fieldValue); break;
        case 17261: message.setRequestId((String) fieldValue); break;
        case 27469: message.setMarketShortName((String) fieldValue); break;
    }
}

    public void setCompressedFieldValue(short id, byte[] fieldValue, MarketChangedMessage message){
            switch (id){
                }
            }

    /**
     * Returns a new empty message for setFieldValue to fill; the handler keeps no reference to it.
     */
    public MarketChangedMessage createNewInstance(){
        return new MarketChangedMessage();
    }

    public void setLazyDecodingFieldValue(short id, byte[] fieldValue, MarketChangedMessage message){
        // Casting id to int does not change which values would match. With no cases, any byte
        // array passed here is dropped.
        switch ((int) id){
            }
            }

    public byte[] getLazyDecodingFieldValue(short id, MarketChangedMessage message){
            switch ((int) id){
                }
                return null;
            }
        }
