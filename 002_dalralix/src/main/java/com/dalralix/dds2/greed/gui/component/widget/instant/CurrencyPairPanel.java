/*
 * Shows an instrument's name, its financial description, and a daily-change value with an up or
 * down icon. The constructor builds the labels through overridable create hooks and puts the name
 * in the centre above an optional bottom row. It registers a global tick-button colour listener
 * and starts a 500 ms Swing timer; both keep the daily change current. dispose() must be called to
 * stop that timer and remove the listener. setInstrument drives updateText, and a separate 100 ms
 * timer refreshes the daily-change tooltip rows while the tooltip is on screen.
 */
package com.dalralix.dds2.greed.gui.component.widget.instant;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.IFinancialInstrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.ticker.DailyChangeUtils;
import com.dalralix.dds2.greed.service.handler.tickbutton.ITickButtonColorListener;
import com.dalralix.dds2.greed.service.handler.tickbutton.TickButtonColorEvent;
import com.dalralix.dds2.greed.util.InstrumentUtils;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.components.tooltip.CommonToolTip;
import com.dalralix.util.ImageFactory;
import com.dalralix.util.Pair;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Panel which displays information about a pair (by instrument): currency name (AUD/USD), description (Australian dollar / US dollar)
 * and daily change.
 * 
 * @see CurrencyPairComboBoxRenderer
 * 
 */
public class CurrencyPairPanel extends CommonPanel {
    private final long groupId;
    
    private Instrument instrument;
    private CommonLabel instrumentName;
    private CommonLabel instrumentDescription;
    private CommonLabel dailyChange;
    /**
     * Stays null when showDailyChange is false, because startTimer returns before creating it.
     */
    private Timer timer;
    /**
     * Assigned each time Swing asks the daily change label for a tooltip, and read by TooltipTimer
     * to decide whether to keep refreshing.
     */
    private CommonToolTip toolTip;
    private TooltipTimer tooltipTimer;
    
    private boolean showDescription;
    private boolean showDailyChange;
    private ITickButtonColorListener tickButtonColorListener;
    
    public CurrencyPairPanel(long groupId) {
        this(groupId, true, true);
    }
    
    public CurrencyPairPanel(long groupId, boolean showDailyChange, boolean showDescription) {
        this.groupId = groupId;
        this.showDailyChange = showDailyChange;
        this.showDescription = showDescription;

        // init runs inside the constructor, so create-hook overrides in subclasses execute before
        // that subclass's own field initialisers and must not depend on them.
        init();
    }

    private void init() {
        setLayout(new BorderLayout());
        
        // Created before the labels because the daily change label's createToolTip calls
        // tooltipTimer.resetAndStart().
        tooltipTimer = new TooltipTimer();
        
        setLafPropertyBackground("CommonComboBox.background");
        setBorder(createBorder());

        // All three labels are always created, even when hidden, so the font setters and
        // updateText never meet a null label.
        instrumentName = createNameLabel();
        instrumentDescription = createDescriptionLabel();
        dailyChange = createDailyChangeLabel();
        
        JComponent bottomPanel = new TransparentPanel(new GridBagLayout());
        bottomPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        GridBagConstraints gbc = new GridBagConstraints();
        
        if (showDescription) {
            // The description takes all spare width (weightx 1), which pushes the daily change in
            // column 1 to the east edge. The same constraints object is reused, so the later
            // assignments reset anchor and weight.
            gbc.anchor = GridBagConstraints.WEST;
            gbc.weightx = 1;
            bottomPanel.add(instrumentDescription, gbc);
        }
        
        if (showDailyChange) {
            gbc.anchor = GridBagConstraints.EAST;
            gbc.weightx = 0;
            gbc.gridx = 1;
            gbc.ipadx = 5;
            bottomPanel.add(dailyChange, gbc);
        }
        
        add(instrumentName, BorderLayout.CENTER);
        // The bottom row is added only when it has content; otherwise the name label fills the
        // panel.
        if (showDescription || showDailyChange) {
            add(bottomPanel, BorderLayout.SOUTH);
        }
        
        // updateDailyChange picks its icon and colour from the Asian-colours setting, so this
        // listener repaints the change as soon as that mode switches instead of waiting for the
        // next timer tick.
        tickButtonColorListener = new ITickButtonColorListener() {
            @Override
            public void onTickButtonColorChanged(TickButtonColorEvent event) {
                if (showDailyChange && instrument != null) {
                    updateDailyChange();
                }
            }
        };
        // The controller is global and keeps this listener, and through it the panel, until
        // dispose() removes it.
        GreedContext.getTickButtonColorController().addListener(tickButtonColorListener);
        
        // The instrument is still null here, so this call only clears the name and description
        // labels.
        updateText();
        startTimer();
    }

