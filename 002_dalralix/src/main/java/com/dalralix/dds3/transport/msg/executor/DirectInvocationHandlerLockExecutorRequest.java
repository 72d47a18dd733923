/*
 * Maps the nine properties of LockExecutorRequest to short ids so generic transport code can get
 * and set them without knowing the class. reason is the only property of its own; the other eight
 * share their names, ids and types with every handler in this package. init registers them, the
 * two switches route each id to an accessor, and createNewInstance supplies an empty request. The
 * compressed and lazy-decoding hooks do nothing for any id.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Fixes LockExecutorRequest as the target class for all callbacks.
 */
public class DirectInvocationHandlerLockExecutorRequest extends DirectInvocationHandler<LockExecutorRequest> {
    /**
     * Java serialization compares this value on read and refuses a stream carrying a different
     * one.
     */
    private static final long serialVersionUID = 221999999505320693L;

    /**
     * The ids registered here must match the case labels in both switches. If one is changed in
     * only one place, that field reads as null and its writes are dropped.
     */
    @Override
    public void init() {
        {
            // reason (-19257) is the only field not shared with the other handlers.
            FieldInfo<?> fieldInfo = new FieldInfo<>("reason", (short) -19257, String.class);
            addField(fieldInfo);
        }
        {
            // As in the other handlers, synchRequestId is -29489 of type Long.
            FieldInfo<?> fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("userId", (short) -31160, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("requestId", (short) 17261, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("timestamp", (short) -28332, Long.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("counter", (short) -23568, Long.class);
            addField(fieldInfo);
        }
    }

    /**
     * For example, (short) -19257 returns target.getReason(), while an id with no case returns
     * null.
     */
    @Override
    public Object getFieldValue(short fieldStaticId, LockExecutorRequest target) {
        switch (fieldStaticId) {
            case -19257: {
                return target.getReason();
            }
            case -29489: {
                return target.getSynchRequestId();
            }
            case -31160: {
                return target.getUserId();
            }
            case 17261: {
                return target.getRequestId();
            }
            case 9208: {
                return target.getAccountLoginId();
            }
            case 15729: {
                return target.getSourceNode();
            }
            case -23478: {
                return target.getSourceServiceType();
            }
            case -28332: {
                return target.getTimestamp();
            }
            case -23568: {
                return target.getCounter();
            }
        }
        // Reached only by ids outside the nine registered.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldStaticId, LockExecutorRequest target) {
        switch (fieldStaticId) {
        }
        return null;
    }

    /**
     * Casts and forwards the value by id. null passes every cast, a wrong class throws
     * ClassCastException before any setter runs, and an unmatched id changes nothing.
     */
    @Override
    public void setFieldValue(short fieldStaticId, Object fieldValue, LockExecutorRequest target) {
        // Each case ends in break, so exactly one setter runs per matched id.
        switch (fieldStaticId) {
            case -19257: {
                target.setReason((String) fieldValue);
                break;
            }
            case -29489: {
                target.setSynchRequestId((Long) fieldValue);
                break;
            }
            case -31160: {
                target.setUserId((String) fieldValue);
                break;
            }
            case 17261: {
                target.setRequestId((String) fieldValue);
                break;
            }
            case 9208: {
                target.setAccountLoginId((String) fieldValue);
                break;
            }
            case 15729: {
                target.setSourceNode((String) fieldValue);
                break;
            }
            case -23478: {
                target.setSourceServiceType((String) fieldValue);
                break;
            }
            case -28332: {
                target.setTimestamp((Long) fieldValue);
                break;
            }
            case -23568: {
                target.setCounter((Long) fieldValue);
                break;
            }
        }
    }

    /**
     * No cases, so the bytes are ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldStaticId, byte[] fieldValue, LockExecutorRequest target) {
        switch (fieldStaticId) {
        }
    }

    /**
     * Returns a new, unpopulated LockExecutorRequest on each call.
     */
    @Override
    public LockExecutorRequest createNewInstance() {
        return new LockExecutorRequest();
    }

    /**
     * The empty switch means lazily decoded bytes never modify target.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldStaticId, byte[] fieldValue, LockExecutorRequest target) {
        switch (fieldStaticId) {
        }
    }

    /**
     * Null for every id, since no case exists.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldStaticId, LockExecutorRequest target) {
        switch (fieldStaticId) {
        }
        return null;
    }
}
