/*
 * Carries the approval of a submitted task as a value object: the task id, its nested
 * HdeTaskDetailsMessage, owner and supervisor names and an approval date held as a Long, on top of
 * the request metadata inherited from ProtocolMessage. The fields are filled through the
 * all-arguments constructor or the setters, and the copy constructor duplicates them shallowly.
 * equals and hashCode combine the inherited result with these five fields, and both toString
 * overloads print them before the inherited values, the second one bounded by a caller-given
 * length.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Links this message type to its DirectInvocationHandler class through the DirectHandler
 * annotation; both names have to stay in step when either class is renamed.
 */
@DirectHandler(DirectInvocationHandlerHde4EyesSubmittedTaskApprovedMessage.class)
public class Hde4EyesSubmittedTaskApprovedMessage extends ProtocolMessage {
    /**
     * Java serialization version identifier; altering it makes data serialized under the old value
     * unreadable as this class.
     */
    private static final long serialVersionUID = 110999999712092072L;

    /**
     * All five fields are nullable reference types, with null meaning unset, and equals, hashCode
     * and toString each treat null as a distinct value.
     */
    private Long taskId;
    private HdeTaskDetailsMessage taskDetailsMessage;
    private String owner;
    private String supervisor;
    private Long approvedDate;

    /**
     * Assigns each argument through its setter without validation, so nulls are kept as passed.
     */
    public Hde4EyesSubmittedTaskApprovedMessage(Long taskId, HdeTaskDetailsMessage taskDetailsMessage, String owner, String supervisor, Long approvedDate) {
        setTaskId(taskId);
        setTaskDetailsMessage(taskDetailsMessage);
        setOwner(owner);
        setSupervisor(supervisor);
        setApprovedDate(approvedDate);
    }
    
    /**
     * Produces an instance with every field null, reachable only from subclasses and this package.
     */
    protected Hde4EyesSubmittedTaskApprovedMessage() {
    }
 
    /**
     * After super(object) copies the inherited state, the fields are copied by reference, so the
     * copy and the source share one HdeTaskDetailsMessage; a null source fails as soon as its
     * fields are read.
     */
    public Hde4EyesSubmittedTaskApprovedMessage(Hde4EyesSubmittedTaskApprovedMessage object) {
        super(object);
        this.taskId = object.taskId;
        this.taskDetailsMessage = object.taskDetailsMessage;
        this.owner = object.owner;
        this.supervisor = object.supervisor;
        this.approvedDate = object.approvedDate;
    }

	
    public Long getTaskId () {
        return taskId;
    }
	
    public void setTaskId (Long taskId) {
        this.taskId = taskId;
    }
	
    public HdeTaskDetailsMessage getTaskDetailsMessage () {
        return taskDetailsMessage;
    }
	
    public void setTaskDetailsMessage (HdeTaskDetailsMessage taskDetailsMessage) {
        this.taskDetailsMessage = taskDetailsMessage;
    }
	
    public String getOwner () {
        return owner;
    }
	
    public void setOwner (String owner) {
        this.owner = owner;
    }
	
    public String getSupervisor () {
        return supervisor;
    }
	
    public void setSupervisor (String supervisor) {
        this.supervisor = supervisor;
    }
	
    public Long getApprovedDate () {
        return approvedDate;
    }
	
    public void setApprovedDate (Long approvedDate) {
        this.approvedDate = approvedDate;
    }
	
