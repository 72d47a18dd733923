/*
 * Carries one router node's state in a cluster message: its id, title and main-node flag, the
 * instruments it services or prefers, whether it services only the preferred ones, and an online
 * flag per executor name. The class annotation names the handler that the binary transport uses
 * for this type. Equality, hashing and both text forms cover these fields and the common fields
 * read through the ProtocolMessage getters. The copy constructor gives the copy its own
 * collections, but the setters and getters hand over the caller's collection objects directly, so
 * changes made through them show up in the message.
 */
package com.dalralix.msg.router.cluster;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * Transmitted data object - represents by-node router data.
 * </p>
 */
@DirectHandler(DirectInvocationHandlerRouterNodeMessage.class)
public class RouterNodeMessage extends ProtocolMessage {
	
	/**
	 * Java serialization checks this value when reading a stream, so changing it makes streams
	 * written with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 111000000168891562L;
	
	/** Nodes unique id */
	private String id;
	/** Nodes human-readable title */
	private String title;
	/** Flag for main nodes */
	private boolean mainNode;
	
	/** Serviced instruments list on this node */
	private Set<String> servicedInstruments = new HashSet<String>();
	/** Instruments which should be serviced on this node in preference to others */
	private Set<String> preferableInstruments = new HashSet<String>();
	/** Whether this node services only its preferable instruments */
	private boolean serviceOnlyPreferableInstruments;
	
	/** State of online executors on this node (true - online) */
	private Map<String, Boolean> onlineExecutors = new HashMap<String, Boolean>();
	
	// initializing constructor
	public RouterNodeMessage(String id, String title, boolean mainNode) {
		// Goes through the setters instead of assigning fields; the three collections keep their
		// empty initial values.
		setId(id);
		setTitle(title);
		setMainNode(mainNode);
	}
	
	/**
	 * Leaves id and title null and both flags false; the collections stay the empty instances
	 * created by the field initializers.
	 */
	protected RouterNodeMessage() {
	}
	
	/** Fields cloning copy constructor */
	public RouterNodeMessage(RouterNodeMessage object) {
		// Copies the common protocol fields in the superclass before this class's own fields.
		super(object);
		this.id = object.id;
		this.title = object.title;
		this.mainNode = object.mainNode;
		
		// Each collection is rebuilt as a new set or map, so adding or removing entries on the
		// copy leaves the source untouched; the String and Boolean elements are shared. A null
		// source collection is skipped, and the copy then keeps its own empty collection instead
		// of null.
		if (object.servicedInstruments != null) {
			this.servicedInstruments = new HashSet<String>();
			this.servicedInstruments.addAll(object.servicedInstruments);
		}
		if (object.preferableInstruments != null) {
			this.preferableInstruments = new HashSet<String>();
			this.preferableInstruments.addAll(object.preferableInstruments);
		}
		this.serviceOnlyPreferableInstruments = object.serviceOnlyPreferableInstruments;
		if (object.onlineExecutors != null) {
			this.onlineExecutors = new HashMap<String, Boolean>();
			this.onlineExecutors.putAll(object.onlineExecutors);
		}
	}
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public boolean isMainNode() {
		return mainNode;
	}
	
	public void setMainNode(boolean mainNode) {
		this.mainNode = mainNode;
	}
	
	/**
	 * Returns the live set, so changes made through it alter this message and its hash code.
	 */
	public Set<String> getServicedInstruments() {
		return servicedInstruments;
	}
	
	/**
	 * Stores the given set itself, not a copy, and accepts null.
	 */
	public void setServicedInstruments(Set<String> servicedInstruments) {
		this.servicedInstruments = servicedInstruments;
	}
	
	public Set<String> getPreferableInstruments() {
		return preferableInstruments;
	}
	
	public void setPreferableInstruments(Set<String> preferableInstruments) {
		this.preferableInstruments = preferableInstruments;
	}
	
	public boolean isServiceOnlyPreferableInstruments() {
		return serviceOnlyPreferableInstruments;
	}
	
	public void setServiceOnlyPreferableInstruments(boolean serviceOnlyPreferableInstruments) {
		this.serviceOnlyPreferableInstruments = serviceOnlyPreferableInstruments;
	}
	
