/*
 * Maps the fields of PackedAccountInfoMessage to short ids, so that the bean can be read and
 * written field by field by id. init registers eleven fields, three of them specific to this
 * message: an AccountInfoMessageInit under -2970 and two raw lists, groups and orders. The other
 * eight fields use the shared ids seen in the other handlers of this package. getFieldValue and
 * setFieldValue dispatch on the same ids, and the compressed and lazy hooks handle none.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerPackedAccountInfoMessage extends DirectInvocationHandler<PackedAccountInfoMessage> {

    /**
     * Serialization version for the handler; altering it stops earlier serialized instances from
     * loading.
     */
    private static final long serialVersionUID = 221999997881331618L;

    /**
     * Eleven registrations, each paired with a case in both switches. The id, the class and the
     * setter cast must agree for each field.
     */
    public void init() {
        FieldInfo fi;
        // This field holds a nested message object, not a plain value; its own fields are not
        // described by this handler.
        fi = new FieldInfo("account", (short) -2970, com.dalralix.dds3.transport.msg.acc.AccountInfoMessageInit.class);
        addField(fi);
        // Both groups and orders are raw List, so element types are not checked anywhere in this
        // handler.
        fi = new FieldInfo("groups", (short) -17942, java.util.List.class);
        addField(fi);
        fi = new FieldInfo("orders", (short) -23746, java.util.List.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short) -31160, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short) 17261, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short) 15729, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short) -28332, java.lang.Long.class);
        addField(fi);
        fi = new FieldInfo("counter", (short) -23568, java.lang.Long.class);
        addField(fi);
    }

    /**
     * Returns the getter result for fieldId; for example -2970 yields getAccount() as the nested
     * object. Unknown ids return null.
     */
    @Override
    public Object getFieldValue(short fieldId, PackedAccountInfoMessage bean) {
        switch (fieldId) {
            case (short) -31160: {
                return bean.getUserId();
            }
            case (short) -29489: {
                return bean.getSynchRequestId();
            }
            case (short) -28332: {
                return bean.getTimestamp();
            }
            case (short) -23746: {
                return bean.getOrders();
            }
            case (short) -23568: {
                return bean.getCounter();
            }
            case (short) -23478: {
                return bean.getSourceServiceType();
            }
            case (short) -17942: {
                return bean.getGroups();
            }
            case (short) -2970: {
                return bean.getAccount();
            }
            case (short) 9208: {
                return bean.getAccountLoginId();
            }
            case (short) 15729: {
                return bean.getSourceNode();
            }
            case (short) 17261: {
                return bean.getRequestId();
            }
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, PackedAccountInfoMessage bean) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Sets the field chosen by fieldId after a checked cast. A value whose class differs from the
     * one registered throws ClassCastException, while null is passed straight to the setter.
     * Unknown ids leave the bean unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, PackedAccountInfoMessage bean) {
        switch (fieldId) {
            case (short) -31160: {
                bean.setUserId((java.lang.String) value);
                break;
            }
            case (short) -29489: {
                bean.setSynchRequestId((java.lang.Long) value);
                break;
            }
            case (short) -28332: {
                bean.setTimestamp((java.lang.Long) value);
                break;
            }
            case (short) -23746: {
                bean.setOrders((java.util.List) value);
                break;
            }
            case (short) -23568: {
                bean.setCounter((java.lang.Long) value);
                break;
            }
            case (short) -23478: {
                bean.setSourceServiceType((java.lang.String) value);
                break;
            }
            case (short) -17942: {
                bean.setGroups((java.util.List) value);
                break;
            }
            case (short) -2970: {
                // The cast must match the AccountInfoMessageInit class registered in init for
                // -2970.
                bean.setAccount((com.dalralix.dds3.transport.msg.acc.AccountInfoMessageInit) value);
                break;
            }
            case (short) 9208: {
                bean.setAccountLoginId((java.lang.String) value);
                break;
            }
            case (short) 15729: {
                bean.setSourceNode((java.lang.String) value);
                break;
            }
            case (short) 17261: {
                bean.setRequestId((java.lang.String) value);
                break;
            }
        }
    }

    /**
     * No compressed form is read for any field.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedValue, PackedAccountInfoMessage bean) {
        switch(fieldId) {
        }
    }

    /**
     * Returns a new bean with no fields set by this handler.
     */
    @Override
    public PackedAccountInfoMessage createNewInstance() {
        return new PackedAccountInfoMessage();
    }

    /**
     * No lazily decoded fields; the bytes are not used.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, PackedAccountInfoMessage bean) {
        switch (fieldId) {
        }
    }

    /**
     * Always null, since the switch has no cases.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, PackedAccountInfoMessage bean) {
        switch (fieldId) {
        }
        return null;
    }
}
