/*
 * Maps the thirteen fields of a request that loads one file header by its id onto short numeric
 * ids for the binary transport layer. init declares the fields in order: first fileHeaderId, then
 * the shared request header fields. getFieldValue and setFieldValue translate an id into the
 * matching getter or setter call. createNewInstance gives the empty message that setFieldValue
 * fills. Each id appears once in init and once in each switch, and the three places must agree.
 * The compressed and lazy-decoding methods carry no cases and so handle no field.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadFileHeaderByIdRequestMessage extends DirectInvocationHandler<LoadFileHeaderByIdRequestMessage> {

    /**
     * Serialization version number for this handler class; Java serialization refuses data written
     * with a different value.
     */
    private static final long serialVersionUID = 222000000700061095L;

    /**
     * Builds the field table: name, short id and value class for each of the thirteen fields. The
     * classes here are only String and Long, matching the casts used when setting values.
     */
    @Override
    public void init() {
        // fileHeaderId (-20620) is the one field specific to this request; a request without it
        // has no header to identify.
        FieldInfo<?> fieldInfo = new FieldInfo<Long>("fileHeaderId", (short) -20620, Long.class);
        addField(fieldInfo);
        // The remaining registrations repeat the ids used by the other request handlers shown
        // here; wlEnvironmentKey, for example, is -28222 in each.
        fieldInfo = new FieldInfo<String>("wlEnvironmentKey", (short) -28222, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("clientVersion", (short) -2729, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userName", (short) 14530, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(fieldInfo);

    }

    /**
     * Looks up a field by id in ascending id order, so -20620 sits between -23478 and -2729. Ids
     * registered only by response handlers, such as -7648, find no case and return null.
     */
    @Override
    public Object getFieldValue(short fieldId, LoadFileHeaderByIdRequestMessage message) {
        // Stays null when no case matches; a field whose getter returns null gives the same
        // result.
        Object result = null;
        switch(fieldId) {
            case -31160:
                result = ((LoadFileHeaderByIdRequestMessage)message).getUserId();
                break;
            case -29489:
                result = ((LoadFileHeaderByIdRequestMessage)message).getSynchRequestId();
                break;
            case -28332:
                result = ((LoadFileHeaderByIdRequestMessage)message).getTimestamp();
                break;
            case -28222:
                result = ((LoadFileHeaderByIdRequestMessage)message).getWlEnvironmentKey();
                break;
            case -23568:
                result = ((LoadFileHeaderByIdRequestMessage)message).getCounter();
                break;
            case -23478:
                result = ((LoadFileHeaderByIdRequestMessage)message).getSourceServiceType();
                break;
            // Returns the header id the request names.
            case -20620:
                result = ((LoadFileHeaderByIdRequestMessage)message).getFileHeaderId();
                break;
            case -2729:
                result = ((LoadFileHeaderByIdRequestMessage)message).getClientVersion();
                break;
            case 9208:
                result = ((LoadFileHeaderByIdRequestMessage)message).getAccountLoginId();
                break;
            case 14530:
                result = ((LoadFileHeaderByIdRequestMessage)message).getUserName();
                break;
            case 15729:
                result = ((LoadFileHeaderByIdRequestMessage)message).getSourceNode();
                break;
            case 17261:
                result = ((LoadFileHeaderByIdRequestMessage)message).getRequestId();
                break;
            case 28132:
                result = ((LoadFileHeaderByIdRequestMessage)message).getSessionId();
                break;
        }
        return result;
    }

    /**
     * Returns null for every id, because the switch has no cases; no field here is compressed.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, LoadFileHeaderByIdRequestMessage message) {
        byte[] result = null;
        switch(fieldId) {
        }
        return result;
    }

    /**
     * Sets a field from a generic value by id. Each branch casts value to the class declared in
     * init, so an unexpected type fails with ClassCastException, while an unmatched id does
     * nothing.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, LoadFileHeaderByIdRequestMessage message) {
        switch(fieldId) {
            case -31160:
                ((LoadFileHeaderByIdRequestMessage)message).setUserId((String)value);
                break;
            case -29489:
                ((LoadFileHeaderByIdRequestMessage)message).setSynchRequestId((Long)value);
                break;
            case -28332:
                ((LoadFileHeaderByIdRequestMessage)message).setTimestamp((Long)value);
                break;
            case -28222:
                ((LoadFileHeaderByIdRequestMessage)message).setWlEnvironmentKey((String)value);
                break;
            case -23568:
                ((LoadFileHeaderByIdRequestMessage)message).setCounter((Long)value);
                break;
            case -23478:
                ((LoadFileHeaderByIdRequestMessage)message).setSourceServiceType((String)value);
                break;
            // The value for -20620 must be a Long (or null); a boxed Integer id such as 42 would
            // fail the cast.
            case -20620:
                ((LoadFileHeaderByIdRequestMessage)message).setFileHeaderId((Long)value);
                break;
            case -2729:
                ((LoadFileHeaderByIdRequestMessage)message).setClientVersion((Long)value);
                break;
            case 9208:
                ((LoadFileHeaderByIdRequestMessage)message).setAccountLoginId((String)value);
                break;
            case 14530:
                ((LoadFileHeaderByIdRequestMessage)message).setUserName((String)value);
                break;
            case 15729:
                ((LoadFileHeaderByIdRequestMessage)message).setSourceNode((String)value);
                break;
            case 17261:
                ((LoadFileHeaderByIdRequestMessage)message).setRequestId((String)value);
                break;
            case 28132:
                ((LoadFileHeaderByIdRequestMessage)message).setSessionId((String)value);
                break;
        }
    }

    /**
     * Has no cases, so compressed input is ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, LoadFileHeaderByIdRequestMessage message) {
        switch(fieldId) {
        }
    }

    /**
     * Allocates a brand-new request on each call, ready to be populated by setFieldValue.
     */
    @Override
    public LoadFileHeaderByIdRequestMessage createNewInstance() {
        return new LoadFileHeaderByIdRequestMessage();
    }

    /**
     * Lazy decoding is unused for this message, so the bytes are ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, LoadFileHeaderByIdRequestMessage message) {
        switch(fieldId) {
        }
    }

    /**
     * Nothing is stored lazily, so this returns null whatever id is passed.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LoadFileHeaderByIdRequestMessage message) {
        byte[] result = null;
        switch(fieldId) {
        }
        return result;
    }

}
