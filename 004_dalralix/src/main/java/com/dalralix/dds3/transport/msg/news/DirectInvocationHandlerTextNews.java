/*
 * Gives code-based access to the three fields of a TextNews message, text, accountLoginId and
 * counter, using the same codes the other handlers here give those names. getFieldValue and
 * setFieldValue switch on these codes, and the compressed and lazy-decoding hooks match no code.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerTextNews extends DirectInvocationHandler<TextNews> {
    private static final long serialVersionUID = 222000001075510204L;
    
    /**
     * Only three entries are registered, so a code such as 21080, which Source uses for title, is
     * unknown here.
     */
    public void init() {
        FieldInfo<?> field;
        
        field = new FieldInfo<String>("text", (short)22015, String.class);
        addField(field);
        field = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(field);
        field = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(field);
    }

    /**
     * Any code outside the three listed returns null.
     */
    @Override
    public Object getFieldValue(short fieldCode, TextNews message) {
        switch (fieldCode) {
            case (short)22015:
                return message.getText();
            case (short)9208:
                return message.getAccountLoginId();
            case (short)-23568:
                return message.getCounter();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldCode, TextNews message) {
        switch (fieldCode) {
            default:
                return null;
        }
    }

    /**
     * Unlisted codes are ignored. A non-String text or a non-Long counter throws
     * ClassCastException at the cast.
     */
    @Override
    public void setFieldValue(short fieldCode, Object value, TextNews message) {
        switch (fieldCode) {
            case (short)22015:
                message.setText((String)value);
                break;
            case (short)9208:
                message.setAccountLoginId((String)value);
                break;
            case (short)-23568:
                message.setCounter((Long)value);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldCode, byte[] value, TextNews message) {
        switch (fieldCode) {
            default:
        }
    }

    /**
     * Returns a fresh, empty TextNews on each call.
     */
    @Override
    public TextNews createNewInstance() {
        return new TextNews();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldCode, byte[] value, TextNews message) {
        switch (fieldCode) {
            default:
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldCode, TextNews message) {
        switch (fieldCode) {
            default:
                return null;
        }
    }
}
