/*
 * Carries one optional version id on top of the state inherited from
 * AbstractStorageRequestMessage. The copy constructor, equals and hashCode each add that id to
 * what the superclass handles, so two messages match only when both the inherited fields and the
 * id match. toString() prints the id first and then every non-null inherited field. toString(int)
 * prints the same within a character budget, cutting to that budget with a trailing ellipsis when
 * the text overruns.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerDeleteVersionRequestMessage.class)
public class DeleteVersionRequestMessage
    extends AbstractStorageRequestMessage
{

    /**
     * Fixed serialization id; changing it makes Java serialization reject streams written with the
     * old value, with an InvalidClassException.
     */
    private static final long serialVersionUID = 111000000373267938L;
    /**
     * Nullable. Null means no id was set, and both string forms then omit it.
     */
    private Long versionId;

    public DeleteVersionRequestMessage() {
        super();
    }

    /**
     * Copies the inherited state through the superclass, then shares the same Long; Long is
     * immutable, so sharing the reference is enough for an independent copy.
     */
    public DeleteVersionRequestMessage(DeleteVersionRequestMessage object) {
        super(object);
        this.versionId = object.versionId;
    }

    public Long getVersionId() {
        return versionId;
    }

    public void setVersionId(Long versionId) {
        this.versionId = versionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeleteVersionRequestMessage)) return false;
        if (!super.equals(o)) return false;

        DeleteVersionRequestMessage that = (DeleteVersionRequestMessage) o;


        // Null-safe comparison: null equals only null, and otherwise Long.equals compares values,
        // so two ids of 5L match even when they are different objects.
        if (versionId != null ? !versionId.equals(that.versionId) : that.versionId != null) {
            return false;
        }



return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();


        // Folds the id into the superclass hash with the usual 31 multiplier, with null counting
        // as 0. For example, a superclass hash h and id 7L give 31*h + 7, since Long.hashCode(7)
        // is 7, so equal messages always hash equally.
        _result = 31 * _result + (versionId != null ? versionId.hashCode() : 0);



return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DeleteVersionRequestMessage(");
        if (versionId!= null) {
            sb.append("versionId").append("=").append(objectToString(versionId));
        }
        if (getSchemaName()!= null) {
            sb.append(",").append("schemaName").append("=").append(objectToString(getSchemaName()));
        }
        if (getWlEnvironmentKey()!= null) {
            sb.append(",").append("wlEnvironmentKey").append("=").append(objectToString(getWlEnvironmentKey()));
        }
        if (getClientVersion()!= null) {
            sb.append(",").append("clientVersion").append("=").append(objectToString(getClientVersion()));
        }
        if (getUserName()!= null) {
            sb.append(",").append("userName").append("=").append(objectToString(getUserName()));
        }
        if (getSessionId()!= null) {
            sb.append(",").append("sessionId").append("=").append(objectToString(getSessionId()));
        }
        if (getSynchRequestId()!= null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!= null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId()!= null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!= null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!= null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int originalLength = length;
        // A cap of 3 or less yields an empty string. The guard also keeps originalLength - 3
        // non-negative for setLength below, which throws on a negative length.
        if(length <= 3) {
            return "";
        } else { 
            length = length + 1;
        }
        StringBuilder sb = new StringBuilder();
        String str = "<DeleteVersionRequestMessage(";
        sb.append(str);
        // The prefix is 29 characters, so with a cap of 28 or less the budget is already zero or
        // negative before any field is written.
        length = length - (str.length());
        if(versionId!= null) {
            str = "versionId";
            sb.append(str);
            sb.append("=");
            // 10 is the 9 letters of versionId plus the equals sign.
            length = length -(10);
            str = objectToString(versionId, length);
            sb.append(str);
            length = length - (str.length());
        }
        if(getSchemaName()!= null) {
            sb.append(",");
            // Each field after versionId also pays 1 for its comma, then its name length plus 1,
            // for example 11 for schemaName.
            length = length -(1);
            str = "schemaName";
            sb.append(str);
            sb.append("=");
            length = length -(11);
            str = objectToString(getSchemaName(), length);
            sb.append(str);
            length = length - (str.length());
        }
        if(getWlEnvironmentKey()!= null) {
            sb.append(",");
            length = length -(1);
            str = "wlEnvironmentKey";
            sb.append(str);
            sb.append("=");
            length = length -(17);
            str = objectToString(getWlEnvironmentKey(), length);
            sb.append(str);
            length = length - (str.length());
        }
        if(getClientVersion()!= null) {
            sb.append(",");
            length = length -(1);
            str = "clientVersion";
            sb.append(str);
            sb.append("=");
            length = length -(14);
            str = objectToString(getClientVersion(), length);
            sb.append(str);
            length = length - (str.length());
        }
        if(getUserName()!= null) {
            sb.append(",");
            length = length -(1);
            str = "userName";
            sb.append(str);
            sb.append("=");
            length = length -(9);
            str = objectToString(getUserName(), length);
            sb.append(str);
            length = length - (str.length());
        }
        if(getSessionId()!= null) {
            sb.append(",");
            length = length -(1);
            str = "sessionId";
            sb.append(str);
            sb.append("=");
            length = length -(10);
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length = length - (str.length());
        }
        if(getSynchRequestId()!= null) {
            sb.append(",");
            length = length -(1);
            str = "synchRequestId";
            sb.append(str);
            sb.append("=");
            length = length -(15);
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - (str.length());
        }
        if(getUserId()!= null) {
            sb.append(",");
            length = length -(1);
            str = "userId";
            sb.append(str);
            sb.append("=");
            length = length -(7);
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - (str.length());
        }
        if(getRequestId()!= null) {
            sb.append(",");
            length = length -(1);
            str = "requestId";
            sb.append(str);
            sb.append("=");
            length = length -(10);
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - (str.length());
        }
        if(getAccountLoginId()!= null) {
            sb.append(",");
            length = length -(1);
            str = "accountLoginId";
            sb.append(str);
            sb.append("=");
            length = length -(15);
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - (str.length());
        }
        if(getSourceNode()!= null) {
            sb.append(",");
            length = length -(1);
            str = "sourceNode";
            sb.append(str);
            sb.append("=");
            length = length -(11);
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - (str.length());
        }
        if(getSourceServiceType()!= null) {
            sb.append(",");
            length = length -(1);
            str = "sourceServiceType";
            sb.append(str);
            sb.append("=");
            length = length -(18);
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - (str.length());
        }
        if(getTimestamp()!= null) {
            sb.append(",");
            length = length -(1);
            str = "timestamp";
            sb.append(str);
            sb.append("=");
            length = length -(10);
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - (str.length());
        }
        sb.append(")>");
        length = length -(2);
        // Cuts the text to exactly originalLength characters. For example, toString(10) builds at
        // least the 29-character prefix, keeps its first 7 characters and adds "...", giving
        // "<Delete...".
        if(sb.length()> originalLength) {
            sb.setLength(originalLength -(3));
            sb.append("...");
        }
        return sb.toString();
    }

}
