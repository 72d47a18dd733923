/*
 * Maps the one property of NewsContent, accountLoginId, to field number -32768 (Short.MIN_VALUE)
 * for a binary field-by-field transport. init registers its name, number and type, while
 * getFieldValue and setFieldValue switch on that same number to call the getter or setter. Any
 * other number reads as null and is ignored on write, and the compressed byte-array hooks handle
 * no field.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerNewsContent extends DirectInvocationHandler<NewsContent> {

    private static final long serialVersionUID = 222000001430381194L;

    
    public DirectInvocationHandlerNewsContent() {
        super();
    }

    @Override
    public void init(){
        FieldInfo<?> info = null;
        info = new FieldInfo<String>("accountLoginId",(short)-32768,String.class);
        addField(info);
    }

    @Override
    public Object getFieldValue(short fieldNumber, NewsContent message) {
        switch (fieldNumber) {
            case -32768:
                return (String)message.getAccountLoginId();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldNumber, NewsContent message) {
        switch (fieldNumber) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldNumber, Object fieldValue, NewsContent message) {
        switch (fieldNumber) {
            case -32768:
                // A non-String fieldValue throws ClassCastException at this cast before the setter
                // runs.
                message.setAccountLoginId((String) fieldValue);
                break;
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldNumber, byte[] value, NewsContent message) {
        switch(fieldNumber) {
            default:
                break;
        }
    }

    @Override
    public NewsContent createNewInstance() {
        return new NewsContent();
    }
}
