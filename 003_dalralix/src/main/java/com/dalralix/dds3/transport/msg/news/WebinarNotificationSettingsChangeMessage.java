/*
 * Message that carries one three-state subscribeOnWebinars flag on top of inherited user, session,
 * request, source and timestamp values read through getters. The copy constructor, equals and
 * hashCode combine the parent's result with the flag. Both toString methods list the flag and then
 * nine inherited values in a fixed order. toString(int) walks the same fields as toString() but
 * keeps a running character budget and cuts the output to that budget with a trailing "...", so
 * the two must be kept in step when a field is added.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerWebinarNotificationSettingsChangeMessage.class)
public class WebinarNotificationSettingsChangeMessage extends AbstractDFSMessage {

    private static final long serialVersionUID = 110999998314980212L;

    
    /**
     * Boxed so it has three states, null, TRUE or FALSE; null is left out of both renderings and
     * equals only another null.
     */
    private Boolean subscribeOnWebinars;
    
    public WebinarNotificationSettingsChangeMessage(){
    }

    public WebinarNotificationSettingsChangeMessage(WebinarNotificationSettingsChangeMessage aObject){
        super(aObject);
        // Boolean is immutable, so sharing the reference with the source is enough for an
        // independent copy.
        subscribeOnWebinars = aObject.subscribeOnWebinars;
    }
    

    public Boolean getSubscribeOnWebinars() {
        return subscribeOnWebinars;
    }

    public void setSubscribeOnWebinars(Boolean aSubscribeOnWebinars) {
        subscribeOnWebinars = aSubscribeOnWebinars;
    }

    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WebinarNotificationSettingsChangeMessage)) return false;
        // The parent comparison runs first, so equal flags are not enough when the inherited state
        // differs.
        if (!super.equals(o)) return false;
        WebinarNotificationSettingsChangeMessage that = (WebinarNotificationSettingsChangeMessage)o;

        if (subscribeOnWebinars != null ? !subscribeOnWebinars.equals(that.subscribeOnWebinars) : that.subscribeOnWebinars != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Folds the flag into the parent hash with the multiplier 31; a null flag adds 0,
        // consistent with equals treating two nulls as equal.
        _result = 31 * _result + (subscribeOnWebinars != null ? subscribeOnWebinars.hashCode() : 0);
        return _result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<WebinarNotificationSettingsChangeMessage(");
            // Only the first field is written without a leading comma; if the flag is null the
            // text after the opening parenthesis begins with ",userName=" or whichever later field
            // is set first.
            if (subscribeOnWebinars != null) {
                sb.append("subscribeOnWebinars");
                sb.append("=");
                sb.append(objectToString(subscribeOnWebinars));
            }
            
            
            
            
            
            // Inherited values follow in a fixed order, userName through timestamp, each skipped
            // when its getter returns null.
            if ( getUserName() != null ){
                sb.append(",");
                sb.append("userName");
                sb.append("=");
                sb.append(objectToString(getUserName()));
            }
            
            
            if ( getSessionId() != null ){
                sb.append(",");
                sb.append("sessionId");
                sb.append("=");
                sb.append(objectToString(getSessionId()));
            }
            
            
            if ( getSynchRequestId() != null ){
                sb.append(",");
                sb.append("synchRequestId");
                sb.append("=");
                sb.append(objectToString(getSynchRequestId()));
            }
            
            
            if ( getUserId() != null ){
                sb.append(",");
                sb.append("userId");
                sb.append("=");
                sb.append(objectToString(getUserId()));
            }
            
            
            if ( getRequestId() != null ){
                sb.append(",");
                sb.append("requestId");
                sb.append("=");
                sb.append(objectToString(getRequestId()));
            }
            
            
            if ( getAccountLoginId() != null ){
                sb.append(",");
                sb.append("accountLoginId");
                sb.append("=");
                sb.append(objectToString(getAccountLoginId()));
            }
            
            
            if ( getSourceNode() != null ){
                sb.append(",");
                sb.append("sourceNode");
                sb.append("=");
                sb.append(objectToString(getSourceNode()));
            }
            
            
            if ( getSourceServiceType() != null ){
                sb.append(",");
                sb.append("sourceServiceType");
                sb.append("=");
                sb.append(objectToString(getSourceServiceType()));
            }
            
            
            if ( getTimestamp() != null ){
                sb.append(",");
                sb.append("timestamp");
                sb.append("=");
                sb.append(objectToString(getTimestamp()));
            }
        sb.append(")>");
        return sb.toString();
    }

    public String toString(int length) {
        int originalLength = length;
        // Budgets of 3 or less return an empty string, which also keeps setLength(originalLength -
        // 3) below from getting a negative value.
        if (length <= 3){
            return ("");
        }
        
        // One extra character is added to the budget before the first field, which, unlike the
        // later ones, subtracts no comma.
        length++;
        
        StringBuilder sb = new StringBuilder();
        String str = "<WebinarNotificationSettingsChangeMessage(";
        sb.append(str);
        // The 42-character prefix alone exceeds small budgets: with toString(40) length drops to
        // 41 - 42 = -1 here, and the final check cuts the result to 37 characters plus "...".
        length -= str.length();
        
            if (subscribeOnWebinars != null) {
                sb.append("subscribeOnWebinars");
                sb.append("=");
                // 20 is the length of "subscribeOnWebinars="; each label below subtracts its own
                // name plus one for "=" and one more for the comma, and the remaining budget,
                // possibly zero or negative, is passed to objectToString.
                length -= 20;
                str = objectToString(subscribeOnWebinars,length);
                sb.append(str);
                length -= str.length();
            }
            
            
            
            
            
            if ( getUserName() != null ){
                sb.append(",");
                length --;
                sb.append("userName");
                sb.append("=");
                length -= 9;
                str = objectToString(getUserName(),length);
                sb.append(str);
                length -= str.length();
            }
            
            
            if ( getSessionId() != null ){
                sb.append(",");
                length --;
                sb.append("sessionId");
                sb.append("=");
                length -= 10;
                str = objectToString(getSessionId(),length);
                sb.append(str);
                length -= str.length();
            }
            
            
            if ( getSynchRequestId() != null ){
                sb.append(",");
                length --;
                sb.append("synchRequestId");
                sb.append("=");
                length -= 15;
                str = objectToString(getSynchRequestId(),length);
                sb.append(str);
                length -= str.length();
            }
            
            
            if ( getUserId() != null ){
                sb.append(",");
                length --;
                sb.append("userId");
                sb.append("=");
                length -= 7;
                str = objectToString(getUserId(),length);
                sb.append(str);
                length -= str.length();
            }
            
            
            if ( getRequestId() != null ){
                sb.append(",");
                length --;
                sb.append("requestId");
                sb.append("=");
                length -= 10;
                str = objectToString(getRequestId(),length);
                sb.append(str);
                length -= str.length();
            }
            
            
            if ( getAccountLoginId() != null ){
                sb.append(",");
                length --;
                sb.append("accountLoginId");
                sb.append("=");
                length -= 15;
                str = objectToString(getAccountLoginId(),length);
                sb.append(str);
                length -= str.length();
            }
            
            
            if ( getSourceNode() != null ){
                sb.append(",");
                length --;
                sb.append("sourceNode");
                sb.append("=");
                length -= 11;
                str = objectToString(getSourceNode(),length);
                sb.append(str);
                length -= str.length();
            }
            
            
            if ( getSourceServiceType() != null ){
                sb.append(",");
                length --;
                sb.append("sourceServiceType");
                sb.append("=");
                length -= 18;
                str = objectToString(getSourceServiceType(),length);
                sb.append(str);
                length -= str.length();
            }
            
            
            if ( getTimestamp() != null ){
                sb.append(",");
                length --;
                sb.append("timestamp");
                sb.append("=");
                length -= 10;
                str = objectToString(getTimestamp(),length);
                sb.append(str);
                length -= str.length();
            }
        sb.append(")>");
        length -= 2;
        
        // The check uses the actual builder length, not the running budget, so the output is never
        // longer than originalLength: a 120-character rendering with budget 50 becomes 47
        // characters plus "...".
        if ( sb.length() > originalLength ){
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        
        return (sb.toString());
    }
}
