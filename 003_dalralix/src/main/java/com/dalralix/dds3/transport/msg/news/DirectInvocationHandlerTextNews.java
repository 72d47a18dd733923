/*
 * Lets the binary transport read and write the two properties of a TextNews message by short id,
 * text as -32768 and accountLoginId as -32767, through their getters and setters, and create an
 * empty TextNews to fill; the compressed accessors have no cases and do nothing for either id.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerTextNews extends DirectInvocationHandler<TextNews> {

    private static final long serialVersionUID = 222000001075510204L;

    public void init() {
        FieldInfo info = new FieldInfo( "text", (short)-32768, String.class );
        addField( info );

        info = new FieldInfo( "accountLoginId", (short)-32767, String.class );
        addField( info );

    }

    /**
     * Any id other than the two registered ones returns null.
     */
    public Object getFieldValue( short fieldId, com.dalralix.dds3.transport.msg.news.TextNews message ) {
        Object value;
        switch( fieldId ) {
        case -32768:
            value = message.getText();
            break;
        case -32767:
            value = message.getAccountLoginId();
            break;
        default:
            value = null;
        }

        return value;
    }

    /**
     * No cases, so null for every id.
     */
    public byte[] getCompressedFieldValue( short fieldId, com.dalralix.dds3.transport.msg.news.TextNews message ) {
        byte[] value;
        switch( fieldId ) {
        default:
            value = null;
        }

        return value;
    }

    /**
     * Both values are cast to String, so another type throws ClassCastException; unknown ids are
     * ignored.
     */
    public void setFieldValue( short fieldId, Object value, com.dalralix.dds3.transport.msg.news.TextNews message ) {
        switch( fieldId ) {
        case -32768:
            message.setText( (String) value );
            break;
        case -32767:
            message.setAccountLoginId( (String) value );
            break;
        default:
        }

    }

    /**
     * No cases: compressed input is always ignored.
     */
    public void setCompressedFieldValue( short fieldId, byte[] value, com.dalralix.dds3.transport.msg.news.TextNews message ) {
        switch( fieldId ) {
        default:
        }

    }

    public com.dalralix.dds3.transport.msg.news.TextNews createNewInstance() {
        return new com.dalralix.dds3.transport.msg.news.TextNews();
    }


}