	public Map<String, Boolean> getOnlineExecutors() {
		return onlineExecutors;
	}
	
	/**
	 * Stores the given map itself, not a copy, and accepts null.
	 */
	public void setOnlineExecutors(Map<String, Boolean> onlineExecutors) {
		this.onlineExecutors = onlineExecutors;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// The instanceof test admits subclasses, and super.equals must also agree on the common
		// protocol fields.
		if (!(o instanceof RouterNodeMessage))
			return false;
		if (!super.equals(o))
			return false;
		
		RouterNodeMessage that = (RouterNodeMessage) o;
		
		// Each object field is compared null-safely: two nulls match, and a null never matches a
		// non-null. The sets and the map compare by content, so iteration order does not matter.
		if (!(this.id != null ? this.id.equals(that.id) : that.id == null))
			return false;
		if (!(this.title != null ? this.title.equals(that.title) : that.title == null))
			return false;
		if (!(this.mainNode == that.mainNode))
			return false;
		if (!(this.servicedInstruments != null ? this.servicedInstruments.equals(that.servicedInstruments) : that.servicedInstruments == null))
			return false;
		if (!(this.preferableInstruments != null ? this.preferableInstruments.equals(that.preferableInstruments) : that.preferableInstruments == null))
			return false;
		if (!(this.serviceOnlyPreferableInstruments == that.serviceOnlyPreferableInstruments))
			return false;
		if (!(this.onlineExecutors != null ? this.onlineExecutors.equals(that.onlineExecutors) : that.onlineExecutors == null))
			return false;
		
		return true;
	}
	
