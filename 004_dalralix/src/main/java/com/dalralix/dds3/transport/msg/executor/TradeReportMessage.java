/*
 * A trade report that adds a trade type code and free-text comments to the trade fields inherited
 * from ExecutorTradeMessage. Both fields are optional, with null meaning absent. Both are copied
 * by the copy constructor and checked in equals and hashCode after the superclass result, and both
 * are rendered first by the two toString forms. The renderings then list the inherited trade
 * fields from tradeId to managerId, followed by the request and routing fields from synchRequestId
 * to counter, skipping nulls. toString(int) builds the same text under a length cap, charging a
 * running budget for each label and value, and cuts the result to the cap with a trailing "...".
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation binds this message type to DirectInvocationHandlerTradeReportMessage by class
 * literal.
 */
@DirectHandler(DirectInvocationHandlerTradeReportMessage.class)
public class TradeReportMessage extends ExecutorTradeMessage {
    
    /**
     * Leaves tradeType and comments null, which every method here treats as absent.
     */
    public TradeReportMessage() {}
    
    /**
     * super(object) copies the inherited trade and request fields, then the two own references are
     * shared; Integer and String are immutable, so the copy cannot be changed through them, and a
     * null argument ends in a NullPointerException.
     */
    public TradeReportMessage(TradeReportMessage object) {
        super(object);
        this.tradeType = object.tradeType;
        this.comments = object.comments;
    }

    
    /**
     * Fixed Java serialization id; changing it breaks deserialization of instances serialized
     * earlier.
     */
    private static final long serialVersionUID = 110999998539980036L;
	
    /**
     * Boxed, so it can be null; this class places no range or set of allowed values on the code,
     * and the setter stores any Integer.
     */
    private Integer tradeType;

    /**
     * Free text with no length limit here; toString(int) is what keeps it short in the rendered
     * text.
     */
    private String comments;

    public Integer getTradeType() {
        return tradeType;
    }
    
    /**
     * Stores the value as given, null included; null drops the field from both renderings.
     */
    public void setTradeType(Integer tradeType) {
        this.tradeType = tradeType;
    }

    public String getComments() {
        return comments;
    }
    
    public void setComments(String comments) {
        this.comments = comments;
    }
	
	@Override 
	public boolean equals(Object o) {
	    // Equality is a same-class-or-subclass check, then superclass equality, then null-safe
	    // comparison of both own fields.
	    if (this == o) return true;
	    if (!(o instanceof TradeReportMessage)) return false;
	    if (!super.equals(o)) return false;

	    TradeReportMessage that = (TradeReportMessage) o;

	    // Integer.equals compares numeric values, so two distinct Integer objects holding the same
	    // code are equal, while null matches only null.
	    if (tradeType != null ? !tradeType.equals(that.tradeType) : that.tradeType != null) return false;
	    if (comments != null ? !comments.equals(that.comments) : that.comments != null) return false;

	    return true;
	}
    
