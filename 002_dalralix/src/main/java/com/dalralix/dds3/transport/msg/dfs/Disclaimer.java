/*
 * Holds a record of seven nullable fields (two Long ids, four strings and a DisclaimerLanguage) on
 * top of ProtocolMessage state. Values come in through setters or the copy constructor and go out
 * through getters. equals, hashCode and toString each call the superclass first and then visit the
 * seven fields in declared order. A new field has to be added to all four of these methods, or
 * copies, comparisons and printed output will leave it out without any error.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Message with the fields its handler, DirectInvocationHandlerDisclaimer, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerDisclaimer.class)
public class Disclaimer extends ProtocolMessage {

    /**
     * Fixed serialization identity; instances serialized under a different value will not
     * deserialize.
     */
    private static final long serialVersionUID = 110000003074791558L;

    private Long id;
    private Long typeId;
    private String typeName;
    private String revision;
    private String text;
    private String details;
    private DisclaimerLanguage language;

    public Disclaimer() {
    }

    /**
     * Assigns field references, so the new instance shares its String and DisclaimerLanguage
     * objects with the source. super(object) runs first to carry over the ProtocolMessage state.
     */
    public Disclaimer(Disclaimer object) {
        super(object);
        this.id = object.id;
        this.typeId = object.typeId;
        this.typeName = object.typeName;
        this.revision = object.revision;
        this.text = object.text;
        this.details = object.details;
        this.language = object.language;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public DisclaimerLanguage getLanguage() {
        return language;
    }

    public void setLanguage(DisclaimerLanguage language) {
        this.language = language;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Disclaimer)) return false;
        // Base state must match before any field is compared, so two disclaimers with equal fields
        // but different ProtocolMessage state are not equal.
        if (!super.equals(o)) return false;

        Disclaimer that = (Disclaimer) o;

        // Each line treats two nulls as equal and a null on only one side as unequal. The first
        // mismatch returns false without checking the remaining fields.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (typeId != null ? !typeId.equals(that.typeId) : that.typeId != null) return false;
        if (typeName != null ? !typeName.equals(that.typeName) : that.typeName != null) return false;
        if (revision != null ? !revision.equals(that.revision) : that.revision != null) return false;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        if (details != null ? !details.equals(that.details) : that.details != null) return false;
        if (language != null ? !language.equals(that.language) : that.language != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds in each field with the multiplier 31, and a null counts as 0. Position matters, so
        // swapping the values of typeName and revision changes the result even though the same two
        // strings are used.
        int result = super.hashCode();
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (typeId != null ? typeId.hashCode() : 0);
        result = 31 * result + (typeName != null ? typeName.hashCode() : 0);
        result = 31 * result + (revision != null ? revision.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (details != null ? details.hashCode() : 0);
        result = 31 * result + (language != null ? language.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<Disclaimer(");
        // Only non-null fields are printed, each value rendered by the inherited objectToString.
        if (id != null) {
            sb.append("id"); sb.append("="); sb.append(objectToString(id));
        }
        if (typeId != null) {
            sb.append(","); sb.append("typeId"); sb.append("="); sb.append(objectToString(typeId));
        }
        if (typeName != null) {
            sb.append(","); sb.append("typeName"); sb.append("="); sb.append(objectToString(typeName));
        }
        if (revision != null) {
            sb.append(","); sb.append("revision"); sb.append("="); sb.append(objectToString(revision));
        }
        if (text != null) {
            sb.append(","); sb.append("text"); sb.append("="); sb.append(objectToString(text));
        }
        if (details != null) {
            sb.append(","); sb.append("details"); sb.append("="); sb.append(objectToString(details));
        }
        if (language != null) {
            sb.append(","); sb.append("language"); sb.append("="); sb.append(objectToString(language));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
