/*
 * Carries an SQL text and a map of string parameters as a ProtocolMessage subclass whose
 * DirectHandler annotation names DirectInvocationHandlerDbProcedurePost. The sql is set at
 * construction or later through setSql. The parameters start as an empty map, which callers fill
 * through the live reference from getParameters or replace with setParameters. equals, hashCode
 * and both toString forms combine the inherited ProtocolMessage state with these two fields.
 * toString(int) trims its output to a requested width and ends it with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Execute stored procedure in database.
 */

@DirectHandler(DirectInvocationHandlerDbProcedurePost.class)
public class DbProcedurePost extends ProtocolMessage {

    
    /**
     * Pins the serialization version so that editing members does not change the serialized class
     * ID.
     */
    private static final long serialVersionUID = 111000001670718725L;
    
    private String sql;
    
    /**
     * Starts as an empty HashMap, so a new message has no parameters rather than null. Entry order
     * is not kept, and comparisons below ignore order.
     */
    private Map<String, String> parameters = new HashMap<String,String>();

    /**
     * Goes through setSql, so any logic later added to the setter also applies at construction.
     * The parameters keep their empty initial map.
     */
    public DbProcedurePost(String sql) {
        setSql(sql);
    }
    /**
     * Leaves sql null and parameters empty. Being protected, it can be reached only from
     * subclasses and code in this package.
     */
    protected DbProcedurePost() {}

	/**
	 * Copies the inherited state and the sql reference, then fills a fresh HashMap with the
	 * source's entries. The two messages can then add or remove parameters independently. A null
	 * source map leaves the copy with the empty map from the initializer.
	 */
	public DbProcedurePost(DbProcedurePost object) {
		super(object);
		this.sql = object.sql;
        if (object.parameters != null) {
            this.parameters = new HashMap<String,String>();
            this.parameters.putAll(object.parameters);
        }
	}

    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    /**
     * Returns the stored map itself, so callers add parameters by writing into it directly.
     */
    public Map<String, String> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }


	/**
	 * HashMap equality compares entries, not insertion order, so two messages built with the same
	 * parameters in different orders still match. A null sql or null map matches only null.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof DbProcedurePost)) return false;
		if (!super.equals(o)) return false;

		DbProcedurePost that = (DbProcedurePost) o;

		if (sql != null ? !sql.equals(that.sql) : that.sql != null) return false;
		if (parameters != null ? !parameters.equals(that.parameters) : that.parameters != null) return false;

		return true;
	}
	
	/**
	 * Map.hashCode sums the hashes of its entries, so the parameter part is also independent of
	 * order. With both fields null, the result is super.hashCode() * 961.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((sql != null) ? sql.hashCode() : 0);
		result = prime * result + ((parameters != null) ? parameters.hashCode() : 0);
		return result;
	}
	
	/**
	 * Lists sql and parameters before the inherited fields, and leaves out any that are null.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<" + DbProcedurePost.class.getSimpleName() + "(");
		if(sql!=null)
		{
			sb.append("sql");
			sb.append("=");
			sb.append(objectToString(sql));
		}
		if(parameters!=null)
		{
			sb.append(",");
			sb.append("parameters");
			sb.append("=");
			sb.append(objectToString(parameters));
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
        // Returns an empty string at width 3 or less, which keeps the later setLength argument
        // positive.
        if (length <= TAIL_LENGTH) {
            return "";
        }
        // The 17-character "<DbProcedurePost(" header is charged against a budget that starts one
        // above the requested width. A width of 40 leaves 24, and sql, after paying 4 for "sql=",
        // receives a budget of 20.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<" + DbProcedurePost.class.getSimpleName() + "(";
        sb.append(str);
        length -= str.length();
        if(sql!=null)
        {
			sb.append("sql");
			sb.append("=");
            length -= ("sql".length() + 1);
            str = objectToString(sql, length);
            sb.append(str);
            length -= str.length();
        }
        if(parameters!=null)
        {
			sb.append(",");
            length--;
			sb.append("parameters");
			sb.append("=");
            length -= ("parameters".length() + 1);
            // The map is rendered with the remaining budget, after one character for the comma and
            // eleven for "parameters=".
            str = objectToString(parameters, length);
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
        // Only the actual built length decides truncation, so a value rendered past its budget
        // still gets cut here. For a width of 12 the header alone is too long, and the result is
        // "<DbProced...", exactly 12 characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - TAIL_LENGTH);
            sb.append("...");
        }
		return sb.toString();
	}
	
}
