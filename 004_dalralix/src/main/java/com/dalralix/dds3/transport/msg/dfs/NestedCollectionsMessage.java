/*
 * Defines a mutable message type extending ProtocolMessage that holds two boxed numbers and six
 * fields of nested collections, maps and arrays. A copy constructor builds a new instance whose
 * outer containers are new but whose inner elements are shared with the source. equals, hashCode
 * and both toString forms walk the same fields in declaration order, then cover the fields
 * inherited from the superclass. toString(int) builds the same text as toString() but limits it to
 * a given length, passing a shrinking character budget to objectToString for each value and adding
 * "..." when the result runs over.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every getter hands out the live field, and every setter stores the caller's reference, so
 * changes made through either side show up in this message and in its equals, hashCode and
 * toString results.
 */
@DirectHandler(DirectInvocationHandlerNestedCollectionsMessage.class)
public class NestedCollectionsMessage extends ProtocolMessage {

    /**
     * Fixed serialization id: Java serialization rejects serialized forms whose id differs from
     * this class's, so changing it breaks reading older data.
     */
    private static final long serialVersionUID = 110999998684995020L;

    private Double d;
    private Long l;
    /**
     * Most collection fields start as empty containers rather than null, but setters may still
     * store null, so every method below tests for null before using a field.
     */
    private Set<List<String>> nestedSetExample = new HashSet<>();
    /**
     * List.equals compares the String[] elements with Object.equals, which for arrays is identity,
     * so two lists holding arrays with equal contents still count as different.
     */
    private List<String[]> nestedListExample = new ArrayList<>();
    /**
     * Unlike the other collection fields this array has no initializer, so it stays null until a
     * setter or the copy constructor assigns it.
     */
    private Set<String>[] nestedArrayExample;
    private Map<String, Set<String>> nestedSimpleMap = new HashMap<>();
    private Map<String, Map<Integer, DisclaimerFilter>> map2 = new HashMap<>();
    /**
     * The String[] values at the bottom of this nesting are also compared by identity when the map
     * is compared, for the same reason as in nestedListExample.
     */
    private Map<String, List<Map<Double, Map<Integer, Set<Map<Long, String[]>>>>>> nestedMapExample = new HashMap<>();

    public NestedCollectionsMessage() {
        super();
    }

    /**
     * Copies one level deep: each non-null container is replaced by a new one holding the same
     * element references, so adding to the copy's set leaves the source alone, but changing a List
     * inside it shows up in both.
     */
    public NestedCollectionsMessage(NestedCollectionsMessage object) {
        super(object);
        this.d = object.d;
        this.l = object.l;
        // When the source field is null this branch is skipped and the copy keeps its
        // initializer's empty container, so a null in the source becomes an empty collection here;
        // nestedArrayExample has no initializer and stays null instead.
        if (object.nestedSetExample != null) {
            this.nestedSetExample = new HashSet<>();
            this.nestedSetExample.addAll(object.nestedSetExample);
        }
        if (object.nestedListExample != null) {
            this.nestedListExample = new ArrayList<String[]>(object.nestedListExample);
        }
        if (object.nestedArrayExample != null) {
            // Java does not allow creating an array of a generic type, so the array is built as a
            // raw Set[] and assigned to the Set<String>[] field as an unchecked conversion.
            this.nestedArrayExample = new Set[object.nestedArrayExample.length];
            // Copies the Set references across, so both messages share the same Set objects in
            // each slot.
            System.arraycopy(object.nestedArrayExample, 0, this.nestedArrayExample, 0, this.nestedArrayExample.length);
        }
        if (object.nestedSimpleMap != null) {
            this.nestedSimpleMap = new HashMap<>();
            this.nestedSimpleMap.putAll(object.nestedSimpleMap);
        }
        if (object.map2 != null) {
            this.map2 = new HashMap<>();
            this.map2.putAll(object.map2);
        }
        if (object.nestedMapExample != null) {
            this.nestedMapExample = new HashMap<>();
            this.nestedMapExample.putAll(object.nestedMapExample);
        }
    }

    public Double getD() {
        return d;
    }

    public void setD(Double d) {
        this.d = d;
    }

    public Long getL() {
        return l;
    }

