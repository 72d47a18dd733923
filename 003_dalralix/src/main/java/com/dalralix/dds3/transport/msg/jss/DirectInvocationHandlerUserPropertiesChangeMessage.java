/*
 * Reads and writes the nine properties of a UserPropertiesChangeMessage by short field id,
 * starting with a userProperties field held as a raw Map. init registers a FieldInfo per field,
 * and getFieldValue and setFieldValue switch on the same ids, which must match across all three
 * methods. createNewInstance supplies an empty message for setFieldValue to fill.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerUserPropertiesChangeMessage extends DirectInvocationHandler<UserPropertiesChangeMessage> {

    /**
     * Java serialization checks this fixed version id against the one stored with a serialized
     * instance, and a mismatch makes that instance unreadable.
     */
    private static final long serialVersionUID = 222000001847401042L;

    @Override
    public void init() {
        FieldInfo fi;
        // Ids start at -32768 and rise by one per field, so the nine fields span -32768 to -32760.
        // The field is registered with the raw Map class, so its FieldInfo records no key or value
        // types.
        fi = new FieldInfo<Map>("userProperties", (short) -32768, Map.class);
        addField(fi);
        fi = new FieldInfo<String>("sessionId", (short) -32767, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("synchRequestId", (short) -32766, Long.class);
        addField(fi);
        fi = new FieldInfo<String>("userId", (short) -32765, String.class);
        addField(fi);
        fi = new FieldInfo<String>("requestId", (short) -32764, String.class);
        addField(fi);
        fi = new FieldInfo<String>("accountLoginId", (short) -32763, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceNode", (short) -32762, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceServiceType", (short) -32761, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("timestamp", (short) -32760, Long.class);
        addField(fi);
    }

    /**
     * Returns the getter result for the matching id as an Object; for example, id -32768 returns
     * the Map from getUserProperties(). Unregistered ids return null.
     */
    public Object getFieldValue(final short fieldId, final UserPropertiesChangeMessage instance) {
        switch (fieldId) {
        case -32768: // userProperties
            return instance.getUserProperties();
        case -32767: // sessionId
            return instance.getSessionId();
        case -32766: // synchRequestId
            return instance.getSynchRequestId();
        case -32765: // userId
            return instance.getUserId();
        case -32764: // requestId
            return instance.getRequestId();
        case -32763: // accountLoginId
            return instance.getAccountLoginId();
        case -32762: // sourceNode
            return instance.getSourceNode();
        case -32761: // sourceServiceType
            return instance.getSourceServiceType();
        case -32760: // timestamp
            return instance.getTimestamp();
        }
        return null;
    }

    /**
     * The switch has no cases, so every id returns null.
     */
    public byte[] getCompressedFieldValue(final short fieldId, final UserPropertiesChangeMessage instance) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the registered class before calling the setter, so a wrong class throws
     * ClassCastException. Unknown ids change nothing.
     */
    public void setFieldValue(final short fieldId, final Object value, final UserPropertiesChangeMessage instance) {
        switch (fieldId) {
        case -32768: // userProperties
            // This raw cast only checks that value is a Map. Its keys and values are not checked
            // before setUserProperties receives it.
            instance.setUserProperties((Map) value);
            break;
        case -32767: // sessionId
            instance.setSessionId((String) value);
            break;
        case -32766: // synchRequestId
            instance.setSynchRequestId((Long) value);
            break;
        case -32765: // userId
            instance.setUserId((String) value);
            break;
        case -32764: // requestId
            instance.setRequestId((String) value);
            break;
        case -32763: // accountLoginId
            instance.setAccountLoginId((String) value);
            break;
        case -32762: // sourceNode
            instance.setSourceNode((String) value);
            break;
        case -32761: // sourceServiceType
            instance.setSourceServiceType((String) value);
            break;
        case -32760: // timestamp
            instance.setTimestamp((Long) value);
            break;
        }
    }

    /**
     * With no cases in the switch, any call leaves the instance unchanged.
     */
    public void setCompressedFieldValue(final short fieldId, final byte[] value, final UserPropertiesChangeMessage instance) {
        switch (fieldId) {
        }
    }

    /**
     * Each field keeps its constructor default until setFieldValue assigns it.
     */
    public UserPropertiesChangeMessage createNewInstance() {
        return new UserPropertiesChangeMessage();
    }
}
