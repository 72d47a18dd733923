/*
 * Maps a DisclaimerAcceptResponseMessage onto numbered fields for the binary protocol base
 * handler. It carries only a raw Set of ids plus the seven fields common to the handlers shown.
 * init registers them, getFieldValue and setFieldValue translate each id into a getter or setter
 * call on the message, and createNewInstance provides the empty instance to fill. The compressed
 * and lazy-decoding hooks do nothing for any id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerDisclaimerAcceptResponseMessage extends DirectInvocationHandler<DisclaimerAcceptResponseMessage> {

    private static final long serialVersionUID = 222000001981543957L;

    public void init() {
        FieldInfo<?> fi = null;
        // The ids field uses the same name, id 10857 and raw Set type as in the accept request
        // handler, so one value can be read under one number from either message.
        fi = new FieldInfo<Set>("ids", (short)10857, Set.class);
        addField(fi);
        // The seven fields from here on match, id for id, those registered by the other handlers
        // shown.
        fi = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(fi);
        fi = new FieldInfo<String>("userId", (short)-31160, String.class);
        addField(fi);
        fi = new FieldInfo<String>("requestId", (short)17261, String.class);
        addField(fi);
        fi = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(fi);
        fi = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(fi);
    }

    @Override
    public Object getFieldValue(short id, DisclaimerAcceptResponseMessage t) {
        // A lookup for an id outside the nine registered ones skips every case and returns null.
        switch (id) {

            case (short)10857: /* fieldId = ids*/
                return t.getIds();

            case (short)-29489: /* fieldId = synchRequestId*/
                return t.getSynchRequestId();

            case (short)-31160: /* fieldId = userId*/
                return t.getUserId();

            case (short)17261: /* fieldId = requestId*/
                return t.getRequestId();

            case (short)9208: /* fieldId = accountLoginId*/
                return t.getAccountLoginId();

            case (short)15729: /* fieldId = sourceNode*/
                return t.getSourceNode();

            case (short)-23478: /* fieldId = sourceServiceType*/
                return t.getSourceServiceType();

            case (short)-28332: /* fieldId = timestamp*/
                return t.getTimestamp();

            case (short)-23568: /* fieldId = counter*/
                return t.getCounter();
        }
        return null;
    }

    @Override
    public void setFieldValue(short id, Object value, DisclaimerAcceptResponseMessage t) {
        switch (id) {

            case (short)10857: /* fieldId = ids*/
                // The raw Set cast accepts a set with any element type, and null passes through to
                // setIds unchanged.
                t.setIds((java.util.Set)value);
                break;

            case (short)-29489: /* fieldId = synchRequestId*/
                // A non-Long value such as an Integer fails here with ClassCastException.
                t.setSynchRequestId((java.lang.Long)value);
                break;

            case (short)-31160: /* fieldId = userId*/
                t.setUserId((java.lang.String)value);
                break;

            case (short)17261: /* fieldId = requestId*/
                t.setRequestId((java.lang.String)value);
                break;

            case (short)9208: /* fieldId = accountLoginId*/
                t.setAccountLoginId((java.lang.String)value);
                break;

            case (short)15729: /* fieldId = sourceNode*/
                t.setSourceNode((java.lang.String)value);
                break;

            case (short)-23478: /* fieldId = sourceServiceType*/
                t.setSourceServiceType((java.lang.String)value);
                break;

            case (short)-28332: /* fieldId = timestamp*/
                t.setTimestamp((java.lang.Long)value);
                break;

            case (short)-23568: /* fieldId = counter*/
                t.setCounter((java.lang.Long)value);
                break;
        }
    }

    @Override
    public DisclaimerAcceptResponseMessage createNewInstance() {
        // Each call yields a separate message with no fields set by this handler.
        return new DisclaimerAcceptResponseMessage();
    }

    @Override
    public byte[] getCompressedFieldValue(short id, DisclaimerAcceptResponseMessage t) {
        // No field has a compressed form, so the result is null for every id.
        switch (id) {
        }
        return null;
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value, DisclaimerAcceptResponseMessage t) {
        // Compressed bytes for any id are ignored.
        switch (id) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id, DisclaimerAcceptResponseMessage t) {
        // Returns null for every id because no field is decoded lazily.
        switch (id) {
        }
        return null;
    }

    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, DisclaimerAcceptResponseMessage t) {
        // The bytes for any id are dropped without changing the message.
        switch (id) {
        }
    }
}
