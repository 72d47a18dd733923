/*
 * Describes one wire field of a message. The four public constructors all delegate to the private
 * one. Each one leaves the default value null, the compression at NONE or laziness off, unless it
 * takes that setting as an argument. Only skipped() sets skip. The codec is transient and is set
 * after construction, so a FieldInfo that comes out of Java deserialization has no codec until
 * setFieldCodec is called.
 */
package com.dalralix.dds4.transport.common.protocol.binary;

import com.dalralix.dds4.transport.common.protocol.binary.codec.IFieldCodec;

import java.io.Serializable;

/**
 * One field of a message's wire schema: its name, its short id, its declared type and how it is
 * written. The codec for the type is looked up once and cached here by the encoder and decoder.
 */
public class FieldInfo<T> implements Serializable {

    private static final long serialVersionUID = -1394706455620432418L;

    private final String name;
    private final short fieldId;
    private final Class<T> fieldType;
    private final T defaultValue;
    private final CompressionLevel compressionLevel;
    private final boolean lazy;
    private boolean skip;
    /**
     * Not serialized, so a FieldInfo that arrives inside a translator's field list has a null
     * codec until one is set.
     */
    private transient IFieldCodec<T> fieldCodec;

    @SuppressWarnings("unchecked")
    private FieldInfo(String name, short fieldId, Class<?> fieldType, T defaultValue, CompressionLevel compressionLevel,
            boolean lazy) {
        this.name = name;
        this.fieldId = fieldId;
        // The unchecked cast lets callers pass a raw Map.class for a FieldInfo<Map<Short,
        // String>>.
        this.fieldType = (Class<T>) fieldType;
        this.defaultValue = defaultValue;
        this.compressionLevel = compressionLevel;
        this.lazy = lazy;
    }

    public FieldInfo(String name, short fieldId, Class<?> fieldType) {
        this(name, fieldId, fieldType, null, CompressionLevel.NONE, false);
    }

    public FieldInfo(String name, short fieldId, Class<?> fieldType, T defaultValue) {
        this(name, fieldId, fieldType, defaultValue, CompressionLevel.NONE, false);
    }

    public FieldInfo(String name, short fieldId, Class<?> fieldType, CompressionLevel compressionLevel) {
        this(name, fieldId, fieldType, null, compressionLevel, false);
    }

    /**
     * The boolean comes before the type so this overload does not clash with the default-value
     * one. For example, FieldInfo("x", id, true, Foo.class) declares a lazy field.
     */
    public FieldInfo(String name, short fieldId, boolean lazy, Class<?> fieldType) {
        this(name, fieldId, fieldType, null, CompressionLevel.NONE, lazy);
    }

    /**
     * A field the peer sends and this side does not know: it is read with its codec and dropped.
     */
    static <T> FieldInfo<T> skipped(String name, short fieldId, Class<?> fieldType, CompressionLevel compressionLevel) {
        FieldInfo<T> fieldInfo = new FieldInfo<T>(name, fieldId, fieldType, null, compressionLevel, false);
        fieldInfo.skip = true;
        return fieldInfo;
    }

    public String getName() {
        return name;
    }

    public short getFieldId() {
        return fieldId;
    }

    public Class<T> getFieldType() {
        return fieldType;
    }

    public CompressionLevel getCompressionLevel() {
        return compressionLevel;
    }

    public boolean isSkip() {
        return skip;
    }

    public IFieldCodec<T> getFieldCodec() {
        return fieldCodec;
    }

    public void setFieldCodec(IFieldCodec<T> fieldCodec) {
        this.fieldCodec = fieldCodec;
    }

    @Override
    public String toString() {
        // Only settings that differ from the defaults are shown. FieldInfo("a", (short) 1,
        // String.class) prints "FieldInfo(a, 1, java.lang.String)".
        return "FieldInfo(" + name + ", " + fieldId + ", " + (fieldType != null ? fieldType.getName() : null)
                + (compressionLevel != CompressionLevel.NONE ? ", " + compressionLevel : "") + (lazy ? ", lazy" : "")
                + (defaultValue != null ? ", default " + defaultValue : "") + (skip ? ", skip" : "") + ")";
    }
}