    public void setL(Long l) {
        this.l = l;
    }

    public Set<List<String>> getNestedSetExample() {
        return nestedSetExample;
    }

    public void setNestedSetExample(Set<List<String>> nestedSetExample) {
        this.nestedSetExample = nestedSetExample;
    }

    public List<String[]> getNestedListExample() {
        return nestedListExample;
    }

    public void setNestedListExample(List<String[]> nestedListExample) {
        this.nestedListExample = nestedListExample;
    }

    public Set<String>[] getNestedArrayExample() {
        return nestedArrayExample;
    }

    public void setNestedArrayExample(Set<String>[] nestedArrayExample) {
        this.nestedArrayExample = nestedArrayExample;
    }

    public Map<String, Set<String>> getNestedSimpleMap() {
        return nestedSimpleMap;
    }

    public void setNestedSimpleMap(Map<String, Set<String>> nestedSimpleMap) {
        this.nestedSimpleMap = nestedSimpleMap;
    }

    public Map<String, Map<Integer, DisclaimerFilter>> getMap2() {
        return map2;
    }

    public void setMap2(Map<String, Map<Integer, DisclaimerFilter>> map2) {
        this.map2 = map2;
    }

    public Map<String, List<Map<Double, Map<Integer, Set<Map<Long, String[]>>>>>> getNestedMapExample() {
        return nestedMapExample;
    }

    public void setNestedMapExample(Map<String, List<Map<Double, Map<Integer, Set<Map<Long, String[]>>>>>> nestedMapExample) {
        this.nestedMapExample = nestedMapExample;
    }