    protected CommonLabel createNameLabel() {
        CommonLabel instrumentName = new CommonLabel();
        instrumentName.setLafPropertyFont("CommonComboBox.bigCurrencyComboFont");
        instrumentName.setLafPropertyForeground("CommonLabel.defaultForeground");
        instrumentName.setAlignmentX(Component.LEFT_ALIGNMENT);
        return instrumentName;
    }

    protected CommonLabel createDescriptionLabel() {
        CommonLabel instrumentDescription = new CommonLabel();
        instrumentDescription.setLafPropertyFont("CommonLabel.font");
        instrumentDescription.setLafPropertyForeground("CommonComboBox.listSelectionBackground");
        instrumentDescription.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 0));
        return instrumentDescription;
    }
    
    protected CommonLabel createDailyChangeLabel() {
        // Each time Swing creates the tooltip, it is filled with rows from DailyChangeUtils and
        // the 100 ms refresh timer is (re)started, so the values stay live while the tooltip is
        // shown.
        CommonLabel dailyChange = new CommonLabel("", SwingConstants.RIGHT) {
            @Override
            public CommonToolTip createToolTip() {
                toolTip = super.createToolTip();
                List<Pair<String,String>> tooltipData = DailyChangeUtils.generateTooltip(instrument);
                toolTip.setMultipleValues(tooltipData);
                tooltipTimer.resetAndStart();
                return toolTip;
            }

            @Override
            public String getToolTipText() {
                // The label's own text is returned as tooltip text so ToolTipManager has a value
                // to work with; the visible content comes from setMultipleValues.
                return getText();
            }
        };
        
        dailyChange.setLafPropertyFont("CommonLabel.font");
        dailyChange.setLafPropertyForeground("CommonComboBox.listSelectionBackground");
        // With automatic tooltip text turned off, the label must be registered with ToolTipManager
        // by hand so hovering it still creates a tooltip.
        dailyChange.setAutoSetToolTipText(false);
        ToolTipManager.sharedInstance().registerComponent(dailyChange);
        return dailyChange;
    }

    protected Border createBorder() {
        return BorderFactory.createEmptyBorder(2, 0, 0, 0);
    }

    public void setCurrencyFontKey(String fontKey) {
	instrumentName.setLafPropertyFont(fontKey);
    }

    public void setDescriptionFontKey(String fontKey) {
	instrumentDescription.setLafPropertyFont(fontKey);
    }

    public Font getCurrencyFont() {
	return instrumentName.getFont();
    }

    public Font getDescriptionFont() {
	return instrumentDescription.getFont();
    }

    /**
     * Fills the labels step by step. A null instrument clears name and description. An instrument
     * without a financial counterpart shows its name with an empty description and skips
     * updateDailyChange, so the daily change label keeps its last text until the next timer tick
     * or colour event.
     */
    protected void updateText() {
        if (instrument == null) {
            instrumentName.setText("");
            instrumentDescription.setText("");
            return;
        }
        
        // do not show description if instrument is null or financial instrument was not set
        instrumentName.setText(instrument.toString());

        IFinancialInstrument fInstrument = InstrumentUtils.getFinancialInstrument(instrument);
        if (fInstrument == null) {
            instrumentDescription.setText("");
            return;
        }

        instrumentDescription.setText(fInstrument.getDescription());

        updateDailyChange();
    }

    public Instrument getInstrument() {
        return instrument;
    }

    /**
     * Passing null clears the text labels; updateDailyChange is not reached in that case.
     */
    public void setInstrument(Instrument instrument) {
        this.instrument = instrument;
        updateText();
    }

    /**
     * Only the 500 ms timer and the colour listener are handled here. TooltipTimer stops itself
     * once its tooltip has left the component hierarchy.
     */
    public void dispose() {
        if (timer != null && timer.isRunning()) {
            timer.stop();
        }
        GreedContext.getTickButtonColorController().removeListener(tickButtonColorListener);
    }
    
    private void startTimer() {
        if (!showDailyChange) return;
        
        // Polls DailyChangeUtils every 500 ms on the event-dispatch thread.
        timer = new Timer(500, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                updateDailyChange();
            }
        });
        timer.start();
    }
    
    /**
     * Sets the text first and hides the label when the text is null or empty. Otherwise it picks
     * an icon and colour: price up shows up_asian.png in red in Asian mode and up_32x32.png in
     * green otherwise; price down shows down_asian.png in blue in Asian mode and down_32x32.png in
     * red otherwise. revalidate is needed because visibility and icon changes alter the row's
     * layout.
     */
    protected void updateDailyChange() {
        if (!showDailyChange) return;
        if (instrument == null) return;

        DailyChangeUtils.DailyChangeInfo info = DailyChangeUtils.getDailyChangeInfo(instrument);
        dailyChange.setText(info.getText());
        if (info.getText() != null && !info.getText().isEmpty()) {
            dailyChange.setVisible(true);
        
            Icon icon;
            Color foreground;

            if (info.isPriceUp()) {
                if (GreedContext.getTickButtonColorController().isAsianColorsModeSelected()) {
                    icon = ImageFactory.getResizedIcon("up_asian.png", ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, null);
                    foreground = UIManager.getColor("CommonTable.redForeground");
                } else {
                    icon = ImageFactory.getResizedIcon("up_32x32.png", ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, null);
                    foreground = UIManager.getColor("CommonTable.greenForeground");
                }
            } else {
                if (GreedContext.getTickButtonColorController().isAsianColorsModeSelected()) {
                    icon = ImageFactory.getResizedIcon("down_asian.png", ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, null);
                    foreground = UIManager.getColor("CommonTable.blueForeground");
                } else {
                    icon = ImageFactory.getResizedIcon("down_32x32.png", ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, null);
                    foreground = UIManager.getColor("CommonTable.redForeground");
                }
            }

            dailyChange.setIcon(icon);
            dailyChange.setForeground(foreground);
        } else {
            dailyChange.setVisible(false);
        }

        revalidate();
        repaint();
    }
    
    /**
     * Repeats every 100 ms, with coalescing so that missed ticks collapse into one. Each tick
     * re-queries the tooltip rows while the tooltip is attached to a parent, and the timer stops
     * itself once the tooltip is gone or was never created.
     */
    private class TooltipTimer extends Timer {
        public TooltipTimer() {
            super(100, new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    if (toolTip == null || toolTip.getParent() == null) {
                        if (tooltipTimer.isRunning()) {
                            tooltipTimer.stop();
                        }
                        return;
                    }

                    List<Pair<String,String>> tooltipData = DailyChangeUtils.generateTooltip(instrument);
                    toolTip.setMultipleValues(tooltipData);
                }
            });
            setRepeats(true);
            setCoalesce(true);
        }
        
        public void resetAndStart() {
            // restart() resets the delay if the timer is already running, so re-showing the
            // tooltip does not trigger an immediate duplicate refresh.
            if (isRunning()) {
                restart();
            } else {
                start();
            }
        }
    }
}
