/*
 * Binds the single proxies field of UpdateProxiesMessage, a String array under id -1122, to the
 * generic binary handler. The getter and setter dispatch use that one id, and every other hook
 * returns null or does nothing.
 */
package com.dalralix.dds3.transport.msg.jss;

public class DirectInvocationHandlerUpdateProxiesMessage
    extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.jss.UpdateProxiesMessage> {

    /**
     * Serialization version for this handler class. Changing it breaks reading instances stored
     * under the old value.
     */
    private static final long serialVersionUID = 222000000541505355L;


    @Override
    public void init() {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> field = null;
        // Registered with the array class String[].class. The setter casts to the same array type.
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("proxies", (short)-1122, java.lang.String[].class);
        addField(field);
    }

    @Override
    public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.jss.UpdateProxiesMessage target) {
        Object result = null;
        // Only -1122 returns the array from getProxies. Any other id returns null.
        switch (fieldId) {
            case -1122: {
                result = target.getProxies();
                break;
            }
            default: {
                result = null;
            }
        }
        return result;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.jss.UpdateProxiesMessage target) {
        // No compressed field exists, so the result is null for every id.
        byte[] result = null;
        switch (fieldId) {
            default: {
                result = null;
            }
        }
        return result;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, com.dalralix.dds3.transport.msg.jss.UpdateProxiesMessage target) {
        switch (fieldId) {
            case -1122: {
                // An array of another component type, such as Object[], fails this cast with
                // ClassCastException. A null passes through to setProxies.
                target.setProxies((java.lang.String[])fieldValue);
                break;
            }
            // Any other id leaves the message unchanged without an error.
            default: {
                /* for unknown field, do nothing */
            }
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, com.dalralix.dds3.transport.msg.jss.UpdateProxiesMessage target) {
        // The bytes are ignored for every id.
        switch (fieldId) {
            default: {
                /* for unknown field, do nothing */
            }
        }
    }

    @Override
    public com.dalralix.dds3.transport.msg.jss.UpdateProxiesMessage createNewInstance() {
        // Returns a new empty message on each call.
        return new com.dalralix.dds3.transport.msg.jss.UpdateProxiesMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, com.dalralix.dds3.transport.msg.jss.UpdateProxiesMessage target) {
        // No lazy decoding is done, so the input is dropped.
        switch (fieldId) {
            default: {
                /* for unknown field, do nothing */
            }
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, com.dalralix.dds3.transport.msg.jss.UpdateProxiesMessage target) {
        byte[] buffer;
        // Always yields null, because the switch has only its default.
        switch (fieldId) {
            default: {
                buffer = null;
            }
        }
        return buffer;
    }

}
