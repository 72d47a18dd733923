/*
 * Lets binary protocol code access the properties of a StrategyLiveParametersRequestMessage by
 * short numeric id. init records each property's name, id and class through the inherited
 * addField. getFieldValue and setFieldValue map the same ids to getters and setters with a switch,
 * so the three must list the same ids. The compressed and lazy-decoding hooks contain no cases and
 * so ignore every id. createNewInstance provides the empty request that decoded values are written
 * into.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyLiveParametersRequestMessage extends DirectInvocationHandler<StrategyLiveParametersRequestMessage> {

    private static final long serialVersionUID = 222000001540644456L;

    /**
     * Registers fourteen fields: pid, then loginName, responseRequired and clientPlatformName,
     * then the ten common fields. The middle three carry the same ids and types as in the
     * strategies-list response handler, and the last ten match every handler in this package.
     */
    public void init() {
        FieldInfo fi;
        // pid is the only property specific to this request. Its id -8695 must not collide with
        // any other id listed here, because each id needs its own switch label.
        fi = new FieldInfo("pid", (short) -8695,  java.lang.String.class);
        addField(fi);

        fi = new FieldInfo("loginName", (short) -3049,  java.lang.String.class);
        addField(fi);

        // Registered as primitive boolean.class, yet setFieldValue casts its value to Boolean, so
        // callers must pass a Boolean object.
        fi = new FieldInfo("responseRequired", (short) -23103,  boolean.class);
        addField(fi);

        fi = new FieldInfo("clientPlatformName", (short) -17365,  java.lang.String.class);
        addField(fi);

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
    public Object getFieldValue(short fId, StrategyLiveParametersRequestMessage obj) {
        // Each case constant must fit the short range -32768..32767. For example, -8695 for pid
        // fits, so the value cast in init equals the label tested here.
        switch(fId) {
            case -8695: 
            {
                return obj.getPid(); // pid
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
    public void setFieldValue(short fId, Object fValue, StrategyLiveParametersRequestMessage obj) {
        switch(fId) {
            case -8695: 
            {
                obj.setPid( (java.lang.String) fValue ); // pid
                break;
            }
            case -3049: 
            {
                obj.setLoginName( (java.lang.String) fValue ); // loginName
                break;
            }
            case -23103: 
            {
                // A null here would reach setResponseRequired as a null Boolean. Any further
                // handling depends on that setter's parameter type.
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
    public void setCompressedFieldValue(short fId, byte[] compressedValue, StrategyLiveParametersRequestMessage obj) {
        switch(fId) {
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fId, StrategyLiveParametersRequestMessage obj) {
        switch(fId) {
        }
        return null;
    }

    @Override
    public void setLazyDecodingFieldValue(short fId, byte[] compressedValue, StrategyLiveParametersRequestMessage obj) {
        switch(fId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fId, StrategyLiveParametersRequestMessage obj) {
        switch(fId) {
        }
        return null;
    }

    @Override
    public StrategyLiveParametersRequestMessage createNewInstance() {
        return new StrategyLiveParametersRequestMessage();
    }

}  // end of class
