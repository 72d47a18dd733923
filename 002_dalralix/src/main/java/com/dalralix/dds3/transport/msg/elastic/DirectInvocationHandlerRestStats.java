/*
 * Lets a binary protocol layer read and write the eighteen fields of a RestStats message by short
 * numeric id. init registers each field's name, id and Java type. getFieldValue and setFieldValue
 * switch on the same ids to call RestStats getters and setters, and createNewInstance yields the
 * empty message that setFieldValue fills. Ten fields are specific to stats, most of them Long time
 * values, and the last eight match the request and response handlers in name, id and type.
 * Compressed and lazy-decoding calls are accepted but act on no field.
 */
package com.dalralix.dds3.transport.msg.elastic;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerRestStats extends DirectInvocationHandler<RestStats> {

    

	private static final long serialVersionUID = 222000001516682265L;

	/**
	 * Names keep their mixed capitalisation (Id, Status and Tag beside comment). The switches
	 * dispatch on ids, not names. Status here has id -19357, distinct from the -23945 that
	 * RestResponse's handler gives status, so the two are separate ids even though the names are
	 * alike.
	 */
	@Override
    public void init() {

		FieldInfo<?> fi;
		fi = new FieldInfo<Object>("Id", (short) -8077, String.class) ;
        addField(fi);

		fi = new FieldInfo<Object>("Status", (short) -19357, String.class) ;
        addField(fi);

		fi = new FieldInfo<Object>("Tag", (short) 20361, String.class) ;
        addField(fi);

		fi = new FieldInfo<Object>("comment", (short) 7925, String.class) ;
        addField(fi);

		// The six time fields from timeInbound to timeDeltaSub are all Long. setFieldValue
		// therefore casts them to Long, and a boxed Integer passed for one of them would throw
		// ClassCastException.
		fi = new FieldInfo<Object>("timeInbound", (short) -4359, Long.class) ;
        addField(fi);

		fi = new FieldInfo<Object>("timeOutbound", (short) 10182, Long.class) ;
        addField(fi);

		fi = new FieldInfo<Object>("timeDelta", (short) -32224, Long.class) ;
        addField(fi);

		fi = new FieldInfo<Object>("timeDeltaIn", (short) -23832, Long.class) ;
        addField(fi);

		fi = new FieldInfo<Object>("timeDeltaOut", (short) -4013, Long.class) ;
        addField(fi);

		fi = new FieldInfo<Object>("timeDeltaSub", (short) -9034, Long.class) ;
        addField(fi);

		// From synchRequestId on, the fields and ids repeat those of the other two handlers.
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
     * Cases run in ascending id order, from -32224 to 20361, which is why stats fields and shared
     * fields interleave. Unknown ids give null.
     */
    @Override
    public Object getFieldValue(short fieldId, RestStats message) {

        switch (fieldId) {
            case (short) -32224:
                return message.getTimeDelta();
            case (short) -31160:
                return message.getUserId();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -23832:
                return message.getTimeDeltaIn();
            case (short) -23568:
                return message.getCounter();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -19357:
                return message.getStatus();
            case (short) -9034:
                return message.getTimeDeltaSub();
            case (short) -8077:
                return message.getId();
            case (short) -4359:
                return message.getTimeInbound();
            case (short) -4013:
                return message.getTimeDeltaOut();
            case (short) 7925:
                return message.getComment();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 10182:
                return message.getTimeOutbound();
            case (short) 15729:
                return message.getSourceNode();
            case (short) 17261:
                return message.getRequestId();
            case (short) 20361:
                return message.getTag();
            default:
                return null;
        }
    }

    /**
     * Returns null for every id, because RestStats keeps no field in compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, RestStats message) {

        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Uses the same dispatch as getFieldValue, in the same order. Each case casts to the type from
     * init, and a null value passes the cast unchanged. Ids not listed are ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, RestStats message) {

        switch (fieldId) {
            case (short) -32224:
                message.setTimeDelta((Long)value);
                break;
            case (short) -31160:
                message.setUserId((String)value);
                break;
            case (short) -29489:
                message.setSynchRequestId((Long)value);
                break;
            case (short) -28332:
                message.setTimestamp((Long)value);
                break;
            case (short) -23832:
                message.setTimeDeltaIn((Long)value);
                break;
            case (short) -23568:
                message.setCounter((Long)value);
                break;
            case (short) -23478:
                message.setSourceServiceType((String)value);
                break;
            case (short) -19357:
                message.setStatus((String)value);
                break;
            case (short) -9034:
                message.setTimeDeltaSub((Long)value);
                break;
            case (short) -8077:
                message.setId((String)value);
                break;
            case (short) -4359:
                message.setTimeInbound((Long)value);
                break;
            case (short) -4013:
                message.setTimeDeltaOut((Long)value);
                break;
            case (short) 7925:
                message.setComment((String)value);
                break;
            case (short) 9208:
                message.setAccountLoginId((String)value);
                break;
            case (short) 10182:
                message.setTimeOutbound((Long)value);
                break;
            case (short) 15729:
                message.setSourceNode((String)value);
                break;
            case (short) 17261:
                message.setRequestId((String)value);
                break;
            case (short) 20361:
                message.setTag((String)value);
                break;
            default:
                break;
        }
    }

    /**
     * Ignores the id and the bytes for every field.
     */
    @Override
    public void  setCompressedFieldValue(short fieldId, byte[] value, RestStats message) {

        switch (fieldId) {

            default:
                return;
        }
    }

    /**
     * Returns a new, empty RestStats on each call, left for setFieldValue to populate.
     */
    @Override
    public RestStats createNewInstance() {
        return new RestStats();
    }

    /**
     * No field decodes lazily: this setter does nothing, and the getter below returns null for all
     * ids.
     */
    @Override
    public void  setLazyDecodingFieldValue(short fieldId, byte[] value, RestStats message) {

        switch (fieldId) {

            default:
                return;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, RestStats message) {

        switch (fieldId) {

            default:
                return null;
        }
    }
}
