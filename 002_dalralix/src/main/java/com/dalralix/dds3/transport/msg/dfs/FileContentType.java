/*
 * Describes a content type with five nullable fields (a Long id and four strings) layered over
 * SessionProtocolMessage state. The copy constructor, equals, hashCode and toString all run the
 * superclass step before handling these fields in declared order. As a result, session-level state
 * takes part in every comparison, hash and printout.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

/**
 * Message with the fields its handler, DirectInvocationHandlerFileContentType, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerFileContentType.class)
public class FileContentType extends SessionProtocolMessage {

    /**
     * Serialization identity of the class; changing it breaks reading of instances written under
     * the old value.
     */
    private static final long serialVersionUID = 110000004039099425L;

    private Long id;
    private String name;
    private String comment;
    private String code;
    private String extension;

    public FileContentType() {
    }

    /**
     * Copies references only. Every field is a Long or String, both immutable, so later setter
     * calls on the source replace its own references and leave the copy unchanged.
     */
    public FileContentType(FileContentType object) {
        super(object);
        this.id = object.id;
        this.name = object.name;
        this.comment = object.comment;
        this.code = object.code;
        this.extension = object.extension;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FileContentType)) return false;
        // Two types with identical id, name and code still differ when their
        // SessionProtocolMessage state differs, because this check runs first.
        if (!super.equals(o)) return false;

        FileContentType that = (FileContentType) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) return false;
        if (code != null ? !code.equals(that.code) : that.code != null) return false;
        if (extension != null ? !extension.equals(that.extension) : that.extension != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: with super.hashCode() equal to h, id 7L and every other field null, the result
        // is 31^5 * h + 31^4 * 7. Each later null step multiplies by 31 and adds 0.
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (extension != null ? extension.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<FileContentType(");
        // Each field is printed only when non-null, with the inherited objectToString rendering
        // its value.
        if (id != null) {
            sb.append("id"); sb.append("="); sb.append(objectToString(id));
        }
        if (name != null) {
            sb.append(","); sb.append("name"); sb.append("="); sb.append(objectToString(name));
        }
        if (comment != null) {
            sb.append(","); sb.append("comment"); sb.append("="); sb.append(objectToString(comment));
        }
        if (code != null) {
            sb.append(","); sb.append("code"); sb.append("="); sb.append(objectToString(code));
        }
        if (extension != null) {
            sb.append(","); sb.append("extension"); sb.append("="); sb.append(objectToString(extension));
        }
        // Superclass output always closes the text, so session state appears in every printout of
        // this type.
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
