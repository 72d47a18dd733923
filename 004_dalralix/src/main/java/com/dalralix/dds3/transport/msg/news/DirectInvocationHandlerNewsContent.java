/*
 * Binds just two fields of NewsContent to ids for the binary protocol layer: accountLoginId with
 * id 9208 and counter with id -23568, the same ids the other news handlers use. init registers
 * both fields. getFieldValue and setFieldValue dispatch on those two ids and return null or do
 * nothing for any other. createNewInstance yields the empty object that decoding fills, and the
 * compressed and lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerNewsContent extends DirectInvocationHandler<NewsContent> {

    /**
     * Generated serial UID
     */
    private static final long          serialVersionUID   = 222000001430381194L;

    public void init() {
        FieldInfo<?> field = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
        addField(field);

        field = new FieldInfo<>("counter", (short) -23568, Long.class);
        addField(field);

    }

    @Override
    public Object getFieldValue(short fieldId, NewsContent message) {
        // Any id other than 9208 or -23568 returns null, including header ids such as userName's
        // 14530 that other handlers accept.
        switch(fieldId) {
            case 9208: return message.getAccountLoginId();
            case -23568: return message.getCounter();
            default: return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, NewsContent message) {
        switch(fieldId) {
            default: return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, NewsContent message) {
        // Other ids are silently ignored, so values sent under header ids that NewsContent does
        // not register are dropped.
        switch(fieldId) {
            case 9208: message.setAccountLoginId((String)value); return;
            case -23568: message.setCounter((Long)value); return;
            default:
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, NewsContent message) {
        switch(fieldId) {
            default:
        }
    }

    @Override
    public NewsContent createNewInstance() {
        // Empty NewsContent for setFieldValue to fill during decoding.
        return new NewsContent();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, NewsContent message) {
        switch(fieldId) {
            default:
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, NewsContent message) {
        switch(fieldId) {
            default: return null;
        }
    }
}
