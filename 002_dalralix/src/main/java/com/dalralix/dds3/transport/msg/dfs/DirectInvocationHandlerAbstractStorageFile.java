/*
 * Gives binary-protocol code get and set access, by short field id, to the 14 fields of a storage
 * file record. init registers id, created, lastModified, description and name alongside the
 * session and request fields that this package's message handlers also register. getFieldValue and
 * setFieldValue switch on the same ids to call the record's accessors, and createNewInstance
 * provides an empty AbstractStorageFile to fill. Unlike the message handlers, it registers no
 * userName and no client or server version.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAbstractStorageFile extends DirectInvocationHandler<AbstractStorageFile>{

    /**
     * Version id that Java serialization checks when this handler class is read back; changing it
     * breaks earlier serialized forms.
     */
    private static final long serialVersionUID = 221999998853034663L;

    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        @SuppressWarnings("rawtypes")
        FieldInfo fieldInfo = null;

        // The record's own fields use ids that no other handler in this package registers: -1307,
        // -6323, -15689, 30606 and -24304. Every value fits in a short, so each cast keeps its
        // number.
        fieldInfo = new FieldInfo("id", (short) -1307, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("created", (short) -6323, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("lastModified", (short) -15689, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("description", (short) 30606, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("name", (short) -24304, String.class);
        this.addField(fieldInfo);
        // From here on, the ids match the ones the message handlers use for the same names;
        // sessionId, for example, is 28132 here too.
        fieldInfo = new FieldInfo("sessionId", (short) 28132, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        this.addField(fieldInfo);
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, AbstractStorageFile message) {
        // No field takes the lazy-decoding path, so null comes back for every id.
        switch (fieldId) {
        default:
            break;
        }
        return null;
    }

    @Override
    public Object getFieldValue(short fieldId, AbstractStorageFile message) {
        // Maps an id to the record's getter. Cases run in ascending id order, from -31160 up to
        // 30606 (description); the order does not change the result.
        switch (fieldId) {
        case -31160: 
            return message.getUserId();
        case -29489: 
            return message.getSynchRequestId();
        case -28332: 
            return message.getTimestamp();
        case -24304: 
            return message.getName();
        case -23568: 
            return message.getCounter();
        case -23478: 
            return message.getSourceServiceType();
        case -15689: 
            return message.getLastModified();
        case -6323: 
            return message.getCreated();
        case -1307: 
            return message.getId();
        case 9208: 
            return message.getAccountLoginId();
        case 15729: 
            return message.getSourceNode();
        case 17261: 
            return message.getRequestId();
        case 28132: 
            return message.getSessionId();
        case 30606: 
            return message.getDescription();
        // userName (14530) is registered by the message handlers but not here, so that id yields
        // null, as any other unregistered id does.
        default:
            break;
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, AbstractStorageFile message) {
        switch (fieldId) {
        default:
            break;
        }
        return null;
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] data, AbstractStorageFile message) {
        switch (fieldId) {
        default:
            break;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object val, AbstractStorageFile message) {
        // Each value is cast to its registered type before the setter runs. description (30606),
        // for example, needs a String. A null val passes any of these casts unchanged.
        switch (fieldId) {
        case -31160: 
            message.setUserId((String)val);
            break;
        case -29489: 
            message.setSynchRequestId((Long)val);
            break;
        case -28332: 
            message.setTimestamp((Long)val);
            break;
        case -24304: 
            message.setName((String)val);
            break;
        case -23568: 
            message.setCounter((Long)val);
            break;
        case -23478: 
            message.setSourceServiceType((String)val);
            break;
        case -15689: 
            message.setLastModified((Long)val);
            break;
        case -6323: 
            message.setCreated((Long)val);
            break;
        case -1307: 
            message.setId((Long)val);
            break;
        case 9208: 
            message.setAccountLoginId((String)val);
            break;
        case 15729: 
            message.setSourceNode((String)val);
            break;
        case 17261: 
            message.setRequestId((String)val);
            break;
        case 28132: 
            message.setSessionId((String)val);
            break;
        case 30606: 
            message.setDescription((String)val);
            break;
        // An unknown id is ignored and the record stays as it was.
        default:
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedVal, AbstractStorageFile message) {
        // No field is compressed, so compressedVal is discarded for every id.
        switch (fieldId) {
        default:
            break;
        }
    }

    @Override
    public AbstractStorageFile createNewInstance() {
        // Returns a new, empty record on each call.
        return new AbstractStorageFile();
    }
}
