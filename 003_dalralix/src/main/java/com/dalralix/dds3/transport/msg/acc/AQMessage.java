/*
 * Protocol message that carries an action string and a map of string properties on top of the
 * fields it inherits from ProtocolMessage. The copy constructor duplicates the map, while the
 * getter and setter share it by reference. equals and hashCode combine the superclass result with
 * both fields and allow either to be null. toString lists each non-null field as name=value, and
 * toString(int) builds similar text against a character budget, cutting the result to that length
 * with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerAQMessage.class)
public class AQMessage extends ProtocolMessage {


    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 110999999658245316L;

    /**
     * Extra properties.
     */
    private Map<String,String> properties = new HashMap<String,String>();

    /**
     * Action.
     */
    private String action;

    /**
     * Create new instance of {@link AQMessage} class.
     *
     * @param action the action.
     */
    public AQMessage(String action) {
        super();
        setAction(action);
    }

    /**
     * Action stays null, while properties keeps the empty map from its field initializer.
     */
    protected AQMessage() {
        super();
    }

    /**
     * Create new instance of {@link AQMessage} class.
     *
     * @param object Object for copy constructor.
     */
    public AQMessage(AQMessage object) {
        super(object);
        // A new HashMap keeps the two messages from sharing one map; a null source map leaves this
        // copy with the initializer's empty map.
        if(object.properties!=null) {
            properties = new HashMap<String,String>();
            properties.putAll(object.properties);
        }
        // Strings are immutable, so sharing the reference is enough.
        action = object.action;
    }

    /**
     * Gets extra properties.
     *
     * @return the property value.
     */
    public Map<String,String> getProperties() {
        // Returns the live map, so changes made by the caller alter this message, including its
        // equals and hashCode.
        return properties;
    }

    /**
     * Sets extra properties.
     *
     * @param properties the property value.
     */
    public void setProperties(Map<String,String> properties) {
        // Stores the reference as given; null is allowed, and equals, hashCode and both toString
        // methods check for it.
        this.properties = properties;
    }

    /**
     * Gets action.
     *
     * @return the property value.
     */
    public String getAction() {
        return action;
    }

    /**
     * Sets action.
     *
     * @param action the property value.
     */
    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AQMessage)) return false;
        // Inherited fields must match before the two fields of this class are compared.
        if (!super.equals(o)) return false;

        AQMessage that = (AQMessage) o;

        // Null-aware comparison: two null maps count as equal, and a null map never equals a
        // non-null one.
        if (properties != null ? !properties.equals(that.properties) : that.properties != null) return false;
        if (action != null ? !action.equals(that.action) : that.action != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal messages hash alike; each step multiplies the
        // running value by 31 before adding the next field's hash, with 0 for null.
        int _result = super.hashCode();
        _result = 31 * _result + ( properties != null ? properties.hashCode() : 0 );
        _result = 31 * _result + ( action != null ? action.hashCode() : 0 );
        return _result;
    }

    @Override
    public String toString(){
        final StringBuilder sb = new StringBuilder();
        sb.append( "<AQMessage(" );
        // Properties is written first without a leading comma; each later field gets a comma
        // before its name.
        if (properties!=null) {sb.append("properties"); sb.append("="); sb.append( this.objectToString(properties) ); };
        if (action!=null) {sb.append(","); sb.append("action"); sb.append("="); sb.append( this.objectToString(action) ); };
        if (getSynchRequestId()!=null) {sb.append(","); sb.append("synchRequestId"); sb.append("="); sb.append( this.objectToString(getSynchRequestId()) ); };
        if (getUserId()!=null) {sb.append(","); sb.append("userId"); sb.append("="); sb.append( this.objectToString(getUserId()) ); };
        if (getRequestId()!=null) {sb.append(","); sb.append("requestId"); sb.append("="); sb.append( this.objectToString(getRequestId()) ); };
        if (getAccountLoginId()!=null) {sb.append(","); sb.append("accountLoginId"); sb.append("="); sb.append( this.objectToString(getAccountLoginId()) ); };
        if (getSourceNode()!=null) {sb.append(","); sb.append("sourceNode"); sb.append("="); sb.append( this.objectToString(getSourceNode()) ); };
        if (getSourceServiceType()!=null) {sb.append(","); sb.append("sourceServiceType"); sb.append("="); sb.append( this.objectToString(getSourceServiceType()) ); };
        if (getTimestamp()!=null) {sb.append(","); sb.append("timestamp"); sb.append("="); sb.append( this.objectToString(getTimestamp()) ); };
        sb.append( ")>" );
        return sb.toString();
    }

    @Override
    public String toString(int length){
        // A budget of 3 or less cannot hold anything beyond the "..." suffix, so the result is
        // empty.
        if( length<=3 ) return "";
        final int originalLength = length;
        String str;
        length++;
        final StringBuilder sb = new StringBuilder();
        str = "<AQMessage(";
        sb.append( str );
        // length is the remaining budget: each label subtracts its character count (for example
        // "synchRequestId=" is 15), and each value is rendered with what is left, then its real
        // length is subtracted.
        length -= str.length();
        if (properties!=null) {sb.append("properties"); sb.append("="); length -= 11; str = this.objectToString(properties, length); sb.append(str); length -= str.length(); };
        if (action!=null) {sb.append(","); length--; sb.append("action"); sb.append("="); length -= 7; str = this.objectToString(action, length); sb.append(str); length -= str.length(); };
        if (getSynchRequestId()!=null) {sb.append(","); length--; sb.append("synchRequestId"); sb.append("="); length -= 15; str = this.objectToString(getSynchRequestId(), length); sb.append(str); length -= str.length(); };
        if (getUserId()!=null) {sb.append(","); length--; sb.append("userId"); sb.append("="); length -= 7; str = this.objectToString(getUserId(), length); sb.append(str); length -= str.length(); };
        if (getRequestId()!=null) {sb.append(","); length--; sb.append("requestId"); sb.append("="); length -= 10; str = this.objectToString(getRequestId(), length); sb.append(str); length -= str.length(); };
        if (getAccountLoginId()!=null) {sb.append(","); length--; sb.append("accountLoginId"); sb.append("="); length -= 15; str = this.objectToString(getAccountLoginId(), length); sb.append(str); length -= str.length(); };
        if (getSourceNode()!=null) {sb.append(","); length--; sb.append("sourceNode"); sb.append("="); length -= 11; str = this.objectToString(getSourceNode(), length); sb.append(str); length -= str.length(); };
        if (getSourceServiceType()!=null) {sb.append(","); length--; sb.append("sourceServiceType"); sb.append("="); length -= 18; str = this.objectToString(getSourceServiceType(), length); sb.append(str); length -= str.length(); };
        if (getTimestamp()!=null) {sb.append(","); length--; sb.append("timestamp"); sb.append("="); length -= 10; str = this.objectToString(getTimestamp(), length); sb.append(str); length -= str.length(); };
        sb.append( ")>" ); length -= 2;
        // Final cut: with originalLength 20 and 35 built characters, the first 17 are kept and
        // "..." appended, giving exactly 20; the earlier check keeps originalLength-3 positive.
        if( sb.length() > originalLength ){
            sb.setLength( originalLength-3 );
            sb.append( "..." );
        }
        return sb.toString();
    }



}
