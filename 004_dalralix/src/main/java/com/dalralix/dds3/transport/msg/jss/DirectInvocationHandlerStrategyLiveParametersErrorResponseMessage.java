/*
 * Converts between short field ids and the properties of a
 * StrategyLiveParametersErrorResponseMessage, so binary protocol code can read and fill one
 * without using property names. init registers each property, its id and its class through the
 * inherited addField. getFieldValue and setFieldValue switch on those same ids to reach the
 * getters and setters. The compressed and lazy-decoding hooks have empty switches and handle no
 * id. createNewInstance supplies the blank message.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyLiveParametersErrorResponseMessage extends DirectInvocationHandler<StrategyLiveParametersErrorResponseMessage> {

    private static final long serialVersionUID = 222000001672687950L;

    /**
     * Registers eleven fields: reason, which only this message has, and then the ten common fields
     * with the same ids and types used by every other handler in this package. A field added here
     * also needs a case in getFieldValue and setFieldValue, or it can be neither read nor written.
     */
    public void init() {
        FieldInfo fi;
        // reason is the only property specific to this error response and is a plain String.
        fi = new FieldInfo("reason", (short) -19257,  java.lang.String.class);
        addField(fi);

        // The common block starts here. Its ids, for example jssVersion 8387 and counter -23568,
        // must stay identical across the handlers so that a shared property has one id on every
        // message type.
        fi = new FieldInfo("jssVersion", (short) 8387,  java.lang.Integer.class);
        addField(fi);

        fi = new FieldInfo("sessionId", (short) 28132,  java.lang.String.class);
        addField(fi);

        fi = new FieldInfo("synchRequestId", (short) -29489,  java.lang.Long.class);
        addField(fi);

        fi = new FieldInfo("userId", (short) -31160,  java.lang.String.class);
        addField(fi);

        fi = new FieldInfo("requestId", (short) 17261,  java.lang.String.class);
        addField(fi);

        fi = new FieldInfo("accountLoginId", (short) 9208,  java.lang.String.class);
        addField(fi);

        fi = new FieldInfo("sourceNode", (short) 15729,  java.lang.String.class);
        addField(fi);

        fi = new FieldInfo("sourceServiceType", (short) -23478,  java.lang.String.class);
        addField(fi);

        fi = new FieldInfo("timestamp", (short) -28332,  java.lang.Long.class);
        addField(fi);

        fi = new FieldInfo("counter", (short) -23568,  java.lang.Long.class);
        addField(fi);

    }  // end of init()

    @Override
    public Object getFieldValue(short fId, StrategyLiveParametersErrorResponseMessage obj) {
        // Every label is a short constant between -32768 and 32767. For example, -19257 for reason
        // fits, so it reads the same here as it does after the (short) cast in init.
        switch(fId) {
            case -19257: 
            {
                return obj.getReason(); // reason
            }
            case 8387: 
            {
                return obj.getJssVersion(); // jssVersion
            }
            case 28132: 
            {
                return obj.getSessionId(); // sessionId
            }
            case -29489: 
            {
                return obj.getSynchRequestId(); // synchRequestId
            }
            case -31160: 
            {
                return obj.getUserId(); // userId
            }
            case 17261: 
            {
                return obj.getRequestId(); // requestId
            }
            case 9208: 
            {
                return obj.getAccountLoginId(); // accountLoginId
            }
            case 15729: 
            {
                return obj.getSourceNode(); // sourceNode
            }
            case -23478: 
            {
                return obj.getSourceServiceType(); // sourceServiceType
            }
            case -28332: 
            {
                return obj.getTimestamp(); // timestamp
            }
            case -23568: 
            {
                return obj.getCounter(); // counter
            }

        }
        return null;
    }  // end of method

    @Override
    public void setFieldValue(short fId, Object fValue, StrategyLiveParametersErrorResponseMessage obj) {
        switch(fId) {
            case -19257: 
            {
                obj.setReason( (java.lang.String) fValue ); // reason
                break;
            }
            case 8387: 
            {
                obj.setJssVersion( (java.lang.Integer) fValue ); // jssVersion
                break;
            }
            case 28132: 
            {
                obj.setSessionId( (java.lang.String) fValue ); // sessionId
                break;
            }
            case -29489: 
            {
                obj.setSynchRequestId( (java.lang.Long) fValue ); // synchRequestId
                break;
            }
            case -31160: 
            {
                obj.setUserId( (java.lang.String) fValue ); // userId
                break;
            }
            case 17261: 
            {
                obj.setRequestId( (java.lang.String) fValue ); // requestId
                break;
            }
            case 9208: 
            {
                obj.setAccountLoginId( (java.lang.String) fValue ); // accountLoginId
                break;
            }
            case 15729: 
            {
                obj.setSourceNode( (java.lang.String) fValue ); // sourceNode
                break;
            }
            case -23478: 
            {
                obj.setSourceServiceType( (java.lang.String) fValue ); // sourceServiceType
                break;
            }
            case -28332: 
            {
                obj.setTimestamp( (java.lang.Long) fValue ); // timestamp
                break;
            }
            case -23568: 
            {
                obj.setCounter( (java.lang.Long) fValue ); // counter
                break;
            }

        }
    }  // end of method

    @Override
    public void setCompressedFieldValue(short fId, byte[] compressedValue, StrategyLiveParametersErrorResponseMessage obj) {
        switch(fId) {
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fId, StrategyLiveParametersErrorResponseMessage obj) {
        switch(fId) {
        }
        return null;
    }

    @Override
    public void setLazyDecodingFieldValue(short fId, byte[] compressedValue, StrategyLiveParametersErrorResponseMessage obj) {
        switch(fId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fId, StrategyLiveParametersErrorResponseMessage obj) {
        switch(fId) {
        }
        return null;
    }

    @Override
    public StrategyLiveParametersErrorResponseMessage createNewInstance() {
        return new StrategyLiveParametersErrorResponseMessage();
    }

}  // end of class
