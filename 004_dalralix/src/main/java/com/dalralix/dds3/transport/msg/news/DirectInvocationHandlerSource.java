/*
 * Gives code-based access to the twelve fields of a Source message. init records each field's
 * name, short code and type, getFieldValue and setFieldValue dispatch on the same codes to the
 * message's getters and setters, and createNewInstance creates the empty message that
 * setFieldValue fills. id, title and takenFrom appear only here, and text shares code 22015 with
 * the TextNews handler. synchRequestId through counter reuse the subscribe handlers' codes, but
 * unlike those handlers this one has no userName or sessionId. The compressed and lazy-decoding
 * hooks match no code.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSource extends DirectInvocationHandler<Source> {
    private static final long serialVersionUID = 221999999606215991L;
    
    public void init() {
        FieldInfo<?> field;
        
        // id is the only int field and is declared with the primitive int.class. setFieldValue
        // casts its value to Integer, so a Long or Short value throws ClassCastException instead
        // of being narrowed.
        field = new FieldInfo<Integer>("id", (short)-19198, int.class);
        addField(field);
        field = new FieldInfo<String>("title", (short)21080, String.class);
        addField(field);
        field = new FieldInfo<String>("text", (short)22015, String.class);
        addField(field);
        field = new FieldInfo<String>("takenFrom", (short)20612, String.class);
        addField(field);
        field = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(field);
        field = new FieldInfo<String>("userId", (short)-31160, String.class);
        addField(field);
        field = new FieldInfo<String>("requestId", (short)17261, String.class);
        addField(field);
        field = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(field);
        field = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(field);
        field = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(field);
    }

    /**
     * Returns the field for a code; for example, (short)21080 gives getTitle(). Codes this handler
     * does not list, such as 14530 for userName, return null.
     */
    @Override
    public Object getFieldValue(short fieldCode, Source message) {
        switch (fieldCode) {
            case (short)-19198:
                return message.getId();
            case (short)21080:
                return message.getTitle();
            case (short)22015:
                return message.getText();
            case (short)20612:
                return message.getTakenFrom();
            case (short)-29489:
                return message.getSynchRequestId();
            case (short)-31160:
                return message.getUserId();
            case (short)17261:
                return message.getRequestId();
            case (short)9208:
                return message.getAccountLoginId();
            case (short)15729:
                return message.getSourceNode();
            case (short)-23478:
                return message.getSourceServiceType();
            case (short)-28332:
                return message.getTimestamp();
            case (short)-23568:
                return message.getCounter();
            default:
                return null;
        }
    }

    /**
     * No code has a compressed form; every code returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldCode, Source message) {
        switch (fieldCode) {
            default:
                return null;
        }
    }

    /**
     * Casts each value and forwards it to its setter; for example, code (short)-19198 with Integer
     * 3 calls setId(3). Unlisted codes match no case and change nothing.
     */
    @Override
    public void setFieldValue(short fieldCode, Object value, Source message) {
        switch (fieldCode) {
            case (short)-19198:
                message.setId((Integer)value);
                break;
            case (short)21080:
                message.setTitle((String)value);
                break;
            case (short)22015:
                message.setText((String)value);
                break;
            case (short)20612:
                message.setTakenFrom((String)value);
                break;
            case (short)-29489:
                message.setSynchRequestId((Long)value);
                break;
            case (short)-31160:
                message.setUserId((String)value);
                break;
            case (short)17261:
                message.setRequestId((String)value);
                break;
            case (short)9208:
                message.setAccountLoginId((String)value);
                break;
            case (short)15729:
                message.setSourceNode((String)value);
                break;
            case (short)-23478:
                message.setSourceServiceType((String)value);
                break;
            case (short)-28332:
                message.setTimestamp((Long)value);
                break;
            case (short)-23568:
                message.setCounter((Long)value);
                break;
        }
    }

    /**
     * Ignores compressed bytes for every code.
     */
    @Override
    public void setCompressedFieldValue(short fieldCode, byte[] value, Source message) {
        switch (fieldCode) {
            default:
        }
    }

    /**
     * Returns a fresh, empty Source on each call.
     */
    @Override
    public Source createNewInstance() {
        return new Source();
    }

    /**
     * Ignores lazily decoded bytes for every code.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldCode, byte[] value, Source message) {
        switch (fieldCode) {
            default:
        }
    }

    /**
     * Returns null for every code.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldCode, Source message) {
        switch (fieldCode) {
            default:
                return null;
        }
    }
}
