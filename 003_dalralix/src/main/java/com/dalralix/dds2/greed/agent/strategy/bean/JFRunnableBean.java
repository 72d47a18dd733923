package com.dalralix.dds2.greed.agent.strategy.bean;

import com.dalralix.api.Configurable;
import com.dalralix.api.IJFRunnable;
import com.dalralix.dds2.greed.agent.compiler.JFXPack;
import com.dalralix.dds2.greed.agent.strategy.StrategyType;
import com.dalralix.dds2.greed.agent.strategy.preset.JFRunnablePreset;
import com.dalralix.ui.l10n.LocalizationManager;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.swing.Timer;

/**
 * JF Runnable bean for the view.
 */
public class JFRunnableBean<T extends IJFRunnable<?>, PRESET extends JFRunnablePreset> {

    public static final String TIME_FORMAT_PATTERN = "dd.MM.yyyy HH:mm:ss";

    public static final String EMPTY_CELL_PATTERN = "--";

    /**
     * Shared by every bean. Each constructor call sets its zone to GMT, so start and end strings
     * are always formatted in GMT.
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat(TIME_FORMAT_PATTERN);
    public static final TimeZone TIME_ZONE_GMT = TimeZone.getTimeZone("GMT");

    /**
     * 1000 * 60 * 60 * 24 = 86,400,000, which still fits in an int.
     */
    public static final int ONE_DAY_MS = 1000 * 60 * 60 * 24; // 1 day

    private Integer id;

    private String name;

    private String comments;

    private Date startTimeDate;

    private Date endTimeDate;

    private Date durationTimeDate;

    private String startTime;

    private String endTime;

    private String durationTime;

    private StrategyType type;

    private JFRunnableStatus status;

    /** This is a local process running strategy id. For local strategies only. */
    private long runningProcessId;

    /** This is a remote process id. For remote strategies only. */
    private String remoteProcessId;

    /** This is a remote request id. For remote strategies only. */
    private String remoteRequestId;

    private List<PRESET> strategyPresets = new ArrayList<PRESET>();

    private javax.swing.Timer timer = null;

    /** Instance of running strategy. */
    protected T strategy = null;

    /** packed code of the strategy */
    protected JFXPack pack = null;

    /** A file with a binary layer of a strategy. */
    protected File binaryFile = null;

    /** A file with a source layer of a strategy. */
    private File sourceFile = null;

    private long lastModifiedDate = 0;

    /**
     * Formats only the part of a duration below one day; whole days are counted separately in
     * formatDurationTime.
     */
    private SimpleDateFormat utcDateFormat = new SimpleDateFormat("HH:mm:ss");

    private PRESET activePreset;
    /**
     * Holds the name of the preset which was last started.
     */
    private String runningPresetName;

    /** The time when the strategy was last set to the starting state */
    private long startingTimestamp = Long.MIN_VALUE;

    /** Holds the bytes representation of the source for the edited runnable */
    protected byte[] sourceAsBytes;

    /** Holds the bytes representation on the binary for the edited runnable */
    protected byte[] binaryAsBytes;

    public JFRunnableBean() {
        // UTC is used so that a duration stored as milliseconds from the epoch prints its hours,
        // minutes and seconds without a local zone offset.
        utcDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        DEFAULT_DATE_FORMAT.setTimeZone(TIME_ZONE_GMT);
    }

    public T getJFRunnable() {
        return getJFRunnable(false);
    }

    /**
     * The instance is created from the pack on first use, or again when reload is true. With no
     * pack, the current instance is returned unchanged, which may be null.
     */
    public T getJFRunnable(boolean reload) {
        if ((strategy == null || reload) && pack != null) {
            strategy = (T)pack.getTarget();
        }
        return strategy;
    }

    /**
     * @return the timer
     */
    public Timer getTimer() {
        return timer;
    }

    /**
     * @param timer
     *            the timer to set
     */
    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    /**
     * @return the id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the comments
     */
    public String getComments() {
        return comments;
    }

    /**
     * @param comments
     *            the comments to set
     */
    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * @param startTime
     *            the startTime to set
     */
    public void setStartTime(Date startTime) {
        this.startTimeDate = startTime;
        // Keeps the Date and its display string in step. resetDates clears both back to the
        // placeholder.
        this.startTime = DEFAULT_DATE_FORMAT.format(startTime);
    }

