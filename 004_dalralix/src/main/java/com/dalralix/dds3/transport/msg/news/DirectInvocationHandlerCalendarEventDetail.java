/*
 * Lets code that holds only a short field descriptor create CalendarEventDetail objects and read
 * or write their fields. init registers one FieldInfo (name, descriptor, value class) per field
 * through the inherited addField. getFieldValue and setFieldValue switch on those same descriptors
 * to call the matching getter or setter, so the numbers in init and in both switches have to stay
 * in step. The compressed and lazy-decoding accessors match no descriptor: their getters return
 * null and their setters leave the instance untouched.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCalendarEventDetail extends DirectInvocationHandler<CalendarEventDetail> {

    private static final long serialVersionUID = 221999999045907921L;

    /**
     * Registers sixteen fields: eight String fields for the event (detailId through tag), then
     * eight metadata fields, three of them Long. If a descriptor changes here but not in the
     * switches, the field stays registered, yet getFieldValue returns null for it and
     * setFieldValue ignores it.
     */
    public void init() {

        // Each int literal is narrowed with (short). Every value used lies within -32768..32767,
        // so narrowing keeps it as written; for example, -23643 stays -23643 and does not wrap.
        FieldInfo<?> fieldInfo = new FieldInfo<String>( "detailId", (short) -23643, String.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "importance", (short) -19567, String.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "description", (short) 30606, String.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "actual", (short) 10179, String.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "delta", (short) -27324, String.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "expected", (short) 20398, String.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "previous", (short) 20181, String.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "tag", (short) 6267, String.class );
        addField( fieldInfo );
        
        // From here on, the descriptors are identical in the ErrorNewsResponseMessage,
        // FxNewsFilter and NewsStoryMessage handlers; for example, -29489 is synchRequestId and
        // -23568 is counter in all four.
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

    /**
     * Returns a new, empty object on every call; nothing is cached, so two calls never share an
     * instance.
     */
    @Override
    public CalendarEventDetail createNewInstance() {

        return new CalendarEventDetail();

    }

    /**
     * The switch has no cases, so every descriptor falls through to null and no field of this type
     * is produced in compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue( short fieldDescriptor, CalendarEventDetail instance ) {

        switch ( fieldDescriptor ) {

        }

        return null;

    }

    @Override
    public byte[] getLazyDecodingFieldValue( short fieldDescriptor, CalendarEventDetail instance ) {

        switch ( fieldDescriptor ) {

        }

        return null;

    }

    /**
     * Reads one field by descriptor and returns the getter's result as Object, boxed if the getter
     * returns a primitive. A descriptor with no case, such as 12345, leaves the switch and gets
     * null, which looks the same as a field whose value is null.
     */
    @Override
    public Object getFieldValue( short fieldDescriptor, CalendarEventDetail instance ) {

        // The switch is on a short, so every case label must fit in a short and be unique; an
        // out-of-range or repeated label does not compile.
        switch ( fieldDescriptor ) {

            case -23643:
                return instance.getDetailId();

            case -19567:
                return instance.getImportance();

            case 30606:
                return instance.getDescription();

            case 10179:
                return instance.getActual();

            case -27324:
                return instance.getDelta();

            case 20398:
                return instance.getExpected();

            case 20181:
                return instance.getPrevious();

            case 6267:
                return instance.getTag();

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
     * Handles no descriptor: inputBuffer is never read and the instance is left unchanged.
     */
    @Override
    public void setCompressedFieldValue( short fieldDescriptor, byte[] inputBuffer, CalendarEventDetail instance ) {

        switch ( fieldDescriptor ) {

        }

    }

    @Override
    public void setLazyDecodingFieldValue( short fieldDescriptor, byte[] inputBuffer, CalendarEventDetail instance ) {

        switch ( fieldDescriptor ) {

        }

    }

    /**
     * Casts fieldValue to the field's class before calling the setter. A value of the wrong class,
     * such as an Integer for 6267 (tag), throws ClassCastException at the cast, so the setter
     * never runs. A null value passes the cast, and a descriptor with no case is ignored without
     * error.
     */
    @Override
    public void setFieldValue( short fieldDescriptor, Object fieldValue, CalendarEventDetail instance ) {

        switch ( fieldDescriptor ) {

            case -23643:
                instance.setDetailId( (String) fieldValue );
                break;

            case -19567:
                instance.setImportance( (String) fieldValue );
                break;

            case 30606:
                instance.setDescription( (String) fieldValue );
                break;

            case 10179:
                instance.setActual( (String) fieldValue );
                break;

            case -27324:
                instance.setDelta( (String) fieldValue );
                break;

            case 20398:
                instance.setExpected( (String) fieldValue );
                break;

            case 20181:
                instance.setPrevious( (String) fieldValue );
                break;

            case 6267:
                instance.setTag( (String) fieldValue );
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
