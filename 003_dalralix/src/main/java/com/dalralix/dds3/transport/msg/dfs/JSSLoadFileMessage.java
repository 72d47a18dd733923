/*
 * Holds two strings, data and fileName, on top of AbstractDFSMessage state. Copying, equality and
 * hashing start with the superclass and then handle the two fields null-safe, in the order data,
 * fileName. Both toString forms list the two fields and then the inherited values from userName
 * through timestamp as name=value pairs, skipping nulls. The int overload works under a running
 * character budget and cuts a longer result to the requested size, ending in an ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Ties this class to DirectInvocationHandlerJSSLoadFileMessage through the DirectHandler
 * annotation's class literal.
 */
@DirectHandler(DirectInvocationHandlerJSSLoadFileMessage.class)
public class JSSLoadFileMessage extends AbstractDFSMessage {

    /**
     * A different id makes Java serialization reject older streams with InvalidClassException.
     */
    private static final long serialVersionUID = 110999998524917374L;

    /**
     * Either field may be null; a null field is left out of toString and adds 0 to the hash.
     */
    private String data;
    private String fileName;

    


    public JSSLoadFileMessage() {
        super();
    }


    /**
     * Superclass state is copied first; both fields are immutable Strings, so the copy and the
     * source stay independent for these two values.
     */
    public JSSLoadFileMessage(JSSLoadFileMessage object) {
        super(object);
        this.data = object.data;
        this.fileName = object.fileName;
    }


    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    
    /**
     * Returns true only when the superclass comparison passes and data and fileName are each
     * equal, or null on both sides; null or a different type returns false through instanceof.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JSSLoadFileMessage)) return false;
        if (!super.equals(o)) return false;

        JSSLoadFileMessage that = (JSSLoadFileMessage)o;

        if (!(data != null? !data.equals(that.data) : that.data != null)) {
            if (!(fileName != null? !fileName.equals(that.fileName) : that.fileName != null)) {

                return true;
            }
        }

        return false;
    }

    
    /**
     * With data and fileName null and a superclass hash h the result is 961 * h; a non-null value
     * adds its String hash at the matching step, with int overflow wrapping silently.
     */
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (data != null? data.hashCode(): 0);
        _result = 31 * _result + (fileName != null? fileName.hashCode(): 0);
        return _result;
    }

    public String toString() {
        
        StringBuilder sb = new StringBuilder();

        sb.append("<JSSLoadFileMessage(");
        if (data != null) {
            sb.append("data");
            sb.append("=");
            sb.append(objectToString(data));
        }
        // data has no comma before it; fileName and every inherited value after it get one.
        if (fileName != null) {
            sb.append(",");
            sb.append("fileName");
            sb.append("=");
            sb.append(objectToString(fileName));
        }

        if (getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }


    /**
     * Same listing as toString() under a budget: length drops by each piece appended and is handed
     * to objectToString per value, and the closing check against originalLength caps the result.
     */
    @Override
    public String toString(int length) {
        
        final int originalLength = length;
        
        // Budgets of 3 or less return an empty string, since the cut below keeps originalLength -
        // 3 characters and setLength throws on a negative size.
        if ( length <= 3 ) {
        
            return "";
        
        }
        
        length += 1;
        StringBuilder sb = new StringBuilder();

        String str = "<JSSLoadFileMessage(";
        sb.append(str);
        // The prefix is 20 characters, so a budget of 50 becomes 51 and then 31 before data.
        length -= str.length();
        if (data != null) {
            sb.append("data");
            sb.append("=");
            // 5 is the length of data=; fileName= costs 9, plus 1 for the comma before it.
            length -= 5;
            
            str = objectToString(data, length );
            sb.append(str);
            // Only what objectToString returned is charged, and the budget is not floored at zero,
            // so later values may be handed zero or a negative limit.
            length -= str.length();
        }
        if (fileName != null) {
            sb.append(",");
            length -= 1;
            sb.append("fileName");
            sb.append("=");
            length -= 9;
            
            str = objectToString(fileName, length );
            sb.append(str);
            length -= str.length();
        }

        // Inherited entries charge the comma plus name and equals sign, for example 9 for
        // userName= and 18 for sourceServiceType=.
        if (getUserName() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            
            str = objectToString(getUserName(), length );
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            
            str = objectToString(getSessionId(), length );
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            
            str = objectToString(getSynchRequestId(), length );
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            
            str = objectToString(getUserId(), length );
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            
            str = objectToString(getRequestId(), length );
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            
            str = objectToString(getAccountLoginId(), length );
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            
            str = objectToString(getSourceNode(), length );
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            
            str = objectToString(getSourceServiceType(), length );
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            
            str = objectToString(getTimestamp(), length );
            sb.append(str);
            length -= str.length();
        }
        // The closing )> is appended before the length check, so a cut can remove it.
        sb.append(")>");
        length -= 2;
        // With 25 requested and 70 characters built, the builder is cut to 22 characters and ...
        // is appended, 25 in total; text of 25 or fewer characters is returned as is.
        if ( sb.length() > originalLength) {
        
            sb.setLength(originalLength - 3);
            sb.append("...");
        
        }
        return sb.toString();
    }

    
}
