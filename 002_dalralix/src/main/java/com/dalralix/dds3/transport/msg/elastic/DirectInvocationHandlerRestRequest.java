/*
 * Maps each field of a RestRequest message to a short numeric id so a binary protocol layer can
 * read and write the message field by field. init registers thirteen fields with their names, ids
 * and Java types. getFieldValue and setFieldValue switch on the same ids to call the matching
 * getter or setter, and createNewInstance supplies the empty message that setFieldValue fills. The
 * compressed and lazy-decoding hooks handle no field here. The id given to a field in init must
 * equal its case label in both switches, or that field is registered but never read or written.
 */
package com.dalralix.dds3.transport.msg.elastic;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.Map;

public class DirectInvocationHandlerRestRequest extends DirectInvocationHandler<RestRequest> {

    

	private static final long serialVersionUID = 222000000235598729L;

	/**
	 * The eight fields shared with RestResponse and RestStats (synchRequestId, userId, requestId,
	 * accountLoginId, sourceNode, sourceServiceType, timestamp, counter) carry the same ids in all
	 * three handlers. The types given here are the casts that setFieldValue applies.
	 */
	@Override
    public void init() {

		FieldInfo<?> fi;
		// method is typed as the HttpMethod enum, and body holds another ProtocolMessage rather
		// than raw text.
		fi = new FieldInfo<Object>("method", (short) -10224, HttpMethod.class) ;
        addField(fi);

		fi = new FieldInfo<Object>("body", (short) -11388, ProtocolMessage.class) ;
        addField(fi);

		fi = new FieldInfo<Object>("uri", (short) 7336, String.class) ;
        addField(fi);

		fi = new FieldInfo<Object>("parameters", (short) -15774, Map.class) ;
        addField(fi);

		fi = new FieldInfo<Object>("headers", (short) 12826, Map.class) ;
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
     * Cases are listed in ascending id order. An id not registered in init yields null, the same
     * result as a registered field whose value is unset, so callers cannot tell the two apart from
     * the return value.
     */
    @Override
    public Object getFieldValue(short fieldId, RestRequest message) {

        switch (fieldId) {
            case (short) -31160:
                return message.getUserId();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -23568:
                return message.getCounter();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -15774:
                return message.getParameters();
            case (short) -11388:
                return message.getBody();
            case (short) -10224:
                return message.getMethod();
            case (short) 7336:
                return message.getUri();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 12826:
                return message.getHeaders();
            case (short) 15729:
                return message.getSourceNode();
            case (short) 17261:
                return message.getRequestId();
            default:
                return null;
        }
    }

    /**
     * No field of RestRequest is stored compressed: every id falls to default and returns null,
     * and setCompressedFieldValue below likewise ignores its input.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, RestRequest message) {

        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * value is cast to the type registered in init. A null passes the cast unchanged, a value of
     * another type throws ClassCastException, and an unknown id is ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, RestRequest message) {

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
            case (short) -23568:
                message.setCounter((Long)value);
                break;
            case (short) -23478:
                message.setSourceServiceType((String)value);
                break;
            case (short) -15774:
                // The raw Map cast checks only that value is a Map; key and value types are not
                // verified here.
                message.setParameters((Map)value);
                break;
            case (short) -11388:
                message.setBody((ProtocolMessage)value);
                break;
            case (short) -10224:
                message.setMethod((HttpMethod)value);
                break;
            case (short) 7336:
                message.setUri((String)value);
                break;
            case (short) 9208:
                message.setAccountLoginId((String)value);
                break;
            case (short) 12826:
                message.setHeaders((Map)value);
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
    public void  setCompressedFieldValue(short fieldId, byte[] value, RestRequest message) {

        switch (fieldId) {

            default:
                return;
        }
    }

    /**
     * Returns a new, empty RestRequest on each call, with fields left unset until setFieldValue
     * fills them.
     */
    @Override
    public RestRequest createNewInstance() {
        return new RestRequest();
    }

    /**
     * No field of this message decodes lazily. The setter ignores the id and bytes, and the getter
     * below returns null for every id.
     */
    @Override
    public void  setLazyDecodingFieldValue(short fieldId, byte[] value, RestRequest message) {

        switch (fieldId) {

            default:
                return;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, RestRequest message) {

        switch (fieldId) {

            default:
                return null;
        }
    }
}
