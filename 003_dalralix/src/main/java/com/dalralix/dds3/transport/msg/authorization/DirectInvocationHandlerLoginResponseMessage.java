/*
 * Maps the ten fields of a LoginResponseMessage to short ids and reads or writes them by id. init
 * registers them with addField at Short.MIN_VALUE + 0 to + 9, which is -32768 to -32759. The
 * switches in getFieldValue and setFieldValue repeat those literal ids, so a renumbering must
 * change all three places together, while the compressed variants have no cases.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoginResponseMessage extends DirectInvocationHandler<LoginResponseMessage> {
    private static final long serialVersionUID = 222000000317630035L;

    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        // Offset 0 gives id -32768. The int sum is cast back to short, and each following field
        // adds one.
        FieldInfo<?> fi = new FieldInfo<String>("username", (short)((int)Short.MIN_VALUE + 0), String.class);
        addField(fi);

        // authentificationPassed is registered as boolean.class. It is read through
        // isAuthentificationPassed and written through a Boolean cast.
        fi = new FieldInfo<Boolean>("authentificationPassed", (short)((int)Short.MIN_VALUE + 1), boolean.class);
        addField(fi);

        fi = new FieldInfo<String>("reason", (short)((int)Short.MIN_VALUE + 2), String.class);
        addField(fi);

        fi = new FieldInfo<Long>("synchRequestId", (short)((int)Short.MIN_VALUE + 3), Long.class);
        addField(fi);

        fi = new FieldInfo<String>("userId", (short)((int)Short.MIN_VALUE + 4), String.class);
        addField(fi);

        fi = new FieldInfo<String>("requestId", (short)((int)Short.MIN_VALUE + 5), String.class);
        addField(fi);

        fi = new FieldInfo<String>("accountLoginId", (short)((int)Short.MIN_VALUE + 6), String.class);
        addField(fi);

        fi = new FieldInfo<String>("sourceNode", (short)((int)Short.MIN_VALUE + 7), String.class);
        addField(fi);

        fi = new FieldInfo<String>("sourceServiceType", (short)((int)Short.MIN_VALUE + 8), String.class);
        addField(fi);

        // Offset 9 gives -32768 + 9 = -32759, the highest id here and the last case in each
        // switch.
        fi = new FieldInfo<Long>("timestamp", (short)((int)Short.MIN_VALUE + 9), Long.class);
        addField(fi);
    }

    @Override
    public Object getFieldValue(short fieldId, LoginResponseMessage directAccessObject) {
        // Each case returns the getter's result directly. The ids match the offsets in init; for
        // example, -32766 is reason at offset 2.
        switch (fieldId) {
          case -32768 :
            return directAccessObject.getUsername();
          case -32767 :
            return directAccessObject.isAuthentificationPassed();
          case -32766 :
            return directAccessObject.getReason();
          case -32765 :
            return directAccessObject.getSynchRequestId();
          case -32764 :
            return directAccessObject.getUserId();
          case -32763 :
            return directAccessObject.getRequestId();
          case -32762 :
            return directAccessObject.getAccountLoginId();
          case -32761 :
            return directAccessObject.getSourceNode();
          case -32760 :
            return directAccessObject.getSourceServiceType();
          case -32759 :
            return directAccessObject.getTimestamp();
        }
        // Ids outside -32768 to -32759 reach this line and return null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, LoginResponseMessage directAccessObject) {
        // With no cases, every id yields null here, and setCompressedFieldValue below changes
        // nothing.
        switch (fieldId) {
        } 
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, LoginResponseMessage directAccessObject) {
        // Mirrors getFieldValue id for id; an unmatched id leaves the message as it was.
        switch (fieldId) {
          case -32768 :
            directAccessObject.setUsername((String)value);
            break;
          case -32767 :
            // A value that is not a Boolean fails the cast with ClassCastException before the
            // setter runs.
            directAccessObject.setAuthentificationPassed((Boolean)value);
            break;
          case -32766 :
            directAccessObject.setReason((String)value);
            break;
          case -32765 :
            directAccessObject.setSynchRequestId((Long)value);
            break;
          case -32764 :
            directAccessObject.setUserId((String)value);
            break;
          case -32763 :
            directAccessObject.setRequestId((String)value);
            break;
          case -32762 :
            directAccessObject.setAccountLoginId((String)value);
            break;
          case -32761 :
            directAccessObject.setSourceNode((String)value);
            break;
          case -32760 :
            directAccessObject.setSourceServiceType((String)value);
            break;
          case -32759 :
            directAccessObject.setTimestamp((Long)value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedFieldValue, LoginResponseMessage directAccessObject) {
        switch (fieldId) {
        }
    }

    @Override
    public LoginResponseMessage createNewInstance() {
        // Returns a new LoginResponseMessage on each call, from the no-argument constructor.
        return new LoginResponseMessage();
    }

}
