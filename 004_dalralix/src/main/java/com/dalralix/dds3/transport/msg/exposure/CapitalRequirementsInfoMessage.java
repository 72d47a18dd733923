/*
 * Carries twelve optional BigDecimal capital and exposure figures as a ProtocolMessage, along with
 * inherited request and routing fields that it reads through getters. Instances are filled through
 * setters or copied field by field by the copy constructor, and a null figure means the value is
 * absent. equals compares each figure numerically with compareTo, and hashCode hashes each figure
 * after stripTrailingZeros, so two messages that differ only in decimal scale are equal and hash
 * alike. toString lists only the non-null fields. toString(int) builds the same entries while
 * tracking a character budget, then cuts the result to the limit and ends it with "...".
 */
package com.dalralix.dds3.transport.msg.exposure;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * Links this message class to the handler class the binary protocol layer associates with it; the
 * class literal must resolve at compile time, so renaming or removing that handler breaks this
 * annotation.
 */
@DirectHandler(value = DirectInvocationHandlerCapitalRequirementsInfoMessage.class)
public class CapitalRequirementsInfoMessage extends ProtocolMessage {
    /**
     * Java serialization version identifier; changing it makes streams written with the old value
     * fail to deserialize into this class.
     */
    private static final long serialVersionUID = 111000000614076386L;
    /**
     * Each of the twelve figures may be null, meaning not set: equals treats null as equal only to
     * null, hashCode counts it as 0, and both toString methods leave it out.
     */
    private BigDecimal capitalRequirements;
    private BigDecimal exposureCurrencies;
    private BigDecimal netExposureXAU;
    private BigDecimal netExposureXAG;
    private BigDecimal netExpCFD_IDX;
    private BigDecimal netGroupExpCFD_IDX;
    private BigDecimal netGroupExpCFD_CMD;
    private BigDecimal netExposureCrypto;
    private BigDecimal grossExposureXAGBanks;
    private BigDecimal grossExposureXAGClients;
    private BigDecimal grossExposureCommoditiesBanks;
    private BigDecimal grossExposureCommoditiesClients;

    /**
     * Leaves all twelve figures of this class null, so callers set only the ones they have.
     */
    public CapitalRequirementsInfoMessage() {
    }

    /**
     * Makes a field-by-field copy that shares the same BigDecimal instances with object.
     * BigDecimal is immutable, so a later setter call on either message replaces only its own
     * reference and does not affect the other. object must not be null, because the field reads
     * below dereference it.
     */
    public CapitalRequirementsInfoMessage(CapitalRequirementsInfoMessage object) {
        // Hands object to the superclass copy constructor, which is responsible for the inherited
        // fields; this class copies only its own twelve.
        super(object);
        this.capitalRequirements = object.capitalRequirements;
        this.exposureCurrencies = object.exposureCurrencies;
        this.netExposureXAU = object.netExposureXAU;
        this.netExposureXAG = object.netExposureXAG;
        this.netExpCFD_IDX = object.netExpCFD_IDX;
        this.netGroupExpCFD_IDX = object.netGroupExpCFD_IDX;
        this.netGroupExpCFD_CMD = object.netGroupExpCFD_CMD;
        this.netExposureCrypto = object.netExposureCrypto;
        this.grossExposureXAGBanks = object.grossExposureXAGBanks;
        this.grossExposureXAGClients = object.grossExposureXAGClients;
        this.grossExposureCommoditiesBanks = object.grossExposureCommoditiesBanks;
        this.grossExposureCommoditiesClients = object.grossExposureCommoditiesClients;
    }

    public BigDecimal getCapitalRequirements() {
        return this.capitalRequirements;
    }

    /**
     * Setters store the argument as given, with no null check or scale normalisation, so 1.5 and
     * 1.50 stay distinct in the field and only equals and hashCode treat them as the same value.
     */
    public void setCapitalRequirements(BigDecimal capitalRequirements) {
        this.capitalRequirements = capitalRequirements;
    }

    public BigDecimal getExposureCurrencies() {
        return this.exposureCurrencies;
    }

