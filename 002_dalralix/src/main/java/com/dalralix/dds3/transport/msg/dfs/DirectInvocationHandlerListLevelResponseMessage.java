/*
 * Assigns short ids to the fifteen fields of a ListLevelResponseMessage so the binary transport
 * can move them one by one. init records name, id and class for each field, and getFieldValue and
 * setFieldValue switch on the same ids to call the message's accessors. The response adds a
 * Boolean flag, three list slices and serverVersion (id -7648, as in the JStore space-info
 * handler) ahead of the ten request-tracking fields shared with the sibling handlers. The
 * compressed and lazy-decoding hooks have no cases. Changing a field means editing init and both
 * switches with the same id and class.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerListLevelResponseMessage extends DirectInvocationHandler
        <ListLevelResponseMessage> {

    /**
     * Fixed serialization version for this handler class; a serialized form carrying another value
     * is rejected when read.
     */
    private static final long serialVersionUID = 221999998228468686L;



    /**
     * Registers the three slices with the raw List.class, so the registration records only that
     * each value is a List and carries no element type.
     */
    @Override
    public void init() {
        FieldInfo<?> fi;
        fi = new FieldInfo<Boolean>("useSchemaName", (short) -7123, Boolean.class);
        this.addField(fi);
        // All three List ids, 16075, -32730 and 22047, lie inside the short range, so the cast
        // keeps them as written and they match the case labels below.
        fi = new FieldInfo<List>("schemasSlice", (short) 16075, List.class);
        this.addField(fi);
        fi = new FieldInfo<List>("foldersSlice", (short) -32730, List.class);
        this.addField(fi);
        fi = new FieldInfo<List>("filesSlice", (short) 22047, List.class);
        this.addField(fi);
        fi = new FieldInfo<Long>("serverVersion", (short) -7648, Long.class);
        this.addField(fi);
        fi = new FieldInfo<String>("userName", (short) 14530, String.class);
        this.addField(fi);
        fi = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        this.addField(fi);
        fi = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        this.addField(fi);
        fi = new FieldInfo<String>("userId", (short) -31160, String.class);
        this.addField(fi);
        fi = new FieldInfo<String>("requestId", (short) 17261, String.class);
        this.addField(fi);
        fi = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        this.addField(fi);
        fi = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        this.addField(fi);
        fi = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        this.addField(fi);
        fi = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        this.addField(fi);
        fi = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        this.addField(fi);
    }

    /**
     * Returns the field for the given id as an Object. For example, -7123 gives
     * msg.getUseSchemaName() and 22047 gives msg.getFilesSlice(). An id with no case falls to the
     * default and yields null.
     */
    @Override
    public Object getFieldValue(short fieldId, ListLevelResponseMessage msg) {
        switch (fieldId) {
            case -7123:
                return msg.getUseSchemaName();
            case 16075:
                return msg.getSchemasSlice();
            case -32730:
                return msg.getFoldersSlice();
            case 22047:
                return msg.getFilesSlice();
            case -7648:
                return msg.getServerVersion();
            case 14530:
                return msg.getUserName();
            case 28132:
                return msg.getSessionId();
            case -29489:
                return msg.getSynchRequestId();
            case -31160:
                return msg.getUserId();
            case 17261:
                return msg.getRequestId();
            case 9208:
                return msg.getAccountLoginId();
            case 15729:
                return msg.getSourceNode();
            case -23478:
                return msg.getSourceServiceType();
            case -28332:
                return msg.getTimestamp();
            case -23568:
                return msg.getCounter();
            default:
                break;
        }
        return null;
    }

    /**
     * The switch has only a default, so every id returns null and none of the slices is handed out
     * in compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ListLevelResponseMessage msg) {
        switch (fieldId) {
            default:
                break;
        }
        return null;
    }

    /**
     * Casts value to the class registered for the id and calls the setter. For example, id -7123
     * with Boolean.FALSE calls msg.setUseSchemaName(Boolean.FALSE). A value of the wrong class
     * throws ClassCastException, null passes through, and an unknown id changes nothing.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, ListLevelResponseMessage msg) {
        switch (fieldId) {
            case -7123:
                msg.setUseSchemaName((Boolean) value);
                break;
            case 16075:
                // The cast to raw List is unchecked: any List implementation with any element type
                // passes here. A list holding the wrong element type only fails later, when its
                // elements are used as a specific type.
                msg.setSchemasSlice((List) value);
                break;
            case -32730:
                msg.setFoldersSlice((List) value);
                break;
            case 22047:
                msg.setFilesSlice((List) value);
                break;
            case -7648:
                msg.setServerVersion((Long) value);
                break;
            case 14530:
                msg.setUserName((String) value);
                break;
            case 28132:
                msg.setSessionId((String) value);
                break;
            case -29489:
                msg.setSynchRequestId((Long) value);
                break;
            case -31160:
                msg.setUserId((String) value);
                break;
            case 17261:
                msg.setRequestId((String) value);
                break;
            case 9208:
                msg.setAccountLoginId((String) value);
                break;
            case 15729:
                msg.setSourceNode((String) value);
                break;
            case -23478:
                msg.setSourceServiceType((String) value);
                break;
            case -28332:
                msg.setTimestamp((Long) value);
                break;
            case -23568:
                msg.setCounter((Long) value);
                break;
            default:
                break;
        }
    }

    /**
     * Has no cases, so compressed bytes for any id are ignored and the slices are set only through
     * setFieldValue.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ListLevelResponseMessage msg) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Builds a new response object on each call, with the state its no-argument constructor gives.
     */
    @Override
    public ListLevelResponseMessage createNewInstance() {
        ListLevelResponseMessage msg = new ListLevelResponseMessage();
        return msg;
    }

    /**
     * Has no cases, so lazily decoded bytes for any id are dropped and msg keeps its values.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ListLevelResponseMessage msg) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Returns null for every id, since the default is the only branch of the switch.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ListLevelResponseMessage msg) {
        switch (fieldId) {
            default:
                return null;
        }
    }

}
