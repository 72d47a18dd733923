/*
 * Binds the eleven properties of a Source message to short field ids for the binary transport.
 * init registers the name, id and type of each with the base handler. getFieldValue and
 * setFieldValue switch on the same ids to call the matching getter or setter, and
 * createNewInstance yields an empty Source for the setters to fill. Neither compressed accessor
 * has a case, so for any id they return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSource extends DirectInvocationHandler<Source> {

    private static final long serialVersionUID = 221999999606215991L;

    /**
     * Ids run from -32768 for id up to -32758 for timestamp, one per property in order. A number
     * only has meaning within one handler: -32765 is takenFrom here but hot in the news subscribe
     * request handler.
     */
    public void init() {
        // id is the only primitive property here, registered as int with no fourth argument.
        FieldInfo info = new FieldInfo( "id", (short)-32768, int.class );
        addField( info ); 

        info = new FieldInfo( "title", (short)-32767, String.class );
        addField( info );

        info = new FieldInfo( "text", (short)-32766, String.class );
        addField( info );

        info = new FieldInfo( "takenFrom", (short)-32765, String.class );
        addField( info );

        info = new FieldInfo( "synchRequestId", (short)-32764, Long.class );
        addField( info );

        info = new FieldInfo( "userId", (short)-32763, String.class );
        addField( info );

        info = new FieldInfo( "requestId", (short)-32762, String.class );
        addField( info );

        info = new FieldInfo( "accountLoginId", (short)-32761, String.class );
        addField( info );

        info = new FieldInfo( "sourceNode", (short)-32760, String.class );
        addField( info );

        info = new FieldInfo( "sourceServiceType", (short)-32759, String.class );
        addField( info );

        info = new FieldInfo( "timestamp", (short)-32758, Long.class );
        addField( info );

    }

    /**
     * Any id outside -32768..-32758 returns null; a primitive result from a getter such as getId
     * is boxed on assignment to value.
     */
    public Object getFieldValue( short fieldId, com.dalralix.dds3.transport.msg.news.Source message ) {
        Object value;
        switch( fieldId ) {
        case -32768:
            value = message.getId();
            break;
        case -32767:
            value = message.getTitle();
            break;
        case -32766:
            value = message.getText();
            break;
        case -32765:
            value = message.getTakenFrom();
            break;
        case -32764:
            value = message.getSynchRequestId();
            break;
        case -32763:
            value = message.getUserId();
            break;
        case -32762:
            value = message.getRequestId();
            break;
        case -32761:
            value = message.getAccountLoginId();
            break;
        case -32760:
            value = message.getSourceNode();
            break;
        case -32759:
            value = message.getSourceServiceType();
            break;
        case -32758:
            value = message.getTimestamp();
            break;
        default:
            value = null;
        }

        return value;
    }

    /**
     * Has no cases, so returns null for every id.
     */
    public byte[] getCompressedFieldValue( short fieldId, com.dalralix.dds3.transport.msg.news.Source message ) {
        byte[] value;
        switch( fieldId ) {
        default:
            value = null;
        }

        return value;
    }

    /**
     * Each value is cast to the registered type before the setter call, so id -32768 needs an
     * Integer and any other type throws ClassCastException. Unknown ids are ignored.
     */
    public void setFieldValue( short fieldId, Object value, com.dalralix.dds3.transport.msg.news.Source message ) {
        switch( fieldId ) {
        case -32768:
            message.setId( (Integer) value );
            break;
        case -32767:
            message.setTitle( (String) value );
            break;
        case -32766:
            message.setText( (String) value );
            break;
        case -32765:
            message.setTakenFrom( (String) value );
            break;
        case -32764:
            message.setSynchRequestId( (Long) value );
            break;
        case -32763:
            message.setUserId( (String) value );
            break;
        case -32762:
            message.setRequestId( (String) value );
            break;
        case -32761:
            message.setAccountLoginId( (String) value );
            break;
        case -32760:
            message.setSourceNode( (String) value );
            break;
        case -32759:
            message.setSourceServiceType( (String) value );
            break;
        case -32758:
            message.setTimestamp( (Long) value );
            break;
        default:
        }

    }

    /**
     * No cases: compressed input is ignored for every id.
     */
    public void setCompressedFieldValue( short fieldId, byte[] value, com.dalralix.dds3.transport.msg.news.Source message ) {
        switch( fieldId ) {
        default:
        }

    }

    /**
     * Fresh Source from the no-argument constructor, filled afterwards through setFieldValue.
     */
    public com.dalralix.dds3.transport.msg.news.Source createNewInstance() {
        return new com.dalralix.dds3.transport.msg.news.Source();
    }


}
