/*
 * Maps the three fields of a TextNews (text, accountLoginId and counter) to short ids and
 * dispatches reads and writes by id. init, getFieldValue and setFieldValue must agree on these
 * three ids. Any other id reads as null and is ignored on write. The compressed and lazy-decoding
 * hooks match no id.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerTextNews extends
        DirectInvocationHandler<TextNews> {

    private static final long serialVersionUID = 222000001075510204L;

    @Override
    public void init() {
        FieldInfo<?> newField;
        newField = new FieldInfo<String>("text", (short) 22015, String.class);
        addField(newField);
        newField = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(newField);
        newField = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(newField);
    }

    @Override
    public Object getFieldValue(short fieldId, TextNews obj) {
        switch (fieldId) {
        case 22015:
            return obj.getText();
        case 9208:
            return obj.getAccountLoginId();
        case -23568:
            return obj.getCounter();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, TextNews obj) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, TextNews obj) {
        switch (fieldId) {
        case 22015:
            obj.setText((String) value);
            break;
        case 9208:
            obj.setAccountLoginId((String) value);
            break;
        case -23568:
            obj.setCounter((Long) value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, TextNews obj) {
        switch (fieldId) {
        }
    }

    @Override
    public TextNews createNewInstance() {
        return new TextNews();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, TextNews obj) {
        switch (fieldId) {
        }
        
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, TextNews obj) {
        switch (fieldId) {
        }
        return null;
    }

}
