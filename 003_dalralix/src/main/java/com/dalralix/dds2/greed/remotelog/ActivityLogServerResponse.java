/*
 * Holds the outcome of one activity-log upload: the HTTP status, the server's status string, and a
 * map of per-message errors keyed by message id. The two predicates sort a reply into full
 * success, partial failure, or neither. A reply that is not HTTP 200 counts as neither.
 */
package com.dalralix.dds2.greed.remotelog;

import java.util.Map;

public class ActivityLogServerResponse {

    private int httpStatusCode;
    private String responseMessageStatus;
    private Map<String, ActivityLogErrorEntry> activityLogErrorEntries;

    public ActivityLogServerResponse() {
    }

    public ActivityLogServerResponse(int httpStatusCode, Map<String, ActivityLogErrorEntry> activityLogErrorEntries) {
        super();
        this.httpStatusCode = httpStatusCode;
        this.activityLogErrorEntries = activityLogErrorEntries;
    }

    public ActivityLogServerResponse(int httpStatusCode, String responseMessageStatus, Map<String, ActivityLogErrorEntry> activityLogErrorEntries) {
        super();
        this.httpStatusCode = httpStatusCode;
        this.responseMessageStatus = responseMessageStatus;
        this.activityLogErrorEntries = activityLogErrorEntries;
    }

    public Map<String, ActivityLogErrorEntry> getActivityLogErrorEntries() {
        return activityLogErrorEntries;
    }

    public boolean isHTTPStatusOK() {
        return httpStatusCode == 200;
    }

    /**
     * Needs HTTP 200, a status equal to "OK" in any letter case, and a null or empty error map.
     * The two-argument constructor leaves the status null, so this returns false for it.
     */
    public boolean allMessagesSuccesfullySent() {
        return isHTTPStatusOK() && "OK".equalsIgnoreCase(responseMessageStatus) && (activityLogErrorEntries == null || activityLogErrorEntries.size() == 0);
    }

    /**
     * Ignores the status string. A 200 reply with at least one error entry is a partial failure,
     * so the error map is never null when this returns true.
     */
    public boolean someMessagesNotSent() {
        return isHTTPStatusOK() && (activityLogErrorEntries != null && activityLogErrorEntries.size() > 0);
    }

}
