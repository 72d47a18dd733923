/*
 * Binds the fields of StrategyProcessDescriptor to short ids so they can be read and written by
 * id. init declares each field's name, id and type. getFieldValue and setFieldValue dispatch on
 * those ids to the descriptor's accessors. The same names reuse the same ids as in the
 * StrategyParameter handler, e.g. accountLoginId 9208 and counter -23568, so one id means one
 * field across these handlers. The compressed and lazy hooks match no id.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerStrategyProcessDescriptor extends DirectInvocationHandler<StrategyProcessDescriptor> {

    /**
     * Serialization version pinned for this handler; altering it breaks reading instances written
     * with the old value.
     */
    private static final long serialVersionUID = 221999999383869732L;

    /**
     * Declares twelve fields. A field missing from either switch below is read as null or has
     * writes to it dropped, even though it is registered here.
     */
    public void init() {
        FieldInfo<?> fi;
        fi = new FieldInfo("pid", (short) -8695, String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fi);
        fi = new FieldInfo("fileId", (short) 20403, Long.class);
        addField(fi);
        fi = new FieldInfo("strategyGroupId", (short) -6985, String.class);
        addField(fi);
        fi = new FieldInfo("fileName", (short) -32610, String.class);
        addField(fi);
        // strategyState is registered with its own StrategyState class rather than a String, so
        // setFieldValue needs a StrategyState instance for id -6448.
        fi = new FieldInfo("strategyState", (short) -6448, StrategyState.class);
        addField(fi);
        fi = new FieldInfo("startTime", (short) -28971, Long.class);
        addField(fi);
        fi = new FieldInfo("contentVersionId", (short) 4620, Long.class);
        addField(fi);
        fi = new FieldInfo("vfStrategyId", (short) -570, Long.class);
        addField(fi);
        // parameters uses raw Set.class, so this FieldInfo records no element type for the
        // collection.
        fi = new FieldInfo("parameters", (short) -21656, Set.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fi);
        fi = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fi);

    }

    @Override
    public Object getFieldValue(short fieldId, StrategyProcessDescriptor message) {
        switch (fieldId) {
            case -32610:
                return message.getFileName();
            case -28971:
                return message.getStartTime();
            case -23568:
                return message.getCounter();
            case -21656:
                return message.getParameters();
            case -8695:
                return message.getPid();
            case -6985:
                return message.getStrategyGroupId();
            case -6448:
                return message.getStrategyState();
            case -570:
                return message.getVfStrategyId();
            case 4620:
                return message.getContentVersionId();
            case 9208:
                return message.getAccountLoginId();
            case 17261:
                return message.getRequestId();
            case 20403:
                return message.getFileId();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, StrategyProcessDescriptor message) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, StrategyProcessDescriptor message) {
        switch (fieldId) {
            case -32610:
                message.setFileName((String) value);
                break;
            case -28971:
                message.setStartTime((Long) value);
                break;
            case -23568:
                message.setCounter((Long) value);
                break;
            case -21656:
                // The raw Set cast performs no check on element types, so whatever the Set
                // contains is stored as given.
                message.setParameters((Set) value);
                break;
            case -8695:
                message.setPid((String) value);
                break;
            case -6985:
                message.setStrategyGroupId((String) value);
                break;
            case -6448:
                message.setStrategyState((StrategyState) value);
                break;
            case -570:
                message.setVfStrategyId((Long) value);
                break;
            case 4620:
                message.setContentVersionId((Long) value);
                break;
            case 9208:
                message.setAccountLoginId((String) value);
                break;
            case 17261:
                message.setRequestId((String) value);
                break;
            case 20403:
                message.setFileId((Long) value);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, StrategyProcessDescriptor message) {
        switch (fieldId) {
        }
    }

    @Override
    public StrategyProcessDescriptor createNewInstance() {
        return new StrategyProcessDescriptor();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] lazyValue, StrategyProcessDescriptor message) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, StrategyProcessDescriptor message) {
        switch (fieldId) {
        }
        return null;
    }
}
