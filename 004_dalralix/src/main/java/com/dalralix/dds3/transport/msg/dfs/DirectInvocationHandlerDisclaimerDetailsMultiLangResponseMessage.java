/*
 * Gives generic code access to the nine fields of a DisclaimerDetailsMultiLangResponseMessage by
 * short id, in the same way as the request handler in this package. init registers name, id and
 * type through addField, and getFieldValue and setFieldValue switch on those ids to reach the
 * message's accessors. Eight of the nine ids carry the same values as in the request handler,
 * among them userId -31160 and synchRequestId -29489, so code that reads those fields by id works
 * for both messages. Only disclaimers (-29500) is specific to this response. No id is treated as
 * compressed or lazily decoded.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerDisclaimerDetailsMultiLangResponseMessage
        extends DirectInvocationHandler<DisclaimerDetailsMultiLangResponseMessage> {
    /**
     * Java serialization checks this value when an instance is read back, so a different value
     * makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 221999999383533080L;

    /** Initialization of the handler */
    public void init() {
        FieldInfo<?> fieldInfo;

        // disclaimers is registered with the raw Map class. Neither key nor value types are
        // recorded, and setFieldValue checks only that the value is a Map.
        fieldInfo =
                new FieldInfo(
                        "disclaimers", (short) -29500, Map.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo(
                        "synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo("accountLoginId",
                        (short) 9208,
                        String.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo("sourceServiceType",
                        (short) -23478,
                        String.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /** Implementation of getFieldValue() method for message property access by field ID. */
    @Override
    public Object getFieldValue(short fieldId, DisclaimerDetailsMultiLangResponseMessage message) {
        Object result = null;

        // Matches on the ids registered in init. For example, -29500 returns getDisclaimers() and
        // -29489 returns getSynchRequestId(); these two ids differ by only 11, so each label must
        // be copied exactly. Any other id returns null.
        switch (fieldId) {
            case -31160:
                {
                    result = message.getUserId();
                    break;
                }
            case -29489:
                {
                    result = message.getSynchRequestId();
                    break;
                }
            case -28332:
                {
                    result = message.getTimestamp();
                    break;
                }
            case -29500:
                {
                    result = message.getDisclaimers();
                    break;
                }
            case -23568:
                {
                    result = message.getCounter();
                    break;
                }
            case -23478:
                {
                    result = message.getSourceServiceType();
                    break;
                }
            case 9208:
                {
                    result = message.getAccountLoginId();
                    break;
                }
            case 15729:
                {
                    result = message.getSourceNode();
                    break;
                }
            case 17261:
                {
                    result = message.getRequestId();
                    break;
                }
            default:
                {
                    result = null;
                }
        }

        return result;
    }

    /**
     * Always null, because only the default branch exists; no field here, the Map included, has a
     * compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, DisclaimerDetailsMultiLangResponseMessage message) {
        byte[] result = null;

        switch (fieldId) {
            default:
                {
                    result = null;
                }
        }

        return result;
    }

    /** Implementation of setFieldValue() method for message property access by field ID. */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, DisclaimerDetailsMultiLangResponseMessage message) {
        // Each value is cast to the class given in init before the setter runs. A HashMap is
        // accepted for -29500 through the raw Map cast, a String for a Long id such as counter
        // (-23568) throws ClassCastException, and an unknown id does nothing.
        switch (fieldId) {
            case -31160:
                {
                    message.setUserId((String) fieldValue);
                    break;
                }
            case -29489:
                {
                    message.setSynchRequestId((Long) fieldValue);
                    break;
                }
            case -28332:
                {
                    message.setTimestamp((Long) fieldValue);
                    break;
                }
            case -29500:
                {
                    message.setDisclaimers((Map) fieldValue);
                    break;
                }
            case -23568:
                {
                    message.setCounter((Long) fieldValue);
                    break;
                }
            case -23478:
                {
                    message.setSourceServiceType((String) fieldValue);
                    break;
                }
            case 9208:
                {
                    message.setAccountLoginId((String) fieldValue);
                    break;
                }
            case 15729:
                {
                    message.setSourceNode((String) fieldValue);
                    break;
                }
            case 17261:
                {
                    message.setRequestId((String) fieldValue);
                    break;
                }
        }
    }

    /**
     * Ignores compressed bytes for every id, since getCompressedFieldValue never produces any.
     */
    @Override
    public void setCompressedFieldValue(
            short fieldId, byte[] fieldValue, DisclaimerDetailsMultiLangResponseMessage message) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Returns a new empty response on each call, for setFieldValue to populate.
     */
    @Override
    public DisclaimerDetailsMultiLangResponseMessage createNewInstance() {
        return new DisclaimerDetailsMultiLangResponseMessage();
    }

    /**
     * No field is decoded lazily, so every id is ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(
            short fieldId, byte[] fieldValue, DisclaimerDetailsMultiLangResponseMessage message) {
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(
            short fieldId, DisclaimerDetailsMultiLangResponseMessage message) {
        // Always null, matching the lazy-decoding setter above.
        byte[] result = null;

        switch (fieldId) {
            default:
                result = null;
        }

        return result;
    }
}