    public void setExposureCurrencies(BigDecimal exposureCurrencies) {
        this.exposureCurrencies = exposureCurrencies;
    }

    public BigDecimal getNetExposureXAU() {
        return this.netExposureXAU;
    }

    public void setNetExposureXAU(BigDecimal netExposureXAU) {
        this.netExposureXAU = netExposureXAU;
    }

    public BigDecimal getNetExposureXAG() {
        return this.netExposureXAG;
    }

    public void setNetExposureXAG(BigDecimal netExposureXAG) {
        this.netExposureXAG = netExposureXAG;
    }

    public BigDecimal getNetExpCFD_IDX() {
        return this.netExpCFD_IDX;
    }

    public void setNetExpCFD_IDX(BigDecimal netExpCFD_IDX) {
        this.netExpCFD_IDX = netExpCFD_IDX;
    }

    public BigDecimal getNetGroupExpCFD_IDX() {
        return this.netGroupExpCFD_IDX;
    }

    public void setNetGroupExpCFD_IDX(BigDecimal netGroupExpCFD_IDX) {
        this.netGroupExpCFD_IDX = netGroupExpCFD_IDX;
    }

    public BigDecimal getNetGroupExpCFD_CMD() {
        return this.netGroupExpCFD_CMD;
    }

    public void setNetGroupExpCFD_CMD(BigDecimal netGroupExpCFD_CMD) {
        this.netGroupExpCFD_CMD = netGroupExpCFD_CMD;
    }

    public BigDecimal getNetExposureCrypto() {
        return this.netExposureCrypto;
    }

    public void setNetExposureCrypto(BigDecimal netExposureCrypto) {
        this.netExposureCrypto = netExposureCrypto;
    }

    public BigDecimal getGrossExposureXAGBanks() {
        return this.grossExposureXAGBanks;
    }

    public void setGrossExposureXAGBanks(BigDecimal grossExposureXAGBanks) {
        this.grossExposureXAGBanks = grossExposureXAGBanks;
    }

    public BigDecimal getGrossExposureXAGClients() {
        return this.grossExposureXAGClients;
    }

    public void setGrossExposureXAGClients(BigDecimal grossExposureXAGClients) {
        this.grossExposureXAGClients = grossExposureXAGClients;
    }

    public BigDecimal getGrossExposureCommoditiesBanks() {
        return this.grossExposureCommoditiesBanks;
    }

    public void setGrossExposureCommoditiesBanks(BigDecimal grossExposureCommoditiesBanks) {
        this.grossExposureCommoditiesBanks = grossExposureCommoditiesBanks;
    }

    public BigDecimal getGrossExposureCommoditiesClients() {
        return this.grossExposureCommoditiesClients;
    }

    public void setGrossExposureCommoditiesClients(BigDecimal grossExposureCommoditiesClients) {
        this.grossExposureCommoditiesClients = grossExposureCommoditiesClients;
    }

