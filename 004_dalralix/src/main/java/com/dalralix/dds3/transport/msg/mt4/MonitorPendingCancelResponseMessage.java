/*
 * Defines a response message that adds one nullable Long ticket to the state inherited from
 * TradingActionResponseMessage. The copy constructor copies inherited fields and the ticket
 * together. equals and hashCode extend the superclass versions with the ticket, so matching
 * requires both the inherited state and the ticket to agree. The two text forms list the ticket,
 * then the inherited responseResult and message, then the other inherited fields. toString(int)
 * follows the same order but counts characters against a limit and truncates with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Binds this response type to the handler class named in the annotation.
 */
@DirectHandler (DirectInvocationHandlerMonitorPendingCancelResponseMessage.class)
public class MonitorPendingCancelResponseMessage extends TradingActionResponseMessage {
    
    // Fixed serial version; changing it breaks Java deserialization of instances written with the
    // previous value.
    private static final long serialVersionUID = 110999998886255976L;
    
    // The one field added here. It may be null, and every method below treats null as "no ticket".
    private Long ticket;
    
    // Ticket stays null, and inherited fields keep the values set by the superclass default
    // constructor.
    public MonitorPendingCancelResponseMessage() {
        
    }
    
    // Copies the inherited state through super(object), then shares the ticket reference, which is
    // harmless because Long is immutable. Passing null throws.
    public MonitorPendingCancelResponseMessage(MonitorPendingCancelResponseMessage object) {
         super(object);
         this.ticket = object.ticket;
    }
    
