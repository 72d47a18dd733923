/*
 * Holds a report about one API endpoint as a ProtocolMessage: its identifiers, URLs, session
 * counts, user limit, mode, type, account type and service type, each with a plain getter and
 * setter. The copy constructor, equals, hashCode and both toString methods all walk the fields in
 * the same order. Equals and hashCode also fold in the superclass's own result. A new field
 * therefore has to be added to all five to keep copies, comparisons and log text in step.
 * toString(int) builds the same text as toString() while tracking a shrinking character budget,
 * then cuts the result to at most maxLen characters.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;
import com.dalralix.dds3.transport.msg.types.ServiceType;

import java.util.HashMap;
import java.util.Map;

@DirectHandler(value = DirectInvocationHandlerApiSessionReportMessage.class)
public class ApiSessionReportMessage extends ProtocolMessage {

    /**
     * Fixed serialization id; changing it makes instances serialized under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 111000001812598300L;
    
    private String apiUUID;
	/**
	 * The two session counts and apiMaxUsers start at 0 explicitly, and apiStatePriority gets 0 by
	 * Java default. All four therefore read as 0 when never set.
	 */
	private int serviceSessionsCount = 0;
	private int sessionsCount = 0;
	private String apiUrl;
	private String wlApiUrlTemplate;
	/**
	 * Starts as an empty HashMap, so a new message always has a usable map; only
	 * setWlApiUrls(null) can make it null, and the null checks in equals, hashCode and toString
	 * allow for that.
	 */
	private Map<String, String> wlApiUrls = new HashMap<String, String>();
	private String apiUcn;
	private String apiRegion;
	private int apiMaxUsers = 0;
	private ApiMode apiMode;
	private ApiType apiType;
	private int apiStatePriority;
	private String sessionList;
	private AccountType accountType;
	private ServiceType serviceType;

    /**
     * Default constructor: initializes all members with default values
     */
    public ApiSessionReportMessage() {
    }

    /**
     * Copy constructor: initializes all members with passed object's values
     * 
     * @param object  the object to copy from
     */
    public ApiSessionReportMessage(ApiSessionReportMessage object) {
        // super(object) copies the inherited ProtocolMessage state first; the field initializers
        // run right after it, which is why wlApiUrls already holds an empty map before the lines
        // below.
        super(object);
        this.apiUUID = object.apiUUID;
        this.serviceSessionsCount = object.serviceSessionsCount;
        this.sessionsCount = object.sessionsCount;
        this.apiUrl = object.apiUrl;
        this.wlApiUrlTemplate = object.wlApiUrlTemplate;
        // The map is the one member copied by content: a new HashMap receives the entries, so puts
        // on the copy's map leave the source untouched, while keys and values are shared. A null
        // source map leaves the copy with the empty map from the field initializer, not null.
        if(object.wlApiUrls != null) {
        	this.wlApiUrls = new HashMap<String, String>();
        	this.wlApiUrls.putAll(object.wlApiUrls);
        }
        this.apiUcn = object.apiUcn;
        this.apiRegion = object.apiRegion;
        this.apiMaxUsers = object.apiMaxUsers;
        this.apiMode = object.apiMode;
        this.apiType = object.apiType;
        this.apiStatePriority = object.apiStatePriority;
        this.sessionList = object.sessionList;
        this.accountType = object.accountType;
        this.serviceType = object.serviceType;
    }
    
    public String getApiUUID() {
		return apiUUID;
	}

	public void setApiUUID(String apiUUID) {
		this.apiUUID = apiUUID;
	}

	public int getServiceSessionsCount() {
		return serviceSessionsCount;
	}

	public void setServiceSessionsCount(int serviceSessionsCount) {
		this.serviceSessionsCount = serviceSessionsCount;
	}

	public int getSessionsCount() {
		return sessionsCount;
	}

	public void setSessionsCount(int sessionsCount) {
		this.sessionsCount = sessionsCount;
	}

	public String getApiUrl() {
		return apiUrl;
	}

	public void setApiUrl(String apiUrl) {
		this.apiUrl = apiUrl;
	}

	public String getWlApiUrlTemplate() {
		return wlApiUrlTemplate;
	}

	public void setWlApiUrlTemplate(String wlApiUrlTemplate) {
		this.wlApiUrlTemplate = wlApiUrlTemplate;
	}

	/**
	 * Returns the live map, not a copy; changes made through it alter this message and what its
	 * equals and hashCode return.
	 */
	public Map<String, String> getWlApiUrls() {
		return wlApiUrls;
	}

	/**
	 * Keeps the caller's map by reference, so later changes to that map show up in this message.
	 */
	public void setWlApiUrls(Map<String, String> wlApiUrls) {
		this.wlApiUrls = wlApiUrls;
	}

	public String getApiUcn() {
		return apiUcn;
	}

	public void setApiUcn(String apiUcn) {
		this.apiUcn = apiUcn;
	}

	public String getApiRegion() {
		return apiRegion;
	}

	public void setApiRegion(String apiRegion) {
		this.apiRegion = apiRegion;
	}

	public int getApiMaxUsers() {
		return apiMaxUsers;
	}

	public void setApiMaxUsers(int apiMaxUsers) {
		this.apiMaxUsers = apiMaxUsers;
	}

	public ApiMode getApiMode() {
		return apiMode;
	}

	public void setApiMode(ApiMode apiMode) {
		this.apiMode = apiMode;
	}

	public ApiType getApiType() {
		return apiType;
	}

	public void setApiType(ApiType apiType) {
		this.apiType = apiType;
	}

	public int getApiStatePriority() {
		return apiStatePriority;
	}

	public void setApiStatePriority(int apiStatePriority) {
		this.apiStatePriority = apiStatePriority;
	}

	public String getSessionList() {
		return sessionList;
	}

	public void setSessionList(String sessionList) {
		this.sessionList = sessionList;
	}

	public AccountType getAccountType() {
		return accountType;
	}

	public void setAccountType(AccountType accountType) {
		this.accountType = accountType;
	}

	public ServiceType getServiceType() {
		return serviceType;
	}

	public void setServiceType(ServiceType serviceType) {
		this.serviceType = serviceType;
	}

	/**
	 * Uses instanceof, so an instance of a subclass can compare equal when super.equals and every
	 * field here agree. Each reference field is compared null-safely, with two nulls counting as
	 * equal. The map is compared entry by entry through Map.equals, so two distinct HashMaps
	 * holding the same pairs match.
	 */
	@Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ApiSessionReportMessage))
            return false;
        // The inherited state must match first; when it differs, none of the fields below is
        // examined.
        if (!super.equals(o))
            return false;

        ApiSessionReportMessage that = (ApiSessionReportMessage) o;
        if (apiUUID != null ? !apiUUID.equals(that.apiUUID) : that.apiUUID != null)
            return false;
        if (serviceSessionsCount != that.serviceSessionsCount)
            return false;
        if (sessionsCount != that.sessionsCount)
            return false;
        if (apiUrl != null ? !apiUrl.equals(that.apiUrl) : that.apiUrl != null)
            return false;
        if (wlApiUrlTemplate != null ? !wlApiUrlTemplate.equals(that.wlApiUrlTemplate) : that.wlApiUrlTemplate != null)
            return false;
        if (wlApiUrls != null ? !wlApiUrls.equals(that.wlApiUrls) : that.wlApiUrls != null)
            return false;
        if (apiUcn != null ? !apiUcn.equals(that.apiUcn) : that.apiUcn != null)
            return false;
        if (apiRegion != null ? !apiRegion.equals(that.apiRegion) : that.apiRegion != null)
            return false;
        if (apiMaxUsers != that.apiMaxUsers)
            return false;
        if (apiMode != null ? !apiMode.equals(that.apiMode) : that.apiMode != null)
            return false;
        if (apiType != null ? !apiType.equals(that.apiType) : that.apiType != null)
            return false;
        if (apiStatePriority != that.apiStatePriority)
            return false;
        if (sessionList != null ? !sessionList.equals(that.sessionList) : that.sessionList != null)
            return false;
        if (accountType != null ? !accountType.equals(that.accountType) : that.accountType != null)
            return false;
        if (serviceType != null ? !serviceType.equals(that.serviceType) : that.serviceType != null)
            return false;
        
        return true;
    }
    
    /**
     * Mirrors equals: it starts from super.hashCode and folds in the same fields in the same order
     * as result = 31 * result + h, with null mapped to 0 and ints added directly. For example,
     * with super.hashCode() = 1 and a null apiUUID the first step gives 31 * 1 + 0 = 31. A
     * serviceSessionsCount of 2 then gives 31 * 31 + 2 = 963. Overflow wraps as int arithmetic
     * does.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (apiUUID != null ? apiUUID.hashCode() : 0);
        result = prime * result + serviceSessionsCount;
        result = prime * result + sessionsCount;
        result = prime * result + (apiUrl != null ? apiUrl.hashCode() : 0);
        result = prime * result + (wlApiUrlTemplate != null ? wlApiUrlTemplate.hashCode() : 0);
        // Map.hashCode sums the hashes of its entries, so equal maps hash the same whatever their
        // insertion order.
        result = prime * result + (wlApiUrls != null ? wlApiUrls.hashCode() : 0);
        result = prime * result + (apiUcn != null ? apiUcn.hashCode() : 0);
        result = prime * result + (apiRegion != null ? apiRegion.hashCode() : 0);
        result = prime * result + apiMaxUsers;
        result = prime * result + (apiMode != null ? apiMode.hashCode() : 0);
        result = prime * result + (apiType != null ? apiType.hashCode() : 0);
        result = prime * result + apiStatePriority;
        result = prime * result + (sessionList != null ? sessionList.hashCode() : 0);
        result = prime * result + (accountType != null ? accountType.hashCode() : 0);
        result = prime * result + (serviceType != null ? serviceType.hashCode() : 0);
        return result;
    }

    /**
     * Produces <ApiSessionReportMessage(name=value,...)>, with each value rendered by the
     * inherited objectToString. Reference fields and inherited values appear only when non-null,
     * while the four int fields always appear.
     */
    @Override
    public String toString() {
		StringBuilder sb = new StringBuilder();
        sb.append("<").append(ApiSessionReportMessage.class.getSimpleName()).append("(");
        String separator = "";
        if(apiUUID != null) {
        	sb.append("apiUUID").append("=").append(objectToString(apiUUID));
        }
        // This comma is written whether or not apiUUID was. From the next step on, separator is
        // always a comma, so every later field is preceded by one.
        sb.append(",");
        sb.append("serviceSessionsCount").append("=").append(objectToString(serviceSessionsCount));
        separator = ",";
        // separator was just set to a comma, so this test always passes; the same holds at the
        // matching checks before apiMaxUsers and apiStatePriority.
        if(separator != "") sb.append(separator);
        sb.append("sessionsCount").append("=").append(objectToString(sessionsCount));
        if(apiUrl != null) {
        	sb.append(separator).append("apiUrl").append("=").append(objectToString(apiUrl));
        	separator = ",";
        }
        if(wlApiUrlTemplate != null) {
        	sb.append(separator).append("wlApiUrlTemplate").append("=").append(objectToString(wlApiUrlTemplate));
        	separator = ",";
        }
        if(wlApiUrls != null) {
        	sb.append(separator).append("wlApiUrls").append("=").append(objectToString(wlApiUrls));
        	separator = ",";
        }
        if(apiUcn != null) {
        	sb.append(separator).append("apiUcn").append("=").append(objectToString(apiUcn));
        	separator = ",";
        }
        if(apiRegion != null) {
        	sb.append(separator).append("apiRegion").append("=").append(objectToString(apiRegion));
        	separator = ",";
        }
        if(separator != "") sb.append(separator);
        sb.append("apiMaxUsers").append("=").append(objectToString(apiMaxUsers));
        separator = ",";
        if(apiMode != null) {
        	sb.append(separator).append("apiMode").append("=").append(objectToString(apiMode));
        	separator = ",";
        }
        if(apiType != null) {
        	sb.append(separator).append("apiType").append("=").append(objectToString(apiType));
        	separator = ",";
        }
        if(separator != "") sb.append(separator);
        sb.append("apiStatePriority").append("=").append(objectToString(apiStatePriority));
        separator = ",";
        if(sessionList != null) {
        	sb.append(separator).append("sessionList").append("=").append(objectToString(sessionList));
        	separator = ",";
        }
        if(accountType != null) {
        	sb.append(separator).append("accountType").append("=").append(objectToString(accountType));
        	separator = ",";
        }
        if(serviceType != null) {
        	sb.append(separator).append("serviceType").append("=").append(objectToString(serviceType));
        	separator = ",";
        }
        // The values inherited from ProtocolMessage follow this message's own fields and are read
        // through their getters, each only when non-null.
        if(getSynchRequestId() != null) {
            sb.append(separator).append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
            separator = ",";
        }
        if(getUserId() != null) {
            sb.append(separator).append("userId").append("=").append(objectToString(getUserId()));
            separator = ",";
        }
        if(getRequestId() != null) {
            sb.append(separator).append("requestId").append("=").append(objectToString(getRequestId()));
            separator = ",";
        }
        if(getAccountLoginId() != null) {
            sb.append(separator).append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
            separator = ",";
        }
        if(getSourceNode() != null) {
            sb.append(separator).append("sourceNode").append("=").append(objectToString(getSourceNode()));
            separator = ",";
        }
        if(getSourceServiceType() != null) {
            sb.append(separator).append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
            separator = ",";
        }
        if(getTimestamp() != null) {
            sb.append(separator).append("timestamp").append("=").append(objectToString(getTimestamp()));
            separator = ",";
        }
        if(getCounter() != null) {
            sb.append(separator).append("counter").append("=").append(objectToString(getCounter()));
            separator = ",";
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() but hands each value the remaining budget len, then trims
     * the whole result so it never exceeds maxLen characters.
     */
    @Override
    public String toString(int maxLen) {
    	// A limit of 3 or less leaves no room for any text plus the three-character ellipsis, so
    	// an empty string is returned; this also keeps maxLen - 3 in the trim step positive.
    	if(maxLen <= 3) return "";
    
    	// len starts one above maxLen and drops by the length of every fragment appended, so it
    	// tracks how much of the limit is left for the next value; after long values it can go
    	// below zero.
    	int fullLen = maxLen + 1, len = fullLen;
    	String separator = "";
    	StringBuilder sb = new StringBuilder();
    	sb.append("<").append(ApiSessionReportMessage.class.getSimpleName()).append("(");
    	// The prefix <ApiSessionReportMessage( is 25 characters, so maxLen = 100 leaves len = 101
    	// - 25 = 76.
    	len -= sb.length();
    	if(apiUUID != null) {
    		sb.append("apiUUID").append("=");
    		// 8 is the length of apiUUID=; in the example above, len drops to 68 before the value
    		// is rendered with that budget.
    		len -= 8;
    		String str = objectToString(apiUUID, len);
    		sb.append(str);
    		len -= str.length();
    	}
    	sb.append(",");
    	len--;
    	sb.append("serviceSessionsCount").append("=");
    	// 21 counts serviceSessionsCount=. Every literal subtracted below likewise equals the
    	// length of name=, plus one more when a comma separator comes first.
    	len -= 21;
    	String str = objectToString(serviceSessionsCount, len);
    	sb.append(str);
    	len -= str.length();
    	separator = ",";
    	// separator is a comma here, so this branch always runs and len loses one for it.
    	if(separator != "") {
    		sb.append(separator);
    		len--;
    	}
    	sb.append("sessionsCount").append("=");
    	len -= 14;
    	str = objectToString(sessionsCount, len);
    	sb.append(str);
    	len -= str.length();
    	if(apiUrl != null) {
    		sb.append(separator).append("apiUrl").append("=");
    		// 7 + separator.length() covers apiUrl= and the comma in front of it.
    		len -= (7 + separator.length());
    		str = objectToString(apiUrl, len);
    		sb.append(str);
    		len -= str.length();
    		separator = ",";
    	}
    	if(wlApiUrlTemplate != null) {
    		sb.append(separator).append("wlApiUrlTemplate").append("=");
    		len -= (17 + separator.length());
    		str = objectToString(wlApiUrlTemplate, len);
    		sb.append(str);
    		len -= str.length();
    		separator = ",";
    	}
    	if(wlApiUrls != null) {
    		sb.append(separator).append("wlApiUrls").append("=");
    		len -= (10 + separator.length());
    		str = objectToString(wlApiUrls, len);
    		sb.append(str);
    		len -= str.length();
    		separator = ",";
    	}
    	if(apiUcn != null) {
    		sb.append(separator).append("apiUcn").append("=");
    		len -= (7 + separator.length());
    		str = objectToString(apiUcn, len);
    		sb.append(str);
    		len -= str.length();
    		separator = ",";
    	}
    	if(apiRegion != null) {
    		sb.append(separator).append("apiRegion").append("=");
    		len -= (10 + separator.length());
    		str = objectToString(apiRegion, len);
    		sb.append(str);
    		len -= str.length();
    		separator = ",";
    	}
    	if(separator != "") {
    		sb.append(separator);
    		len--;
    	}
    	sb.append("apiMaxUsers").append("=");
    	len -= 12;
    	str = objectToString(apiMaxUsers, len);
    	sb.append(str);
    	len -= str.length();
    	separator = ",";
    	if(apiMode != null) {
    		sb.append(separator).append("apiMode").append("=");
    		len -= (8 + separator.length());
    		str = objectToString(apiMode, len);
    		sb.append(str);
    		len -= str.length();
    		separator = ",";
    	}
    	if(apiType != null) {
    		sb.append(separator).append("apiType").append("=");
    		len -= (8 + separator.length());
    		str = objectToString(apiType, len);
    		sb.append(str);
    		len -= str.length();
    		separator = ",";
    	}
    	if(separator != "") {
    		sb.append(separator);
    		len--;
    	}
    	sb.append("apiStatePriority").append("=");
    	len -= 17;
    	str = objectToString(apiStatePriority, len);
    	sb.append(str);
    	len -= str.length();
    	separator = ",";
    	if(sessionList != null) {
    		sb.append(separator).append("sessionList").append("=");
    		len -= (12 + separator.length());
    		str = objectToString(sessionList, len);
    		sb.append(str);
    		len -= str.length();
    		separator = ",";
    	}
    	if(accountType != null) {
    		sb.append(separator).append("accountType").append("=");
    		len -= (12 + separator.length());
    		str = objectToString(accountType, len);
    		sb.append(str);
    		len -= str.length();
    		separator = ",";
    	}
    	if(serviceType != null) {
    		sb.append(separator).append("serviceType").append("=");
    		// 12 is the length of serviceType=, the same as for sessionList= and accountType=.
    		len -= (12 + separator.length());
    		str = objectToString(serviceType, len);
    		sb.append(str);
    		len -= str.length();
    		separator = ",";
    	}
    	// The inherited values follow with the same budget arithmetic, so a long value here still
    	// shortens what later ones are offered.
    	if(getSynchRequestId() != null) {
    		sb.append(separator).append("synchRequestId").append("=");
    		len -= (15 + separator.length());
    		str = objectToString(getSynchRequestId(), len);
    		sb.append(str);
    		len -= str.length();
    		separator = ",";
    	}
    	if(getUserId() != null) {
    		sb.append(separator).append("userId").append("=");
    		len -= (7 + separator.length());
    		str = objectToString(getUserId(), len);
    		sb.append(str);
    		len -= str.length();
    		separator = ",";
    	}
    	if(getRequestId() != null) {
    		sb.append(separator).append("requestId").append("=");
    		len -= (10 + separator.length());
    		str = objectToString(getRequestId(), len);
    		sb.append(str);
    		len -= str.length();
    		separator = ",";
    	}
    	if(getAccountLoginId() != null) {
    		sb.append(separator).append("accountLoginId").append("=");
    		len -= (15 + separator.length());
    		str = objectToString(getAccountLoginId(), len);
    		sb.append(str);
    		len -= str.length();
    		separator = ",";
    	}
    	if(getSourceNode() != null) {
    		sb.append(separator).append("sourceNode").append("=");
    		len -= (11 + separator.length());
    		str = objectToString(getSourceNode(), len);
    		sb.append(str);
    		len -= str.length();
    		separator = ",";
    	}
    	if(getSourceServiceType() != null) {
    		sb.append(separator).append("sourceServiceType").append("=");
    		len -= (18 + separator.length());
    		str = objectToString(getSourceServiceType(), len);
    		sb.append(str);
    		len -= str.length();
    		separator = ",";
    	}
    	if(getTimestamp() != null) {
    		sb.append(separator).append("timestamp").append("=");
    		len -= (10 + separator.length());
    		str = objectToString(getTimestamp(), len);
    		sb.append(str);
    		len -= str.length();
    		separator = ",";
    	}
    	if(getCounter() != null) {
    		sb.append(separator).append("counter").append("=");
    		len -= (8 + separator.length());
    		str = objectToString(getCounter(), len);
    		sb.append(str);
    		len -= str.length();
    		separator = ",";
    	}
    	sb.append(")>");
    	// len is not read after this; the size check below works on the builder's real length.
    	len -= 2;
    	
    	// Text longer than maxLen is cut to maxLen - 3 characters and ... is added, so the result
    	// is then exactly maxLen long. With maxLen = 30 the first 27 characters are kept, because
    	// the 25-character prefix plus the always-present serviceSessionsCount= already passes 30.
    	if(sb.length() > maxLen) {
    		sb.setLength(maxLen - 3);
    		sb.append("...");
    	}
    	return sb.toString();
    }
}
