/*
 * Carries a task submission as a value object: a task id, its nested HdeTaskDetailsMessage, owner
 * and supervisor names, a submit date held as a Long, and a name and description, on top of the
 * request metadata inherited from ProtocolMessage. The fields are filled through the all-arguments
 * constructor or the setters, and the copy constructor duplicates them shallowly. equals and
 * hashCode combine the inherited result with these seven fields. The two toString overloads print
 * the same fields followed by the inherited ones, and the second overload caps the text at a
 * length the caller gives.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Links this message type to its DirectInvocationHandler class through the DirectHandler
 * annotation, so renaming either class means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerHde4EyesSubmitNewTaskToSupervisorMessage.class)
public class Hde4EyesSubmitNewTaskToSupervisorMessage extends ProtocolMessage {
    /**
     * Java serialization version identifier; changing it stops streams written with the old value
     * from deserializing into this class.
     */
    private static final long serialVersionUID = 111000000451176591L;

    /**
     * All seven fields are nullable reference types, and null means unset; equals, hashCode and
     * both toString methods treat null as a value of its own.
     */
    private Long taskId;
    private HdeTaskDetailsMessage taskDetailsMessage;
    private String owner;
    private String supervisor;
    private Long submitDate;
    private String name;
    private String description;
    
    /**
     * Routes every argument through its setter, so logic placed in a setter also applies at
     * construction; nothing is validated and nulls are stored as given.
     */
    public Hde4EyesSubmitNewTaskToSupervisorMessage(Long taskId, HdeTaskDetailsMessage taskDetailsMessage, String owner, String supervisor, Long submitDate, String name, String description) {
        setTaskId(taskId);
        setTaskDetailsMessage(taskDetailsMessage);
        setOwner(owner);
        setSupervisor(supervisor);
        setSubmitDate(submitDate);
        setName(name);
        setDescription(description);
    }
    
    /**
     * Leaves every field null; being protected, only subclasses and code in this package can
     * create an empty instance.
     */
    protected Hde4EyesSubmitNewTaskToSupervisorMessage() {
    }

    /**
     * super(object) copies the inherited ProtocolMessage state first, then the fields are copied
     * by reference, so both instances share one HdeTaskDetailsMessage and a change made through
     * one shows through the other; a null source fails because its fields are read directly.
     */
    public Hde4EyesSubmitNewTaskToSupervisorMessage(Hde4EyesSubmitNewTaskToSupervisorMessage object) {
        super(object);
        this.taskId = object.taskId;
        this.taskDetailsMessage = object.taskDetailsMessage;
        this.owner = object.owner;
        this.supervisor = object.supervisor;
        this.submitDate = object.submitDate;
        this.name = object.name;
        this.description = object.description;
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
	
    public Long getSubmitDate () {
        return submitDate;
    }
	
    public void setSubmitDate (Long submitDate) {
        this.submitDate = submitDate;
    }
	
    public String getName () {
        return name;
    }
	
    public void setName (String name) {
        this.name = name;
    }
	
    public String getDescription () {
        return description;
    }
	
    public void setDescription (String description) {
        this.description = description;
    }
	
    /**
     * Uses instanceof, so a subclass instance can compare equal, and super.equals must agree on
     * the inherited state before the seven fields are checked; in each check two nulls count as
     * equal and null against non-null as different.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Hde4EyesSubmitNewTaskToSupervisorMessage)) return false;
        if (!super.equals(o)) return false;

        Hde4EyesSubmitNewTaskToSupervisorMessage that = (Hde4EyesSubmitNewTaskToSupervisorMessage) o;
		
        if (taskId != null ? !taskId.equals(that.taskId) : that.taskId != null) return false;
        if (taskDetailsMessage != null ? !taskDetailsMessage.equals(that.taskDetailsMessage) : that.taskDetailsMessage != null) return false;
        if (owner != null ? !owner.equals(that.owner) : that.owner != null) return false;
        if (supervisor != null ? !supervisor.equals(that.supervisor) : that.supervisor != null) return false;
        if (submitDate!= null ? !submitDate.equals(that.submitDate) : that.submitDate != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null) return false;
		
        return true;
    }
	
    /**
     * Folds in the same fields that equals compares, starting from the inherited hash, with null
     * adding 0. If super.hashCode() returned 0 and only taskId were 5L, the result would be 5
     * after taskId, then 5 times 31 to the sixth, 4437518405, which wraps silently in int
     * arithmetic to 142551109.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        final int prime = 31;
		
        result = prime * result + ((taskId != null) ? taskId.hashCode() : 0);
        result = prime * result + ((taskDetailsMessage != null) ? taskDetailsMessage.hashCode() : 0);
        result = prime * result + ((owner != null) ? owner.hashCode() : 0);
        result = prime * result + ((supervisor != null) ? supervisor.hashCode() : 0);
        result = prime * result + ((submitDate!= null) ? submitDate.hashCode() : 0);
        result = prime * result + ((name != null) ? name.hashCode() : 0);
        result = prime * result + ((description != null) ? description.hashCode() : 0);
		
        return result;
    }
	
    /**
     * Lists this class's non-null fields in declaration order, then the inherited non-null values
     * read through their getters; null fields are left out entirely rather than printed as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
		
        sb.append("<Hde4EyesSubmitNewTaskToSupervisorMessage(");
		
        if (taskId != null) {
            sb.append("taskId");
            sb.append("=");
            sb.append(objectToString(taskId));
        }
		
        if (taskDetailsMessage != null) {
            // sb already holds the prefix at this point, so this test is always true and each
            // field after taskId gets a leading comma.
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
		
        if (submitDate != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
			
            sb.append("submitDate");
            sb.append("=");
            sb.append(objectToString(submitDate));
        } 
		
        if (name != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
			
            sb.append("name");
            sb.append("=");
            sb.append(objectToString(name));
        } 
		
        if (description != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
			
            sb.append("description");
            sb.append("=");
            sb.append(objectToString(description));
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
	 * Builds the same text as toString() while keeping a running budget in length, hands what is
	 * left of the budget to objectToString for each value, and finally cuts the whole result down
	 * to the requested limit.
	 */
	public String toString(int length) {
		int originalLength = length;
		String str;
		
		// A limit of 3 or less returns an empty string; this also keeps originalLength - 3 further
		// down from going negative, which would make setLength throw.
		if (length <= 3) {
			return "";
		}
		
		// The working budget starts one above the requested limit, while originalLength keeps the
		// exact limit for the final cut.
		length = length + 1;
		
		StringBuilder sb = new StringBuilder();
		
		str = "<Hde4EyesSubmitNewTaskToSupervisorMessage(";
		sb.append(str);
		// The prefix alone is 42 characters. For a limit of 20 the final cut keeps the first 17
		// characters, "<Hde4EyesSubmitNe", and appends "...".
		length -= str.length();
		
		if (taskId != null) {
			sb.append("taskId");
			sb.append("=");
			// 7 is the length of "taskId="; each later block subtracts 1 for its comma plus the
			// name length and 1 for "=", for example 19 for "taskDetailsMessage=".
			length -= 7;
			str = objectToString(taskId, length);
			sb.append(str);
			// Once earlier values have used up the budget it goes negative here, and it is passed
			// to the next objectToString call as it stands.
			length -= str.length();
		}
		
		if (taskDetailsMessage != null) {
			// Unlike toString(), this overload appends the comma without checking, and the taskId
			// block adds none.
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
		
		if (submitDate != null) {
			sb.append(",");
			length -= 1;
			sb.append("submitDate");
			sb.append("=");
			length -= 11;
			str = objectToString(submitDate, length);
			sb.append(str);
			length -= str.length();
		}
		
		if (name != null) {
			sb.append(",");
			length -= 1;
			sb.append("name");
			sb.append("=");
			length -= 5;
			str = objectToString(name, length);
			sb.append(str);
			length -= str.length();
		}
		
		if (description != null) {
			sb.append(",");
			length -= 1;
			sb.append("description");
			sb.append("=");
			length -= 12;
			str = objectToString(description, length);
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
		
		// Text longer than the limit is cut to exactly originalLength characters, the last three
		// being "..."; shorter text is returned whole.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		
		return sb.toString();
	}
    
}
