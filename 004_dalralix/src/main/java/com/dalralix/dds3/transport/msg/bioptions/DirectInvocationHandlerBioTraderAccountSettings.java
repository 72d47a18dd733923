/*
 * Maps each field of a BioTraderAccountSettings message to a fixed short id and a Java class, then
 * reads or writes that field through its getter or setter, chosen by a switch on the id. init
 * registers the eleven name/id/class entries through addField. The ids in init must match the
 * cases in getFieldValue and setFieldValue, so a new field needs an entry and a case in both
 * switches. createNewInstance supplies an empty message to write into. The compressed and
 * lazy-decoding hooks have no cases, so no field takes those paths.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds3.transport.msg.types.OptionType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerBioTraderAccountSettings extends DirectInvocationHandler<BioTraderAccountSettings>{

    private static final long serialVersionUID = 221999998621700686L;

    public void init() {
        // One variable is reused for every registration: each FieldInfo is built with its name, id
        // and value class and passed to addField before the next one is made.
        FieldInfo<?> field = null;
        field = new FieldInfo("orderType", (short) 4316, OptionType.class);
        addField(field);
        field = new FieldInfo("baseSettings", (short) -12166, BioTraderAccountSetting.class);
        addField(field);
        // Registered as a raw Map, so only the map class is recorded, not its key or value types.
        field = new FieldInfo("settingsByInstrument", (short) -11910, Map.class);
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

    public Object getFieldValue(short id, BioTraderAccountSettings message){
    // Cases are sorted by id rather than in init's order, which does not affect matching. For
    // example, id 9208 returns getAccountLoginId(), and an id with no case, such as 0, falls
    // through to null.
    switch (id){
        case -31160: return message.getUserId();
        case -29489: return message.getSynchRequestId();
        case -28332: return message.getTimestamp();
        case -23568: return message.getCounter();
        case -23478: return message.getSourceServiceType();
        case -12166: return message.getBaseSettings();
        case -11910: return message.getSettingsByInstrument();
        case 4316: return message.getOrderType();
        case 9208: return message.getAccountLoginId();
        case 15729: return message.getSourceNode();
        case 17261: return message.getRequestId();
    }
    return null;
}

    public byte[] getCompressedFieldValue(short id, BioTraderAccountSettings message){
            // There are no cases, so this returns null for every id.
            switch (id){
                }
                return null;
            }

    public void setFieldValue(short id, Object fieldValue, BioTraderAccountSettings message){
    switch (id){
        // Each cast must match the class given in init. A value of another type, such as an
        // Integer for id 17261, throws ClassCastException before the setter runs, and an unknown
        // id leaves the message unchanged.
        case -31160: message.setUserId((String) fieldValue); break;
        case -29489: message.setSynchRequestId((Long) fieldValue); break;
        case -28332: message.setTimestamp((Long) fieldValue); break;
        case -23568: message.setCounter((Long) fieldValue); break;
        case -23478: message.setSourceServiceType((String) fieldValue); break;
        case -12166: message.setBaseSettings((BioTraderAccountSetting) fieldValue); break;
        case -11910: message.setSettingsByInstrument((Map) fieldValue); break;
        case 4316: message.setOrderType((OptionType) fieldValue); break;
        case 9208: message.setAccountLoginId((String) fieldValue); break;
        case 15729: message.setSourceNode((String) fieldValue); break;
        case 17261: message.setRequestId((String) fieldValue); break;
    }
}

    public void setCompressedFieldValue(short id, byte[] fieldValue, BioTraderAccountSettings message){
            switch (id){
                }
            }

    public BioTraderAccountSettings createNewInstance(){
        return new BioTraderAccountSettings();
    }

    public void setLazyDecodingFieldValue(short id, byte[] fieldValue, BioTraderAccountSettings message){
        switch ((int) id){
            }
            }

    public byte[] getLazyDecodingFieldValue(short id, BioTraderAccountSettings message){
            switch ((int) id){
                }
                return null;
            }
        }