    /**
     * The hash builds on the same fields as equals, in the same order, so equal reports hash alike
     * when the superclass pair is consistent.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((tradeType == null) ? 0 : tradeType.hashCode());
        // Worked example: super hash h, tradeType 2 and comments null give 31 * (31 * h + 2) + 0 =
        // 961h + 62, wrapping on int overflow.
        result = prime * result + ((comments == null) ? 0 : comments.hashCode());
        return result;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<TradeReportMessage(");     
                
        // tradeType is written with no leading comma; every later block prepends ",".
        if (tradeType != null) {
            sb.append("tradeType");
            sb.append("=");
            sb.append(objectToString(tradeType));
        }        
        
        if (comments != null) {
            sb.append(",");
            sb.append("comments");
            sb.append("=");
            sb.append(objectToString(comments));
        }
        
        
        // The inherited trade fields start here, tradeId through managerId, in the same order as
        // toString(int).
        if (getTradeId() != null) {
            sb.append(",");
            sb.append("tradeId");
            sb.append("=");
            sb.append(objectToString(getTradeId()));
        }
        	
        
        if (getOrderId() != null) {
            sb.append(",");
            sb.append("orderId");
            sb.append("=");
            sb.append(objectToString(getOrderId()));
        }
        	
        
        if (getRootOrderId() != null) {
            sb.append(",");
            sb.append("rootOrderId");
            sb.append("=");
            sb.append(objectToString(getRootOrderId()));
        }
        	
        
        if (getExtOrderId() != null) {
            sb.append(",");
            sb.append("extOrderId");
            sb.append("=");
            sb.append(objectToString(getExtOrderId()));
        }
        	
        
        if (getExecutorId() != null) {
            sb.append(",");
            sb.append("executorId");
            sb.append("=");
            sb.append(objectToString(getExecutorId()));
        }
        	
        
        if (getBrokerId() != null) {
            sb.append(",");
            sb.append("brokerId");
            sb.append("=");
            sb.append(objectToString(getBrokerId()));
        }
        	
        
        if (getPrimeBrokerId() != null) {
            sb.append(",");
            sb.append("primeBrokerId");
            sb.append("=");
            sb.append(objectToString(getPrimeBrokerId()));
        }
        	
        
        if (getCounterparty() != null) {
            sb.append(",");
            sb.append("counterparty");
            sb.append("=");
            sb.append(objectToString(getCounterparty()));
        }
        	
        
        if (getSide() != null) {
            sb.append(",");
            sb.append("side");
            sb.append("=");
            sb.append(objectToString(getSide()));
        }
        	
        
        if (getInstrument() != null) {
            sb.append(",");
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(getInstrument()));
        }
        	
        
        if (getExecutionPrice() != null) {
            sb.append(",");
            sb.append("executionPrice");
            sb.append("=");
            sb.append(objectToString(getExecutionPrice()));
        }
        	
        
        if (getExecutedAmount() != null) {
            sb.append(",");
            sb.append("executedAmount");
            sb.append("=");
            sb.append(objectToString(getExecutedAmount()));
        }
        	
        
        if (getSecondaryAmount() != null) {
            sb.append(",");
            sb.append("secondaryAmount");
            sb.append("=");
            sb.append(objectToString(getSecondaryAmount()));
        }
        	
        
        if (getValueDate() != null) {
            sb.append(",");
            sb.append("valueDate");
            sb.append("=");
            sb.append(objectToString(getValueDate()));
        }
        	
        
        if (getTradeDate() != null) {
            sb.append(",");
            sb.append("tradeDate");
            sb.append("=");
            sb.append(objectToString(getTradeDate()));
        }
        	
        
        if (getTransactionTime() != null) {
            sb.append(",");
            sb.append("transactionTime");
            sb.append("=");
            sb.append(objectToString(getTransactionTime()));
        }
        	
        
        if (getManagerId() != null) {
            sb.append(",");
            sb.append("managerId");
            sb.append("=");
            sb.append(objectToString(getManagerId()));
        }
        	
        
        // Request and routing fields, with the same labels and order as the LockExecutorRequest
        // rendering.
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
        	
        
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        	
        // Closes the list; the text is never cut here, however long the comments or other values
        // are.
        sb.append(")>");
        return sb.toString();
    }
    
    @Override
    public String toString(int length) {

        int originalLength = length;
        // A cap of 3 or less returns "", which keeps the final setLength(originalLength - 3) at
        // one or more.
        if (length <= 3) {
            return "";
        }

        // length becomes the running budget passed to objectToString; the hard cap comes from
        // originalLength at the end.
        length++;
        StringBuilder sb = new StringBuilder();

        String str = "<TradeReportMessage(";
        sb.append(str);
        // The prefix is 20 characters, so a cap of 50 leaves 51 - 20 = 31 here.
        length -= str.length();

        
        if (tradeType != null) {
            sb.append("tradeType");
            sb.append("=");
            // 10 is the length of "tradeType=" (9 + 1 for "="); no comma is charged because none
            // is written for the first field.
            length -= 10;
            
            str = objectToString(tradeType, length);
            sb.append(str);
            length -= str.length();
        }
        
        
        if (comments != null) {
            sb.append(",");
            // The comma is charged on its own; then 9 covers "comments=".
            length--;
            sb.append("comments");
            sb.append("=");
            length -= 9;
            
            // Only the real length of the returned text is deducted, so a long comments value
            // shrinks the budget for every field after it.
            str = objectToString(comments, length);
            sb.append(str);
            length -= str.length();
        }
        
        
        // Each later block charges its label length plus one for "=", plus one for the comma:
        // tradeId= 8, orderId= 8, rootOrderId= 12.
        if (getTradeId() != null) {
            sb.append(",");
            length--;
            sb.append("tradeId");
            sb.append("=");
            length -= 8;
            
            str = objectToString(getTradeId(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if (getOrderId() != null) {
            sb.append(",");
            length--;
            sb.append("orderId");
            sb.append("=");
            length -= 8;
            
            str = objectToString(getOrderId(), length);
            sb.append(str);
            length -= str.length();
        }
        
        // rootOrderId= is 12 characters; a miscounted label only shifts the budget given to later
        // values, while the final cap still holds.
        if (getRootOrderId() != null) {
            sb.append(",");
            length--;
            sb.append("rootOrderId");
            sb.append("=");
            length -= 12;
            
            str = objectToString(getRootOrderId(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if (getExtOrderId() != null) {
            sb.append(",");
            length--;
            sb.append("extOrderId");
            sb.append("=");
            length -= 11;
            
            str = objectToString(getExtOrderId(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if (getExecutorId() != null) {
            sb.append(",");
            length--;
            sb.append("executorId");
            sb.append("=");
            length -= 11;
            
            str = objectToString(getExecutorId(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if (getBrokerId() != null) {
            sb.append(",");
            length--;
            sb.append("brokerId");
            sb.append("=");
            length -= 9;
            
            str = objectToString(getBrokerId(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if (getPrimeBrokerId() != null) {
            sb.append(",");
            length--;
            sb.append("primeBrokerId");
            sb.append("=");
            length -= 14;
            
            str = objectToString(getPrimeBrokerId(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if (getCounterparty() != null) {
            sb.append(",");
            length--;
            sb.append("counterparty");
            sb.append("=");
            length -= 13;
            
            str = objectToString(getCounterparty(), length);
            sb.append(str);
            length -= str.length();
        }
        
        // The shortest label, side= at 5 characters.
        if (getSide() != null) {
            sb.append(",");
            length--;
            sb.append("side");
            sb.append("=");
            length -= 5;
            
            str = objectToString(getSide(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if (getInstrument() != null) {
            sb.append(",");
            length--;
            sb.append("instrument");
            sb.append("=");
            length -= 11;
            
            str = objectToString(getInstrument(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if (getExecutionPrice() != null) {
            sb.append(",");
            length--;
            sb.append("executionPrice");
            sb.append("=");
            length -= 15;
            
            str = objectToString(getExecutionPrice(), length);
            sb.append(str);
            length -= str.length();
        }
        
        // executionPrice= and executedAmount= are both 15 characters, hence the same deduction.
        if (getExecutedAmount() != null) {
            sb.append(",");
            length--;
            sb.append("executedAmount");
            sb.append("=");
            length -= 15;
            
            str = objectToString(getExecutedAmount(), length);
            sb.append(str);
            length -= str.length();
        }
        
        // secondaryAmount= is 16 characters.
        if (getSecondaryAmount() != null) {
            sb.append(",");
            length--;
            sb.append("secondaryAmount");
            sb.append("=");
            length -= 16;
            
            str = objectToString(getSecondaryAmount(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if (getValueDate() != null) {
            sb.append(",");
            length--;
            sb.append("valueDate");
            sb.append("=");
            length -= 10;
            
            str = objectToString(getValueDate(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if (getTradeDate() != null) {
            sb.append(",");
            length--;
            sb.append("tradeDate");
            sb.append("=");
            length -= 10;
            
            str = objectToString(getTradeDate(), length);
            sb.append(str);
            length -= str.length();
        }
        
        // transactionTime= is 16 characters.
        if (getTransactionTime() != null) {
            sb.append(",");
            length--;
            sb.append("transactionTime");
            sb.append("=");
            length -= 16;
            
            str = objectToString(getTransactionTime(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if (getManagerId() != null) {
            sb.append(",");
            length--;
            sb.append("managerId");
            sb.append("=");
            length -= 10;
            
            str = objectToString(getManagerId(), length);
            sb.append(str);
            length -= str.length();
        }
        
        // The request and routing fields use the same deductions as in LockExecutorRequest:
        // synchRequestId= 15, userId= 7, requestId= 10, accountLoginId= 15, sourceNode= 11,
        // sourceServiceType= 18, timestamp= 10.
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        
        // Last field; counter= costs 8.
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        
        
        sb.append(")>");
        // The budget is not read after this point; only the length check below limits the output.
        length -= 2;
        
        // Over the cap, the text is cut to originalLength - 3 and "..." is added, giving exactly
        // originalLength characters; toString(10) always yields "<TradeR...", since the prefix
        // alone is 20 characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
	
}
