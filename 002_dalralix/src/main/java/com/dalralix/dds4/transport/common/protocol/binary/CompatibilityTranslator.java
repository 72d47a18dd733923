package com.dalralix.dds4.transport.common.protocol.binary;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The field list one side's handler has for a message class, as sent to the peer in a
 * ClassMappingMessage. Once assembled against the receiver's own handler it maps each field id
 * the sender writes to the receiver's field of the same name and type. A field the receiver lacks
 * is read and skipped.
 */
public class CompatibilityTranslator implements Serializable {

    private static final long serialVersionUID = -2718497040128845507L;
    private static final Logger LOGGER = LoggerFactory.getLogger(CompatibilityTranslator.class);

    private final String messageClassName;
    private final List<FieldInfo<?>> remoteFields;
    @SuppressWarnings("rawtypes")
    private transient DirectInvocationHandler localHandler;
    private transient Map<Short, FieldInfo<?>> fieldsById;

    @SuppressWarnings("rawtypes")
    public CompatibilityTranslator(String messageClassName, DirectInvocationHandler remoteHandler) {
        this.messageClassName = messageClassName;
        this.remoteFields = new ArrayList<FieldInfo<?>>(remoteHandler.getFields());
    }

    public String getMessageClassName() {
        return messageClassName;
    }

    @SuppressWarnings("rawtypes")
    public DirectInvocationHandler getLocalHandler() {
        return localHandler;
    }

    /**
     * This side's field for a field id the peer writes, or null when the id is unknown.
     */
    public FieldInfo<?> getFieldInfo(short remoteFieldId) {
        return fieldsById.get(remoteFieldId);
    }

    @SuppressWarnings("rawtypes")
    public void assemble(String transportName, DirectInvocationHandler localHandler, IMessageDictionary dictionary) {
        Map<String, FieldInfo<?>> localFields = new HashMap<String, FieldInfo<?>>();
        for (Object o : localHandler.getFields()) {
            FieldInfo<?> fieldInfo = (FieldInfo<?>) o;
            localFields.put(fieldInfo.getName(), fieldInfo);
        }
        Map<Short, FieldInfo<?>> byId = new HashMap<Short, FieldInfo<?>>();
        for (FieldInfo<?> remote : remoteFields) {
            FieldInfo<?> local = localFields.get(remote.getName());
            if (local != null && local.getFieldType() == remote.getFieldType()
                    && local.getCompressionLevel() == remote.getCompressionLevel()) {
                byId.put(remote.getFieldId(), local);
            } else {
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("[{}] {}: field {} of the peer is skipped", transportName, messageClassName, remote);
                }
                byId.put(remote.getFieldId(), FieldInfo.skipped(remote.getName(), remote.getFieldId(), remote.getFieldType(),
                        remote.getCompressionLevel()));
            }
        }
        this.localHandler = localHandler;
        this.fieldsById = byId;
    }

    @Override
    public String toString() {
        return "CompatibilityTranslator(" + messageClassName + ", " + remoteFields + ")";
    }
}
