/*
 * Carries a storage request for keyed files: three optional strings (file content type Idies,
 * folder content type Idies and a filter mask) on top of the request fields inherited from
 * AbstractStorageRequestMessage. The copy constructor duplicates both the inherited state and
 * these three fields. equals and hashCode first defer to the superclass and then fold in the same
 * three fields, so the two stay consistent. toString lists every non-null field, own ones first
 * and inherited ones after. toString(int) builds the same listing while tracking a character
 * budget, and clips the result to the given limit with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Request for keyed files
 */
@DirectHandler(DirectInvocationHandlerLoadKeyedFilesRequestMessage.class)
public class LoadKeyedFilesRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Fixes the serialized form's version; changing it makes streams written with the old value
     * fail to deserialize into this class.
     */
    private static final long serialVersionUID = 110999999392113146L;

    /**
     * Public comma constant; this class never joins or splits the Idies strings itself, it only
     * stores, compares and prints them as whole strings.
     */
    public static final String FILE_CONTENT_TYPE_IDIES_SEPARATOR = ",";

    /**
     * All three own fields may be null; a null field is left out of both toString forms and in
     * equals matches only another null.
     */
    private String fileContentTypeIdies;
    private String folderContentTypeIdies;
    private String filterMask;

    /**
     * Leaves the three own fields null; inherited state is whatever the superclass no-arg
     * constructor sets.
     */
    public LoadKeyedFilesRequestMessage() {
        super();
    }

    /**
     * Builds a field-by-field copy: the superclass copies its part, then the three strings are
     * shared by reference, which is harmless because String is immutable. A null argument fails
     * with NullPointerException at the latest when its fields are read.
     */
    public LoadKeyedFilesRequestMessage(LoadKeyedFilesRequestMessage object) {
        super(object);
        this.fileContentTypeIdies = object.fileContentTypeIdies;
        this.folderContentTypeIdies = object.folderContentTypeIdies;
        this.filterMask = object.filterMask;
    }

    public String getFileContentTypeIdies() {
        return fileContentTypeIdies;
    }

    public void setFileContentTypeIdies(String fileContentTypeIdies) {
        this.fileContentTypeIdies = fileContentTypeIdies;
    }

    public String getFolderContentTypeIdies() {
        return folderContentTypeIdies;
    }

    public void setFolderContentTypeIdies(String folderContentTypeIdies) {
        this.folderContentTypeIdies = folderContentTypeIdies;
    }

    public String getFilterMask() {
        return filterMask;
    }

    public void setFilterMask(String filterMask) {
        this.filterMask = filterMask;
    }

    /**
     * Equal only to another LoadKeyedFilesRequestMessage (or subclass, since instanceof is used)
     * whose inherited fields pass super.equals and whose three own strings match. The superclass
     * check runs first so the cast and field comparisons are reached only for candidates already
     * equal there.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoadKeyedFilesRequestMessage)) return false;
        if (!super.equals(o)) return false;

        LoadKeyedFilesRequestMessage that = (LoadKeyedFilesRequestMessage) o;

        // Null-safe comparison: when this side is non-null it uses String.equals, otherwise it
        // requires the other side to be null too, so null and "" are not equal.
        if (fileContentTypeIdies != null ? !fileContentTypeIdies.equals(that.fileContentTypeIdies) : that.fileContentTypeIdies != null)
            return false;
        if (folderContentTypeIdies != null ? !folderContentTypeIdies.equals(that.folderContentTypeIdies) : that.folderContentTypeIdies != null)
            return false;
        if (filterMask != null ? !filterMask.equals(that.filterMask) : that.filterMask != null)
            return false;

        return true;
    }

    /**
     * Mixes the superclass hash with each own field in turn using the usual 31 multiplier, a null
     * field contributing 0. Worked case: with all three fields null the result is super.hashCode()
     * * 29791 (31 cubed), wrapping on int overflow. Uses exactly the fields equals compares, so
     * equal messages hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((fileContentTypeIdies == null) ? 0 : fileContentTypeIdies.hashCode());
        result = prime * result + ((folderContentTypeIdies == null) ? 0 : folderContentTypeIdies.hashCode());
        result = prime * result + ((filterMask == null) ? 0 : filterMask.hashCode());
        return result;
    }


    /**
     * Produces "<LoadKeyedFilesRequestMessage(" followed by name=value pairs in a fixed order (the
     * three own fields, then wlEnvironmentKey through counter from the superclass) and ")>". Null
     * fields are skipped entirely, and each value is rendered through the inherited
     * objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LoadKeyedFilesRequestMessage(");
        if (fileContentTypeIdies != null) {
            sb.append("fileContentTypeIdies");
            sb.append("=");
            sb.append(objectToString(fileContentTypeIdies));
        }
        if (folderContentTypeIdies != null) {
            sb.append(",");
            sb.append("folderContentTypeIdies");
            sb.append("=");
            sb.append(objectToString(folderContentTypeIdies));
        }
        if (filterMask != null) {
            sb.append(",");
            sb.append("filterMask");
            sb.append("=");
            sb.append(objectToString(filterMask));
        }
        // Inherited fields are read through their getters because they live in the superclass.
        if (getWlEnvironmentKey() != null) {
            sb.append(",");
            sb.append("wlEnvironmentKey");
            sb.append("=");
            sb.append(objectToString(getWlEnvironmentKey()));
        }
        if (getClientVersion() != null) {
            sb.append(",");
            sb.append("clientVersion");
            sb.append("=");
            sb.append(objectToString(getClientVersion()));
        }
        if (getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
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
     * Same listing as toString(), but kept to at most length characters. A running budget starts
     * from the limit and is reduced by each literal, separator and rendered value, and the budget
     * left at each step is handed to objectToString(value, budget) for that value. Whatever
     * objectToString returns, the final check clips the whole string, so the limit holds even if a
     * value overruns its share.
     */
    @Override
    public String toString(int length) {
        String str;
        int originalLength = length;
        // Limits of 3 or less yield an empty string; this also keeps the later
        // setLength(originalLength - 3) from receiving a negative argument.
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the limit before the opening tag's length is taken off;
        // originalLength keeps the untouched limit for the final clip.
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        str = "<LoadKeyedFilesRequestMessage(";
        sb.append(str);
        length = length - str.length();
        if (fileContentTypeIdies != null) {
            sb.append("fileContentTypeIdies");
            sb.append("=");
            // Takes off the field name plus one for the "=" before the value is rendered, so the
            // value sees only what is left.
            length = length - "fileContentTypeIdies".length() - 1;
            str = objectToString(fileContentTypeIdies, length);
            sb.append(str);
            // Charges the value's actual rendered length, which may be shorter than the budget it
            // was offered.
            length = length - str.length();
        }
        if (folderContentTypeIdies != null) {
            sb.append(",");
            length = length - 1;
            sb.append("folderContentTypeIdies");
            sb.append("=");
            length = length - "folderContentTypeIdies".length() - 1;
            str = objectToString(folderContentTypeIdies, length);
            sb.append(str);
            length = length - str.length();
        }
        if (filterMask != null) {
            sb.append(",");
            length = length - 1;
            sb.append("filterMask");
            sb.append("=");
            length = length - "filterMask".length() - 1;
            str = objectToString(filterMask, length);
            sb.append(str);
            length = length - str.length();
        }
        if (getWlEnvironmentKey() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            length = length - "wlEnvironmentKey".length() - 1;
            str = objectToString(getWlEnvironmentKey(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getClientVersion() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("clientVersion");
            sb.append("=");
            length = length - "clientVersion".length() - 1;
            str = objectToString(getClientVersion(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userName");
            sb.append("=");
            length = length - "userName".length() - 1;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sessionId");
            sb.append("=");
            length = length - "sessionId".length() - 1;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - "synchRequestId".length() - 1;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userId");
            sb.append("=");
            length = length - "userId".length() - 1;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requestId");
            sb.append("=");
            length = length - "requestId".length() - 1;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - "accountLoginId".length() - 1;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceNode");
            sb.append("=");
            length = length - "sourceNode".length() - 1;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - "sourceServiceType".length() - 1;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timestamp");
            sb.append("=");
            length = length - "timestamp".length() - 1;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("counter");
            sb.append("=");
            length = length - "counter".length() - 1;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;
        // Clips overlong output to exactly originalLength characters. Example: a limit of 40 and a
        // 65-character build are cut to 37 characters and then "..." is appended, giving 40.
        // Output that already fits is returned unchanged, closing ")>" included.
        if (sb.length() > originalLength) {
        	sb.setLength(originalLength - 3);
        	sb.append("...");
        }
        return sb.toString();
    }
}
