/*
 * Lets a binary protocol layer read and write every property of a StrategiesListResponseMessage
 * through a short numeric field id instead of a name. init registers each property's name, id and
 * type through the inherited addField. getFieldValue and setFieldValue then dispatch on that same
 * id with a switch, so an id registered in init needs a matching case in both methods to be
 * readable and writable. The compressed and lazy-decoding hooks have no cases, so every id passes
 * through them untouched. createNewInstance supplies the empty message that values are set on.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategiesListResponseMessage extends DirectInvocationHandler<StrategiesListResponseMessage> {

    private static final long serialVersionUID = 222000001613872528L;

    /**
     * Registers the sixteen properties of the message, each as a FieldInfo of name, short id and
     * class. Ids must stay distinct, because a repeated id could not be given its own case in the
     * switches below: duplicate case labels do not compile.
     */
    public void init() {
        FieldInfo fi;
        // error is declared with primitive boolean.class, but setFieldValue casts its incoming
        // value to Boolean, so the value handed in must be a Boolean object.
        fi = new FieldInfo("error", (short) 28239,  boolean.class);
        addField(fi);

        fi = new FieldInfo("errorMessage", (short) -25586,  java.lang.String.class);
        addField(fi);

        // strategies is registered as the raw Set type, so no element type is recorded for it.
        fi = new FieldInfo("strategies", (short) 30755,  java.util.Set.class);
        addField(fi);

        fi = new FieldInfo("loginName", (short) -3049,  java.lang.String.class);
        addField(fi);

        fi = new FieldInfo("responseRequired", (short) -23103,  boolean.class);
        addField(fi);

        fi = new FieldInfo("clientPlatformName", (short) -17365,  java.lang.String.class);
        addField(fi);

        // From here on, the names, ids and types are the same as those registered by the other
        // handlers in this package, so these shared properties carry one id on every message type
        // shown. For example, jssVersion is 8387 with Integer everywhere.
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
    public Object getFieldValue(short fId, StrategiesListResponseMessage obj) {
        // Switching on a short means every case label must lie within -32768..32767. For example,
        // 28239 and -25586 both fit, so the (short) casts in init leave those values unchanged and
        // the labels match them exactly.
        switch(fId) {
            case 28239: 
            {
                return obj.isError(); // error
            }
            case -25586: 
            {
                return obj.getErrorMessage(); // errorMessage
            }
            case 30755: 
            {
                return obj.getStrategies(); // strategies
            }
            case -3049: 
            {
                return obj.getLoginName(); // loginName
            }
            case -23103: 
            {
                return obj.isResponseRequired(); // responseRequired
            }
            case -17365: 
            {
                return obj.getClientPlatformName(); // clientPlatformName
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
    public void setFieldValue(short fId, Object fValue, StrategiesListResponseMessage obj) {
        switch(fId) {
            case 28239: 
            {
                obj.setError( (java.lang.Boolean) fValue ); // error
                break;
            }
            case -25586: 
            {
                obj.setErrorMessage( (java.lang.String) fValue ); // errorMessage
                break;
            }
            case 30755: 
            {
                // The cast checks only that fValue is a Set; its elements are passed on without
                // any type check.
                obj.setStrategies( (java.util.Set) fValue ); // strategies
                break;
            }
            case -3049: 
            {
                obj.setLoginName( (java.lang.String) fValue ); // loginName
                break;
            }
            case -23103: 
            {
                obj.setResponseRequired( (java.lang.Boolean) fValue ); // responseRequired
                break;
            }
            case -17365: 
            {
                obj.setClientPlatformName( (java.lang.String) fValue ); // clientPlatformName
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
    public void setCompressedFieldValue(short fId, byte[] compressedValue, StrategiesListResponseMessage obj) {
        switch(fId) {
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fId, StrategiesListResponseMessage obj) {
        switch(fId) {
        }
        return null;
    }

    @Override
    public void setLazyDecodingFieldValue(short fId, byte[] compressedValue, StrategiesListResponseMessage obj) {
        switch(fId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fId, StrategiesListResponseMessage obj) {
        switch(fId) {
        }
        return null;
    }

    @Override
    public StrategiesListResponseMessage createNewInstance() {
        return new StrategiesListResponseMessage();
    }

}  // end of class
