/*
 * Maps AccountsMonitorLoaderMessage fields to short numeric ids for direct access by the binary
 * transport. init records each field's name, id and type. getFieldValue and setFieldValue switch
 * on those ids to reach the message's getters and setters. createNewInstance gives the blank
 * message that setFieldValue fills. The message carries three boolean flags, three Integer counts,
 * a load time string and an info string, plus the common fields shared with the other handlers
 * here. The compressed and lazy-decoding hooks handle no id.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAccountsMonitorLoaderMessage
    extends DirectInvocationHandler<AccountsMonitorLoaderMessage> {
    private static final long serialVersionUID = 222000001236171105L;

    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo("infoMessage", (short) -11990, String.class);
        addField(fieldInfo);
        // The three flags are registered with primitive boolean.class, unlike the object types
        // used for every other field. Their getters are the isIs... methods, and setFieldValue
        // casts their values to Boolean.
        fieldInfo = new FieldInfo("isExecutorsLoaded", (short) 3482, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("isGlobalLoaded", (short) -17262, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("isStandardsLoaded", (short) -26034, boolean.class);
        addField(fieldInfo);
        // The counts are Integer objects, so each can be null independently of its flag. For
        // example, executorsLoaded may be null while isExecutorsLoaded is true.
        fieldInfo = new FieldInfo("executorsLoaded", (short) 28367, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("globalsLoaded", (short) 9932, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("standardsLoaded", (short) 4468, Integer.class);
        addField(fieldInfo);
        // loadTime travels as a String, not a number or date type, and is set with a String cast.
        fieldInfo = new FieldInfo("loadTime", (short) -23324, String.class);
        addField(fieldInfo);
        // From here down the fields and ids are the same as in the other handlers shown, so these
        // ids are already taken.
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(
        short id,
        AccountsMonitorLoaderMessage object) {
        // Cases are ordered by id. The boolean getters return boolean values, so the flags reach
        // the caller as Boolean objects through the Object return type. An unknown id returns
        // null.
        switch (id) {
            case -31160:
                return object.getUserId();
            case -29489:
                return object.getSynchRequestId();
            case -28332:
                return object.getTimestamp();
            case -26034:
                return object.isIsStandardsLoaded();
            case -23568:
                return object.getCounter();
            case -23478:
                return object.getSourceServiceType();
            case -23324:
                return object.getLoadTime();
            case -17262:
                return object.isIsGlobalLoaded();
            case -11990:
                return object.getInfoMessage();
            case 3482:
                return object.isIsExecutorsLoaded();
            case 4468:
                return object.getStandardsLoaded();
            case 9208:
                return object.getAccountLoginId();
            case 9932:
                return object.getGlobalsLoaded();
            case 15729:
                return object.getSourceNode();
            case 17261:
                return object.getRequestId();
            case 28367:
                return object.getExecutorsLoaded();

        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(
        short id,
        AccountsMonitorLoaderMessage object) {
        // Empty switch: null for every id.
        switch (id) {
        }
        return null;
    }

    @Override
    public void setFieldValue(
        short id,
        Object val,
        AccountsMonitorLoaderMessage object) {
        // Each cast must match the registered type: Boolean for the three flags, Integer for the
        // counts, and Long or String elsewhere. A mismatched value throws ClassCastException, and
        // an unlisted id is ignored.
        switch (id) {
            case -31160: {
                object.setUserId((String) val);
                break;
            }
            case -29489: {
                object.setSynchRequestId((Long) val);
                break;
            }
            case -28332: {
                object.setTimestamp((Long) val);
                break;
            }
            // A Boolean cast is applied even though init registered boolean.class for this id, so
            // the transport must hand over a Boolean object here.
            case -26034: {
                object.setIsStandardsLoaded((Boolean) val);
                break;
            }
            case -23568: {
                object.setCounter((Long) val);
                break;
            }
            case -23478: {
                object.setSourceServiceType((String) val);
                break;
            }
            case -23324: {
                object.setLoadTime((String) val);
                break;
            }
            case -17262: {
                object.setIsGlobalLoaded((Boolean) val);
                break;
            }
            case -11990: {
                object.setInfoMessage((String) val);
                break;
            }
            case 3482: {
                object.setIsExecutorsLoaded((Boolean) val);
                break;
            }
            case 4468: {
                object.setStandardsLoaded((Integer) val);
                break;
            }
            case 9208: {
                object.setAccountLoginId((String) val);
                break;
            }
            case 9932: {
                object.setGlobalsLoaded((Integer) val);
                break;
            }
            case 15729: {
                object.setSourceNode((String) val);
                break;
            }
            case 17261: {
                object.setRequestId((String) val);
                break;
            }
            case 28367: {
                object.setExecutorsLoaded((Integer) val);
                break;
            }
        }
    }

    @Override
    public void setCompressedFieldValue(
        short id,
        byte[] compressedBytes,
        AccountsMonitorLoaderMessage object) {
        // Does nothing for any id.
        switch (id) {
        }

    }

    /**
     * Returns a message with default values, which setFieldValue then fills field by field.
     */
    public AccountsMonitorLoaderMessage createNewInstance() {
        return new AccountsMonitorLoaderMessage();
    }

    public void setLazyDecodingFieldValue(
        short id,
        byte[] lazyRawValue,
        AccountsMonitorLoaderMessage object) {
        // No lazily decoded fields: the raw bytes are ignored for every id.
        switch (id) {
        }
    }

    public byte[] getLazyDecodingFieldValue(
        short id,
        AccountsMonitorLoaderMessage object) {
        // Empty switch: returns null for every id.
        switch (id) {
        }
        return null;
    }

}
