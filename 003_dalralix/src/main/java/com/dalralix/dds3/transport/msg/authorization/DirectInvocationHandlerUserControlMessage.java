/*
 * Maps the fifteen fields of a UserControlMessage to short ids, -32768 through -32754
 * (Short.MIN_VALUE + 0 to + 14), and reads or writes them by id through the getters and setters.
 * Registration order in init fixes each id, and the two switch methods repeat those numbers
 * literally. The apiSessionReportMessage field carries a whole ApiSessionReportMessage, the type
 * that DirectInvocationHandlerApiSessionReportMessage reads and writes.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerUserControlMessage extends DirectInvocationHandler<UserControlMessage> {
    /**
     * Java serialization matches this value when reading instances back, so changing it rejects
     * previously serialized handlers.
     */
    private static final long serialVersionUID = 222000000571970187L;

    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        // sessionCreationTime is the only field here registered as long.class, while setFieldValue
        // casts its value to Long.
        FieldInfo<?> fi = new FieldInfo<Long>("sessionCreationTime", (short)((int)Short.MIN_VALUE + 0), long.class);
        addField(fi);

        fi = new FieldInfo<String>("loginId", (short)((int)Short.MIN_VALUE + 1), String.class);
        addField(fi);

        fi = new FieldInfo<String>("userName", (short)((int)Short.MIN_VALUE + 2), String.class);
        addField(fi);

        fi = new FieldInfo<String>("sessionId", (short)((int)Short.MIN_VALUE + 3), String.class);
        addField(fi);

        fi = new FieldInfo<String>("transportSessionId", (short)((int)Short.MIN_VALUE + 4), String.class);
        addField(fi);

        // usersCount is registered as int.class with no fourth argument, unlike the counters in
        // the API session report handler, which pass 0.
        fi = new FieldInfo<Integer>("usersCount", (short)((int)Short.MIN_VALUE + 5), int.class);
        addField(fi);

        // Offset 6 gives id -32762. The value is a nested ApiSessionReportMessage object,
        // registered by its class.
        fi = new FieldInfo<ApiSessionReportMessage>("apiSessionReportMessage", (short)((int)Short.MIN_VALUE + 6), ApiSessionReportMessage.class);
        addField(fi);

        // action holds an ApiActionType at offset 7, id -32761.
        fi = new FieldInfo<ApiActionType>("action", (short)((int)Short.MIN_VALUE + 7), ApiActionType.class);
        addField(fi);

        // The shared trailing fields start here, at offsets 8 to 14, which is ids -32760 to
        // -32754.
        fi = new FieldInfo<Long>("synchRequestId", (short)((int)Short.MIN_VALUE + 8), Long.class);
        addField(fi);

        fi = new FieldInfo<String>("userId", (short)((int)Short.MIN_VALUE + 9), String.class);
        addField(fi);

        fi = new FieldInfo<String>("requestId", (short)((int)Short.MIN_VALUE + 10), String.class);
        addField(fi);

        fi = new FieldInfo<String>("accountLoginId", (short)((int)Short.MIN_VALUE + 11), String.class);
        addField(fi);

        fi = new FieldInfo<String>("sourceNode", (short)((int)Short.MIN_VALUE + 12), String.class);
        addField(fi);

        fi = new FieldInfo<String>("sourceServiceType", (short)((int)Short.MIN_VALUE + 13), String.class);
        addField(fi);

        fi = new FieldInfo<Long>("timestamp", (short)((int)Short.MIN_VALUE + 14), Long.class);
        addField(fi);
    }

    @Override
    public Object getFieldValue(short fieldId, UserControlMessage directAccessObject) {
        // Case -32768 is offset 0, sessionCreationTime, and each later label is one higher, ending
        // at -32754 for timestamp.
        switch (fieldId) {
          case -32768 :
            return directAccessObject.getSessionCreationTime();
          case -32767 :
            return directAccessObject.getLoginId();
          case -32766 :
            return directAccessObject.getUserName();
          case -32765 :
            return directAccessObject.getSessionId();
          case -32764 :
            return directAccessObject.getTransportSessionId();
          case -32763 :
            return directAccessObject.getUsersCount();
          case -32762 :
            return directAccessObject.getApiSessionReportMessage();
          case -32761 :
            return directAccessObject.getAction();
          case -32760 :
            return directAccessObject.getSynchRequestId();
          case -32759 :
            return directAccessObject.getUserId();
          case -32758 :
            return directAccessObject.getRequestId();
          case -32757 :
            return directAccessObject.getAccountLoginId();
          case -32756 :
            return directAccessObject.getSourceNode();
          case -32755 :
            return directAccessObject.getSourceServiceType();
          case -32754 :
            return directAccessObject.getTimestamp();
        }
        // Ids with no case return null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, UserControlMessage directAccessObject) {
        // There are no cases, so this returns null for every id, and setCompressedFieldValue below
        // likewise does nothing.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, UserControlMessage directAccessObject) {
        // Uses the same id-to-field mapping as getFieldValue. Unknown ids are ignored, and a value
        // of the wrong type throws ClassCastException at its cast.
        switch (fieldId) {
          case -32768 :
            directAccessObject.setSessionCreationTime((Long)value);
            break;
          case -32767 :
            directAccessObject.setLoginId((String)value);
            break;
          case -32766 :
            directAccessObject.setUserName((String)value);
            break;
          case -32765 :
            directAccessObject.setSessionId((String)value);
            break;
          case -32764 :
            directAccessObject.setTransportSessionId((String)value);
            break;
          case -32763 :
            directAccessObject.setUsersCount((Integer)value);
            break;
          case -32762 :
            // The nested report object is passed to the setter as the same reference; this handler
            // makes no copy of it.
            directAccessObject.setApiSessionReportMessage((ApiSessionReportMessage)value);
            break;
          case -32761 :
            directAccessObject.setAction((ApiActionType)value);
            break;
          case -32760 :
            directAccessObject.setSynchRequestId((Long)value);
            break;
          case -32759 :
            directAccessObject.setUserId((String)value);
            break;
          case -32758 :
            directAccessObject.setRequestId((String)value);
            break;
          case -32757 :
            directAccessObject.setAccountLoginId((String)value);
            break;
          case -32756 :
            directAccessObject.setSourceNode((String)value);
            break;
          case -32755 :
            directAccessObject.setSourceServiceType((String)value);
            break;
          case -32754 :
            directAccessObject.setTimestamp((Long)value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedFieldValue, UserControlMessage directAccessObject) {
        switch (fieldId) {
        }
    }

    @Override
    public UserControlMessage createNewInstance() {
        // Returns a new instance on each call, via the no-argument constructor.
        return new UserControlMessage();
    }

}
