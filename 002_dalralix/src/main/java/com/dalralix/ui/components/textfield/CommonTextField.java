package com.dalralix.ui.components.textfield;

import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.CommonUIComponent;
import com.dalralix.ui.components.CommonUIConstants;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.IBorderCreator;
import com.dalralix.ui.components.tooltip.CommonToolTip;

import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.JToolTip;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.text.Document;

/**
 * Text field whose colors and borders come from UIManager keys held in the lafProperty fields, and
 * whose size follows the current zoom ratio. applyNewTheme and applyZoomMode rebuild them.
 */
public class CommonTextField extends JTextField implements CommonUIComponent, IAppearanceThemeObservable {

	private Border focusedBorder;
	
	protected String lafPropertyBorderLineColor = "CommonBorder.lineColor";
	protected String lafPropertyBorderFocusedColor = "CommonBorder.focusedColor";
	protected String lafPropertyBackground = "CommonTextField.background";
	protected String lafPropertyForeground = "CommonTextField.foreground";
	protected String lafPropertyDisabledBackground = "CommonTextField.disabledBackground";
	protected String lafPropertyDisabledForeground = "CommonTextField.disabledForeground";
	protected String lafPropertySelectionBackground = "CommonTextField.selectionBackground";
	protected String lafPropertySelectionForeground = "CommonTextField.selectionForeground";
	protected String lafPropertyCaretColor = "CommonTextField.caretColor";
	protected String lafPropertyFont = "CommonTextField.font";
	
	// by default all such components are autoscaling
	protected boolean autoScale = true;
	
	protected Dimension originalSize;
	
	/**
	 * Default height of 22 is used until an explicit size is set. setAllSizes sets it to null, and
	 * from then on only originalSize is scaled.
	 */
	private Integer origPreferredHeight = 22;
	private Integer preferredHeight;
	
	protected IBorderCreator customBorderCreator;
	
    /**
     * Creates a <code>CommonTextField</code>.  A default model is created,
     * the initial string is set to an empty string,
     * and the number of columns is set to 0.
     */
	public CommonTextField() {
        this("");
    }

    /**
     * Constructs a new empty <code>TextField</code> with the specified
     * number of columns.
     * A default model is created and the initial string is set to
     * <code>null</code>.
     *
     * @param columns the number of columns to use to calculate
     *   the preferred width >= 0; if columns is set to zero, the
     *   preferred width will be whatever naturally results from
     *   the component implementation
     */
    public CommonTextField(int columns) {
        this(null, columns);
    }

    /** 
     * Constructs a new <code>TextField</code> initialized with the
     * specified text. A default model is created and the number of
     * columns is 0.
     * 
     * @param text the text to be displayed, or <code>null</code>
     */
    public CommonTextField(String text) {
        this(text, 0);
    }

    /**
     * Constructs a new <code>TextField</code> initialized with the
     * specified text document, text and number of columns.
     *
     * @param doc the text storage to use, or <code>null</code>
     * @param text the text to be displayed, or <code>null</code>
     * @param columns the number of columns to use to calculate
     *   the preferred width; if columns is set to zero, the
     *   preferred width will be whatever naturally results from
     *   the component implementation
     */
    public CommonTextField(Document doc, String text, int columns) {
       super(doc, text, columns);
       init();
    }

    /**
     * Constructs a new <code>TextField</code> initialized with the
     * specified text and columns.  A default model is created.
     *
     * @param text the text to be displayed, or <code>null</code>
     * @param columns the number of columns to use to calculate
     *   the preferred width; if columns is set to zero, the
     *   preferred width will be whatever naturally results from
     *   the component implementation
     */
    public CommonTextField(String text, int columns) {
    	super(text, columns);
    	init();
    }
    
    protected FocusAdapter createFocusListener() {
        return new FocusAdapter() {
        	
        	private Border unfocusedBorder;
        	
        	public void focusGained(FocusEvent e) {
        		// The border in place when focus arrives is kept and put back on focus loss, so a
        		// custom border survives focusing.
        		unfocusedBorder = getBorder();
        		setBorder(focusedBorder);
        	}
        	
        	public void focusLost(FocusEvent e) {
        		setBorder(unfocusedBorder);
        	} 
        };
    } 