    /**
     * @return the startTime
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * @return the startTime
     */
    public Date getStartTimeAsDate() {
        return startTimeDate;
    }

    /**
     * @param endTime
     *            the endTime to set
     */
    public void setEndTime(Date endTime) {
        this.endTimeDate = endTime;
        this.endTime = DEFAULT_DATE_FORMAT.format(endTime);
    }

    /**
     * @return the endTime
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * @return the endTime
     */
    public Date getEndTimeAsDate() {
        return endTimeDate;
    }

    /**
     * @param durationTime
     *            the durationTime to set
     */
    public void setDurationTime(Date durationTime) {
        this.durationTimeDate = durationTime;
        // The Date holds an elapsed span as milliseconds from the epoch, not a point in time.
        this.durationTime = formatDurationTime(durationTime);
    }

    /**
     * @return the durationTime
     */
    public String getDurationTime() {
        return durationTime;
    }

    /**
     * @return the durationTime
     */
    public Date getDurationTimeAsDate() {
        return this.durationTimeDate;
    }

    /**
     * @return the type
     */
    public StrategyType getType() {
        return type;
    }

    /**
     * @param type
     *            the type to set
     */
    public void setType(StrategyType type) {
        this.type = type;
    }

    /**
     * @return the status
     */
    public JFRunnableStatus getStatus() {
        return status;
    }

    /**
     * @param status
     *            the status to set
     */
    public void setStatus(JFRunnableStatus status) {
        this.status = status;
        // Only STARTING records the timestamp. Later statuses keep the value of the last start.
        if (status == JFRunnableStatus.STARTING) {
            startingTimestamp = System.currentTimeMillis();
        }
    }
    /**
     * @return the strategyPresets
     */
    public List<PRESET> getPresets() {
        return strategyPresets;
    }

    /**
     * @param presets
     *            the strategyPresets to set
     */
    public void setPresets(List<PRESET> presets) {
        // Stores the given list itself and does not copy it. A null list is accepted, and
        // hasParameters allows for it.
        this.strategyPresets = presets;
    }

    /**
     * @return the binaryFile
     */
    public File getBinaryFile() {
        return binaryFile;
    }

    /**
     * @param binaryFile
     *            the binaryFile to set
     */
    public void setBinaryFile(File binaryFile) {
        this.binaryFile = binaryFile;
    }

    /**
     * @return the sourceFile
     */
    public File getSourceFile() {
        return sourceFile;
    }

    /**
     * @param sourceFile
     *            the sourceFile to set
     */
    public void setSourceFile(File sourceFile) {
        this.sourceFile = sourceFile;
    }

    /**
     * @return the runningProcessId
     */
    public long getRunningProcessId() {
        return runningProcessId;
    }

    /**
     * @param runningProcessId
     *            the runningProcessId to set
     */
    public void setRunningProcessId(long runningProcessId) {
        this.runningProcessId = runningProcessId;
    }

    /**
     * @return the remoteProcessId
     */
    public String getRemoteProcessId() {
        return remoteProcessId;
    }

    /**
     * @param remoteProcessId
     *            the remoteProcessId to set
     */
    public void setRemoteProcessId(String remoteProcessId) {
        this.remoteProcessId = remoteProcessId;
    }

    /**
     * @return the remoteRequestId
     */
    public String getRemoteRequestId() {
        return remoteRequestId;
    }

    /**
     * @param remoteRequestId
     *            the remoteRequestId to set
     */
    public void setRemoteRequestId(String remoteRequestId) {
        this.remoteRequestId = remoteRequestId;
    }

    /**
     * @return the activePreset
     */
    public PRESET getActivePreset() {
        return activePreset;
    }

    /**
     * @param activePreset
     *            the activePreset to set
     */
    public void setActivePreset(PRESET activePreset) {
        this.activePreset = activePreset;
    }

    /**
     * @return the runningPresetName
     */
    public String getRunningPresetName() {
        return runningPresetName;
    }

    /**
     * @param runningPresetName the runningPresetName to set
     */
    public void setRunningPresetName(String runningPresetName) {
        this.runningPresetName = runningPresetName;
    }

    /**
     * @return the pack
     */
    public JFXPack getPack() {
        return pack;
    }

