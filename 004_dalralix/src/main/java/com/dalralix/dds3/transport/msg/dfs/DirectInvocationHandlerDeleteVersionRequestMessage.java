/*
 * Maps a DeleteVersionRequestMessage onto short field ids so the binary protocol base class can
 * read and write it generically. init declares the thirteen fields with their names, ids and value
 * types. The two switch methods turn each id into a call to the matching getter or setter on the
 * message passed in. createNewInstance gives the empty target for setFieldValue. The compressed
 * and lazy-decoding hooks are empty, so every field goes through the plain getFieldValue and
 * setFieldValue path.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteVersionRequestMessage extends DirectInvocationHandler<DeleteVersionRequestMessage> {

    private static final long serialVersionUID = 222000000344847383L;

    /**
     * Every id registered below also appears as a case in both getFieldValue and setFieldValue,
     * and an added field needs all three places updated together.
     */
    public void init() {
        FieldInfo<?> fi = null;
        // versionId is read and written as a Long under id 21766.
        fi = new FieldInfo<Long>("versionId", (short)21766, Long.class);
        addField(fi);
        // Among the handlers shown, wlEnvironmentKey and clientVersion occur only here. The ten
        // fields after them carry the same names, ids and types as in the metadata response
        // handler, so each keeps its number across both messages.
        fi = new FieldInfo<String>("wlEnvironmentKey", (short)-28222, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("clientVersion", (short)-2729, Long.class);
        addField(fi);
        fi = new FieldInfo<String>("userName", (short)14530, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sessionId", (short)28132, String.class);
        addField(fi);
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
    public Object getFieldValue(short id, DeleteVersionRequestMessage t) {
        // Worked example: getFieldValue((short)21766, msg) matches the first case and returns
        // msg.getVersionId(), while (short)21767 matches no case and returns null.
        switch (id) {
            
            case (short)21766: /* fieldId = versionId*/
                return t.getVersionId();
            
            case (short)-28222: /* fieldId = wlEnvironmentKey*/
                return t.getWlEnvironmentKey();
            
            case (short)-2729: /* fieldId = clientVersion*/
                return t.getClientVersion();
            
            case (short)14530: /* fieldId = userName*/
                return t.getUserName();
            
            case (short)28132: /* fieldId = sessionId*/
                return t.getSessionId();
            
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
    public void setFieldValue(short id, Object value, DeleteVersionRequestMessage t) {
        // Each call sets at most one field and the branches do not depend on one another, so this
        // method does not care about the order of calls. A repeated id simply calls the same
        // setter again.
        switch (id) {
            
            case (short)21766: /* fieldId = versionId*/
                // The value must already be a Long. An Integer holding the same number fails this
                // cast with ClassCastException rather than being widened.
                t.setVersionId((java.lang.Long)value);
                break;
            
            case (short)-28222: /* fieldId = wlEnvironmentKey*/
                // wlEnvironmentKey is passed through as a String and is not checked or trimmed
                // here.
                t.setWlEnvironmentKey((java.lang.String)value);
                break;
            
            case (short)-2729: /* fieldId = clientVersion*/
                t.setClientVersion((java.lang.Long)value);
                break;
            
            case (short)14530: /* fieldId = userName*/
                t.setUserName((java.lang.String)value);
                break;
            
            case (short)28132: /* fieldId = sessionId*/
                t.setSessionId((java.lang.String)value);
                break;
            
            case (short)-29489: /* fieldId = synchRequestId*/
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
    public DeleteVersionRequestMessage createNewInstance() {
        // Each call builds a separate message, so instances filled through setFieldValue share no
        // state through this handler.
        return new DeleteVersionRequestMessage();
    }

    @Override
    public byte[] getCompressedFieldValue(short id, DeleteVersionRequestMessage t) {
        // No field of this request has a compressed form, so null comes back for every id.
        switch (id) {
        }
        return null;
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value, DeleteVersionRequestMessage t) {
        // Compressed bytes for any id are ignored and the message keeps its current values.
        switch (id) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id, DeleteVersionRequestMessage t) {
        // Lazy decoding is not used for any field here, so this returns null whatever the id.
        switch (id) {
        }
        return null;
    }

    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, DeleteVersionRequestMessage t) {
        // The bytes for any id are dropped without calling a setter.
        switch (id) {
        }
    }
}
