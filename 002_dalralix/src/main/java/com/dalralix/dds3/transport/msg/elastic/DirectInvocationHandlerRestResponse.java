/*
 * Binds the nine fields of RestResponse to short ids for field-by-field binary reading and
 * writing. init registers each name, id and type, getFieldValue and setFieldValue dispatch on
 * those ids to the message's accessors, and createNewInstance makes the empty target. Only status
 * is specific to the response; the other eight fields use the same names, ids and types as in the
 * request and stats handlers. No field uses the compressed or lazy-decoding paths.
 */
package com.dalralix.dds3.transport.msg.elastic;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerRestResponse extends DirectInvocationHandler<RestResponse> {

    

	private static final long serialVersionUID = 221999998766559879L;

	/**
	 * The id list here and the case labels in both switches must stay in step; for example, status
	 * is -23945 in all three places.
	 */
	@Override
    public void init() {

		FieldInfo<?> fi;
		fi = new FieldInfo<Object>("status", (short) -23945, String.class) ;
        addField(fi);

		fi = new FieldInfo<Object>("synchRequestId", (short) -29489, Long.class) ;
        addField(fi);

		fi = new FieldInfo<Object>("userId", (short) -31160, String.class) ;
        addField(fi);

		fi = new FieldInfo<Object>("requestId", (short) 17261, String.class) ;
        addField(fi);

		fi = new FieldInfo<Object>("accountLoginId", (short) 9208, String.class) ;
        addField(fi);

		fi = new FieldInfo<Object>("sourceNode", (short) 15729, String.class) ;
        addField(fi);

		fi = new FieldInfo<Object>("sourceServiceType", (short) -23478, String.class) ;
        addField(fi);

		fi = new FieldInfo<Object>("timestamp", (short) -28332, Long.class) ;
        addField(fi);

		fi = new FieldInfo<Object>("counter", (short) -23568, Long.class) ;
        addField(fi);
    }

    /**
     * An id outside the nine registered ones returns null rather than throwing.
     */
    @Override
    public Object getFieldValue(short fieldId, RestResponse message) {

        switch (fieldId) {
            case (short) -31160:
                return message.getUserId();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -23945:
                return message.getStatus();
            case (short) -23568:
                return message.getCounter();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 15729:
                return message.getSourceNode();
            case (short) 17261:
                return message.getRequestId();
            default:
                return null;
        }
    }

    /**
     * Always returns null, because RestResponse has no compressed fields.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, RestResponse message) {

        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Casts follow the registered types, so a Long sent for status would throw ClassCastException.
     * Unknown ids are dropped without effect.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, RestResponse message) {

        switch (fieldId) {
            case (short) -31160:
                message.setUserId((String)value);
                break;
            case (short) -29489:
                message.setSynchRequestId((Long)value);
                break;
            case (short) -28332:
                message.setTimestamp((Long)value);
                break;
            case (short) -23945:
                message.setStatus((String)value);
                break;
            case (short) -23568:
                message.setCounter((Long)value);
                break;
            case (short) -23478:
                message.setSourceServiceType((String)value);
                break;
            case (short) 9208:
                message.setAccountLoginId((String)value);
                break;
            case (short) 15729:
                message.setSourceNode((String)value);
                break;
            case (short) 17261:
                message.setRequestId((String)value);
                break;
            default:
                break;
        }
    }

    @Override
    public void  setCompressedFieldValue(short fieldId, byte[] value, RestResponse message) {

        switch (fieldId) {

            default:
                return;
        }
    }

    /**
     * Calls the protected no-argument constructor, which is reachable here because this handler
     * shares RestResponse's package.
     */
    @Override
    public RestResponse createNewInstance() {
        return new RestResponse();
    }

    /**
     * No lazily decoded fields: the byte array is ignored, and getLazyDecodingFieldValue below
     * returns null for every id.
     */
    @Override
    public void  setLazyDecodingFieldValue(short fieldId, byte[] value, RestResponse message) {

        switch (fieldId) {

            default:
                return;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, RestResponse message) {

        switch (fieldId) {

            default:
                return null;
        }
    }
}