    /**
     * @param pack
     *            the pack to set
     */
    public void setPack(JFXPack pack) {
        this.pack = pack;
    }

    /**
     * @return whether the runnable has the full access granted
     */
    public boolean isFullAccessGranted() {
        return pack != null && pack.isFullAccess();
    }

    /**
     * @return a key under which a strategy was saved.
     */
    public String getStrategyKey() {
        // Requires a non-null pack. The key is the binary file name, or the bean name when there
        // is no binary file, plus the pack's MD5 hex string.
        if (binaryFile != null) {
            return binaryFile.getName() + " " + pack.getMD5HexString();
        } else {
            return getName() + " " + pack.getMD5HexString();
        }
    }

    /**
     * @return the lastModifiedDate
     */
    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * @param lastModifiedDate
     *            the lastModifiedDate to set
     */
    public void setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * @return <code>true</code> if the strategy is in starting or running state
     */
    public boolean isStartingOrRunning() {
        return JFRunnableStatus.RUNNING.equals(getStatus())
                || JFRunnableStatus.STARTING.equals(getStatus());
    }

    /**
     * Only the preset with id "DEFAULT_PRESET_ID" is checked, and the first one found decides.
     * Returns false when there is no such preset or when it has a null or empty parameter list.
     */
    public boolean hasParameters() {
        if (this.strategyPresets != null) {
            for(JFRunnablePreset preset : this.strategyPresets) {
                if ("DEFAULT_PRESET_ID".equals(preset.getId())) {
                    return preset.getParameters() != null && preset.getParameters().size() > 0;
                }
            }
        }
        return false;
    }

    public void resetDates() {
        this.startTimeDate = null;
        this.startTime = EMPTY_CELL_PATTERN;
        this.endTimeDate = null;
        this.endTime = EMPTY_CELL_PATTERN;
        this.durationTimeDate = null;
        this.durationTime = EMPTY_CELL_PATTERN;
    }

    /**
     * Stays Long.MIN_VALUE until the status has been set to STARTING at least once.
     */
    public long getStartingTimestamp() {
        return startingTimestamp;
    }

    /**
     * If one of the binary and source files is missing, checks whether it is present
     * next to the other one. Updates the information accordingly.
     * @return <code>true</code> if the file information was updated
     */
    public boolean updateFiles() {
        // Returns true whenever a lookup was attempted, even if nothing was found.
        boolean updated = false;
        if ((getBinaryFile() == null || !getBinaryFile().exists()) && getSourceFile() != null) {
            // need to discover whether the binary file exists
            String binaryFilePath = null;
            // For MQ4 and MQ5 sources, the binary is named after the Java class derived from the
            // bean name and sits in the source's directory.
            if (getSourceFile().getAbsolutePath().endsWith(".mq4") ||
                    getSourceFile().getAbsolutePath().endsWith(".mq5")) {
                String javaClassName = getJavaClassName(getName());
                binaryFilePath = getSourceFile().getParent() + File.separator + javaClassName + ".jfx";
            } else {
                // Otherwise the source extension is replaced, e.g. "/s/Foo.java" becomes
                // "/s/Foo.jfx".
                binaryFilePath = getSourceFile().getAbsolutePath().substring(0,
                        getSourceFile().getAbsolutePath().lastIndexOf('.')) + ".jfx";
            }
            File binaryFile = new File(binaryFilePath);
            // A candidate that does not exist is stored as null, so a stale reference to a missing
            // file is cleared.
            if (!binaryFile.exists()) {
                binaryFile = null;
            }
            setBinaryFile(binaryFile);
            updated = true;
        }
        // This runs after the binary lookup, so a binary found just above can lead to finding its
        // source. Sources are only looked for with a ".java" extension.
        if ((getSourceFile() == null || !getSourceFile().exists()) && getBinaryFile() != null) {
            // need to discover whether the source file exists
            String sourceFilePath = getBinaryFile().getAbsolutePath().substring(0,
                    getBinaryFile().getAbsolutePath().lastIndexOf('.')) + ".java";
            File sourceFile = new File(sourceFilePath);
            if (!sourceFile.exists()) {
                sourceFile = null;
            }
            setSourceFile(sourceFile);
            updated = true;
        }
        return updated;
    }

