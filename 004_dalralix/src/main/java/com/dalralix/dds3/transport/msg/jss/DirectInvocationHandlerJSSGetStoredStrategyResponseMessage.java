/*
 * Maps a stored-strategy response message to and from numbered fields. init registers each field's
 * name, short id and Java type. getFieldValue and setFieldValue switch on those same ids to call
 * the message's getters and setters. createNewInstance supplies the empty object that the setters
 * fill. The compressed and lazy-decoding hooks have no cases, so every field goes through the
 * plain get and set path.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerJSSGetStoredStrategyResponseMessage extends DirectInvocationHandler<JSSGetStoredStrategyResponseMessage> {

    /**
     * Fixed serialization version for this handler class; changing it stops instances serialized
     * under the old value from deserializing.
     */
    private static final long serialVersionUID = 221999998508031997L;

    /**
     * Registers eleven fields. Each id here must also appear as a case in getFieldValue and
     * setFieldValue; otherwise the field would be listed but read back as null and never written.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void init() {
        // data is the only byte-array field here, yet it is still copied through the plain setter,
        // because getCompressedFieldValue has no case for id 9312.
        FieldInfo fi = new FieldInfo("data", (short)9312, byte[].class);
        addField(fi);
        fi = new FieldInfo("jssVersion", (short)8387, Integer.class);
        addField(fi);
        fi = new FieldInfo("sessionId", (short)28132, String.class);
        addField(fi);
        // Ids are signed 16-bit values, so a negative id such as -29489 is valid and must carry
        // the same sign in the switch cases below.
        fi = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short)-31160, String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short)17261, String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(fi);
        fi = new FieldInfo("counter", (short)-23568, Long.class);
        addField(fi);
    }

    /**
     * Reads one field by id. For example, fieldId 8387 returns getJssVersion() as an Object, boxed
     * if the getter is primitive. An unregistered id falls to default and yields null, which a
     * caller cannot tell apart from a field whose value is null.
     */
    @Override
    public Object getFieldValue(short fieldId, JSSGetStoredStrategyResponseMessage messageObject) {
        switch(fieldId) {
            case -31160:
                return messageObject.getUserId();
            case -29489:
                return messageObject.getSynchRequestId();
            case -28332:
                return messageObject.getTimestamp();
            case -23568:
                return messageObject.getCounter();
            case -23478:
                return messageObject.getSourceServiceType();
            case 8387:
                return messageObject.getJssVersion();
            case 9208:
                return messageObject.getAccountLoginId();
            case 9312:
                return messageObject.getData();
            case 15729:
                return messageObject.getSourceNode();
            case 17261:
                return messageObject.getRequestId();
            case 28132:
                return messageObject.getSessionId();
            default:
                return null;
        }
    }

    /**
     * No field is set up for compressed encoding, so this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, JSSGetStoredStrategyResponseMessage messageObject) {
        switch(fieldId) {
            default:
                return null;
        }
    }

    /**
     * Writes one field by id, casting value to the type registered in init; for example, id -28332
     * expects a Long for setTimestamp. A value of another type throws ClassCastException, and an
     * unknown id leaves the message unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, JSSGetStoredStrategyResponseMessage messageObject) {
        switch(fieldId) {
            case -31160:
                messageObject.setUserId((String)value);
                break;
            case -29489:
                messageObject.setSynchRequestId((Long)value);
                break;
            case -28332:
                messageObject.setTimestamp((Long)value);
                break;
            case -23568:
                messageObject.setCounter((Long)value);
                break;
            case -23478:
                messageObject.setSourceServiceType((String)value);
                break;
            case 8387:
                messageObject.setJssVersion((Integer)value);
                break;
            case 9208:
                messageObject.setAccountLoginId((String)value);
                break;
            case 9312:
                messageObject.setData(((byte[])value));
                break;
            case 15729:
                messageObject.setSourceNode((String)value);
                break;
            case 17261:
                messageObject.setRequestId((String)value);
                break;
            case 28132:
                messageObject.setSessionId((String)value);
                break;
            default:
        }
    }

    /**
     * Empty switch: the compressed bytes are ignored for every id and the message is not touched.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedValue, JSSGetStoredStrategyResponseMessage messageObject) {
        switch(fieldId) {
            default:
        }
    }

    /**
     * Gives the reader a fresh, empty message to populate through setFieldValue.
     */
    @Override
    public JSSGetStoredStrategyResponseMessage createNewInstance() {
        return new JSSGetStoredStrategyResponseMessage();
    }

    /**
     * No field uses lazy decoding, so the supplied bytes are dropped for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodedData, JSSGetStoredStrategyResponseMessage messageObject) {
        switch(fieldId) {
            default:
        }
    }

    /**
     * Returns null for every id, matching the empty setLazyDecodingFieldValue.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, JSSGetStoredStrategyResponseMessage messageObject) {
        switch(fieldId) {
            default:
                return null;
        }
    }
}
