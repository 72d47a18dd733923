package com.dalralix.dds2.greed.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A disclaimer the user must accept before a feature (strategies, remote strategies, the tester,
 * full access, exotic instruments, the pattern widget, EU live trading, plugins, ...), in one
 * language: its text and revision as the server sent them, and whether it was accepted.
 */
public class PlatformDisclaimer {

    /**
     * The types the platform knows: 1 strategies, 2 remote strategies, 3 historical tester,
     * 4 full access, 5 exotic instruments, 6 pattern widget, 7 EU live, 8 exotic instruments of a
     * white label, 9 plugins.
     */
    public static final Set<Long> ALL_TYPE_IDS = Collections.unmodifiableSet(
        new LinkedHashSet<>(java.util.Arrays.asList(1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L, 9L)));

    /**
     * The languages the disclaimers are kept in.
     */
    public enum LANGUAGE_CODE {
        DEFAULT("en"), JAPANESE("ja");

        private final String code;

        LANGUAGE_CODE(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    public static class PlatformDisclaimerLanguage {

        private final String code;
        private final String name;
        private final boolean defaultLanguage;

        public PlatformDisclaimerLanguage(String code, String name, boolean defaultLanguage) {
            this.code = code;
            this.name = name;
            this.defaultLanguage = defaultLanguage;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public boolean isDefaultLanguage() {
            return defaultLanguage;
        }
    }

    private Long id;
    private Long typeId;
    private String typeName;
    private String text;
    private String details;
    private String revision;
    private volatile boolean accepted;
    private Set<String> availableLanguageCodes = new HashSet<>();
    private PlatformDisclaimerLanguage language;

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

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public Set<String> getAvailableLanguageCodes() {
        return availableLanguageCodes;
    }

    public void setAvailableLanguageCodes(Set<String> availableLanguageCodes) {
        this.availableLanguageCodes = availableLanguageCodes;
    }

    public PlatformDisclaimerLanguage getLanguage() {
        return language;
    }

    public void setLanguage(PlatformDisclaimerLanguage language) {
        this.language = language;
    }

    @Override
    public String toString() {
        return "PlatformDisclaimer[" + typeId + " " + typeName + " " + revision + (accepted ? " accepted]" : "]");
    }
}
