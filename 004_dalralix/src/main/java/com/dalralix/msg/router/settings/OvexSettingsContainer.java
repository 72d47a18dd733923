/*
 * Protocol message that bundles one OvexSettingsMessage with a raw list of instrument settings,
 * and carries the RouterSettingsContainer marker interface. The DirectHandler annotation names its
 * handler. equals, hashCode and toString delegate to the nested message and to the list after
 * taking the superclass result, so comparison reaches as deep as those objects' own methods go.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.List;

/**
 * Message with the fields its handler, DirectInvocationHandlerOvexSettingsContainer, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerOvexSettingsContainer.class)
public class OvexSettingsContainer extends ProtocolMessage implements RouterSettingsContainer {

    private static final long serialVersionUID = 110000001096193837L;

    private OvexSettingsMessage ovexSettings;
    /**
     * Raw List: the element type is not checked, so callers must cast the elements they read.
     */
    private List instrumentSettings;

    public OvexSettingsContainer() {
    }

    /**
     * Copy constructor shares both references: the copy holds the same nested settings message and
     * the same list, so modifying either through one container shows in the other.
     */
    public OvexSettingsContainer(OvexSettingsContainer object) {
        super(object);
        this.ovexSettings = object.ovexSettings;
        this.instrumentSettings = object.instrumentSettings;
    }

    public OvexSettingsMessage getOvexSettings() {
        return ovexSettings;
    }

    public void setOvexSettings(OvexSettingsMessage ovexSettings) {
        this.ovexSettings = ovexSettings;
    }

    public List getInstrumentSettings() {
        return instrumentSettings;
    }

    public void setInstrumentSettings(List instrumentSettings) {
        this.instrumentSettings = instrumentSettings;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OvexSettingsContainer)) return false;
        if (!super.equals(o)) return false;

        OvexSettingsContainer that = (OvexSettingsContainer) o;

        // Delegates to OvexSettingsMessage.equals, which checks its own fields and the inherited
        // RouterSettingsMessage state, while List.equals compares elements pairwise in order.
        if (ovexSettings != null ? !ovexSettings.equals(that.ovexSettings) : that.ovexSettings != null) return false;
        if (instrumentSettings != null ? !instrumentSettings.equals(that.instrumentSettings) : that.instrumentSettings != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // List.hashCode depends on element order, so two containers that hold the same instrument
        // settings in a different order differ in both hash and equality.
        result = 31 * result + (ovexSettings != null ? ovexSettings.hashCode() : 0);
        result = 31 * result + (instrumentSettings != null ? instrumentSettings.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<OvexSettingsContainer(");
        if (ovexSettings != null) {
            sb.append("ovexSettings"); sb.append("="); sb.append(objectToString(ovexSettings));
        }
        if (instrumentSettings != null) {
            sb.append(","); sb.append("instrumentSettings"); sb.append("="); sb.append(objectToString(instrumentSettings));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
