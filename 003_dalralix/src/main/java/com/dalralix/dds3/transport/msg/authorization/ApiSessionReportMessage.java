/*
 * Carries one report of an API's session state as a ProtocolMessage: counts, URLs, region,
 * capacity, mode, type, priority, a session list, an application and a service type. Instances are
 * filled through setters or cloned with the copy constructor, which duplicates the URL map so the
 * two messages do not share it. equals and hashCode cover the same fields in the same order after
 * the superclass state, so they stay consistent. Both toString forms print these fields followed
 * by the inherited request and source fields; the bounded form also cuts its output to a given
 * length.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;
import com.dalralix.dds4.transport.msg.types.ServiceType;

import java.util.HashMap;
import java.util.Map;

/**
 * A message to report API level session information.
 */
@DirectHandler(DirectInvocationHandlerApiSessionReportMessage.class)
public class ApiSessionReportMessage extends ProtocolMessage {

    /**
     * Java serialization checks this value, so changing it makes streams written with the old
     * value unreadable.
     */
    private static final long serialVersionUID = 111000001812598300L;

    private String apiUUID;
    /**
     * The counters default to 0. Ints have no null state, so equals always compares them and both
     * toString forms always print them.
     */
    private int serviceSessionsCount = 0;
    private int sessionsCount = 0;
    private String apiUrl;
    private String wlApiUrlTemplate;
    /**
     * Starts as an empty map, not null. setWlApiUrls may still store null, and equals, hashCode
     * and both toString forms handle that case.
     */
    private Map<String, String> wlApiUrls = new HashMap<>();
    private String apiUcn;
    private String apiRegion;
    private int apiMaxUsers = 0;
    private ApiMode apiMode;
    private ApiType apiType;
    /**
     * Has no initializer but is 0 by Java default, like the other int fields.
     */
    private int apiStatePriority;
    private String sessionList;
    private Application application;
    private ServiceType serviceType;

    /**
     * Leaves every reference field null except wlApiUrls, which holds the empty map from its
     * initializer.
     */
    public ApiSessionReportMessage() {}

