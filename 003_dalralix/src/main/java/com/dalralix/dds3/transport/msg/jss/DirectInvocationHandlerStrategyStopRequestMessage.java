/*
 * Reads and writes the properties of a StrategyStopRequestMessage by short field id. init
 * registers twelve FieldInfo entries, each pairing a property name, an id and a value class.
 * getFieldValue and setFieldValue switch on those same ids, so every id registered in init needs a
 * matching case in both switches. createNewInstance supplies an empty message that setFieldValue
 * can then fill one field at a time.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyStopRequestMessage extends DirectInvocationHandler<StrategyStopRequestMessage> {

    /**
     * Java serialization compares this fixed version id when reading a serialized instance of the
     * class, so changing it makes instances written with the old value unreadable.
     */
    private static final long serialVersionUID = 221999999605772788L;

    @Override
    public void init() {
        // Ids start at -32768, the lowest short value, and rise by one per field, so the twelve
        // fields here take -32768 to -32757. A new field would take -32756 and needs the same id
        // as a case in both getFieldValue and setFieldValue.
        FieldInfo fi;
        fi = new FieldInfo<String>("pid", (short) -32768, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("fileId", (short) -32767, Long.class);
        addField(fi);
        fi = new FieldInfo<String>("loginName", (short) -32766, String.class);
        addField(fi);
        fi = new FieldInfo<String>("accountName", (short) -32765, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sessionId", (short) -32764, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("synchRequestId", (short) -32763, Long.class);
        addField(fi);
        fi = new FieldInfo<String>("userId", (short) -32762, String.class);
        addField(fi);
        fi = new FieldInfo<String>("requestId", (short) -32761, String.class);
        addField(fi);
        fi = new FieldInfo<String>("accountLoginId", (short) -32760, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceNode", (short) -32759, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceServiceType", (short) -32758, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("timestamp", (short) -32757, Long.class);
        addField(fi);
    }

    /**
     * Each case returns the getter result boxed as an Object; for example, id -32763 returns
     * getSynchRequestId(). An id not registered in init falls out of the switch and returns null,
     * which a caller cannot tell apart from a property whose value is null.
     */
    public Object getFieldValue(final short fieldId, final StrategyStopRequestMessage instance) {
        switch (fieldId) {
        case -32768: // pid
            return instance.getPid();
        case -32767: // fileId
            return instance.getFileId();
        case -32766: // loginName
            return instance.getLoginName();
        case -32765: // accountName
            return instance.getAccountName();
        case -32764: // sessionId
            return instance.getSessionId();
        case -32763: // synchRequestId
            return instance.getSynchRequestId();
        case -32762: // userId
            return instance.getUserId();
        case -32761: // requestId
            return instance.getRequestId();
        case -32760: // accountLoginId
            return instance.getAccountLoginId();
        case -32759: // sourceNode
            return instance.getSourceNode();
        case -32758: // sourceServiceType
            return instance.getSourceServiceType();
        case -32757: // timestamp
            return instance.getTimestamp();
        }
        return null;
    }

    /**
     * The switch has no cases, so every id returns null, whether or not it is registered.
     */
    public byte[] getCompressedFieldValue(final short fieldId, final StrategyStopRequestMessage instance) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the class registered for the id before calling the matching setter. A value
     * of another class, such as an Integer given for fileId, throws ClassCastException, while null
     * passes the cast and reaches the setter. Ids with no case are ignored without error.
     */
    public void setFieldValue(final short fieldId, final Object value, final StrategyStopRequestMessage instance) {
        switch (fieldId) {
        case -32768: // pid
            instance.setPid((String) value);
            break;
        case -32767: // fileId
            instance.setFileId((Long) value);
            break;
        case -32766: // loginName
            instance.setLoginName((String) value);
            break;
        case -32765: // accountName
            instance.setAccountName((String) value);
            break;
        case -32764: // sessionId
            instance.setSessionId((String) value);
            break;
        case -32763: // synchRequestId
            instance.setSynchRequestId((Long) value);
            break;
        case -32762: // userId
            instance.setUserId((String) value);
            break;
        case -32761: // requestId
            instance.setRequestId((String) value);
            break;
        case -32760: // accountLoginId
            instance.setAccountLoginId((String) value);
            break;
        case -32759: // sourceNode
            instance.setSourceNode((String) value);
            break;
        case -32758: // sourceServiceType
            instance.setSourceServiceType((String) value);
            break;
        case -32757: // timestamp
            instance.setTimestamp((Long) value);
            break;
        }
    }

    /**
     * With no cases in the switch, any call leaves the instance unchanged.
     */
    public void setCompressedFieldValue(final short fieldId, final byte[] value, final StrategyStopRequestMessage instance) {
        switch (fieldId) {
        }
    }

    /**
     * Each field keeps whatever default the no-argument constructor gives it until setFieldValue
     * assigns it.
     */
    public StrategyStopRequestMessage createNewInstance() {
        return new StrategyStopRequestMessage();
    }
}