	/**
	 * Always returns this constant, so setName has no effect on what getName reports.
	 */
	public String getName() {
		return "COMMON_TEXT_FIELD";
	}
	
	/**
	 * Delegates to {@code setAllSizes}, so the given size is also used as
	 * minimum and maximum size and is scaled with the zoom mode.
	 */
	@Override
	public void setPreferredSize(Dimension dimension) {
		setAllSizes(dimension);
	}
	
	/**
	 * The dimension must not be null, since both branches read or pass it on. Clearing the height
	 * fields stops the size getters from overriding the height. For example, with ratio 1.5,
	 * 100x20 becomes 150x30; each side is truncated to an int.
	 */
	public void setAllSizes(Dimension dimension) {
		this.originalSize = dimension;
		this.origPreferredHeight = null;
		this.preferredHeight = null;
		
		if(autoScale) {
			IAppearanceThemeManager manager = UICoreServiceProvider.getAppearanceThemeManager();
			float ratio = manager.getCurrentZoomMode().getRatio();
			Dimension dim = new Dimension((int)(originalSize.width * ratio), (int)(originalSize.height * ratio));
			setSize(dim);
			super.setPreferredSize(dim);
			
			setMinimumSize(dim);
			setMaximumSize(dim);
		} else {
			setSize(originalSize);
			super.setPreferredSize(originalSize);
			
			setMinimumSize(originalSize);
			setMaximumSize(originalSize);
		}
	}

	
	@Override
	public Dimension getPreferredSize() {
		Dimension dim = super.getPreferredSize();
		
		// Only the height is forced; the width still comes from the columns and the UI.
		if(preferredHeight != null) {
			dim.height = preferredHeight;
		}
		
		// take into account the border
		if (getBorder() != null) {
			// With the default border (1px line plus 3px left padding) the insets are left 4 and
			// right 1, so the width grows by 5.
			Insets border = getBorder().getBorderInsets(this);
			dim.width += border.left + border.right;
		}
		
		return dim;
	}
	
	@Override
	public Dimension getMinimumSize() {
		Dimension dim =  super.getMinimumSize();
		
		if(preferredHeight != null) {
			dim.height = preferredHeight;
		}
		
		return dim;
	}
	
	@Override
	public Dimension getMaximumSize() {
		Dimension dim =  super.getMaximumSize();
		
		if(preferredHeight != null) {
			dim.height = preferredHeight;
		}
		
		return dim;
	}
	
	private void init() {
		setMargin(CommonUIConstants.DEFAULT_COMPONENT_INSETS);
        setOpaque(true);
        setComponentOrientation(ComponentOrientation.getOrientation(JComponent.getDefaultLocale()));
        // The listener is added once per instance; theme changes replace focusedBorder, which the
        // listener reads at focus time.
        addFocusListener(createFocusListener());
        
        // decorateFonts reads originalSize and origPreferredHeight, which are only set by this
        // point through the field initializers.
        decorateThemeSpecific();
        decorateFonts();
	}

	private void decorateThemeSpecific() {
		// Uses the same 3px left padding as the unfocused default border, so text does not shift
		// when focus changes.
		focusedBorder = BorderFactory.createCompoundBorder(
				BorderFactory.createLineBorder(UIManager.getColor(lafPropertyBorderFocusedColor)),
				BorderFactory.createEmptyBorder(0, 3, 0, 0));
		
		Border border;
		// A custom creator replaces only the unfocused border; the focused border still comes from
		// the theme.
		if(customBorderCreator == null) {
			border = BorderFactory.createCompoundBorder(
					BorderFactory.createLineBorder(UIManager.getColor(lafPropertyBorderLineColor)),
					BorderFactory.createEmptyBorder(0, 3, 0, 0));
		} else {
			border = customBorderCreator.createBorder();
		}
		
		setBorder(border);
		
		setForeground(UIManager.getColor(lafPropertyForeground));

		// Must match setEnabled, which picks the same two keys.
		if(isEnabled()) {
			setBackground(UIManager.getColor(lafPropertyBackground));
		} else {
			setBackground(UIManager.getColor(lafPropertyDisabledBackground));
		}
		
		setDisabledTextColor(UIManager.getColor(lafPropertyDisabledForeground));
		setSelectionColor(UIManager.getColor(lafPropertySelectionBackground));
		setSelectedTextColor(UIManager.getColor(lafPropertySelectionForeground));
		setCaretColor(UIManager.getColor(lafPropertyCaretColor));
	}