    /**
     * Hands the source to the superclass constructor first, then copies each field declared here.
     * Strings and the ApiMode, ApiType and Application values are immutable, so sharing those
     * references is enough; the serviceType reference is shared as well.
     */
    public ApiSessionReportMessage(ApiSessionReportMessage object) {
        super(object);
        this.apiUUID = object.apiUUID;
        this.serviceSessionsCount = object.serviceSessionsCount;
        this.sessionsCount = object.sessionsCount;
        this.apiUrl = object.apiUrl;
        this.wlApiUrlTemplate = object.wlApiUrlTemplate;
        // Copies the entries into a fresh HashMap, so later puts on either message do not reach
        // the other. When the source map is null, the copy keeps its initial empty map, and the
        // copy and source then differ under equals.
        if (object.wlApiUrls != null) {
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
        this.application = object.application;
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
	 * Returns the live map, not a copy. Changes made through it alter this message's equals,
	 * hashCode and string output.
	 */
	public Map<String, String> getWlApiUrls() {
		return wlApiUrls;
	}

	/**
	 * Stores the given map itself, so the caller keeps a shared reference to it. Null is accepted.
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

	public Application getApplication() {
		return application;
	}

	public void setApplication(Application application) {
		this.application = application;
	}

	public ServiceType getServiceType() {
		return serviceType;
	}

	public void setServiceType(ServiceType serviceType) {
		this.serviceType = serviceType;
	}

	/**
	 * Two messages are equal only if the superclass state and every field declared here match.
	 * Because the check uses instanceof rather than getClass, an instance of a subclass can
	 * compare equal to an instance of this class.
	 */
	@Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ApiSessionReportMessage)) return false;
        // Superclass equality is checked before any field here, so differing inherited state ends
        // the comparison early.
        if (!super.equals(o)) return false;
        ApiSessionReportMessage that = (ApiSessionReportMessage) o;
        // Each reference field follows the same pattern: both null counts as equal, one null
        // counts as unequal, and otherwise the field's equals decides.
        if (apiUUID != null ? !apiUUID.equals(that.apiUUID) : that.apiUUID != null) return false;
        if (serviceSessionsCount != that.serviceSessionsCount) return false;
        if (sessionsCount != that.sessionsCount) return false;
        if (apiUrl != null ? !apiUrl.equals(that.apiUrl) : that.apiUrl != null) return false;
        if (wlApiUrlTemplate != null ? !wlApiUrlTemplate.equals(that.wlApiUrlTemplate) : that.wlApiUrlTemplate != null) return false;
        if (wlApiUrls != null ? !wlApiUrls.equals(that.wlApiUrls) : that.wlApiUrls != null) return false;
        if (apiUcn != null ? !apiUcn.equals(that.apiUcn) : that.apiUcn != null) return false;
        if (apiRegion != null ? !apiRegion.equals(that.apiRegion) : that.apiRegion != null) return false;
        if (apiMaxUsers != that.apiMaxUsers) return false;
        if (apiMode != null ? !apiMode.equals(that.apiMode) : that.apiMode != null) return false;
        if (apiType != null ? !apiType.equals(that.apiType) : that.apiType != null) return false;
        if (apiStatePriority != that.apiStatePriority) return false;
        if (sessionList != null ? !sessionList.equals(that.sessionList) : that.sessionList != null) return false;
        if (application != null ? !application.equals(that.application) : that.application != null) return false;
        if (serviceType != null ? !serviceType.equals(that.serviceType) : that.serviceType != null) return false;
        return true;
    }
    
   	/**
   	 * Folds in the superclass hash and then every field that equals compares, in the same order,
   	 * so equal messages hash alike. Each step multiplies by 31 and adds the field's hash, using 0
   	 * for null and the raw value for ints. For example, a super hash of 1 and a null apiUUID give
   	 * 31, and a serviceSessionsCount of 2 then gives 963. Int overflow simply wraps.
   	 */
   	@Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (apiUUID != null ? apiUUID.hashCode() : 0);
        _result = 31 * _result + serviceSessionsCount;
        _result = 31 * _result + sessionsCount;
        _result = 31 * _result + (apiUrl != null ? apiUrl.hashCode() : 0);
        _result = 31 * _result + (wlApiUrlTemplate != null ? wlApiUrlTemplate.hashCode() : 0);
        _result = 31 * _result + (wlApiUrls != null ? wlApiUrls.hashCode() : 0);
        _result = 31 * _result + (apiUcn != null ? apiUcn.hashCode() : 0);
        _result = 31 * _result + (apiRegion != null ? apiRegion.hashCode() : 0);
        _result = 31 * _result + apiMaxUsers;
        _result = 31 * _result + (apiMode != null ? apiMode.hashCode() : 0);
        _result = 31 * _result + (apiType != null ? apiType.hashCode() : 0);
        _result = 31 * _result + apiStatePriority;
        _result = 31 * _result + (sessionList != null ? sessionList.hashCode() : 0);
        _result = 31 * _result + (application != null ? application.hashCode() : 0);
        _result = 31 * _result + (serviceType != null ? serviceType.hashCode() : 0);
        return _result;
    }
    
    /**
     * Builds "<ApiSessionReportMessage(...)>" from name=value pairs, with each value formatted by
     * objectToString. The int fields are always written. Each nullable field is written only when
     * non-null, preceded by its own comma.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<").append("ApiSessionReportMessage");
        sb.append("(");
        if (apiUUID != null) {
            sb.append("apiUUID").append("=").append(objectToString(apiUUID));
        }
        sb.append(",");
        // Integer.valueOf boxes the int so it goes through the same objectToString path as the
        // object fields.
        sb.append("serviceSessionsCount").append("=").append(objectToString(Integer.valueOf(serviceSessionsCount)));
        sb.append(",");
        sb.append("sessionsCount").append("=").append(objectToString(Integer.valueOf(sessionsCount)));
        if (apiUrl != null) {
            sb.append(",");
            sb.append("apiUrl").append("=").append(objectToString(apiUrl));
        }
        if (wlApiUrlTemplate != null) {
            sb.append(",");
            sb.append("wlApiUrlTemplate").append("=").append(objectToString(wlApiUrlTemplate));
        }
        if (wlApiUrls != null) {
            sb.append(",");
            sb.append("wlApiUrls").append("=").append(objectToString(wlApiUrls));
        }
        if (apiUcn != null) {
            sb.append(",");
            sb.append("apiUcn").append("=").append(objectToString(apiUcn));
        }
        if (apiRegion != null) {
            sb.append(",");
            sb.append("apiRegion").append("=").append(objectToString(apiRegion));
        }
        sb.append(",");
        sb.append("apiMaxUsers").append("=").append(objectToString(Integer.valueOf(apiMaxUsers)));
        if (apiMode != null) {
            sb.append(",");
            sb.append("apiMode").append("=").append(objectToString(apiMode));
        }
        if (apiType != null) {
            sb.append(",");
            sb.append("apiType").append("=").append(objectToString(apiType));
        }
        sb.append(",");
        sb.append("apiStatePriority").append("=").append(objectToString(Integer.valueOf(apiStatePriority)));
        if (sessionList != null) {
            sb.append(",");
            sb.append("sessionList").append("=").append(objectToString(sessionList));
        }
        if (application != null) {
            sb.append(",");
            sb.append("application").append("=").append(objectToString(application));
        }
        if (serviceType != null) {
            sb.append(",");
            sb.append("serviceType").append("=").append(objectToString(serviceType));
        }
        // Fields from this point on are read through superclass getters rather than fields of this
        // class.
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        // The closing ")>" is always appended, so even a message with every nullable field null
        // yields a complete bracketed string.
        sb.append(")");
        sb.append(">");
        return sb.toString();
    }
    
    /**
     * Produces the same text as toString() but passes each value a running budget and caps the
     * result at maxLength characters. Each piece is appended in full and its length is subtracted
     * from the budget; only the final check shortens the string.
     */
    @Override
    public String toString(int maxLength) {
        // A limit of 3 or less returns an empty string. There is no room for any text before the
        // three-character ellipsis, and the cut below needs a length of at least zero.
        if (maxLength <= 3) {
            return "";
        }
        // maxLengthOfString keeps the exact limit for the final cut, while maxLength becomes a
        // running budget that starts one higher. For a limit of 200, the budget is 201;
        // subtracting 24 for "<ApiSessionReportMessage" and 1 for "(" leaves 176.
        int maxLengthOfString = maxLength;
        maxLength++;
        StringBuilder sb = new StringBuilder();
        String string = "<" + "ApiSessionReportMessage";
        sb.append(string);
        maxLength -= string.length();
        string = "(";
        sb.append(string);
        maxLength -= string.length();
        if (apiUUID != null) {
            // The value gets the budget left after its label. In the example above, that is 176
            // minus the 8 characters of "apiUUID=", which is 168.
            string = "apiUUID" + "=" + objectToString(apiUUID, maxLength - ("apiUUID" + "=").length());
            sb.append(string);
            maxLength -= string.length();
        }
        // The comma and the count fields are charged against the budget unconditionally, matching
        // the unbounded form.
        string = ",";
        sb.append(string);
        maxLength -= string.length();
        string = "serviceSessionsCount" + "=" + objectToString(Integer.valueOf(serviceSessionsCount), maxLength - ("serviceSessionsCount" + "=").length());
        sb.append(string);
        maxLength -= string.length();
        string = ",";
        sb.append(string);
        maxLength -= string.length();
        string = "sessionsCount" + "=" + objectToString(Integer.valueOf(sessionsCount), maxLength - ("sessionsCount" + "=").length());
        sb.append(string);
        maxLength -= string.length();
        if (apiUrl != null) {
            string = ",";
            sb.append(string);
            maxLength -= string.length();
            string = "apiUrl" + "=" + objectToString(apiUrl, maxLength - ("apiUrl" + "=").length());
            sb.append(string);
            maxLength -= string.length();
        }
        if (wlApiUrlTemplate != null) {
            string = ",";
            sb.append(string);
            maxLength -= string.length();
            string = "wlApiUrlTemplate" + "=" + objectToString(wlApiUrlTemplate, maxLength - ("wlApiUrlTemplate" + "=").length());
            sb.append(string);
            maxLength -= string.length();
        }
        if (wlApiUrls != null) {
            string = ",";
            sb.append(string);
            maxLength -= string.length();
            string = "wlApiUrls" + "=" + objectToString(wlApiUrls, maxLength - ("wlApiUrls" + "=").length());
            sb.append(string);
            maxLength -= string.length();
        }
        if (apiUcn != null) {
            string = ",";
            sb.append(string);
            maxLength -= string.length();
            string = "apiUcn" + "=" + objectToString(apiUcn, maxLength - ("apiUcn" + "=").length());
            sb.append(string);
            maxLength -= string.length();
        }
        if (apiRegion != null) {
            string = ",";
            sb.append(string);
            maxLength -= string.length();
            string = "apiRegion" + "=" + objectToString(apiRegion, maxLength - ("apiRegion" + "=").length());
            sb.append(string);
            maxLength -= string.length();
        }
        string = ",";
        sb.append(string);
        maxLength -= string.length();
        string = "apiMaxUsers" + "=" + objectToString(Integer.valueOf(apiMaxUsers), maxLength - ("apiMaxUsers" + "=").length());
        sb.append(string);
        maxLength -= string.length();
        if (apiMode != null) {
            string = ",";
            sb.append(string);
            maxLength -= string.length();
            string = "apiMode" + "=" + objectToString(apiMode, maxLength - ("apiMode" + "=").length());
            sb.append(string);
            maxLength -= string.length();
        }
        if (apiType != null) {
            string = ",";
            sb.append(string);
            maxLength -= string.length();
            string = "apiType" + "=" + objectToString(apiType, maxLength - ("apiType" + "=").length());
            sb.append(string);
            maxLength -= string.length();
        }
        string = ",";
        sb.append(string);
        maxLength -= string.length();
        string = "apiStatePriority" + "=" + objectToString(Integer.valueOf(apiStatePriority), maxLength - ("apiStatePriority" + "=").length());
        sb.append(string);
        maxLength -= string.length();
        if (sessionList != null) {
            string = ",";
            sb.append(string);
            maxLength -= string.length();
            string = "sessionList" + "=" + objectToString(sessionList, maxLength - ("sessionList" + "=").length());
            sb.append(string);
            maxLength -= string.length();
        }
        if (application != null) {
            string = ",";
            sb.append(string);
            maxLength -= string.length();
            string = "application" + "=" + objectToString(application, maxLength - ("application" + "=").length());
            sb.append(string);
            maxLength -= string.length();
        }
        if (serviceType != null) {
            string = ",";
            sb.append(string);
            maxLength -= string.length();
            string = "serviceType" + "=" + objectToString(serviceType, maxLength - ("serviceType" + "=").length());
            sb.append(string);
            maxLength -= string.length();
        }
        // The inherited fields share the same running budget, so long values earlier in the string
        // leave them less room.
        if (getSynchRequestId() != null) {
            string = ",";
            sb.append(string);
            maxLength -= string.length();
            string = "synchRequestId" + "=" + objectToString(getSynchRequestId(), maxLength - ("synchRequestId" + "=").length());
            sb.append(string);
            maxLength -= string.length();
        }
        if (getUserId() != null) {
            string = ",";
            sb.append(string);
            maxLength -= string.length();
            string = "userId" + "=" + objectToString(getUserId(), maxLength - ("userId" + "=").length());
            sb.append(string);
            maxLength -= string.length();
        }
        if (getRequestId() != null) {
            string = ",";
            sb.append(string);
            maxLength -= string.length();
            string = "requestId" + "=" + objectToString(getRequestId(), maxLength - ("requestId" + "=").length());
            sb.append(string);
            maxLength -= string.length();
        }
        if (getAccountLoginId() != null) {
            string = ",";
            sb.append(string);
            maxLength -= string.length();
            string = "accountLoginId" + "=" + objectToString(getAccountLoginId(), maxLength - ("accountLoginId" + "=").length());
            sb.append(string);
            maxLength -= string.length();
        }
        if (getSourceNode() != null) {
            string = ",";
            sb.append(string);
            maxLength -= string.length();
            string = "sourceNode" + "=" + objectToString(getSourceNode(), maxLength - ("sourceNode" + "=").length());
            sb.append(string);
            maxLength -= string.length();
        }
        if (getSourceServiceType() != null) {
            string = ",";
            sb.append(string);
            maxLength -= string.length();
            string = "sourceServiceType" + "=" + objectToString(getSourceServiceType(), maxLength - ("sourceServiceType" + "=").length());
            sb.append(string);
            maxLength -= string.length();
        }
        if (getTimestamp() != null) {
            string = ",";
            sb.append(string);
            maxLength -= string.length();
            string = "timestamp" + "=" + objectToString(getTimestamp(), maxLength - ("timestamp" + "=").length());
            sb.append(string);
            maxLength -= string.length();
        }
        sb.append(")");
        maxLength -= ")".length();
        sb.append(">");
        maxLength -= ">".length();
        // If the assembled text exceeds the limit, it is cut to the limit minus 3 and "..." is
        // appended, so the result is exactly the limit long. With a limit of 10, this yields
        // "<ApiSes...". Text within the limit is returned unchanged.
        if (sb.length() > maxLengthOfString) {
            sb.setLength(maxLengthOfString - "...".length());
            sb.append("...");
        }
        return sb.toString();
    }
}
