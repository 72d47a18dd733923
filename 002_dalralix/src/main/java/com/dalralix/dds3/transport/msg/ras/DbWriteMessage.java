/*
 * Wraps another ProtocolMessage together with a queue name, a queue id, an action string and two
 * further strings, rasMessageClass and lastDel. It is a ProtocolMessage subclass whose
 * DirectHandler annotation names DirectInvocationHandlerDbWriteMessage. The public constructor
 * fills the first four values, and the last two stay null until their setters run. equals and
 * hashCode call the embedded message's own equals and hashCode, and both toString forms pass it to
 * objectToString, so a wrapper's result depends on the message it wraps. The copy constructor
 * copies references only, so a copy and its source share one embedded message.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerDbWriteMessage.class)
public class DbWriteMessage extends ProtocolMessage {

    
    /**
     * Pins the serialization version so that editing members does not change the serialized class
     * ID.
     */
    private static final long serialVersionUID = 111000000279026166L;
    
    private String queueName;
    
    private String queueId;
    
    private String action;
    
    // embedded message
    private ProtocolMessage message;
    
    /**
     * Neither this field nor lastDel is set by the four-argument constructor. Both are optional in
     * equals, hashCode and toString, where null matches only null and is omitted from output.
     */
    private String rasMessageClass;
    
    private String lastDel;

    /**
     * Assigns through the setters in declaration order. The embedded message is stored as given,
     * not copied.
     */
    public DbWriteMessage(String queueName, String queueId, String action, ProtocolMessage message) {
        setQueueName(queueName);
        setQueueId(queueId);
        setAction(action);
        setMessage(message);
    }
    /**
     * Leaves every field null. Only subclasses and code in this package can call it.
     */
    protected DbWriteMessage() {}

	/**
	 * Every field, including the embedded message, is copied by reference. Changing the wrapped
	 * message through either object is therefore seen through both.
	 */
	public DbWriteMessage(DbWriteMessage object) {
		super(object);
		this.queueName = object.queueName;
		this.queueId = object.queueId;
		this.action = object.action;
		this.message = object.message;
		this.rasMessageClass = object.rasMessageClass;
		this.lastDel = object.lastDel;
	}

    public String getQueueName() {
        return queueName;
    }

    public void setQueueName(String queueName) {
        this.queueName = queueName;
    }

    public String getQueueId() {
        return queueId;
    }

    public void setQueueId(String queueId) {
        this.queueId = queueId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Returns the wrapped message itself rather than a copy.
     */
    public ProtocolMessage getMessage() {
        return message;
    }

    public void setMessage(ProtocolMessage message) {
        this.message = message;
    }

    public String getRasMessageClass() {
        return rasMessageClass;
    }

    public void setRasMessageClass(String rasMessageClass) {
        this.rasMessageClass = rasMessageClass;
    }

    public String getLastDel() {
        return lastDel;
    }

    public void setLastDel(String lastDel) {
        this.lastDel = lastDel;
    }


	/**
	 * Equality requires super.equals and a null-safe match on all six fields. For the embedded
	 * message this calls its own equals, which for a ProtocolMessage subclass checks that
	 * subclass's fields in turn. Two wrappers around equal but distinct message objects are
	 * therefore equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof DbWriteMessage)) return false;
		if (!super.equals(o)) return false;

		DbWriteMessage that = (DbWriteMessage) o;

		if (queueName != null ? !queueName.equals(that.queueName) : that.queueName != null) return false;
		if (queueId != null ? !queueId.equals(that.queueId) : that.queueId != null) return false;
		if (action != null ? !action.equals(that.action) : that.action != null) return false;
		if (message != null ? !message.equals(that.message) : that.message != null) return false;
		if (rasMessageClass != null ? !rasMessageClass.equals(that.rasMessageClass) : that.rasMessageClass != null) return false;
		if (lastDel != null ? !lastDel.equals(that.lastDel) : that.lastDel != null) return false;

		return true;
	}
	
	/**
	 * Folds each field into super.hashCode() with multiplier 31, adding 0 for null. With all six
	 * fields null, the result is super.hashCode() * 887503681 (31 to the sixth power), wrapping on
	 * int overflow. The embedded message adds its own hashCode, so changing it after the wrapper
	 * has been put into a hash-based collection changes the wrapper's hash as well.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((queueName != null) ? queueName.hashCode() : 0);
		result = prime * result + ((queueId != null) ? queueId.hashCode() : 0);
		result = prime * result + ((action != null) ? action.hashCode() : 0);
		result = prime * result + ((message != null) ? message.hashCode() : 0);
		result = prime * result + ((rasMessageClass != null) ? rasMessageClass.hashCode() : 0);
		result = prime * result + ((lastDel != null) ? lastDel.hashCode() : 0);
		return result;
	}
	
	/**
	 * Builds "<DbWriteMessage(" with name=value pairs for the six local fields and then the
	 * inherited ones, skipping nulls and closing with ")>".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<" + DbWriteMessage.class.getSimpleName() + "(");
		if(queueName!=null)
		{
			sb.append("queueName");
			sb.append("=");
			sb.append(objectToString(queueName));
		}
		if(queueId!=null)
		{
			sb.append(",");
			sb.append("queueId");
			sb.append("=");
			sb.append(objectToString(queueId));
		}
		if(action!=null)
		{
			sb.append(",");
			sb.append("action");
			sb.append("=");
			sb.append(objectToString(action));
		}
		if(message!=null)
		{
			sb.append(",");
			sb.append("message");
			sb.append("=");
			// The wrapped message is handed to objectToString like any other value, so its
			// rendering is nested inside this one.
			sb.append(objectToString(message));
		}
		if(rasMessageClass!=null)
		{
			sb.append(",");
			sb.append("rasMessageClass");
			sb.append("=");
			sb.append(objectToString(rasMessageClass));
		}
		if(lastDel!=null)
		{
			sb.append(",");
			sb.append("lastDel");
			sb.append("=");
			sb.append(objectToString(lastDel));
		}
		if(getSynchRequestId()!=null)
		{
			sb.append(",");
			sb.append("synchRequestId");
			sb.append("=");
			sb.append(objectToString(getSynchRequestId()));
		}
		if(getUserId()!=null)
		{
			sb.append(",");
			sb.append("userId");
			sb.append("=");
			sb.append(objectToString(getUserId()));
		}
		if(getRequestId()!=null)
		{
			sb.append(",");
			sb.append("requestId");
			sb.append("=");
			sb.append(objectToString(getRequestId()));
		}
		if(getAccountLoginId()!=null)
		{
			sb.append(",");
			sb.append("accountLoginId");
			sb.append("=");
			sb.append(objectToString(getAccountLoginId()));
		}
		if(getSourceNode()!=null)
		{
			sb.append(",");
			sb.append("sourceNode");
			sb.append("=");
			sb.append(objectToString(getSourceNode()));
		}
		if(getSourceServiceType()!=null)
		{
			sb.append(",");
			sb.append("sourceServiceType");
			sb.append("=");
			sb.append(objectToString(getSourceServiceType()));
		}
		if(getTimestamp()!=null)
		{
			sb.append(",");
			sb.append("timestamp");
			sb.append("=");
			sb.append(objectToString(getTimestamp()));
		}
		if(getCounter()!=null)
		{
			sb.append(",");
			sb.append("counter");
			sb.append("=");
			sb.append(objectToString(getCounter()));
		}
		sb.append(")>");
		return sb.toString();
	}
    /**
     * Length of the "..." suffix added when output is cut.
     */
    private static final int TAIL_LENGTH = 3; 
    @Override
    public  String toString(int length) {
        int originalLength = length;
        // Returns an empty string at width 3 or less, so originalLength - TAIL_LENGTH below stays
        // at least 1.
        if (length <= TAIL_LENGTH) {
            return "";
        }
        // The budget starts one above the requested width, and the 16-character "<DbWriteMessage("
        // header is charged against it. A width of 100 leaves 85, and queueName, after paying 10
        // for "queueName=", receives 75.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<" + DbWriteMessage.class.getSimpleName() + "(";
        sb.append(str);
        length -= str.length();
        if(queueName!=null)
        {
			sb.append("queueName");
			sb.append("=");
            length -= ("queueName".length() + 1);
            str = objectToString(queueName, length);
            sb.append(str);
            length -= str.length();
        }
        if(queueId!=null)
        {
			// From here on, each present field also pays one character for its leading comma.
			sb.append(",");
            length--;
			sb.append("queueId");
			sb.append("=");
            length -= ("queueId".length() + 1);
            str = objectToString(queueId, length);
            sb.append(str);
            length -= str.length();
        }
        if(action!=null)
        {
			sb.append(",");
            length--;
			sb.append("action");
			sb.append("=");
            length -= ("action".length() + 1);
            str = objectToString(action, length);
            sb.append(str);
            length -= str.length();
        }
        if(message!=null)
        {
			sb.append(",");
            length--;
			sb.append("message");
			sb.append("=");
            length -= ("message".length() + 1);
            // The nested message receives only the budget left after the queue name, queue id and
            // action. A long earlier value can leave it zero or negative, and the full length of
            // whatever objectToString returns is then charged.
            str = objectToString(message, length);
            sb.append(str);
            length -= str.length();
        }
        if(rasMessageClass!=null)
        {
			sb.append(",");
            length--;
			sb.append("rasMessageClass");
			sb.append("=");
            length -= ("rasMessageClass".length() + 1);
            str = objectToString(rasMessageClass, length);
            sb.append(str);
            length -= str.length();
        }
        if(lastDel!=null)
        {
			sb.append(",");
            length--;
			sb.append("lastDel");
			sb.append("=");
            length -= ("lastDel".length() + 1);
            str = objectToString(lastDel, length);
            sb.append(str);
            length -= str.length();
        }
        if(getSynchRequestId()!=null)
        {
			sb.append(",");
            length--;
			sb.append("synchRequestId");
			sb.append("=");
            length -= ("synchRequestId".length() + 1);
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getUserId()!=null)
        {
			sb.append(",");
            length--;
			sb.append("userId");
			sb.append("=");
            length -= ("userId".length() + 1);
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getRequestId()!=null)
        {
			sb.append(",");
            length--;
			sb.append("requestId");
			sb.append("=");
            length -= ("requestId".length() + 1);
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getAccountLoginId()!=null)
        {
			sb.append(",");
            length--;
			sb.append("accountLoginId");
			sb.append("=");
            length -= ("accountLoginId".length() + 1);
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getSourceNode()!=null)
        {
			sb.append(",");
            length--;
			sb.append("sourceNode");
			sb.append("=");
            length -= ("sourceNode".length() + 1);
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getSourceServiceType()!=null)
        {
			sb.append(",");
            length--;
			sb.append("sourceServiceType");
			sb.append("=");
            length -= ("sourceServiceType".length() + 1);
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getTimestamp()!=null)
        {
			sb.append(",");
            length--;
			sb.append("timestamp");
			sb.append("=");
            length -= ("timestamp".length() + 1);
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getCounter()!=null)
        {
			sb.append(",");
            length--;
			sb.append("counter");
			sb.append("=");
            length -= ("counter".length() + 1);
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
		sb.append(")>");
        length -= 2;
        // The final cut uses the real built length, not the running budget. Output longer than the
        // width is shortened to originalLength - 3 characters and given "...". For a width of 12,
        // the result is "<DbWriteM...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - TAIL_LENGTH);
            sb.append("...");
        }
		return sb.toString();
	}
	
}
