/*
 * Renders an exposure cell as coloured HTML showing long and short amounts in the instrument's
 * display lot, followed by long and short counts. setValue accepts the holder either directly or
 * inside a CommonTableBean, formats the amounts with a shared static DecimalFormat, and fills the
 * HTML template for the lot unit. It also writes a plain-text version back into the bean, which
 * the clipboard handler reads. Colour codes come from the UIManager and are read again on each
 * theme change, and the number format is rebuilt on each locale change.
 */
package com.dalralix.dds2.greed.gui.component.table;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.dds2.greed.gui.component.exposure.ExposureTableModel;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChanger;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.table.CommonTableBean;
import com.dalralix.ui.l10n.format.INumberFormatLocalizable;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;

import java.awt.Component;
import java.text.DecimalFormat;
import java.text.MessageFormat;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

public class ExposureHolderRenderer extends DefaultTableCellRenderer implements IAppearanceThemeObservable {

    /**
     * Uses grouping separators and up to six decimal places; for example, 1234567.5 becomes
     * "1,234,567.5".
     */
    private static final String FORMAT_PATTERN = "#,##0.######";
    private static DecimalFormat AMOUNT_FORMAT = new DecimalFormat(FORMAT_PATTERN);
    /**
     * Indexed by AmountLot ordinal. {0} and {1} are the long and short colours, {2} and {3} the
     * amounts, and {4} and {5} the counts.
     */
    private static final String[] template = new String[LotAmountChanger.AmountLot.values().length];
    /**
     * Plain-text versions indexed the same way. {0} and {1} are the amounts, and {2} and {3} the
     * counts.
     */
    private static final String[] templateNoHTML = new String[LotAmountChanger.AmountLot.values().length];

    private static INumberFormatLocalizable FORMATTER;

    static {
        template[LotAmountChanger.AmountLot.MILLIONS.ordinal()] = "<html>" +
                "<font color=#{0}>{2} mil.</font> / " +
                "<font color=#{1}>{3} mil.</font> " +
                "(<font color=#{0}>{4}</font>/<font color=#{1}>{5}</font>)" +
                "</html>";
        template[LotAmountChanger.AmountLot.LOTS.ordinal()] = "<html>" +
                "<font color=#{0}>{2} lots</font> / " +
                "<font color=#{1}>{3} lots</font> " +
                "(<font color=#{0}>{4}</font>/<font color=#{1}>{5}</font>)" +
                "</html>";
        template[LotAmountChanger.AmountLot.THOUSANDS.ordinal()] = "<html>" +
                "<font color=#{0}>{2} th.</font> / " +
                "<font color=#{1}>{3} th.</font> " +
                "(<font color=#{0}>{4}</font>/<font color=#{1}>{5}</font>)" +
                "</html>";
        template[LotAmountChanger.AmountLot.UNITS.ordinal()] = "<html>" +
                "<font color=#{0}>{2}</font> / " +
                "<font color=#{1}>{3}</font> " +
                "(<font color=#{0}>{4}</font>/<font color=#{1}>{5}</font>)" +
                "</html>";

        //no HTML version
        templateNoHTML[LotAmountChanger.AmountLot.MILLIONS.ordinal()] = "{0} mil. / {1} mil. ({2}/{3})";
        templateNoHTML[LotAmountChanger.AmountLot.LOTS.ordinal()]     = "{0} lots / {1} lots ({2}/{3})";
        templateNoHTML[LotAmountChanger.AmountLot.THOUSANDS.ordinal()]= "{0} th. / {1} th. ({2}/{3})";
        templateNoHTML[LotAmountChanger.AmountLot.UNITS.ordinal()]    = "{0} / {1} ({2}/{3})";


        // constructor() registers the instance and returns it, and that same instance is passed to
        // add and kept in FORMATTER. On each locale change the shared format is replaced by the
        // locale's decimal format, with the same pattern applied.
        JLocalizableNumberFormatManager.add(FORMATTER = new INumberFormatLocalizable() {
            private INumberFormatLocalizable constructor() {
                JLocalizableNumberFormatManager.add(this);
                return this;
            }
            @Override
            public void localizeFormat() {
                AMOUNT_FORMAT = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
                AMOUNT_FORMAT.applyPattern(FORMAT_PATTERN);
            }
        }.constructor());

    }

    private String greenCode;
    private String redCode;
    private String selectionColorCode;

    private boolean isSelected;

    public ExposureHolderRenderer() {
        super();
        decorateThemeSpecific();
        UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(this);
    }

    /**
     * decorate theme specific values
     */
    private void decorateThemeSpecific() {
        // The alpha byte is masked off so the hex string can be used as an HTML font colour.
        greenCode = Integer.toHexString(UIManager.getColor("CommonTable.greenForeground").getRGB() & 0xffffff);
        redCode = Integer.toHexString(UIManager.getColor("CommonTable.redForeground").getRGB() & 0xffffff);
        selectionColorCode = Integer.toHexString(UIManager.getColor("CommonTable.selectionForeground").getRGB() & 0xffffff);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Saved because the superclass calls setValue, which has no selection parameter but needs
        // to choose the colours.
        this.isSelected = isSelected;
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }

    @Override
    protected void setValue(Object value) {
        ExposureTableModel.ExposureHolder holder = null;
        if (value instanceof ExposureTableModel.ExposureHolder) {
            holder = (ExposureTableModel.ExposureHolder) value;
        } else {
            if (value instanceof CommonTableBean) {
                CommonTableBean ctb = (CommonTableBean) value;
                if (ctb.getValue() instanceof ExposureTableModel.ExposureHolder) {
                    holder = (ExposureTableModel.ExposureHolder) ctb.getValue();
                }
            }
        }
        // Values without an exposure holder return before setText, so the text is not updated for
        // them.
        if (holder == null) {
            return;
        }

        Instrument instrument = Instrument.fromString(holder.instrument);
        IAmountUnits amountUnits = LotAmountChanger.getAmountUnits(instrument);

        // The instrument's lot value picks the AmountLot, which selects both the display unit and
        // the template.
        LotAmountChanger.AmountLot units = LotAmountChanger.AmountLot.fromValue(amountUnits.getLot());

        // Raw amounts are in UNITS and are converted to the chosen lot before formatting.
        String amountL = AMOUNT_FORMAT.format(LotAmountChanger.calculateAmountForDifferentLot(holder.amountL, LotAmountChanger.AmountLot.UNITS.value(), units.value()));
        String amountS = AMOUNT_FORMAT.format(LotAmountChanger.calculateAmountForDifferentLot(holder.amountS, LotAmountChanger.AmountLot.UNITS.value(), units.value()));

        String countL = holder.countL + "";
        String countS = holder.countS + "";

        // A selected row uses the selection colour for both sides, so the text stays readable on
        // the selection background.
        setText(MessageFormat.format(template[units.ordinal()],
                isSelected ? selectionColorCode : greenCode, isSelected ? selectionColorCode : redCode,
                amountL, amountS, countL, countS)
        );

        setHorizontalAlignment(SwingConstants.RIGHT);

        //set CommonTableBeanValue
        if (value instanceof CommonTableBean) {
            CommonTableBean ctb = (CommonTableBean) value;
            ctb.setStringValue(MessageFormat.format(templateNoHTML[units.ordinal()], amountL, amountS, countL, countS));
        }
    }

    @Override
    public void applyNewTheme() {
        // Reads the colour codes again so the next render uses the new theme.
        decorateThemeSpecific();
    }

    @Override
    public void applyZoomMode() {
        // NOOP
    }
}
