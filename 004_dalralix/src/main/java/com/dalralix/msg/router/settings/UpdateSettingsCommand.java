/*
 * Command message that is itself a RouterSettingsMessage and also carries another
 * RouterSettingsMessage as its payload, along with manager and comments strings. The DirectHandler
 * annotation names its handler. equals, hashCode and toString first take the superclass result and
 * then handle the nested settings through its own methods. As a result, the payload's full
 * subclass-specific state takes part.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Message with the fields its handler, DirectInvocationHandlerUpdateSettingsCommand, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerUpdateSettingsCommand.class)
public class UpdateSettingsCommand extends RouterSettingsMessage {

    private static final long serialVersionUID = 110000001477679300L;

    /**
     * Has package access, unlike manager and comments, so classes in
     * com.dalralix.msg.router.settings can use it without the accessors; any RouterSettingsMessage
     * subclass fits here.
     */
    RouterSettingsMessage settings;
    private String manager;
    private String comments;

    public UpdateSettingsCommand() {
    }

    /**
     * Copy constructor shares the nested settings object, so mutating the payload of one command
     * through its setters also changes the other command's payload.
     */
    public UpdateSettingsCommand(UpdateSettingsCommand object) {
        super(object);
        this.settings = object.settings;
        this.manager = object.manager;
        this.comments = object.comments;
    }

    public RouterSettingsMessage getSettings() {
        return settings;
    }

    public void setSettings(RouterSettingsMessage settings) {
        this.settings = settings;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateSettingsCommand)) return false;
        if (!super.equals(o)) return false;

        UpdateSettingsCommand that = (UpdateSettingsCommand) o;

        // settings.equals runs the payload's own equals; with the settings classes shown here, a
        // payload of a different subclass fails that class's instanceof check, and the commands
        // differ.
        if (settings != null ? !settings.equals(that.settings) : that.settings != null) return false;
        if (manager != null ? !manager.equals(that.manager) : that.manager != null) return false;
        if (comments != null ? !comments.equals(that.comments) : that.comments != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The payload's hash comes from its own hashCode, which for the settings classes shown
        // here covers their fields and their superclass state.
        result = 31 * result + (settings != null ? settings.hashCode() : 0);
        result = 31 * result + (manager != null ? manager.hashCode() : 0);
        result = 31 * result + (comments != null ? comments.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<UpdateSettingsCommand(");
        if (settings != null) {
            sb.append("settings"); sb.append("="); sb.append(objectToString(settings));
        }
        if (manager != null) {
            sb.append(","); sb.append("manager"); sb.append("="); sb.append(objectToString(manager));
        }
        if (comments != null) {
            sb.append(","); sb.append("comments"); sb.append("="); sb.append(objectToString(comments));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
