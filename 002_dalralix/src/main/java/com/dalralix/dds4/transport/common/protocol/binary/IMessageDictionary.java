package com.dalralix.dds4.transport.common.protocol.binary;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Class and field ids of one side of a session, and the translators that turn the peer's field
 * ids into this side's fields.
 */
@SuppressWarnings("rawtypes")
public interface IMessageDictionary {

    /**
     * The class whose id is next in the stream; null for the null id and for an unknown id.
     */
    Class readClass(int protocolVersion, DataInputStream dis) throws IOException;

    void writeClassId(int protocolVersion, DataOutputStream dos, Class clazz, EncodingContext context) throws IOException;

    ClassInfo getClassInfo(Class clazz, EncodingContext context);

    /**
     * This side's field for the field id next in the stream, or null when it is unknown.
     */
    FieldInfo readFieldId(int protocolVersion, DataInputStream dis, CompatibilityTranslator translator) throws IOException;

    void writeFieldId(int protocolVersion, DataOutputStream dos, FieldInfo fieldInfo) throws IOException;

    /**
     * True when every field is written with its length, so that unknown fields can be skipped.
     */
    boolean isFieldLenMode();

    void registerTransaltion(short id, Class<? extends BinaryProtocolMessage> clazz);

    /**
     * Creates and keeps the translator for a class whose fields the peer sends as this side's
     * handler lists them. Null when there is no handler.
     */
    CompatibilityTranslator createCompatibilityTranslator(String transportName, DirectInvocationHandler handler, Class clazz);

    void putCompatibilityTranslator(Class<BinaryProtocolMessage> clazz, CompatibilityTranslator translator);

    CompatibilityTranslator getCompatibilityTranslator(Class clazz);
}
