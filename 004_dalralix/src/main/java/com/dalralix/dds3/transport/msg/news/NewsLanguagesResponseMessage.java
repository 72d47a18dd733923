/*
 * Carries a set of NewsLanguage entries and one default entry, alongside the header fields
 * inherited from AbstractDFSMessage. The set starts empty, and the copy constructor builds a new
 * set holding the same NewsLanguage objects. equals and hashCode compare the set and the default
 * by value through NewsLanguage's own equals and hashCode. Since the set is a HashSet keyed on
 * mutable NewsLanguage fields, entries must not be changed after they are added. Both toString
 * forms print the set, the default and the non-null header fields, and the second form fits the
 * result into a fixed width.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerNewsLanguagesResponseMessage.class)
public class NewsLanguagesResponseMessage extends AbstractDFSMessage {

    private static final long serialVersionUID = 110999998901364083L;

    /**
     * Starts as an empty HashSet, so a fresh message returns a set rather than null unless
     * setLanguages(null) is called. Entries that are equal under NewsLanguage.equals collapse into
     * one.
     */
    private Set<NewsLanguage> languages = new HashSet<NewsLanguage>();

    /**
     * May be null. Nothing in this class requires the default to also be a member of languages.
     */
    private NewsLanguage defaultLanguage;


    public NewsLanguagesResponseMessage() {
    }

    /**
     * The set is copied into a new HashSet, so adding or removing entries on the copy does not
     * touch the source. The NewsLanguage objects and defaultLanguage are shared references,
     * however, so changing a field on one shows in both. If the source set is null, this copy
     * keeps the empty set from the field initializer.
     */
    public NewsLanguagesResponseMessage(NewsLanguagesResponseMessage object) {
        super(object);
        if (object.languages != null) {
            this.languages = new HashSet<NewsLanguage>();
            this.languages.addAll(object.languages);
        }
        this.defaultLanguage = object.defaultLanguage;
    }

    /**
     * Returns the live set, not a copy, so callers that add to it change this message directly.
     */
    public Set<NewsLanguage> getLanguages() {
        return languages;
    }

    /**
     * Stores the caller's set as it is, null included, so later changes the caller makes to that
     * set are seen here.
     */
    public void setLanguages(Set<NewsLanguage> languages) {
        this.languages = languages;
    }

    public NewsLanguage getDefaultLanguage() {
        return defaultLanguage;
    }

    public void setDefaultLanguage(NewsLanguage defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NewsLanguagesResponseMessage)) return false;
        if (!super.equals(o)) return false;

        NewsLanguagesResponseMessage that = (NewsLanguagesResponseMessage) o;

        // Set.equals checks for the same size and that every element is contained. This relies on
        // each entry's NewsLanguage.hashCode still matching the value it had when it was inserted.
        // A null set and an empty set do not compare equal.
        if (languages != null ? !languages.equals(that.languages) : that.languages != null) return false;
        if (defaultLanguage != null ? !defaultLanguage.equals(that.defaultLanguage) : that.defaultLanguage != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Set.hashCode is the sum of the element hashes, so the iteration order inside the HashSet
        // does not affect the result.
        result = 31 * result + (languages != null ? languages.hashCode() : 0);
        result = 31 * result + (defaultLanguage != null ? defaultLanguage.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<NewsLanguagesResponseMessage(");
        // languages comes first and takes no comma. Because the field is non-null by default, it
        // is normally printed, even when the set is empty.
        if (languages != null) {
            sb.append("languages");
            sb.append("=");
            sb.append(objectToString(this.languages));
        }
        if (defaultLanguage != null) {
            sb.append(",");
            sb.append("defaultLanguage");
            sb.append("=");
            sb.append(objectToString(this.defaultLanguage));
        }
        if (getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(this.getUserName()));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(this.getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int originalLength = length;
        // Widths of 3 or less return an empty string, which keeps setLength at the end from
        // receiving a negative value.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<NewsLanguagesResponseMessage(";
        sb.append(str);
        // Example: for toString(100), the budget is 101 minus the 30 characters of
        // "<NewsLanguagesResponseMessage(", which leaves 71.
        length -= str.length();
        if (languages != null) {
            sb.append("languages");
            sb.append("=");
            // 10 is the length of "languages=". In the example, 61 characters are offered to the
            // set, and the length of its rendering is then subtracted.
            length -= 10;
            str = objectToString(this.languages, length);
            sb.append(str);
            length -= str.length();
        }
        if (defaultLanguage != null) {
            sb.append(",");
            length -= 1;
            sb.append("defaultLanguage");
            sb.append("=");
            // 16 is the length of "defaultLanguage=", after 1 was taken for the comma. The
            // inherited fields below follow the same pattern.
            length -= 16;
            str = objectToString(this.defaultLanguage, length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(this.getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The cut depends on the actual builder length, not on the tracked budget. An overlong
        // text is shortened to the width minus 3 and ends with "...". Example: width 50 and a
        // 120-character text give 47 characters plus "...", 50 in all.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
