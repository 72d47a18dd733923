/*
 * Maps the two ClassMappingMessage fields to ids -32768 and -32767, and maps those ids back to the
 * message's getters and setters. Because classMapping is added first in init, it comes first in
 * the field order. Neither field is compressed, so the compressed accessors return null or do
 * nothing. An unknown id makes the getter return null and the setter do nothing.
 */
package com.dalralix.dds4.transport.common.protocol.binary;

import java.util.List;
import java.util.Map;

/**
 * Reads and writes ClassMappingMessage fields by their binary field id.
 */
public class DirectInvocationHandlerClassMappingMessage extends DirectInvocationHandler<ClassMappingMessage> {

    private static final long serialVersionUID = -5170350874521473706L;

    @Override
    public void init() {
        // The declared types are the raw Map and List interfaces, so codec lookup works by
        // interface and not by the concrete collection class.
        addField(new FieldInfo<Map<Short, String>>("classMapping", (short) -32768, Map.class));
        addField(new FieldInfo<List<CompatibilityTranslator>>("messageTranslations", (short) -32767, List.class));
    }

    @Override
    public Object getFieldValue(short fieldId, ClassMappingMessage message) {
        switch (fieldId) {
            case -32768:
                // The message getters return an empty map or list instead of null when a field is
                // unset.
                return message.getClassMapping();
            case -32767:
                return message.getMessageTranslations();
        }
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setFieldValue(short fieldId, Object value, ClassMappingMessage message) {
        switch (fieldId) {
            case -32768:
                // The cast checks only that the value is a Map, not its key or value types.
                message.setClassMapping((Map<Short, String>) value);
                break;
            case -32767:
                message.setMessageTranslations((List<CompatibilityTranslator>) value);
                break;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, ClassMappingMessage message) {
        return null;
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ClassMappingMessage message) {
    }

    @Override
    public ClassMappingMessage createNewInstance() {
        return new ClassMappingMessage();
    }
}
