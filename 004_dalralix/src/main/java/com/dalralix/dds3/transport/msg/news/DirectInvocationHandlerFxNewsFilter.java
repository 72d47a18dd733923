/*
 * Lets code that holds only a short descriptor create an FxNewsFilter and get or set its fifteen
 * fields. These are a flag, three Sets, a Map, two Strings and the eight metadata fields shared
 * with the other handlers. init registers the descriptors through the inherited addField, and the
 * two switches reuse the same numbers. The compressed and lazy-decoding accessors handle none of
 * them.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;
import java.util.Set;

public class DirectInvocationHandlerFxNewsFilter extends DirectInvocationHandler<FxNewsFilter> {

    private static final long serialVersionUID = 221999998110583481L;

    /**
     * Descriptors 19038 (hot), -783 (taxonomy) and 14530 (userName) are also used for the
     * same-named fields in the NewsStoryMessage handler, so each of these numbers keeps one
     * meaning across both types.
     */
    public void init() {

        FieldInfo<?> fieldInfo = new FieldInfo<Boolean>( "hot", (short) 19038, boolean.class );
        addField( fieldInfo );
        
        // The collections are registered as raw Set and Map, so each FieldInfo records only the
        // collection class; nothing here describes element or key types.
        fieldInfo = new FieldInfo<Set>( "sources", (short) -12220, Set.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<Set>( "keywords", (short) 16127, Set.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<Set>( "languages", (short) 12569, Set.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<Map>( "taxonomy", (short) -783, Map.class );
        addField( fieldInfo );
        
        fieldInfo = new FieldInfo<String>( "userName", (short) 14530, String.class );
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
    public FxNewsFilter createNewInstance() {

        return new FxNewsFilter();

    }

    /**
     * No cases: the result is always null.
     */
    @Override
    public byte[] getCompressedFieldValue( short fieldDescriptor, FxNewsFilter instance ) {

        switch ( fieldDescriptor ) {

        }

        return null;

    }

    /**
     * No cases: the result is always null.
     */
    @Override
    public byte[] getLazyDecodingFieldValue( short fieldDescriptor, FxNewsFilter instance ) {

        switch ( fieldDescriptor ) {

        }

        return null;

    }

    /**
     * Returns whatever each getter returns, as Object, boxing isHot() if it is primitive. The Sets
     * and the Map are passed back as the getters give them, with no conversion. A descriptor with
     * no case returns null.
     */
    @Override
    public Object getFieldValue( short fieldDescriptor, FxNewsFilter instance ) {

        switch ( fieldDescriptor ) {

            case 19038:
                return instance.isHot();

            case -12220:
                return instance.getSources();

            case 16127:
                return instance.getKeywords();

            case 12569:
                return instance.getLanguages();

            case -783:
                return instance.getTaxonomy();

            case 14530:
                return instance.getUserName();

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
     * No descriptor is handled, and the buffer is not read.
     */
    @Override
    public void setCompressedFieldValue( short fieldDescriptor, byte[] inputBuffer, FxNewsFilter instance ) {

        switch ( fieldDescriptor ) {

        }

    }

    @Override
    public void setLazyDecodingFieldValue( short fieldDescriptor, byte[] inputBuffer, FxNewsFilter instance ) {

        switch ( fieldDescriptor ) {

        }

    }

    /**
     * The (Set) and (Map) casts check only the outer class, because element types are erased. A
     * Set of Integers for 16127 (keywords) is accepted here, and a wrong element type fails only
     * later, where an element is used as another type. A Map sent for a Set field fails right at
     * the cast.
     */
    @Override
    public void setFieldValue( short fieldDescriptor, Object fieldValue, FxNewsFilter instance ) {

        switch ( fieldDescriptor ) {

            case 19038:
                // Only a Boolean or null passes this cast.
                instance.setHot( (Boolean) fieldValue );
                break;

            case -12220:
                instance.setSources( (Set) fieldValue );
                break;

            case 16127:
                instance.setKeywords( (Set) fieldValue );
                break;

            case 12569:
                instance.setLanguages( (Set) fieldValue );
                break;

            case -783:
                instance.setTaxonomy( (Map) fieldValue );
                break;

            case 14530:
                instance.setUserName( (String) fieldValue );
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
