/*
 * Gives binary protocol code id-based access to the properties of a
 * StrategyContentResponseMessage. init registers each property with a name, short id and class
 * through the inherited addField. getFieldValue and setFieldValue switch on those ids to call the
 * matching getter or setter, so init and both switches must agree. The compressed and lazy hooks
 * have no cases and therefore do nothing for any id. createNewInstance returns a fresh message to
 * fill.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyContentResponseMessage extends DirectInvocationHandler<StrategyContentResponseMessage> {

    private static final long serialVersionUID = 221999998068703399L;

    /**
     * Registers eleven fields: content, which only this response has, followed by the ten shared
     * with the other handlers in this package under the same ids and types.
     */
    public void init() {
        FieldInfo fi;
        // content is typed byte[], so setFieldValue requires a byte array. Other byte-holding
        // types, such as a Byte[] array, fail its cast.
        fi = new FieldInfo("content", (short) 7821,  byte[].class);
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
    public Object getFieldValue(short fId, StrategyContentResponseMessage obj) {
        // The labels are short constants in -32768..32767. For example, 7821 for content fits, so
        // the (short) cast in init leaves it unchanged and the label matches it.
        switch(fId) {
            case 7821: 
            {
                return obj.getContent(); // content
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
    public void setFieldValue(short fId, Object fValue, StrategyContentResponseMessage obj) {
        switch(fId) {
            case 7821: 
            {
                // The array is passed to setContent as given.
                obj.setContent( (byte[]) fValue ); // content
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
    public void setCompressedFieldValue(short fId, byte[] compressedValue, StrategyContentResponseMessage obj) {
        switch(fId) {
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fId, StrategyContentResponseMessage obj) {
        switch(fId) {
        }
        return null;
    }

    @Override
    public void setLazyDecodingFieldValue(short fId, byte[] compressedValue, StrategyContentResponseMessage obj) {
        switch(fId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fId, StrategyContentResponseMessage obj) {
        switch(fId) {
        }
        return null;
    }

    @Override
    public StrategyContentResponseMessage createNewInstance() {
        return new StrategyContentResponseMessage();
    }

}  // end of class