    @Override
    public boolean equals(Object o) {
        // Same object is equal at once; any other type, or a mismatch in the inherited fields
        // checked by super.equals, is unequal before the local fields are compared.
        if (this == o) return true;
        if (!(o instanceof NestedCollectionsMessage)) return false;
        if (!super.equals(o)) return false;

        NestedCollectionsMessage that = (NestedCollectionsMessage) o;

        if (d != null ? !d.equals(that.d) : that.d != null) return false;
        if (l != null ? !l.equals(that.l) : that.l != null) return false;
        if (nestedSetExample != null ? !nestedSetExample.equals(that.nestedSetExample) : that.nestedSetExample != null) return false;
        if (nestedListExample != null ? !nestedListExample.equals(that.nestedListExample) : that.nestedListExample != null) return false;
        // Arrays.equals returns true when both arrays are null, or when they have the same length
        // and equal elements at each index, so arrays holding equal sets in the same order count
        // as equal.
        if (!Arrays.equals(nestedArrayExample, that.nestedArrayExample)) return false;
        if (nestedSimpleMap != null ? !nestedSimpleMap.equals(that.nestedSimpleMap) : that.nestedSimpleMap != null) return false;
        if (map2 != null ? !map2.equals(that.map2) : that.map2 != null) return false;
        if (nestedMapExample != null ? !nestedMapExample.equals(that.nestedMapExample) : that.nestedMapExample != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the superclass hash and folds in each field with multiplier 31 in the order
        // equals checks them; a null field adds 0, which keeps the hash consistent with the null
        // handling in equals.
        int result = super.hashCode();
        result = prime * result + ((d == null) ? 0 : d.hashCode());
        result = prime * result + ((l == null) ? 0 : l.hashCode());
        result = prime * result + ((nestedSetExample == null) ? 0 : nestedSetExample.hashCode());
        result = prime * result + ((nestedListExample == null) ? 0 : nestedListExample.hashCode());
        // Arrays.hashCode is computed from the elements, matching Arrays.equals above, so equal
        // arrays with different identities still give the same hash.
        result = prime * result + ((nestedArrayExample == null) ? 0 : Arrays.hashCode(nestedArrayExample));
        result = prime * result + ((nestedSimpleMap == null) ? 0 : nestedSimpleMap.hashCode());
        result = prime * result + ((map2 == null) ? 0 : map2.hashCode());
        result = prime * result + ((nestedMapExample == null) ? 0 : nestedMapExample.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Only d is written without a leading comma; every later entry adds its comma no matter
        // what came before, so when d is null the text reads "<NestedCollectionsMessage(,l=...".
        sb.append("<NestedCollectionsMessage(");
        if (this.d != null) {
            sb.append("d");
            sb.append("=");
            sb.append(this.objectToString(this.d));
        }
        if (this.l != null) {
            sb.append(",");
            sb.append("l");
            sb.append("=");
            sb.append(this.objectToString(this.l));
        }
        if (this.nestedSetExample != null) {
            sb.append(",");
            sb.append("nestedSetExample");
            sb.append("=");
            sb.append(this.objectToString(this.nestedSetExample));
        }
        if (this.nestedListExample != null) {
            sb.append(",");
            sb.append("nestedListExample");
            sb.append("=");
            sb.append(this.objectToString(this.nestedListExample));
        }
        if (this.nestedArrayExample != null) {
            sb.append(",");
            sb.append("nestedArrayExample");
            sb.append("=");
            sb.append(this.objectToString(this.nestedArrayExample));
        }
        if (this.nestedSimpleMap != null) {
            sb.append(",");
            sb.append("nestedSimpleMap");
            sb.append("=");
            sb.append(this.objectToString(this.nestedSimpleMap));
        }
        if (this.map2 != null) {
            sb.append(",");
            sb.append("map2");
            sb.append("=");
            sb.append(this.objectToString(this.map2));
        }
        if (this.nestedMapExample != null) {
            sb.append(",");
            sb.append("nestedMapExample");
            sb.append("=");
            sb.append(this.objectToString(this.nestedMapExample));
        }
        // Fields inherited from the superclass are read through their getters and written after
        // this class's own fields, with the same skip-if-null rule.
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(this.objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(this.objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(this.objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(this.objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(this.objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(this.objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(this.objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(this.objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() but never returns more than length characters; the
     * running value of length is a remaining budget that each field's label and value use up.
     */
    public String toString(int length) {
        int originalLength = length;
        // With a limit of 3 or less there is no room for even the "..." marker plus some text, so
        // an empty string is returned.
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the limit and then loses the 26 characters of the opening
        // tag; for a limit of 100 that leaves 75 for the fields.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<NestedCollectionsMessage(";
        sb.append(str);
        length -= str.length();
        if (this.d != null) {
            sb.append("d");
            sb.append("=");
            length -= 2;
            // The budget left at this point is passed on with the value, and the length of the
            // text actually returned is then subtracted, so each later field gets what earlier
            // ones did not use.
            str = this.objectToString(this.d, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.l != null) {
            sb.append(",");
            length--;
            sb.append("l");
            sb.append("=");
            length -= 2;
            str = this.objectToString(this.l, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.nestedSetExample != null) {
            sb.append(",");
            length--;
            sb.append("nestedSetExample");
            sb.append("=");
            // 17 is the length of "nestedSetExample=" (16 letters plus "="); each fixed count
            // below is likewise its label's length plus one, with the comma counted separately.
            length -= 17;
            str = this.objectToString(this.nestedSetExample, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.nestedListExample != null) {
            sb.append(",");
            length--;
            sb.append("nestedListExample");
            sb.append("=");
            length -= 18;
            str = this.objectToString(this.nestedListExample, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.nestedArrayExample != null) {
            sb.append(",");
            length--;
            sb.append("nestedArrayExample");
            sb.append("=");
            length -= 19;
            str = this.objectToString(this.nestedArrayExample, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.nestedSimpleMap != null) {
            sb.append(",");
            length--;
            sb.append("nestedSimpleMap");
            sb.append("=");
            length -= 16;
            str = this.objectToString(this.nestedSimpleMap, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.map2 != null) {
            sb.append(",");
            length--;
            sb.append("map2");
            sb.append("=");
            length -= 5;
            str = this.objectToString(this.map2, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.nestedMapExample != null) {
            sb.append(",");
            length--;
            sb.append("nestedMapExample");
            sb.append("=");
            length -= 17;
            str = this.objectToString(this.nestedMapExample, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = this.objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = this.objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = this.objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = this.objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = this.objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = this.objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = this.objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = this.objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Cuts the text to the limit and marks the cut: with a limit of 10, setLength(7) keeps
        // "<Nested" and the result is "<Nested...", exactly 10 characters; text within the limit
        // is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
