package com.dalralix.dds4.transport.common.protocol.binary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tells the peer the class ids a dynamic dictionary gave while encoding, and the field lists of
 * the message classes among them. It is sent ahead of the message that uses the ids and is never
 * handed on to the listeners.
 */
@DirectHandler(DirectInvocationHandlerClassMappingMessage.class)
public class ClassMappingMessage extends BinaryProtocolMessage {

    private static final long serialVersionUID = 8140712640925381245L;

    private Map<Short, String> classMapping;
    private List<CompatibilityTranslator> messageTranslations;

    public ClassMappingMessage() {
    }

    @SuppressWarnings("rawtypes")
    public ClassMappingMessage(EncodingContext context) {
        classMapping = new HashMap<Short, String>();
        if (context.getClassesToMap() != null) {
            classMapping.putAll(context.getClassesToMap());
        }
        messageTranslations = new ArrayList<CompatibilityTranslator>();
        if (context.getClassDirectInvocationHandlers() != null) {
            for (Map.Entry<Class, DirectInvocationHandler> e : context.getClassDirectInvocationHandlers().entrySet()) {
                messageTranslations.add(new CompatibilityTranslator(e.getKey().getName(), e.getValue()));
            }
        }
    }

    public Map<Short, String> getClassMapping() {
        return classMapping != null ? classMapping : Collections.<Short, String>emptyMap();
    }

    public void setClassMapping(Map<Short, String> classMapping) {
        this.classMapping = classMapping;
    }

    public Iterable<CompatibilityTranslator> getMessageTranslations() {
        return messageTranslations != null ? messageTranslations : Collections.<CompatibilityTranslator>emptyList();
    }

    public void setMessageTranslations(List<CompatibilityTranslator> messageTranslations) {
        this.messageTranslations = messageTranslations;
    }

    @Override
    public String toString() {
        return "<ClassMappingMessage(classMapping=" + classMapping + ",messageTranslations=" + messageTranslations + ")>";
    }
}
