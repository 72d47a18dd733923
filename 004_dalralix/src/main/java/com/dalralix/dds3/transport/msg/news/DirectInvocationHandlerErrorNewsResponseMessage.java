/*
 * Lets code that holds only a short descriptor create an ErrorNewsResponseMessage and get or set
 * its eleven fields. init registers the descriptors through the inherited addField, and
 * getFieldValue and setFieldValue switch on the same numbers, so each value must match in all
 * three places. The compressed and lazy-decoding accessors handle no descriptor.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerErrorNewsResponseMessage extends DirectInvocationHandler<ErrorNewsResponseMessage> {

    private static final long serialVersionUID = 222000000771685415L;

    /**
     * Registers reason, fatal and sessionId, then eight metadata fields whose descriptors repeat
     * unchanged in the other handlers. sessionId's 28132 is also shared with the FxNewsFilter and
     * NewsStoryMessage handlers.
     */
    public void init() {

        FieldInfo<?> fieldInfo = new FieldInfo<String>( "reason", (short) -19257, String.class );
        addField( fieldInfo );
        
        // fatal registers the primitive class boolean.class, whereas the Long fields below
        // register the wrapper Long.class.
        fieldInfo = new FieldInfo<Boolean>( "fatal", (short) 31707, boolean.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "sessionId", (short) 28132, String.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<Long>( "synchRequestId", (short) -29489, Long.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "userId", (short) -31160, String.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "requestId", (short) 17261, String.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "accountLoginId", (short) 9208, String.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "sourceNode", (short) 15729, String.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "sourceServiceType", (short) -23478, String.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<Long>( "timestamp", (short) -28332, Long.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<Long>( "counter", (short) -23568, Long.class );
        addField( fieldInfo );
        
    }

    @Override
    public ErrorNewsResponseMessage createNewInstance() {

        return new ErrorNewsResponseMessage();

    }

    /**
     * Empty switch: every descriptor returns null.
     */
    @Override
    public byte[] getCompressedFieldValue( short fieldDescriptor, ErrorNewsResponseMessage instance ) {

        switch ( fieldDescriptor ) {

        }

        return null;

    }

    /**
     * Empty switch: the result is always null.
     */
    @Override
    public byte[] getLazyDecodingFieldValue( short fieldDescriptor, ErrorNewsResponseMessage instance ) {

        switch ( fieldDescriptor ) {

        }

        return null;

    }

    /**
     * Returns the getter's result as Object, so 31707 yields the isFatal() value. Any descriptor
     * without a case returns null, including a number used only by another handler, such as 22063.
     */
    @Override
    public Object getFieldValue( short fieldDescriptor, ErrorNewsResponseMessage instance ) {

        switch ( fieldDescriptor ) {

            case -19257:
                return instance.getReason();

            case 31707:
                return instance.isFatal();

            case 28132:
                return instance.getSessionId();

            case -29489:
                return instance.getSynchRequestId();

            case -31160:
                return instance.getUserId();

            case 17261:
                return instance.getRequestId();

            case 9208:
                return instance.getAccountLoginId();

            case 15729:
                return instance.getSourceNode();

            case -23478:
                return instance.getSourceServiceType();

            case -28332:
                return instance.getTimestamp();

            case -23568:
                return instance.getCounter();

        }

        return null;

    }

    /**
     * Matches no descriptor, so inputBuffer is ignored and the instance stays as it was.
     */
    @Override
    public void setCompressedFieldValue( short fieldDescriptor, byte[] inputBuffer, ErrorNewsResponseMessage instance ) {

        switch ( fieldDescriptor ) {

        }

    }

    @Override
    public void setLazyDecodingFieldValue( short fieldDescriptor, byte[] inputBuffer, ErrorNewsResponseMessage instance ) {

        switch ( fieldDescriptor ) {

        }

    }

    /**
     * Casts fieldValue to the field's class before calling the setter. For 31707 only a Boolean
     * passes, so the String "true" throws ClassCastException and is not parsed. Unknown
     * descriptors change nothing.
     */
    @Override
    public void setFieldValue( short fieldDescriptor, Object fieldValue, ErrorNewsResponseMessage instance ) {

        switch ( fieldDescriptor ) {

            case -19257:
                instance.setReason( (String) fieldValue );
                break;

            case 31707:
                instance.setFatal( (Boolean) fieldValue );
                break;

            case 28132:
                instance.setSessionId( (String) fieldValue );
                break;

            case -29489:
                instance.setSynchRequestId( (Long) fieldValue );
                break;

            case -31160:
                instance.setUserId( (String) fieldValue );
                break;

            case 17261:
                instance.setRequestId( (String) fieldValue );
                break;

            case 9208:
                instance.setAccountLoginId( (String) fieldValue );
                break;

            case 15729:
                instance.setSourceNode( (String) fieldValue );
                break;

            case -23478:
                instance.setSourceServiceType( (String) fieldValue );
                break;

            case -28332:
                instance.setTimestamp( (Long) fieldValue );
                break;

            case -23568:
                instance.setCounter( (Long) fieldValue );
                break;

        }

    }

}
