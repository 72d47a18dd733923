/*
 * Stand-alone list cell renderer drawing an Instrument as a name line over a description line,
 * with fonts, highlight text and a Ctrl flag set from outside. Each getListCellRendererComponent
 * call refills one shared CommonPanel and records whether the row is selected and unsubscribed.
 * The panel's paintComponent then reads that flag and ctrlPressed to draw a plus or a cross in its
 * top-right corner. Subclasses can replace the border and labels through the protected create
 * methods, which the constructor calls.
 */
package com.dalralix.dds2.greed.gui.component.widget.instant;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.IFinancialInstrument;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.util.InstrumentUtils;
import com.dalralix.ui.components.IBorderCreator;
import com.dalralix.ui.components.label.HighlightableLabel;
import com.dalralix.ui.components.panel.CommonPanel;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class CurrencyPairComboBoxRenderer extends DefaultListCellRenderer {
    private CommonPanel contentPanel;
    private HighlightableLabel nameLabel;
    private HighlightableLabel descriptionLabel;
    /**
     * Field initializers run before the constructor body, so createNameLabel and
     * createDescriptionLabel already see these keys.
     */
    private String nameFontKey = "CommonComboBox.bigCurrencyComboFont";
    private String descriptionFontKey =  "CommonLabel.font";
    private String highlight;
    /**
     * Both flags are read when the panel paints; unsubscribed is tested first, so it takes
     * precedence over ctrlPressed.
     */
    private boolean unsubscribed = false;
    private boolean ctrlPressed = false;

    public  CurrencyPairComboBoxRenderer() {
        contentPanel = new CommonPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
    
                if (unsubscribed) {
                    // The mark size is the height divided by 3.5, rounded down, then bumped to
                    // even so w / 2 is exact: height 49 gives 14, and height 40 gives 11, then 12.
                    // With w 14, the plus has a horizontal stroke at y 17 from x width-24 to
                    // width-10, and a vertical one at x width-17 from y 10 to 24.
                    int w = (int) (getHeight() / 3.5);
                    if (w % 2 == 1) {
                        w++;
                    }
                    // Drawing on a copy keeps the color change off the shared Graphics; the copy
                    // is disposed after use.
                    Graphics2D g2 = (Graphics2D)g.create();
                    g2.setColor(getForeground());
                    g2.drawLine(getWidth() - 10 - w, 10 + w / 2, getWidth() - 10, 10 + w / 2);
                    g2.drawLine(getWidth() - 10 - w / 2 , 10, getWidth() - 10 - w / 2, 10 + w);
                    g2.dispose();
                } else if (ctrlPressed) {
                    // Same size rule; the two diagonals of the w by w box, 10 pixels in from the
                    // right and top, form a cross.
                    int w = (int) (getHeight() / 3.5);
                    if (w % 2 == 1) {
                        w++;
                    }
                    Graphics2D g2 =  (Graphics2D)g.create();
                    g2.setColor(getForeground());
                    g2.drawLine(getWidth() - 10 - w, 10 , getWidth() - 10, 10 + w);
                    g2.drawLine(getWidth() - 10 - w, 10 + w , getWidth() - 10, 10);
                    g2.dispose();
                }
            }
        };
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        contentPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        contentPanel.setOpaque(true);
        // The create methods are called here, so an override runs before the subclass's own fields
        // are initialized.
        contentPanel.setBorder(createBorder());
        nameLabel = createNameLabel();
        descriptionLabel = createDescriptionLabel();
        contentPanel.add(nameLabel);
        contentPanel.add(descriptionLabel);
    }
    

    protected Border createBorder() {
        return new EmptyBorder(5, 21, 0, 0);
    }
    
    protected HighlightableLabel createNameLabel() {
        HighlightableLabel nameLabel = new HighlightableLabel();
        nameLabel.setOpaque(false);
        nameLabel.setLafPropertyFont(nameFontKey);
        nameLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        nameLabel.setHorizontalAlignment(SwingConstants.LEFT);
        nameLabel.setCustomBorderCreator(new IBorderCreator() {
            public Border createBorder() {
                return BorderFactory.createEmptyBorder();
            }
        });
        return nameLabel;
    }
    
    protected HighlightableLabel createDescriptionLabel() {
        HighlightableLabel descriptionLabel = new HighlightableLabel();
        descriptionLabel.setOpaque(false);
        descriptionLabel.setLafPropertyFont(descriptionFontKey);
        descriptionLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        descriptionLabel.setHorizontalAlignment(SwingConstants.LEFT);
        descriptionLabel.setCustomBorderCreator(new IBorderCreator() {
           
            public Border createBorder() {
                return BorderFactory.createEmptyBorder(0, 2, 0, 0);
            }
        });
        return descriptionLabel;
    }
 
    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        Instrument instrument = (Instrument) value;
        // Set before painting; only a selected row whose instrument is not subscribed gets the
        // plus mark.
        unsubscribed = isSelected && !InstrumentSubscriptionUtils.isInstrumentSubscribed(instrument);
        JComponent c = (JComponent) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        contentPanel.setBackground(c.getBackground());
        // The foreground is copied too, because the plus and cross are drawn in the panel's
        // foreground color.
        contentPanel.setForeground(c.getForeground());
        if (instrument != null) {
            nameLabel.setText(instrument.toString());
            IFinancialInstrument financialInstrument = InstrumentUtils.getFinancialInstrument(instrument);
            if (financialInstrument != null) {
                descriptionLabel.setText(financialInstrument.getDescription());
            } else {
                descriptionLabel.setText("");
            }
        } else {
            nameLabel.setText("");
            descriptionLabel.setText("");
        }
        
        if (isSelected && index >= 0) {
            descriptionLabel.setForeground(c.getForeground());
            nameLabel.setForeground(c.getForeground());
        } else {
            descriptionLabel.setForeground(UIManager.getColor("CommonComboBox.listSelectionBackground"));
            if (index < 0) {
                nameLabel.setForeground(UIManager.getColor("CommonLabel.defaultForeground"));
            } else {
                nameLabel.setForeground(UIManager.getColor("CommonLabel.defaultForeground"));
            }
        }
        
        // The same highlight applies to every row; null clears it.
        if (highlight != null) {
            nameLabel.setHighlight(highlight);
            descriptionLabel.setHighlight(highlight);
        } else {
            nameLabel.setHighlight(null);
            descriptionLabel.setHighlight(null);
        }
        
        // The stored keys are applied on every call, so each row uses the current fonts.
        nameLabel.setLafPropertyFont(nameFontKey);
        descriptionLabel.setLafPropertyFont(descriptionFontKey);
        
        
       return contentPanel;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public String getHighlight() {
        return highlight;
    }

    public void setCtrlPressed(boolean ctrlPressed) {
        this.ctrlPressed = ctrlPressed;
    }
    
    public boolean isCtrlPressed() {
        return ctrlPressed;
    }
    
    /**
     * Updates both the stored key, used on later renders, and the label right away.
     */
    public void setCurrencyFontKey(String fontKey) {
        this.nameFontKey = fontKey;
        nameLabel.setLafPropertyFont(fontKey);
    }
    
    public void setDescriptionFontKey(String fontKey) {
        this.descriptionFontKey = fontKey;
        descriptionLabel.setLafPropertyFont(fontKey);
    }
    
    /**
     * The height is passed straight to the name label.
     */
    public void setNameLabelPreferredHeight(Integer height) {
        nameLabel.setPreferredHeight(height);
    }
    
    public void setDescriptionLabelPreferredHeight(Integer height) {
        descriptionLabel.setPreferredHeight(height);
    }
}
