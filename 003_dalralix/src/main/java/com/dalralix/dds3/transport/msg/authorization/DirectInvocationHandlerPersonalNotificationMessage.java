/*
 * Maps the seventeen fields of a PersonalNotificationMessage to short ids and gets or sets each
 * one on an instance by id. init assigns ids in registration order, from Short.MIN_VALUE + 0 for
 * userName through + 16 for timestamp, which is -32768 to -32752. getFieldValue and setFieldValue
 * hard-code those same numbers as case labels, so an id changed in one place must change in all
 * three. Compressed reads and writes have no cases, and createNewInstance gives the caller a fresh
 * message.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds3.transport.msg.types.NotificationLevel;
import com.dalralix.dds3.transport.msg.types.NotificationMessageCode;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerPersonalNotificationMessage extends DirectInvocationHandler<PersonalNotificationMessage> {
    /**
     * Java serialization checks this number on deserialization; altering it breaks reading
     * instances serialized with the old one.
     */
    private static final long serialVersionUID = 222000001861915910L;

    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        FieldInfo<?> fi = new FieldInfo<String>("userName", (short)((int)Short.MIN_VALUE + 0), String.class);
        addField(fi);

        // level and code use NotificationLevel and NotificationMessageCode from the types package.
        // setFieldValue casts to exactly these classes.
        fi = new FieldInfo<NotificationLevel>("level", (short)((int)Short.MIN_VALUE + 1), NotificationLevel.class);
        addField(fi);

        fi = new FieldInfo<NotificationMessageCode>("code", (short)((int)Short.MIN_VALUE + 2), NotificationMessageCode.class);
        addField(fi);

        fi = new FieldInfo<String>("text", (short)((int)Short.MIN_VALUE + 3), String.class);
        addField(fi);

        fi = new FieldInfo<String>("orderId", (short)((int)Short.MIN_VALUE + 4), String.class);
        addField(fi);

        fi = new FieldInfo<String>("orderGroupId", (short)((int)Short.MIN_VALUE + 5), String.class);
        addField(fi);

        fi = new FieldInfo<String>("externalSysId", (short)((int)Short.MIN_VALUE + 6), String.class);
        addField(fi);

        // ttl is registered as the boxed Long.class, and its setter receives a (Long) cast.
        fi = new FieldInfo<Long>("ttl", (short)((int)Short.MIN_VALUE + 7), Long.class);
        addField(fi);

        // parameters is a raw Map, so neither this registration nor the (Map) cast in
        // setFieldValue constrains its key or value types.
        fi = new FieldInfo<Map>("parameters", (short)((int)Short.MIN_VALUE + 8), Map.class);
        addField(fi);

        fi = new FieldInfo<String>("sessionId", (short)((int)Short.MIN_VALUE + 9), String.class);
        addField(fi);

        // From here to timestamp come the seven fields shared with the other handlers, at offsets
        // 10 to 16 in this message.
        fi = new FieldInfo<Long>("synchRequestId", (short)((int)Short.MIN_VALUE + 10), Long.class);
        addField(fi);

        fi = new FieldInfo<String>("userId", (short)((int)Short.MIN_VALUE + 11), String.class);
        addField(fi);

        fi = new FieldInfo<String>("requestId", (short)((int)Short.MIN_VALUE + 12), String.class);
        addField(fi);

        fi = new FieldInfo<String>("accountLoginId", (short)((int)Short.MIN_VALUE + 13), String.class);
        addField(fi);

        fi = new FieldInfo<String>("sourceNode", (short)((int)Short.MIN_VALUE + 14), String.class);
        addField(fi);

        fi = new FieldInfo<String>("sourceServiceType", (short)((int)Short.MIN_VALUE + 15), String.class);
        addField(fi);

        // Offset 16 gives -32768 + 16 = -32752, the last case label in both switches.
        fi = new FieldInfo<Long>("timestamp", (short)((int)Short.MIN_VALUE + 16), Long.class);
        addField(fi);
    }

    @Override
    public Object getFieldValue(short fieldId, PersonalNotificationMessage directAccessObject) {
        // For example, id -32761 is -32768 + 7, so it returns getTtl(), matching the ttl
        // registration.
        switch (fieldId) {
          case -32768 :
            return directAccessObject.getUserName();
          case -32767 :
            return directAccessObject.getLevel();
          case -32766 :
            return directAccessObject.getCode();
          case -32765 :
            return directAccessObject.getText();
          case -32764 :
            return directAccessObject.getOrderId();
          case -32763 :
            return directAccessObject.getOrderGroupId();
          case -32762 :
            return directAccessObject.getExternalSysId();
          case -32761 :
            return directAccessObject.getTtl();
          case -32760 :
            return directAccessObject.getParameters();
          case -32759 :
            return directAccessObject.getSessionId();
          case -32758 :
            return directAccessObject.getSynchRequestId();
          case -32757 :
            return directAccessObject.getUserId();
          case -32756 :
            return directAccessObject.getRequestId();
          case -32755 :
            return directAccessObject.getAccountLoginId();
          case -32754 :
            return directAccessObject.getSourceNode();
          case -32753 :
            return directAccessObject.getSourceServiceType();
          case -32752 :
            return directAccessObject.getTimestamp();
        }
        // Unknown ids return null rather than throwing an exception.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, PersonalNotificationMessage directAccessObject) {
        // The switch is empty, so this returns null for every id.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, PersonalNotificationMessage directAccessObject) {
        // Mirrors getFieldValue id for id. An unmatched id leaves the message unchanged, and a
        // value of the wrong type throws ClassCastException at the cast.
        switch (fieldId) {
          case -32768 :
            directAccessObject.setUserName((String)value);
            break;
          case -32767 :
            directAccessObject.setLevel((NotificationLevel)value);
            break;
          case -32766 :
            directAccessObject.setCode((NotificationMessageCode)value);
            break;
          case -32765 :
            directAccessObject.setText((String)value);
            break;
          case -32764 :
            directAccessObject.setOrderId((String)value);
            break;
          case -32763 :
            directAccessObject.setOrderGroupId((String)value);
            break;
          case -32762 :
            directAccessObject.setExternalSysId((String)value);
            break;
          case -32761 :
            directAccessObject.setTtl((Long)value);
            break;
          case -32760 :
            // The raw Map cast accepts any Map implementation and passes the reference on
            // unchanged.
            directAccessObject.setParameters((Map)value);
            break;
          case -32759 :
            directAccessObject.setSessionId((String)value);
            break;
          case -32758 :
            directAccessObject.setSynchRequestId((Long)value);
            break;
          case -32757 :
            directAccessObject.setUserId((String)value);
            break;
          case -32756 :
            directAccessObject.setRequestId((String)value);
            break;
          case -32755 :
            directAccessObject.setAccountLoginId((String)value);
            break;
          case -32754 :
            directAccessObject.setSourceNode((String)value);
            break;
          case -32753 :
            directAccessObject.setSourceServiceType((String)value);
            break;
          case -32752 :
            directAccessObject.setTimestamp((Long)value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedFieldValue, PersonalNotificationMessage directAccessObject) {
        // There are no cases, so the compressed bytes are ignored for every id.
        switch (fieldId) {
        }
    }

    @Override
    public PersonalNotificationMessage createNewInstance() {
        // Each call returns a separate instance.
        return new PersonalNotificationMessage();
    }

}
