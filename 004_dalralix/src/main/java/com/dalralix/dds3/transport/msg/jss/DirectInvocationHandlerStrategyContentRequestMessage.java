/*
 * Maps each property of a StrategyContentRequestMessage to a short numeric id so that the binary
 * protocol code can get and set it without naming it. init declares the fields through the
 * inherited addField. getFieldValue and setFieldValue use the same ids as switch labels to reach
 * the message's getters and setters. The compressed and lazy-decoding variants contain no cases,
 * so they treat every id as absent. createNewInstance returns a blank message for values to be
 * written into.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyContentRequestMessage extends DirectInvocationHandler<StrategyContentRequestMessage> {

    private static final long serialVersionUID = 221999998709470775L;

    /**
     * Declares thirteen fields: three that belong only to this request, accountId, strategyId and
     * uuid, followed by the ten that every handler in this package shares. Each id here must
     * reappear as a case label in both switches, or that property can be neither read nor written.
     */
    public void init() {
        FieldInfo fi;
        // accountId and strategyId are registered as boxed Long, so the message can hold and
        // return null for them.
        fi = new FieldInfo("accountId", (short) 6391,  java.lang.Long.class);
        addField(fi);

        fi = new FieldInfo("strategyId", (short) -12505,  java.lang.Long.class);
        addField(fi);

        fi = new FieldInfo("uuid", (short) 1520,  java.lang.String.class);
        addField(fi);

        // jssVersion through counter use the same ids and types as in the other handlers shown,
        // for example sessionId is 28132 with String. Changing one here alone would make this
        // message disagree with the others.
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
    public Object getFieldValue(short fId, StrategyContentRequestMessage obj) {
        // Case labels are short constants, so each must fit in -32768..32767. For example, -12505
        // for strategyId fits, which is why the (short) cast in init keeps the same value the
        // label tests.
        switch(fId) {
            case 6391: 
            {
                return obj.getAccountId(); // accountId
            }
            case -12505: 
            {
                return obj.getStrategyId(); // strategyId
            }
            case 1520: 
            {
                return obj.getUuid(); // uuid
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
    public void setFieldValue(short fId, Object fValue, StrategyContentRequestMessage obj) {
        switch(fId) {
            case 6391: 
            {
                obj.setAccountId( (java.lang.Long) fValue ); // accountId
                break;
            }
            case -12505: 
            {
                obj.setStrategyId( (java.lang.Long) fValue ); // strategyId
                break;
            }
            case 1520: 
            {
                obj.setUuid( (java.lang.String) fValue ); // uuid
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
    public void setCompressedFieldValue(short fId, byte[] compressedValue, StrategyContentRequestMessage obj) {
        switch(fId) {
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fId, StrategyContentRequestMessage obj) {
        switch(fId) {
        }
        return null;
    }

    @Override
    public void setLazyDecodingFieldValue(short fId, byte[] compressedValue, StrategyContentRequestMessage obj) {
        switch(fId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fId, StrategyContentRequestMessage obj) {
        switch(fId) {
        }
        return null;
    }

    @Override
    public StrategyContentRequestMessage createNewInstance() {
        return new StrategyContentRequestMessage();
    }

}  // end of class