    public Long getTicket() {
        return ticket;
    }
    
    
    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }
    
    // Equal means the same reference, or another instance of this class or a subclass with equal
    // inherited state (super.equals) and an equal ticket.
    @Override
    public boolean equals(Object o) {
     
        if(this == o) {
          return true;
        }

        if(!(o instanceof MonitorPendingCancelResponseMessage )) {
          return false;
        }

        // The inherited comparison comes first. Removing it would make responses with different
        // inherited fields equal whenever their tickets match.
        if(!super.equals(o)) {
          return false;
        }
        MonitorPendingCancelResponseMessage that = (MonitorPendingCancelResponseMessage) o;

        // Two null tickets count as equal; a null and a non-null ticket do not.
        if(ticket != null ? !ticket.equals( that.ticket) : that.ticket != null) {
            return false;
        }
        return true;
    }
    
    // Keeps hashCode consistent with equals by mixing the superclass hash with the ticket hash.
    // For example, super 3 and ticket 10 give 31 * 3 + 10 = 103, and a null ticket gives 93.
    @Override
    public int hashCode() {
     
        final int prime = 31;
        int result = super.hashCode();

        result = prime * result + (ticket != null ? ticket.hashCode() : 0);
        return result;
    }

    // Builds "<ClassName(", then name=value pairs whose values come from objectToString, and
    // closes with ")>". Null fields are skipped, except mode, which is always printed.
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<MonitorPendingCancelResponseMessage(");

        // The ticket goes first and has no comma; each following pair writes its own comma.
        if(ticket != null) {
            sb.append("ticket");
            sb.append("=");
            sb.append(objectToString( ticket));
        }
        
        // The inherited response fields, responseResult and message, come before notes and the
        // request-side fields.
        if(getResponseResult() != null) {
           sb.append(",");
           sb.append("responseResult");
           sb.append("=");
           sb.append(objectToString(getResponseResult()));
        }
        
        if(getMessage() != null) {
           sb.append(",");
           sb.append("message");
           sb.append("=");
           sb.append(objectToString(getMessage()));
        }
        
        if(getNotes() != null) {
           sb.append(",");
           sb.append("notes");
           sb.append("=");
           sb.append(objectToString(getNotes()));
        }

        // Mode has no null check and appears in every output.
        sb.append(",");
        sb.append("mode");
        sb.append("=");
        sb.append(objectToString(getMode()));
        
        if(getSynchRequestId() != null) {
           sb.append(",");
           sb.append("synchRequestId");
           sb.append("=");
           sb.append(objectToString(getSynchRequestId()));
        }
        
        if(getUserId() != null) {
           sb.append(",");
           sb.append("userId");
           sb.append("=");
           sb.append(objectToString(getUserId()));
        }
        
        if(getRequestId() != null) {
           sb.append(",");
           sb.append("requestId");
           sb.append("=");
           sb.append(objectToString(getRequestId()));
        }
        
        if(getAccountLoginId() != null) {
           sb.append(",");
           sb.append("accountLoginId");
           sb.append("=");
           sb.append(objectToString(getAccountLoginId()));
        }
        
        if(getSourceNode() != null) {
           sb.append(",");
           sb.append("sourceNode");
           sb.append("=");
           sb.append(objectToString(getSourceNode()));
        }
        
        if(getSourceServiceType() != null) {
           sb.append(",");
           sb.append("sourceServiceType");
           sb.append("=");
           sb.append(objectToString(getSourceServiceType()));
        }
        
        if(getTimestamp() != null) {
           sb.append(",");
           sb.append("timestamp");
           sb.append("=");
           sb.append(objectToString(getTimestamp()));
        }
        
        if(getCounter() != null) {
           sb.append(",");
           sb.append("counter");
           sb.append("=");
           sb.append(objectToString(getCounter()));
        }
        
        sb.append(")>");
        return sb.toString();
    }
    
    // Uses the same layout as toString(), capped at maxLength characters. The parameter becomes a
    // running budget that shrinks with each literal and value, and what remains is handed to
    // objectToString for each value.
    @Override
    public String toString(int maxLength) {
        StringBuilder sb = new StringBuilder();
        String str = null;
        int initialMaxLength = maxLength;
        // Limits of 3 or less give an empty string, since nothing fits beside the three-character
        // ellipsis.
        if(maxLength <= 3) {
            return "";
        }
        // The working budget begins one above the limit, and the original limit is kept in
        // initialMaxLength for the final cut.
        maxLength = maxLength + 1;

        str = "<MonitorPendingCancelResponseMessage(";

        sb.append(str);
        // The prefix is 37 characters long, so a limit of 50 leaves 51 - 37 = 14 here.
        maxLength = maxLength - str.length();

        if(ticket != null) {
            sb.append("ticket");
            sb.append("=");
            // 7 is the length of "ticket=". Each later deduction matches the comma plus name plus
            // "=" written before it.
            maxLength = maxLength - 7;
            
            str = objectToString( ticket, maxLength);
            sb.append(str);
            maxLength = maxLength - str.length();
        }
        
        // The deductions of 1 and 15 cover "," and "responseResult=".
        if(getResponseResult() != null) {
            sb.append(",");
            maxLength = maxLength - 1;
            
            sb.append("responseResult");
            sb.append("=");
            maxLength = maxLength - 15;
            
            str = objectToString(getResponseResult(), maxLength);
            sb.append(str);
            maxLength = maxLength - str.length();
        }
        
        if(getMessage() != null) {
            sb.append(",");
            maxLength = maxLength - 1;
            
            sb.append("message");
            sb.append("=");
            maxLength = maxLength - 8;
            
            str = objectToString(getMessage(), maxLength);
            sb.append(str);
            maxLength = maxLength - str.length();
        }
        
        if(getNotes() != null) {
            sb.append(",");
            maxLength = maxLength - 1;
            
            sb.append("notes");
            sb.append("=");
            maxLength = maxLength - 6;
            
            str = objectToString(getNotes(), maxLength);
            sb.append(str);
            maxLength = maxLength - str.length();
        }
        
        sb.append(",");
        maxLength = maxLength - 1;
        
        sb.append("mode");
        sb.append("=");
        maxLength = maxLength - 5;
        
        str = objectToString(getMode(), maxLength);
        sb.append(str);
        maxLength = maxLength - str.length();
        
        if(getSynchRequestId() != null) {
            sb.append(",");
            maxLength = maxLength - 1;
            
            sb.append("synchRequestId");
            sb.append("=");
            maxLength = maxLength - 15;
            
            str = objectToString(getSynchRequestId(), maxLength);
            sb.append(str);
            maxLength = maxLength - str.length();
        }
        
        if(getUserId() != null) {
            sb.append(",");
            maxLength = maxLength - 1;
            
            sb.append("userId");
            sb.append("=");
            maxLength = maxLength - 7;
            
            str = objectToString(getUserId(), maxLength);
            sb.append(str);
            maxLength = maxLength - str.length();
        }
        
        if(getRequestId() != null) {
            sb.append(",");
            maxLength = maxLength - 1;
            
            sb.append("requestId");
            sb.append("=");
            maxLength = maxLength - 10;
            
            str = objectToString(getRequestId(), maxLength);
            sb.append(str);
            maxLength = maxLength - str.length();
        }
        
        if(getAccountLoginId() != null) {
            sb.append(",");
            maxLength = maxLength - 1;
            
            sb.append("accountLoginId");
            sb.append("=");
            maxLength = maxLength - 15;
            
            str = objectToString(getAccountLoginId(), maxLength);
            sb.append(str);
            maxLength = maxLength - str.length();
        }
        
        if(getSourceNode() != null) {
            sb.append(",");
            maxLength = maxLength - 1;
            
            sb.append("sourceNode");
            sb.append("=");
            maxLength = maxLength - 11;
            
            str = objectToString(getSourceNode(), maxLength);
            sb.append(str);
            maxLength = maxLength - str.length();
        }
        
        if(getSourceServiceType() != null) {
            sb.append(",");
            maxLength = maxLength - 1;
            
            sb.append("sourceServiceType");
            sb.append("=");
            maxLength = maxLength - 18;
            
            str = objectToString(getSourceServiceType(), maxLength);
            sb.append(str);
            maxLength = maxLength - str.length();
        }
        
        if(getTimestamp() != null) {
            sb.append(",");
            maxLength = maxLength - 1;
            
            sb.append("timestamp");
            sb.append("=");
            maxLength = maxLength - 10;
            
            str = objectToString(getTimestamp(), maxLength);
            sb.append(str);
            maxLength = maxLength - str.length();
        }
        
        if(getCounter() != null) {
            sb.append(",");
            maxLength = maxLength - 1;
            
            sb.append("counter");
            sb.append("=");
            maxLength = maxLength - 8;
            
            str = objectToString(getCounter(), maxLength);
            sb.append(str);
            maxLength = maxLength - str.length();
        }
        
        // The remaining budget is not used after this; the cut below relies on the builder's
        // actual length.
        sb.append(")>");
        maxLength = maxLength - 2;

        // Over-long text is cut to limit - 3 characters and "..." is appended, so a limit of 30
        // yields exactly 30 characters. Text within the limit is returned as is.
        if(sb.length() > initialMaxLength) {
            sb.setLength(initialMaxLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