    /**
     * instanceof lets a subclass instance compare equal; super.equals must agree on the inherited
     * state, then each field must match, with two nulls counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Hde4EyesSubmittedTaskApprovedMessage)) return false;
        if (!super.equals(o)) return false;

        Hde4EyesSubmittedTaskApprovedMessage that = (Hde4EyesSubmittedTaskApprovedMessage) o;
		
        if (taskId != null ? !taskId.equals(that.taskId) : that.taskId != null) return false;
        if (taskDetailsMessage != null ? !taskDetailsMessage.equals(that.taskDetailsMessage) : that.taskDetailsMessage != null) return false;
        if (owner != null ? !owner.equals(that.owner) : that.owner != null) return false;
        if (supervisor != null ? !supervisor.equals(that.supervisor) : that.supervisor != null) return false;
        if (approvedDate!= null ? !approvedDate.equals(that.approvedDate) : that.approvedDate != null) return false;
		
        return true;
    }
	
    /**
     * Covers the same fields as equals, so equal messages hash alike as long as ProtocolMessage's
     * own pair is consistent. With an inherited hash of 0 and only taskId set to 5L, the result is
     * 5 after taskId and 5 times 31 to the fourth, 4617605, after the four null fields.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        final int prime = 31;
		
        result = prime * result + ((taskId != null) ? taskId.hashCode() : 0);
        result = prime * result + ((taskDetailsMessage != null) ? taskDetailsMessage.hashCode() : 0);
        result = prime * result + ((owner != null) ? owner.hashCode() : 0);
        result = prime * result + ((supervisor != null) ? supervisor.hashCode() : 0);
        result = prime * result + ((approvedDate!= null) ? approvedDate.hashCode() : 0);
		
        return result;
    }
	
    /**
     * Prints non-null fields in declaration order, then the inherited non-null values through
     * their getters, leaving null ones out entirely.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
		
        sb.append("<Hde4EyesSubmittedTaskApprovedMessage(");
		
        if (taskId != null) {
            sb.append("taskId");
            sb.append("=");
            sb.append(objectToString(taskId));
        }
		
        if (taskDetailsMessage != null) {
            // The prefix is already in sb, so this test always passes and each field after taskId
            // is preceded by a comma.
            if (sb.length() > 0) {
                sb.append(",");
            }
			
            sb.append("taskDetailsMessage");
            sb.append("=");
            sb.append(objectToString(taskDetailsMessage));
        } 
		
        if (owner != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
			
            sb.append("owner");
            sb.append("=");
            sb.append(objectToString(owner));
        } 
		
        if (supervisor != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
			
            sb.append("supervisor");
            sb.append("=");
            sb.append(objectToString(supervisor));
        } 
		
        if (approvedDate != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
			
            sb.append("approvedDate");
            sb.append("=");
            sb.append(objectToString(approvedDate));
        } 

        if (getSynchRequestId() != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }

            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }

        if (getUserId() != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }

            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }

        if (getRequestId() != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }

            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }

        if (getAccountLoginId() != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }

            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }

        if (getSourceNode() != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }

            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }

        if (getSourceServiceType() != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }

            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }

        if (getTimestamp() != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }

            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }

        if (getCounter() != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }

            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }

		sb.append(")>");
		
		return sb.toString();
	}
	
	/**
	 * Same text as toString(), but it tracks how much of the limit remains, passes that remainder
	 * to objectToString for each value, and trims the result to the limit at the end.
	 */
	public String toString(int length) {
		int originalLength = length;
		String str;
		
		// Limits up to 3 return an empty string, which also keeps the later
		// setLength(originalLength - 3) from receiving a negative length.
		if (length <= 3) {
			return "";
		}
		
		// The working budget starts one above the limit, while originalLength holds the exact
		// limit used for the final cut.
		length = length + 1;
		
		StringBuilder sb = new StringBuilder();
		
		str = "<Hde4EyesSubmittedTaskApprovedMessage(";
		sb.append(str);
		// The prefix is 38 characters. With a limit of 30 the final cut keeps
		// "<Hde4EyesSubmittedTaskAppro", 27 characters, and appends "...".
		length -= str.length();
		
		if (taskId != null) {
			sb.append("taskId");
			sb.append("=");
			// Each block subtracts its name length plus 1 for "=", here 7, and every block after
			// taskId subtracts 1 more for the comma, for example 13 for "approvedDate=" plus the
			// comma.
			length -= 7;
			str = objectToString(taskId, length);
			sb.append(str);
			// The budget may already be negative at this point and is handed to the following
			// objectToString calls unchanged.
			length -= str.length();
		}
		
		if (taskDetailsMessage != null) {
			sb.append(",");
			length -= 1;
			sb.append("taskDetailsMessage");
			sb.append("=");
			length -= 19;
			str = objectToString(taskDetailsMessage, length);
			sb.append(str);
			length -= str.length();
		}
		
		if (owner != null) {
			sb.append(",");
			length -= 1;
			sb.append("owner");
			sb.append("=");
			length -= 6;
			str = objectToString(owner, length);
			sb.append(str);
			length -= str.length();
		}
		
		if (supervisor != null) {
			sb.append(",");
			length -= 1;
			sb.append("supervisor");
			sb.append("=");
			length -= 11;
			str = objectToString(supervisor, length);
			sb.append(str);
			length -= str.length();
		}
		
		if (approvedDate != null) {
			sb.append(",");
			length -= 1;
			sb.append("approvedDate");
			sb.append("=");
			length -= 13;
			str = objectToString(approvedDate, length);
			sb.append(str);
			length -= str.length();
		}

		if (getSynchRequestId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("synchRequestId");
			sb.append("=");
			length -= 15;
			str = objectToString(getSynchRequestId(), length);
			sb.append(str);
			length -= str.length();
		}

		if (getUserId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("userId");
			sb.append("=");
			length -= 7;
			str = objectToString(getUserId(), length);
			sb.append(str);
			length -= str.length();
		}

		if (getRequestId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("requestId");
			sb.append("=");
			length -= 10;
			str = objectToString(getRequestId(), length);
			sb.append(str);
			length -= str.length();
		}

		if (getAccountLoginId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("accountLoginId");
			sb.append("=");
			length -= 15;
			str = objectToString(getAccountLoginId(), length);
			sb.append(str);
			length -= str.length();
		}

		if (getSourceNode() != null) {
			sb.append(",");
			length -= 1;
			sb.append("sourceNode");
			sb.append("=");
			length -= 11;
			str = objectToString(getSourceNode(), length);
			sb.append(str);
			length -= str.length();
		}

		if (getSourceServiceType() != null) {
			sb.append(",");
			length -= 1;
			sb.append("sourceServiceType");
			sb.append("=");
			length -= 18;
			str = objectToString(getSourceServiceType(), length);
			sb.append(str);
			length -= str.length();
		}

		if (getTimestamp() != null) {
			sb.append(",");
			length -= 1;
			sb.append("timestamp");
			sb.append("=");
			length -= 10;
			str = objectToString(getTimestamp(), length);
			sb.append(str);
			length -= str.length();
		}

		if (getCounter() != null) {
			sb.append(",");
			length -= 1;
			sb.append("counter");
			sb.append("=");
			length -= 8;
			str = objectToString(getCounter(), length);
			sb.append(str);
			length -= str.length();
		}

		sb.append(")>");
		length -= 2;
		
		// An over-long result is cut to exactly originalLength characters ending in "..."; a
		// result within the limit is returned unchanged.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		
		return sb.toString();
	}
    
}
