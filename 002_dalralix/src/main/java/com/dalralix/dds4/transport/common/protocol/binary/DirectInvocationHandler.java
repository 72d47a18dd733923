package com.dalralix.dds4.transport.common.protocol.binary;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Wire schema and accessors of one message class. init() lists the fields with their ids; the
 * get and set methods switch on the id. The encoder writes the fields in the order init() adds
 * them.
 */
public abstract class DirectInvocationHandler<T extends BinaryProtocolMessage> implements Serializable {

    private static final long serialVersionUID = 4096425315283938713L;

    private final List<FieldInfo<?>> fields = new ArrayList<FieldInfo<?>>();

    public DirectInvocationHandler() {
        init();
    }

    public abstract void init();

    protected void addField(FieldInfo<?> fieldInfo) {
        fields.add(fieldInfo);
    }

    public Collection<FieldInfo<?>> getFields() {
        return Collections.unmodifiableList(fields);
    }

    public abstract Object getFieldValue(short fieldId, T message);

    public abstract void setFieldValue(short fieldId, Object value, T message);

    public abstract byte[] getCompressedFieldValue(short fieldId, T message);

    public abstract void setCompressedFieldValue(short fieldId, byte[] value, T message);

    public abstract T createNewInstance();

    /**
     * Handlers of messages with a lazily decoded field override this and the getter below.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, T message) {
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, T message) {
        return null;
    }
}
