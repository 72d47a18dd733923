/*
 * Maps each field of an ApiSessionReportMessage to a short numeric id, then reads or writes that
 * field on a given instance by id. init registers twenty-two FieldInfo descriptors with addField,
 * at ids Short.MIN_VALUE + 0 through + 21, which is -32768 to -32747. getFieldValue and
 * setFieldValue switch on those same literal ids and call the matching getter or setter. The
 * compressed-value pair has no cases, and createNewInstance returns a message built with the
 * no-argument constructor.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds4.transport.msg.types.ServiceType;

import java.util.Map;

public class DirectInvocationHandlerApiSessionReportMessage extends DirectInvocationHandler<ApiSessionReportMessage> {
    /**
     * Java serialization compares this value when deserializing, so changing it stops instances
     * serialized under the old value from loading.
     */
    private static final long serialVersionUID = 221999998347787841L;

    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        // Each id is Short.MIN_VALUE plus the field's position. The sum is an int, so it needs the
        // narrowing (short) cast; for offset 0 it gives -32768, the first case label in both
        // switches. Offsets must stay below 65536 or the cast wraps and ids collide.
        FieldInfo<?> fi = new FieldInfo<String>("apiUUID", (short)((int)Short.MIN_VALUE + 0), String.class);
        addField(fi);

        // The integer counters pass int.class plus a fourth argument 0 to FieldInfo;
        // apiStatePriority further down is registered as int.class without that argument.
        fi = new FieldInfo<Integer>("serviceSessionsCount", (short)((int)Short.MIN_VALUE + 1), int.class, (int)0);
        addField(fi);

        fi = new FieldInfo<Integer>("sessionsCount", (short)((int)Short.MIN_VALUE + 2), int.class, (int)0);
        addField(fi);

        fi = new FieldInfo<String>("apiUrl", (short)((int)Short.MIN_VALUE + 3), String.class);
        addField(fi);

        fi = new FieldInfo<String>("wlApiUrlTemplate", (short)((int)Short.MIN_VALUE + 4), String.class);
        addField(fi);

        // Map is registered raw, and setFieldValue casts to raw Map, so neither step checks key or
        // value types.
        fi = new FieldInfo<Map>("wlApiUrls", (short)((int)Short.MIN_VALUE + 5), Map.class);
        addField(fi);

        fi = new FieldInfo<String>("apiUcn", (short)((int)Short.MIN_VALUE + 6), String.class);
        addField(fi);

        fi = new FieldInfo<String>("apiRegion", (short)((int)Short.MIN_VALUE + 7), String.class);
        addField(fi);

        fi = new FieldInfo<Integer>("apiMaxUsers", (short)((int)Short.MIN_VALUE + 8), int.class, (int)0);
        addField(fi);

        // ApiMode, ApiType and Application are registered by class, and setFieldValue casts the
        // incoming object to exactly that class.
        fi = new FieldInfo<ApiMode>("apiMode", (short)((int)Short.MIN_VALUE + 9), ApiMode.class);
        addField(fi);

        fi = new FieldInfo<ApiType>("apiType", (short)((int)Short.MIN_VALUE + 10), ApiType.class);
        addField(fi);

        fi = new FieldInfo<Integer>("apiStatePriority", (short)((int)Short.MIN_VALUE + 11), int.class);
        addField(fi);

        fi = new FieldInfo<String>("sessionList", (short)((int)Short.MIN_VALUE + 12), String.class);
        addField(fi);

        fi = new FieldInfo<Application>("application", (short)((int)Short.MIN_VALUE + 13), Application.class);
        addField(fi);

        fi = new FieldInfo<ServiceType>("serviceType", (short)((int)Short.MIN_VALUE + 14), ServiceType.class);
        addField(fi);

        // The seven fields from synchRequestId to timestamp also close the login-response,
        // personal-notification and user-control handlers in the same order; here they sit at
        // offsets 15 to 21.
        fi = new FieldInfo<Long>("synchRequestId", (short)((int)Short.MIN_VALUE + 15), Long.class);
        addField(fi);

        fi = new FieldInfo<String>("userId", (short)((int)Short.MIN_VALUE + 16), String.class);
        addField(fi);

        fi = new FieldInfo<String>("requestId", (short)((int)Short.MIN_VALUE + 17), String.class);
        addField(fi);

        fi = new FieldInfo<String>("accountLoginId", (short)((int)Short.MIN_VALUE + 18), String.class);
        addField(fi);

        fi = new FieldInfo<String>("sourceNode", (short)((int)Short.MIN_VALUE + 19), String.class);
        addField(fi);

        fi = new FieldInfo<String>("sourceServiceType", (short)((int)Short.MIN_VALUE + 20), String.class);
        addField(fi);

        // timestamp takes offset 21, id -32747, the last case in both switches. A new field would
        // take offset 22, id -32746, and would need a case added to each switch.
        fi = new FieldInfo<Long>("timestamp", (short)((int)Short.MIN_VALUE + 21), Long.class);
        addField(fi);
    }

    @Override
    public Object getFieldValue(short fieldId, ApiSessionReportMessage directAccessObject) {
        // Case labels are the literal ids from init, from -32768 for apiUUID up to -32747 for
        // timestamp. Each case returns the getter's result directly, so no break is needed.
        switch (fieldId) {
          case -32768 :
            return directAccessObject.getApiUUID();
          case -32767 :
            return directAccessObject.getServiceSessionsCount();
          case -32766 :
            return directAccessObject.getSessionsCount();
          case -32765 :
            return directAccessObject.getApiUrl();
          case -32764 :
            return directAccessObject.getWlApiUrlTemplate();
          case -32763 :
            return directAccessObject.getWlApiUrls();
          case -32762 :
            return directAccessObject.getApiUcn();
          case -32761 :
            return directAccessObject.getApiRegion();
          case -32760 :
            return directAccessObject.getApiMaxUsers();
          case -32759 :
            return directAccessObject.getApiMode();
          case -32758 :
            return directAccessObject.getApiType();
          case -32757 :
            return directAccessObject.getApiStatePriority();
          case -32756 :
            return directAccessObject.getSessionList();
          case -32755 :
            return directAccessObject.getApplication();
          case -32754 :
            return directAccessObject.getServiceType();
          case -32753 :
            return directAccessObject.getSynchRequestId();
          case -32752 :
            return directAccessObject.getUserId();
          case -32751 :
            return directAccessObject.getRequestId();
          case -32750 :
            return directAccessObject.getAccountLoginId();
          case -32749 :
            return directAccessObject.getSourceNode();
          case -32748 :
            return directAccessObject.getSourceServiceType();
          case -32747 :
            return directAccessObject.getTimestamp();
        }
        // An id with no case, for example -32746 or any positive id, falls through to null. This
        // cannot be told apart from a field whose getter returned null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, ApiSessionReportMessage directAccessObject) {
        // There are no case labels, so every id returns null. setCompressedFieldValue likewise
        // leaves the message untouched for every id.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, ApiSessionReportMessage directAccessObject) {
        // Uses the same id mapping as getFieldValue, with each case casting value to the type
        // registered in init. A value of another type throws ClassCastException at the cast, and
        // an unknown id is ignored without error.
        switch (fieldId) {
          case -32768 :
            directAccessObject.setApiUUID((String)value);
            break;
          case -32767 :
            // (Integer) is the cast for every field registered as int.class; a Long or Short value
            // fails it even though it holds a number.
            directAccessObject.setServiceSessionsCount((Integer)value);
            break;
          case -32766 :
            directAccessObject.setSessionsCount((Integer)value);
            break;
          case -32765 :
            directAccessObject.setApiUrl((String)value);
            break;
          case -32764 :
            directAccessObject.setWlApiUrlTemplate((String)value);
            break;
          case -32763 :
            directAccessObject.setWlApiUrls((Map)value);
            break;
          case -32762 :
            directAccessObject.setApiUcn((String)value);
            break;
          case -32761 :
            directAccessObject.setApiRegion((String)value);
            break;
          case -32760 :
            directAccessObject.setApiMaxUsers((Integer)value);
            break;
          case -32759 :
            directAccessObject.setApiMode((ApiMode)value);
            break;
          case -32758 :
            directAccessObject.setApiType((ApiType)value);
            break;
          case -32757 :
            directAccessObject.setApiStatePriority((Integer)value);
            break;
          case -32756 :
            directAccessObject.setSessionList((String)value);
            break;
          case -32755 :
            directAccessObject.setApplication((Application)value);
            break;
          case -32754 :
            directAccessObject.setServiceType((ServiceType)value);
            break;
          case -32753 :
            directAccessObject.setSynchRequestId((Long)value);
            break;
          case -32752 :
            directAccessObject.setUserId((String)value);
            break;
          case -32751 :
            directAccessObject.setRequestId((String)value);
            break;
          case -32750 :
            directAccessObject.setAccountLoginId((String)value);
            break;
          case -32749 :
            directAccessObject.setSourceNode((String)value);
            break;
          case -32748 :
            directAccessObject.setSourceServiceType((String)value);
            break;
          case -32747 :
            directAccessObject.setTimestamp((Long)value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedFieldValue, ApiSessionReportMessage directAccessObject) {
        switch (fieldId) {
        }
    }

    @Override
    public ApiSessionReportMessage createNewInstance() {
        // Returns a distinct object on every call, built with the no-argument constructor.
        return new ApiSessionReportMessage();
    }

}
