/*
 * Each change of validity, border colour key, focus or theme reruns decorateThemeSpecific, which
 * reads every colour afresh from UIManager; nothing is cached between runs except the focused
 * border. The zoom only sets the font, taken from the shared appearance theme manager. The time
 * zone is kept on the library's dateFormatter, so parsing and showing text both follow it. Both
 * constructors end in init, so an editor is themed and sized before it is first shown.
 */
package com.dalralix.ui.components.calendar;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IAppearanceThemeObservable;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * The calendar library's text field date editor in the theme's colours, showing its date in a
 * given time zone. A caller may mark its content invalid, and may colour its border; a null
 * colour key gives the default back.
 */
public class JTextFieldDateEditor extends com.toedter.calendar.JTextFieldDateEditor implements IDateEditor, IAppearanceThemeObservable {

    private static final long serialVersionUID = 1L;

    /**
     * Rebuilt on every decoration, so a theme change or a new focused colour key takes effect on
     * the next focus.
     */
    protected Border focusedBorder;
    protected boolean isDatePatternCorrect = true;
    private boolean contentValid = true;
    /**
     * Null selects the default key that the matching getter returns; the same holds for the
     * focused colour below.
     */
    private String lafPropertyBorderLineColor;
    private String lafPropertyBorderFocusedColor;

    public JTextFieldDateEditor() {
        super();
        init();
    }

    public JTextFieldDateEditor(boolean showMask, String datePattern, String maskPattern, char placeholder) {
        super(showMask, datePattern, maskPattern, placeholder);
        init();
    }

    /**
     * The focus listener is added before the first decoration, so any focus change after
     * construction swaps the border. The call to applyZoomMode also creates the shared theme
     * manager if nothing has asked for it yet.
     */
    private void init() {
        addFocusListener(createFocusListener());
        decorateThemeSpecific();
        applyZoomMode();
    }

    @Override
    public void setTimeZone(TimeZone timeZone) {
        dateFormatter.setTimeZone(timeZone);
        // Rewrites the shown text through the formatter in its new zone. For example, 12:00 UTC is
        // shown as 14:00 after switching to a UTC+2 zone; without this step the old text would
        // stay until the next edit.
        setDate(getDate());
    }

    @Override
    public TimeZone getTimeZone() {
        return dateFormatter.getTimeZone();
    }

    /**
     * The date that the text stands for in the editor's format, or null when it stands for none.
     */
    protected Date parseText() {
        try {
            // A text that does not match the formatter's pattern throws, and that ends as null
            // rather than as an error.
            return dateFormatter.parse(getText());
        } catch (ParseException e) {
            return null;
        }
    }

    public boolean isDatePatternCorrect() {
        return isDatePatternCorrect;
    }

    public void setDatePatternCorrect(boolean datePatternCorrect) {
        isDatePatternCorrect = datePatternCorrect;
    }

    public boolean isContentValid() {
        return contentValid;
    }

    public void setContentValid(boolean contentValid) {
        this.contentValid = contentValid;
        // Redecorates at once, so the background changes to the invalid or the normal colour
        // without waiting for a theme or focus event.
        decorateThemeSpecific();
    }

    public void setLafPropertyBorderLineColor(String lafPropertyBorderLineColor) {
        this.lafPropertyBorderLineColor = lafPropertyBorderLineColor;
        decorateThemeSpecific();
    }

    public void setLafPropertyBorderFocusedColor(String lafPropertyBorderFocusedColor) {
        this.lafPropertyBorderFocusedColor = lafPropertyBorderFocusedColor;
        decorateThemeSpecific();
    }

    public String getLafPropertyBorderLineColor() {
        return lafPropertyBorderLineColor != null ? lafPropertyBorderLineColor : "CommonBorder.lineColor";
    }

    public String getLafPropertyBorderFocusedColor() {
        return lafPropertyBorderFocusedColor != null ? lafPropertyBorderFocusedColor : "CommonBorder.focusedColor";
    }

    public String getLafPropertyBackground() {
        return "CommonTextField.background";
    }

    public String getLafPropertyForeground() {
        return "CommonTextField.foreground";
    }

    public String getLafPropertyDisabledBackground() {
        return "CommonTextField.disabledBackground";
    }

    public String getLafPropertyDisabledForeground() {
        return "CommonTextField.disabledForeground";
    }

    public String getLafPropertySelectionBackground() {
        return "CommonTextField.selectionBackground";
    }

    public String getLafPropertySelectionForeground() {
        return "CommonTextField.selectionForeground";
    }

    public String getLafPropertyCaretColor() {
        return "CommonTextField.caretColor";
    }

    /**
     * Colours and borders from the theme; invalid content gets the invalid background.
     */
    protected void decorateThemeSpecific() {
        // Both borders pad the text by three pixels on the left and the right inside the line.
        focusedBorder = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(UIManager.getColor(getLafPropertyBorderFocusedColor())),
                BorderFactory.createEmptyBorder(0, 3, 0, 3));
        setBorder(hasFocus() ? focusedBorder : BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(UIManager.getColor(getLafPropertyBorderLineColor())), BorderFactory.createEmptyBorder(0, 3, 0, 3)));
        setForeground(UIManager.getColor(getLafPropertyForeground()));
        // A disabled editor always takes the disabled background, even when its content is marked
        // invalid. The enabled state is read only when this method runs.
        if (!isEnabled()) {
            setBackground(UIManager.getColor(getLafPropertyDisabledBackground()));
        } else {
            // Invalid content borrows the spinner's invalid-content colour key.
            setBackground(UIManager.getColor(contentValid ? getLafPropertyBackground() : "CommonSpinner.invalidContentBackground"));
        }
        setDisabledTextColor(UIManager.getColor(getLafPropertyDisabledForeground()));
        setSelectionColor(UIManager.getColor(getLafPropertySelectionBackground()));
        setSelectedTextColor(UIManager.getColor(getLafPropertySelectionForeground()));
        setCaretColor(UIManager.getColor(getLafPropertyCaretColor()));
    }

    /**
     * Shows the focused border while the editor has the focus.
     */
    protected FocusAdapter createFocusListener() {
        // Gaining and losing focus both rerun the whole decoration, which chooses the border by
        // hasFocus at that moment.
        return new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                decorateThemeSpecific();
            }

            @Override
            public void focusLost(FocusEvent e) {
                decorateThemeSpecific();
            }
        };
    }

    @Override
    public void applyNewTheme() {
        decorateThemeSpecific();
    }

    @Override
    public void applyZoomMode() {
        setFont(UICoreServiceProvider.getAppearanceThemeManager().getFont("CommonTextField.font"));
    }
}
