/*
 * Renders Date cells as text through a SimpleDateFormat that follows the current language and the
 * platform time zone. The constructor registers the renderer for both localization and time-zone
 * callbacks. localize rebuilds the format from the language's pattern and locale, and
 * updateTimeZone reapplies the zone to the existing format. format stays null until localize has
 * run.
 */
package com.dalralix.dds2.greed.gui.component.dowjones;

import com.dalralix.api.JFTimeZone;
import com.dalralix.dds2.greed.util.ITimeZoneListener;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds2.greed.util.PlatformTimeZoneManager;
import com.dalralix.ui.components.textfield.CommonTextField;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Date cell renderer. <br/>
 * 
 */
public class DateTableCellRenderer extends AbstractHighlightedTableCellRenderer< JTextField > implements ILocalizable, ITimeZoneListener{
    /**
     * With an English locale, 5 March 14:30 renders as 05-Mar 14:30 under this pattern and as
     * Mar-05 14:30 under the Japanese one.
     */
    private static final String DEFAULT_DATE_FORMAT = "dd-MMM HH:mm";
    private static final String JAPANESE_DATE_FORMAT = "MMM-dd HH:mm";
    protected SimpleDateFormat format;

    public DateTableCellRenderer() {
        super(new CommonTextField());
        LocalizationManager.addLocalizable(this);
        PlatformTimeZoneManager.add( this );
    }

    @Override
    protected void customizeTextComponent() {
    }

    @Override
    protected String getValue(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // A null value renders as an empty string; any non-null value must be a Date or the cast
        // fails.
        String result = "";
        if (value != null) {
            result = format.format((Date)value);
        }
        return result;
    }

    @Override
    public void localize() {
        String localizedPattern = getLocalizedDateFormatString();
        Locale locale = LocalizationManager.getLanguage().locale;
        format = new SimpleDateFormat(localizedPattern, locale);
        // The freshly built format does not yet carry the platform zone, so the zone is applied
        // again here.
        PlatformTimeZoneManager.updateTimeZone( format );
    }
    
    public static String getLocalizedDateFormatString() {
        String format = DEFAULT_DATE_FORMAT;
        LocalizationManager.Language currLanguage = LocalizationManager.getLanguage();
        // Only Japanese changes the pattern; every other language gets the default.
        if (ObjectUtils.isEqual(LocalizationManager.Language.JAPANESE, currLanguage)) {
            format = JAPANESE_DATE_FORMAT;
        }
        return format;
    }

    @Override
    public void updateTimeZone( JFTimeZone timeZone ) {
        // Adjusts the current format in place instead of rebuilding it, so the localized pattern
        // and locale are kept.
        PlatformTimeZoneManager.updateTimeZone( format );
    }
    
}