	@Override
	public int hashCode() {
		// Starts from the superclass hash and folds in the same fields that equals compares, each
		// with multiplier 31, so equal messages hash alike; null counts as 0 and booleans as 1 or
		// 0. Example: with super hash 0, mainNode true and every other field null, empty or false,
		// the result goes 0, 0, 1, 31, 961, 29791, 923521.
		int result = super.hashCode();
		result = 31 * result + (this.id != null ? this.id.hashCode() : 0);
		result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
		result = 31 * result + (this.mainNode ? 1 : 0);
		result = 31 * result + (this.servicedInstruments != null ? this.servicedInstruments.hashCode() : 0);
		result = 31 * result + (this.preferableInstruments != null ? this.preferableInstruments.hashCode() : 0);
		result = 31 * result + (this.serviceOnlyPreferableInstruments ? 1 : 0);
		result = 31 * result + (this.onlineExecutors != null ? this.onlineExecutors.hashCode() : 0);
		return result;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<RouterNodeMessage(");
		// Null object fields are left out entirely, while the two boolean flags are always
		// written; the base-class fields follow in a fixed order, each formatted by
		// objectToString.
		if (id != null) {
			sb.append("id");
			sb.append("=");
			sb.append(objectToString(id));
		}
		if (title != null) {
			sb.append(",");
			sb.append("title");
			sb.append("=");
			sb.append(objectToString(title));
		}
		sb.append(",");
		sb.append("mainNode");
		sb.append("=");
		sb.append(objectToString(mainNode));
		if (servicedInstruments != null) {
			sb.append(",");
			sb.append("servicedInstruments");
			sb.append("=");
			sb.append(objectToString(servicedInstruments));
		}
		if (preferableInstruments != null) {
			sb.append(",");
			sb.append("preferableInstruments");
			sb.append("=");
			sb.append(objectToString(preferableInstruments));
		}
		sb.append(",");
		sb.append("serviceOnlyPreferableInstruments");
		sb.append("=");
		sb.append(objectToString(serviceOnlyPreferableInstruments));
		if (onlineExecutors != null) {
			sb.append(",");
			sb.append("onlineExecutors");
			sb.append("=");
			sb.append(objectToString(onlineExecutors));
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
		if (getCounter() != null) {
			sb.append(",");
			sb.append("counter");
			sb.append("=");
			sb.append(objectToString(getCounter()));
		}
		sb.append(")>");
		return sb.toString();
	}
	
	/**
	 * Builds the same text as toString() but passes the remaining character budget to each
	 * objectToString call, so a value can shorten itself. The final trim keeps the result at most
	 * length characters long.
	 */
	public String toString(int length) {
		int originalLength = length;
		// A budget of 3 or less leaves no room for the "..." marker, and below 3 the trim would
		// pass a negative length to setLength, which throws.
		if (length <= 3) {
			return "";
		}
		length = (length + 1);
		StringBuilder sb = new StringBuilder();
		String str = "<RouterNodeMessage(";
		sb.append(str);
		// The budget drops by each literal appended: 19 for the opening text, then the field name
		// plus "=" plus any comma, for example 1 + 6 for ",title=".
		length = length - str.length();
		if (id != null) {
			sb.append("id");
			sb.append("=");
			length = length - 3;
			str = objectToString(id, length);
			sb.append(str);
			length = length - str.length();
		}
		if (title != null) {
			sb.append(",");
			length = length - 1;
			sb.append("title");
			sb.append("=");
			length = length - 6;
			str = objectToString(title, length);
			sb.append(str);
			length = length - str.length();
		}
		sb.append(",");
		length = length - 1;
		sb.append("mainNode");
		sb.append("=");
		// The flag is counted unconditionally, matching the unconditional append above.
		length = length - 9;
		str = objectToString(mainNode, length);
		sb.append(str);
		length = length - str.length();
		if (servicedInstruments != null) {
			sb.append(",");
			length = length - 1;
			sb.append("servicedInstruments");
			sb.append("=");
			length = length - 20;
			str = objectToString(servicedInstruments, length);
			sb.append(str);
			length = length - str.length();
		}
		if (preferableInstruments != null) {
			sb.append(",");
			length = length - 1;
			sb.append("preferableInstruments");
			sb.append("=");
			length = length - 22;
			str = objectToString(preferableInstruments, length);
			sb.append(str);
			length = length - str.length();
		}
		sb.append(",");
		length = length - 1;
		sb.append("serviceOnlyPreferableInstruments");
		sb.append("=");
		length = length - 33;
		str = objectToString(serviceOnlyPreferableInstruments, length);
		sb.append(str);
		length = length - str.length();
		if (onlineExecutors != null) {
			sb.append(",");
			length = length - 1;
			sb.append("onlineExecutors");
			sb.append("=");
			length = length - 16;
			str = objectToString(onlineExecutors, length);
			sb.append(str);
			length = length - str.length();
		}
		if (getSynchRequestId() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("synchRequestId");
			sb.append("=");
			length = length - 15;
			str = objectToString(getSynchRequestId(), length);
			sb.append(str);
			length = length - str.length();
		}
		if (getUserId() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("userId");
			sb.append("=");
			length = length - 7;
			str = objectToString(getUserId(), length);
			sb.append(str);
			length = length - str.length();
		}
		if (getRequestId() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("requestId");
			sb.append("=");
			length = length - 10;
			str = objectToString(getRequestId(), length);
			sb.append(str);
			length = length - str.length();
		}
		if (getAccountLoginId() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("accountLoginId");
			sb.append("=");
			length = length - 15;
			str = objectToString(getAccountLoginId(), length);
			sb.append(str);
			length = length - str.length();
		}
		if (getSourceNode() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("sourceNode");
			sb.append("=");
			length = length - 11;
			str = objectToString(getSourceNode(), length);
			sb.append(str);
			length = length - str.length();
		}
		if (getSourceServiceType() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("sourceServiceType");
			sb.append("=");
			length = length - 18;
			str = objectToString(getSourceServiceType(), length);
			sb.append(str);
			length = length - str.length();
		}
		if (getTimestamp() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("timestamp");
			sb.append("=");
			length = length - 10;
			str = objectToString(getTimestamp(), length);
			sb.append(str);
			length = length - str.length();
		}
		if (getCounter() != null) {
			sb.append(",");
			length = length - 1;
			sb.append("counter");
			sb.append("=");
			length = length - 8;
			str = objectToString(getCounter(), length);
			sb.append(str);
			length = length - str.length();
		}
		sb.append(")>");
		length = length - 2;
		// Example: toString(10) builds the full text, which is longer than 10 because the opening
		// alone has 19 characters, then cuts it to 7 characters and appends "...", giving
		// "<Router...".
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}
	
}