    /**
     * Example: 90,061,000 ms gives 90,061,000 / 86,400,000 = 1 day plus "01:01:01". Only exactly 1
     * day uses the singular label, so 0 uses the plural.
     */
    private String formatDurationTime(Date durationTime) {
        String result = "";
        int days = (int)(durationTime.getTime()/ONE_DAY_MS);
        String daysLabel = "";
        if (days == 1) {
            daysLabel = LocalizationManager.getText("strategies.label.day");
        } else {
            daysLabel = LocalizationManager.getText("strategies.label.days");
        }
        result = days + " " + daysLabel + " " + utcDateFormat.format(durationTime);
        return result;
    }

    /**
     * Returns a default path of the presets file for the strategy object.
     */
    public String getPresetsFilePath() {

        // The bean name is preferred. Without a name, the binary file name without its extension
        // is used, and null is returned if there is no binary file either.
        String fileName = null;
        if (name != null) {
            fileName = name;
        } else {
            if (binaryFile == null) {
                return null;
            }
            fileName = binaryFile.getName();
            fileName = fileName.substring(0, fileName.lastIndexOf("."));
        }
        fileName = getJavaClassName(fileName);

        String parentFileString = null;
        // The directory comes from the source file, else from the binary file. A bean with a name
        // but neither file causes an IllegalStateException.
        if (sourceFile != null) {
            parentFileString = sourceFile.getParent();
        } else if (binaryFile != null) {
            parentFileString = binaryFile.getParent();
        } else {
            throw new IllegalStateException("The strategy object " + getName()
                    + " does not contain source and binary file.");
        }
        // A file with no parent yields a path starting with the separator, e.g. "/Foo.xml".
        if (parentFileString == null) {
            parentFileString = "";
        }

        String presetsFile = parentFileString + File.separator + fileName + ".xml";
        return presetsFile;
    }

    /**
     * @param params values for the configurable fields, in field order
     */
    public void setConfigurables(Object[] params) throws Exception {
        // Values are matched by position to the public @Configurable fields in getFields order.
        // This is the same order getConfigurables returns, so params needs at least one entry per
        // such field, and extra entries are ignored.
        if (strategy == null) {
            getJFRunnable();
        }
        int i = 0;
        for (Field field : strategy.getClass().getFields()) {
            if (field.isAnnotationPresent(Configurable.class)) {
                try {
                    field.set(strategy, params[i++]);
                } catch (Exception ex) {
                    throw new Exception(String.format("Unable to set the parameters - error encountered while "
                            + "setting the parameter Nr %s - %s value %s - %s", i, field.getName(), params[i], ex));
                }
            }
        }
    }

    /**
     * @return the values of the configurable fields, in field order
     */
    public Object[] getConfigurables() throws Exception  {
        // Values come back in the same field order that setConfigurables consumes.
        List<Object> params = new ArrayList<Object>();
        if (strategy == null) {
            getJFRunnable();
        }
        for (Field field : strategy.getClass().getFields()) {
            if (field.isAnnotationPresent(Configurable.class)) {
                try {
                    params.add(field.get(strategy));
                } catch (Exception ex) {
                    throw new Exception(String.format("Unable to set the parameters - error encountered while "
                            + "setting the parameter  %s value - %s", field.getName(), ex));
                }
            }
        }
        return params.toArray();
    }
    /**
     * @return the sourceAsBytes
     */
    public byte[] getSourceAsBytes() {
        return sourceAsBytes;
    }

    /**
     * @param sourceAsBytes the sourceAsBytes to set
     */
    public void setSourceAsBytes(byte[] sourceAsBytes) {
        this.sourceAsBytes = sourceAsBytes;
    }

    /**
     * @return the binaryAsBytes
     */
    public byte[] getBinaryAsBytes() {
        return binaryAsBytes;
    }

    /**
     * @param binaryAsBytes the binaryAsBytes to set
     */
    public void setBinaryAsBytes(byte[] binaryAsBytes) {
        this.binaryAsBytes = binaryAsBytes;
    }

    /**
     * The name as a Java class name: only letters, digits and '_', with a 'j' before a leading
     * digit, e.g. "2-MA Cross" gives "j2MACross".
     */
    private static String getJavaClassName(String name) {
        String javaClassName = name.replaceAll("[^a-zA-Z0-9_]", "");
        return javaClassName.matches("[0-9].*") ? "j" + javaClassName : javaClassName;
    }
}