	/**
	 * Reapplies the themed font. Sizing with autoScale on then has three cases: an explicit size
	 * is scaled as in setAllSizes; otherwise the default height is scaled; otherwise nothing. With
	 * autoScale off, sizes are left as they are.
	 */
	private void decorateFonts() {
		IAppearanceThemeManager manager = UICoreServiceProvider.getAppearanceThemeManager();
		Font font = manager.getFont(lafPropertyFont);
		setFont(font);
		
		if(autoScale) {
			float ratio = manager.getCurrentZoomMode().getRatio();
			
			if(originalSize != null) {
				Dimension dim = new Dimension((int)(originalSize.width * ratio), (int)(originalSize.height * ratio));
				setSize(dim);
				super.setPreferredSize(dim);
				setMinimumSize(dim);
				setMaximumSize(dim);
			} else if(origPreferredHeight != null) {
				// Starts again from the unscaled height each time, so repeated zoom changes do not
				// compound. For example, 22 at ratio 1.25 gives 27, not 27 scaled again.
				preferredHeight = origPreferredHeight;
				
				if((autoScale)) {
					// Passing null drops explicit sizes, so the superclass computes them and only
					// the height is overridden.
					super.setPreferredSize(null);
					super.setMinimumSize(null);
					super.setMaximumSize(null);
					preferredHeight = (int) (preferredHeight * ratio);
				} 
			}
		}
	}
	
	@Override
	public JToolTip createToolTip() {
		return new CommonToolTip(this);
	}
	
	@Override
	public void applyNewTheme() {
		decorateThemeSpecific();
	}
	
	@Override
	public void applyZoomMode() {
		decorateFonts();
	}
	
	public void setLafPropertyFont(String lafPropertyFont) {
		this.lafPropertyFont = lafPropertyFont;
		decorateFonts();
	}

	/**
	 * The height forced on the field, scaled with the zoom; null gives the height back to the UI.
	 */
	public void setPreferredHeight(Integer height) {
		origPreferredHeight = height;
		preferredHeight = height;
		decorateFonts();
	}

	/**
	 * Takes effect immediately by rerunning the sizing.
	 */
	public void setAutoScale(boolean enable) {
		autoScale = enable;
		decorateFonts();
	}
	
	/**
	 * Each setter rebuilds all colors and both borders, not just the one it changes.
	 */
	public void setLafPropertyBorderLineColor(String property) {
		lafPropertyBorderLineColor = property;
		decorateThemeSpecific();
	}
	
	public void setLafPropertyBorderFocusedColor(String property) {
		lafPropertyBorderFocusedColor = property;
		decorateThemeSpecific();
	}
	
	public void setLafPropertyBackground(String property) {
		lafPropertyBackground = property;
		decorateThemeSpecific();
	}
	
	public void setLafPropertyForeground(String property) {
		lafPropertyForeground = property;
		decorateThemeSpecific();
	}
	
	public void setLafPropertyDisabledBackground(String property) {
		lafPropertyDisabledBackground = property;
		decorateThemeSpecific();
	}
	
	public void setLafPropertyDisabledForeground(String property) {
		lafPropertyDisabledForeground = property;
		decorateThemeSpecific();
	}
	public void setLafPropertySelectionBackground(String property) {
		lafPropertySelectionBackground = property;
		decorateThemeSpecific();
	}
	
	public void setLafPropertySelectionForeground(String property) {
		lafPropertySelectionForeground = property;
		decorateThemeSpecific();
	}
	
	public void setLafPropertyCaretColor(String property) {
		lafPropertyCaretColor = property;
		decorateThemeSpecific();
	}
	
	/**
	 * A null creator leaves the current border until the next theme rebuild, which then creates
	 * the default one.
	 */
	public void setCustomBorderCreator(IBorderCreator creator) {
		this.customBorderCreator = creator;
		if(creator != null) {
			super.setBorder(creator.createBorder());
		}
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if(enabled) {
			setBackground(UIManager.getColor(lafPropertyBackground));
		} else {
			setBackground(UIManager.getColor(lafPropertyDisabledBackground));
		}
	}
	
}
