package com.dalralix.dds2.greed.gui.component.alerter;

/**
 * This enum holds all alert repeats options.
 */
public enum AlertRepeats
{

    /**
     * No repeats.
     */
    ONCE("price.alert.once", 1),

    /**
     * 3 repeats.
     */
    THREE_TIMES("price.alert.repeats", 3),

    /**
     * 5 repeats.
     */
    FIVE_TIMES("price.alert.repeats", 5),

    /**
     * Infinite repeats.
     */
    LOOP("price.alert.loop", Integer.MAX_VALUE);

    /**
     * The localization key.
     */
    private String key;

    /**
     * The repeats.
     */
    private Integer repeats;

    /**
     * Constructor.
     * 
     * @param key
     *            - The localization key
     * @param repeats
     *            - The repeats
     */
    private AlertRepeats(String key, Integer repeats)
    {
        // LOOP stands for unlimited repeats as Integer.MAX_VALUE. THREE_TIMES and FIVE_TIMES share
        // one key, so their text needs the count passed as an argument, as the settings dialog
        // renderer does.
        this.key = key;
        this.repeats = repeats;
    }

    /**
     * Gets localization key.
     * 
     * @return String
     */
    public String getLocalizationKey()
    {
        return key;
    }

    /**
     * Gets repeats.
     * 
     * @return Integer
     */
    public Integer getRepeats()
    {
        return repeats;
    }

}