    /**
     * Two messages are equal if they are the same object, or if o is a
     * CapitalRequirementsInfoMessage (or a subclass) whose superclass state is equal and whose
     * twelve figures match pairwise: null with null, or numerically equal otherwise.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CapitalRequirementsInfoMessage)) {
            // Also reached when o is null, because instanceof is false for null.
            return false;
        } else if (!super.equals(o)) {
            // Whatever super.equals decides about inherited state ends the comparison here when it
            // returns false, before any figure is looked at.
            return false;
        } else {
            CapitalRequirementsInfoMessage that = (CapitalRequirementsInfoMessage)o;
            // Each figure follows the same three-way pattern: both null passes, exactly one null
            // fails, and two non-null values fail only when compareTo is non-zero.
            if (this.capitalRequirements != null) {
                // compareTo ignores scale, so 2.0 and 2.00 compare as 0 and pass here, whereas
                // BigDecimal.equals would reject them because their scales are 1 and 2.
                if (that.capitalRequirements == null || this.capitalRequirements.compareTo(that.capitalRequirements) != 0) {
                    return false;
                }
            } else if (that.capitalRequirements != null) {
                return false;
            }

            if (this.exposureCurrencies != null) {
                if (that.exposureCurrencies == null || this.exposureCurrencies.compareTo(that.exposureCurrencies) != 0) {
                    return false;
                }
            } else if (that.exposureCurrencies != null) {
                return false;
            }

            if (this.netExposureXAU != null) {
                if (that.netExposureXAU == null || this.netExposureXAU.compareTo(that.netExposureXAU) != 0) {
                    return false;
                }
            } else if (that.netExposureXAU != null) {
                return false;
            }

            if (this.netExposureXAG != null) {
                if (that.netExposureXAG == null || this.netExposureXAG.compareTo(that.netExposureXAG) != 0) {
                    return false;
                }
            } else if (that.netExposureXAG != null) {
                return false;
            }

            if (this.netExpCFD_IDX != null) {
                if (that.netExpCFD_IDX == null || this.netExpCFD_IDX.compareTo(that.netExpCFD_IDX) != 0) {
                    return false;
                }
            } else if (that.netExpCFD_IDX != null) {
                return false;
            }

            if (this.netGroupExpCFD_IDX != null) {
                if (that.netGroupExpCFD_IDX == null || this.netGroupExpCFD_IDX.compareTo(that.netGroupExpCFD_IDX) != 0) {
                    return false;
                }
            } else if (that.netGroupExpCFD_IDX != null) {
                return false;
            }

            if (this.netGroupExpCFD_CMD != null) {
                if (that.netGroupExpCFD_CMD == null || this.netGroupExpCFD_CMD.compareTo(that.netGroupExpCFD_CMD) != 0) {
                    return false;
                }
            } else if (that.netGroupExpCFD_CMD != null) {
                return false;
            }

            if (this.netExposureCrypto != null) {
                if (that.netExposureCrypto == null || this.netExposureCrypto.compareTo(that.netExposureCrypto) != 0) {
                    return false;
                }
            } else if (that.netExposureCrypto != null) {
                return false;
            }

            if (this.grossExposureXAGBanks != null) {
                if (that.grossExposureXAGBanks == null || this.grossExposureXAGBanks.compareTo(that.grossExposureXAGBanks) != 0) {
                    return false;
                }
            } else if (that.grossExposureXAGBanks != null) {
                return false;
            }

            if (this.grossExposureXAGClients != null) {
                if (that.grossExposureXAGClients == null || this.grossExposureXAGClients.compareTo(that.grossExposureXAGClients) != 0) {
                    return false;
                }
            } else if (that.grossExposureXAGClients != null) {
                return false;
            }

            if (this.grossExposureCommoditiesBanks != null) {
                if (that.grossExposureCommoditiesBanks == null || this.grossExposureCommoditiesBanks.compareTo(that.grossExposureCommoditiesBanks) != 0) {
                    return false;
                }
            } else if (that.grossExposureCommoditiesBanks != null) {
                return false;
            }

            // This is the last of the twelve checks; a figure added to the class needs a matching
            // block here, in hashCode and in both toString methods, or messages that differ only
            // in that figure compare equal.
            if (this.grossExposureCommoditiesClients != null) {
                if (that.grossExposureCommoditiesClients == null || this.grossExposureCommoditiesClients.compareTo(that.grossExposureCommoditiesClients) != 0) {
                    return false;
                }
            } else if (that.grossExposureCommoditiesClients != null) {
                return false;
            }

            // Reached only when every figure pair is either both null or numerically equal.
            return true;
        }
    }

    /**
     * Combines the superclass hash with each figure in declaration order, multiplying by 31 and
     * adding at each step, with int overflow wrapping silently.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        // Seeding with super.hashCode() mirrors the super.equals check in equals, so inherited
        // state feeds into both.
        int result = super.hashCode();
        // stripTrailingZeros keeps the hash consistent with equals: 1.50 and 1.5 both become 1.5
        // with scale 1 and hash alike, matching compareTo returning 0 for them.
        result = 31 * result + (this.capitalRequirements != null ? this.capitalRequirements.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (this.exposureCurrencies != null ? this.exposureCurrencies.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (this.netExposureXAU != null ? this.netExposureXAU.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (this.netExposureXAG != null ? this.netExposureXAG.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (this.netExpCFD_IDX != null ? this.netExpCFD_IDX.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (this.netGroupExpCFD_IDX != null ? this.netGroupExpCFD_IDX.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (this.netGroupExpCFD_CMD != null ? this.netGroupExpCFD_CMD.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (this.netExposureCrypto != null ? this.netExposureCrypto.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (this.grossExposureXAGBanks != null ? this.grossExposureXAGBanks.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (this.grossExposureXAGClients != null ? this.grossExposureXAGClients.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (this.grossExposureCommoditiesBanks != null ? this.grossExposureCommoditiesBanks.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (this.grossExposureCommoditiesClients != null ? this.grossExposureCommoditiesClients.stripTrailingZeros().hashCode() : 0);
        // With every figure null, each step only multiplies by 31, so the result is
        // super.hashCode() times 31 to the twelfth power, wrapped to int.
        return result;
    }

    /**
     * Writes the non-null figures first and then the non-null inherited fields, each as name=value
     * with the value formatted by the inherited objectToString, all enclosed in
     * "<CapitalRequirementsInfoMessage(" and ")>".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CapitalRequirementsInfoMessage(");
        // Only this entry is written without a leading comma; each later entry writes one before
        // its name.
        if (this.capitalRequirements != null) {
            sb.append("capitalRequirements");
            sb.append("=");
            sb.append(this.objectToString(this.capitalRequirements));
        }

        if (this.exposureCurrencies != null) {
            sb.append(",");
            sb.append("exposureCurrencies");
            sb.append("=");
            sb.append(this.objectToString(this.exposureCurrencies));
        }

        if (this.netExposureXAU != null) {
            sb.append(",");
            sb.append("netExposureXAU");
            sb.append("=");
            sb.append(this.objectToString(this.netExposureXAU));
        }

        if (this.netExposureXAG != null) {
            sb.append(",");
            sb.append("netExposureXAG");
            sb.append("=");
            sb.append(this.objectToString(this.netExposureXAG));
        }

        if (this.netExpCFD_IDX != null) {
            sb.append(",");
            sb.append("netExpCFD_IDX");
            sb.append("=");
            sb.append(this.objectToString(this.netExpCFD_IDX));
        }

        if (this.netGroupExpCFD_IDX != null) {
            sb.append(",");
            sb.append("netGroupExpCFD_IDX");
            sb.append("=");
            sb.append(this.objectToString(this.netGroupExpCFD_IDX));
        }

        if (this.netGroupExpCFD_CMD != null) {
            sb.append(",");
            sb.append("netGroupExpCFD_CMD");
            sb.append("=");
            sb.append(this.objectToString(this.netGroupExpCFD_CMD));
        }

        if (this.netExposureCrypto != null) {
            sb.append(",");
            sb.append("netExposureCrypto");
            sb.append("=");
            sb.append(this.objectToString(this.netExposureCrypto));
        }

        if (this.grossExposureXAGBanks != null) {
            sb.append(",");
            sb.append("grossExposureXAGBanks");
            sb.append("=");
            sb.append(this.objectToString(this.grossExposureXAGBanks));
        }

        if (this.grossExposureXAGClients != null) {
            sb.append(",");
            sb.append("grossExposureXAGClients");
            sb.append("=");
            sb.append(this.objectToString(this.grossExposureXAGClients));
        }

        if (this.grossExposureCommoditiesBanks != null) {
            sb.append(",");
            sb.append("grossExposureCommoditiesBanks");
            sb.append("=");
            sb.append(this.objectToString(this.grossExposureCommoditiesBanks));
        }

        if (this.grossExposureCommoditiesClients != null) {
            sb.append(",");
            sb.append("grossExposureCommoditiesClients");
            sb.append("=");
            sb.append(this.objectToString(this.grossExposureCommoditiesClients));
        }

        // Inherited fields come after all twelve figures in a fixed order ending with counter, and
        // are read through superclass getters because this class holds no copies of them.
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

        // Closes the text; a message with every field null yields just
        // "<CapitalRequirementsInfoMessage()>".
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same entries as toString() while keeping a running budget in length, and passes
     * the remaining budget to the inherited objectToString(value, budget) for each value. The
     * final check ensures the returned text is never longer than the requested limit.
     */
    public String toString(int length) {
        // The caller's limit is kept aside because length is used up as a budget below, and the
        // final cut must use the unmodified value.
        int originalLength = length;
        // A limit of 3 or less leaves no room for even one character plus the three-character
        // "..." marker, so the result is empty.
        if (length <= 3) {
            return "";
        } else {
            ++length;
            StringBuilder sb = new StringBuilder();
            String str = "<CapitalRequirementsInfoMessage(";
            sb.append(str);
            // The prefix is 32 characters, so a limit of 40 leaves a budget of 40 + 1 − 32 = 9
            // after the increment above.
            length -= str.length();
            if (this.capitalRequirements != null) {
                sb.append("capitalRequirements");
                sb.append("=");
                // A name costs its length plus one for "=": "capitalRequirements" is 19
                // characters, so 20 comes off the budget before the value is formatted.
                length -= "capitalRequirements".length() + 1;
                // The budget passed here may already be zero or negative; objectToString decides
                // what to return in that case, and whatever string it returns is charged in full
                // on the next lines.
                str = this.objectToString(this.capitalRequirements, length);
                sb.append(str);
                length -= str.length();
            }

            if (this.exposureCurrencies != null) {
                sb.append(",");
                // Each later entry also pays one character for its comma, so "exposureCurrencies"
                // (18 characters) costs 1 + 18 + 1 = 20 before its value.
                --length;
                sb.append("exposureCurrencies");
                sb.append("=");
                length -= "exposureCurrencies".length() + 1;
                str = this.objectToString(this.exposureCurrencies, length);
                sb.append(str);
                length -= str.length();
            }

            if (this.netExposureXAU != null) {
                sb.append(",");
                --length;
                sb.append("netExposureXAU");
                sb.append("=");
                length -= "netExposureXAU".length() + 1;
                str = this.objectToString(this.netExposureXAU, length);
                sb.append(str);
                length -= str.length();
            }

            if (this.netExposureXAG != null) {
                sb.append(",");
                --length;
                sb.append("netExposureXAG");
                sb.append("=");
                length -= "netExposureXAG".length() + 1;
                str = this.objectToString(this.netExposureXAG, length);
                sb.append(str);
                length -= str.length();
            }

            if (this.netExpCFD_IDX != null) {
                sb.append(",");
                --length;
                sb.append("netExpCFD_IDX");
                sb.append("=");
                length -= "netExpCFD_IDX".length() + 1;
                str = this.objectToString(this.netExpCFD_IDX, length);
                sb.append(str);
                length -= str.length();
            }

            if (this.netGroupExpCFD_IDX != null) {
                sb.append(",");
                --length;
                sb.append("netGroupExpCFD_IDX");
                sb.append("=");
                length -= "netGroupExpCFD_IDX".length() + 1;
                str = this.objectToString(this.netGroupExpCFD_IDX, length);
                sb.append(str);
                length -= str.length();
            }

            if (this.netGroupExpCFD_CMD != null) {
                sb.append(",");
                --length;
                sb.append("netGroupExpCFD_CMD");
                sb.append("=");
                length -= "netGroupExpCFD_CMD".length() + 1;
                str = this.objectToString(this.netGroupExpCFD_CMD, length);
                sb.append(str);
                length -= str.length();
            }

            if (this.netExposureCrypto != null) {
                sb.append(",");
                --length;
                sb.append("netExposureCrypto");
                sb.append("=");
                length -= "netExposureCrypto".length() + 1;
                str = this.objectToString(this.netExposureCrypto, length);
                sb.append(str);
                length -= str.length();
            }

            if (this.grossExposureXAGBanks != null) {
                sb.append(",");
                --length;
                sb.append("grossExposureXAGBanks");
                sb.append("=");
                length -= "grossExposureXAGBanks".length() + 1;
                str = this.objectToString(this.grossExposureXAGBanks, length);
                sb.append(str);
                length -= str.length();
            }

            if (this.grossExposureXAGClients != null) {
                sb.append(",");
                --length;
                sb.append("grossExposureXAGClients");
                sb.append("=");
                length -= "grossExposureXAGClients".length() + 1;
                str = this.objectToString(this.grossExposureXAGClients, length);
                sb.append(str);
                length -= str.length();
            }

            if (this.grossExposureCommoditiesBanks != null) {
                sb.append(",");
                --length;
                sb.append("grossExposureCommoditiesBanks");
                sb.append("=");
                // "grossExposureCommoditiesBanks" is 29 characters, so with its comma and "=" this
                // entry costs 31 before its value.
                length -= "grossExposureCommoditiesBanks".length() + 1;
                str = this.objectToString(this.grossExposureCommoditiesBanks, length);
                sb.append(str);
                length -= str.length();
            }

            if (this.grossExposureCommoditiesClients != null) {
                sb.append(",");
                --length;
                sb.append("grossExposureCommoditiesClients");
                sb.append("=");
                length -= "grossExposureCommoditiesClients".length() + 1;
                str = this.objectToString(this.grossExposureCommoditiesClients, length);
                sb.append(str);
                length -= str.length();
            }

            // Inherited fields are budgeted the same way and come in the same order as in
            // toString(), so both methods produce the same entries in the same order.
            if (this.getSynchRequestId() != null) {
                sb.append(",");
                --length;
                sb.append("synchRequestId");
                sb.append("=");
                length -= "synchRequestId".length() + 1;
                str = this.objectToString(this.getSynchRequestId(), length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getUserId() != null) {
                sb.append(",");
                --length;
                sb.append("userId");
                sb.append("=");
                length -= "userId".length() + 1;
                str = this.objectToString(this.getUserId(), length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getRequestId() != null) {
                sb.append(",");
                --length;
                sb.append("requestId");
                sb.append("=");
                length -= "requestId".length() + 1;
                str = this.objectToString(this.getRequestId(), length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getAccountLoginId() != null) {
                sb.append(",");
                --length;
                sb.append("accountLoginId");
                sb.append("=");
                length -= "accountLoginId".length() + 1;
                str = this.objectToString(this.getAccountLoginId(), length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getSourceNode() != null) {
                sb.append(",");
                --length;
                sb.append("sourceNode");
                sb.append("=");
                length -= "sourceNode".length() + 1;
                str = this.objectToString(this.getSourceNode(), length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getSourceServiceType() != null) {
                sb.append(",");
                --length;
                sb.append("sourceServiceType");
                sb.append("=");
                length -= "sourceServiceType".length() + 1;
                str = this.objectToString(this.getSourceServiceType(), length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getTimestamp() != null) {
                sb.append(",");
                --length;
                sb.append("timestamp");
                sb.append("=");
                length -= "timestamp".length() + 1;
                str = this.objectToString(this.getTimestamp(), length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getCounter() != null) {
                sb.append(",");
                --length;
                sb.append("counter");
                sb.append("=");
                length -= "counter".length() + 1;
                str = this.objectToString(this.getCounter(), length);
                sb.append(str);
                length -= str.length();
            }

            // The closing marker is appended without a budget check; the length test below is what
            // bounds the result.
            sb.append(")>");
            length -= 2;
            // Cuts to limit − 3 and appends "...", so the result is exactly the limit. With limit
            // 40 and a 120-character build, 37 characters are kept and the output is 40 long; with
            // limit 4 the output is "<...".
            if (sb.length() > originalLength) {
                sb.setLength(originalLength - 3);
                sb.append("...");
            }

            // When the build already fits, it is returned whole and may be shorter than the limit.
            return sb.toString();
        }
    }
}
