package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerStorageKey extends DirectInvocationHandler<StorageKey> {

    /**
     * Java serialization checks this value when an instance is read back, so changing it makes
     * streams written with the old value fail to load.
     */
    private static final long serialVersionUID = 221999999434265618L;
    
    @Override
    public void init () {
        FieldInfo<?> fieldInfo;
        
        // Ids start at -32768 and rise by one per field in this order, so the twenty-seventh
        // field, timestamp, gets -32768 + 26 = -32742. Inserting a field in the middle would shift
        // every later id unless the existing ids are kept as they are.
        fieldInfo = new FieldInfo<>("id", (short) -32768, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("name", (short) -32767, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("description", (short) -32766, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("created", (short) -32765, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("lastModified", (short) -32764, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("hash", (short) -32763, String.class);
        addField(fieldInfo);
        
        // type, status, platform, executionPlace and distributionType are all carried as Long
        // values here, not as any enum type.
        fieldInfo = new FieldInfo<>("type", (short) -32762, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("status", (short) -32761, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("platform", (short) -32760, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("executionPlace", (short) -32759, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("distributionType", (short) -32758, Long.class);
        addField(fieldInfo);
        
        // price is the only BigDecimal field in this handler, so setFieldValue for id -32757
        // throws ClassCastException if it is given a Double or a String.
        fieldInfo = new FieldInfo<>("price", (short) -32757, BigDecimal.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("currency", (short) -32756, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("statusComment", (short) -32755, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("statusChangeDate", (short) -32754, Long.class);
        addField(fieldInfo);
        
        // from and to are Long values like created and lastModified, registered under -32753 and
        // -32752.
        fieldInfo = new FieldInfo<>("from", (short) -32753, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("to", (short) -32752, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("sessionCount", (short) -32751, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("usageCount", (short) -32750, Long.class);
        addField(fieldInfo);
        
        // From here on the names repeat the closing block of the StorageFolder, StorageSchema and
        // StorageUser handlers. Because StorageKey has more fields before them, sessionId lands at
        // -32749 here but at -32758 for StorageFolder.
        fieldInfo = new FieldInfo<>("sessionId", (short) -32749, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -32748, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("userId", (short) -32747, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("requestId", (short) -32746, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("accountLoginId", (short) -32745, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("sourceNode", (short) -32744, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -32743, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<>("timestamp", (short) -32742, Long.class);
        addField(fieldInfo);
        
    }

    @Override
    public Object getFieldValue(short fieldId, StorageKey message) {
        // The result is returned as Object, with the getter's value boxed if the getter returns a
        // primitive. An id outside -32768..-32742 falls to default and yields null, which looks
        // the same as a registered field whose value is null.
        switch (fieldId) {
	        case -32768: return message.getId();
	        case -32767: return message.getName();
	        case -32766: return message.getDescription();
	        case -32765: return message.getCreated();
	        case -32764: return message.getLastModified();
	        case -32763: return message.getHash();
	        case -32762: return message.getType();
	        case -32761: return message.getStatus();
	        case -32760: return message.getPlatform();
	        case -32759: return message.getExecutionPlace();
	        case -32758: return message.getDistributionType();
	        case -32757: return message.getPrice();
	        case -32756: return message.getCurrency();
	        case -32755: return message.getStatusComment();
	        case -32754: return message.getStatusChangeDate();
	        case -32753: return message.getFrom();
	        case -32752: return message.getTo();
	        case -32751: return message.getSessionCount();
	        case -32750: return message.getUsageCount();
	        case -32749: return message.getSessionId();
	        case -32748: return message.getSynchRequestId();
	        case -32747: return message.getUserId();
	        case -32746: return message.getRequestId();
	        case -32745: return message.getAccountLoginId();
	        case -32744: return message.getSourceNode();
	        case -32743: return message.getSourceServiceType();
	        case -32742: return message.getTimestamp();
            default: return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, StorageKey message) {
        // Every listed id returns null, exactly as default does, so no StorageKey field has a
        // compressed byte form.
        switch (fieldId) {
	        case -32768: return null;
	        case -32767: return null;
	        case -32766: return null;
	        case -32765: return null;
	        case -32764: return null;
	        case -32763: return null;
	        case -32762: return null;
	        case -32761: return null;
	        case -32760: return null;
	        case -32759: return null;
	        case -32758: return null;
	        case -32757: return null;
	        case -32756: return null;
	        case -32755: return null;
	        case -32754: return null;
	        case -32753: return null;
	        case -32752: return null;
	        case -32751: return null;
	        case -32750: return null;
	        case -32749: return null;
	        case -32748: return null;
	        case -32747: return null;
	        case -32746: return null;
	        case -32745: return null;
	        case -32744: return null;
	        case -32743: return null;
	        case -32742: return null;
            default: return null;
        }
    }
    
    @Override
    public void setFieldValue(short fieldId, Object value, StorageKey message) {
        // The value is cast to the type registered for the same id in init. A value of another
        // type throws ClassCastException, and null passes the cast and reaches the setter. An id
        // outside -32768..-32742 matches no case and changes nothing.
        switch (fieldId) {
	        case -32768: message.setId((Long) value); break;
	        case -32767: message.setName((String) value); break;
	        case -32766: message.setDescription((String) value); break;
	        case -32765: message.setCreated((Long) value); break;
	        case -32764: message.setLastModified((Long) value); break;
	        case -32763: message.setHash((String) value); break;
	        case -32762: message.setType((Long) value); break;
	        case -32761: message.setStatus((Long) value); break;
	        case -32760: message.setPlatform((Long) value); break;
	        case -32759: message.setExecutionPlace((Long) value); break;
	        case -32758: message.setDistributionType((Long) value); break;
	        case -32757: message.setPrice((BigDecimal) value); break;
	        case -32756: message.setCurrency((String) value); break;
	        case -32755: message.setStatusComment((String) value); break;
	        case -32754: message.setStatusChangeDate((Long) value); break;
	        case -32753: message.setFrom((Long) value); break;
	        case -32752: message.setTo((Long) value); break;
	        case -32751: message.setSessionCount((Long) value); break;
	        case -32750: message.setUsageCount((Long) value); break;
	        case -32749: message.setSessionId((String) value); break;
	        case -32748: message.setSynchRequestId((Long) value); break;
	        case -32747: message.setUserId((String) value); break;
	        case -32746: message.setRequestId((String) value); break;
	        case -32745: message.setAccountLoginId((String) value); break;
	        case -32744: message.setSourceNode((String) value); break;
	        case -32743: message.setSourceServiceType((String) value); break;
	        case -32742: message.setTimestamp((Long) value); break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, StorageKey message) {
        // Every case, and any other id, leaves the message untouched and drops the byte value.
        switch (fieldId) {
	        case -32768: break;
	        case -32767: break;
	        case -32766: break;
	        case -32765: break;
	        case -32764: break;
	        case -32763: break;
	        case -32762: break;
	        case -32761: break;
	        case -32760: break;
	        case -32759: break;
	        case -32758: break;
	        case -32757: break;
	        case -32756: break;
	        case -32755: break;
	        case -32754: break;
	        case -32753: break;
	        case -32752: break;
	        case -32751: break;
	        case -32750: break;
	        case -32749: break;
	        case -32748: break;
	        case -32747: break;
	        case -32746: break;
	        case -32745: break;
	        case -32744: break;
	        case -32743: break;
	        case -32742: break;
        }
    }

    @Override
    public StorageKey createNewInstance() {
        // Returns a newly constructed StorageKey on each call, so two calls never hand back the
        // same object.
        return new StorageKey();
    }
    
}
