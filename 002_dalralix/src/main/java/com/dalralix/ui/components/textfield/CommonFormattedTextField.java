/*
 * Themed formatted text field. Its colours and borders come from UIManager keys whose names can
 * each be overridden, and the active zoom ratio scales its size. Every document change is
 * committed to the value right away, and any ParseException is swallowed so the value keeps the
 * last text that parsed. Focus swaps in a focus border, and the caret is restored if focus
 * handling moves it. decorateThemeSpecific and decorateFonts do the restyling, and updateUI, the
 * theme and zoom callbacks and the property setters all call them again.
 */
package com.dalralix.ui.components.textfield;

import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.CommonUIComponent;
import com.dalralix.ui.components.CommonUIConstants;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.IBorderCreator;
import com.dalralix.ui.components.tooltip.CommonToolTip;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.JFormattedTextField;
import javax.swing.JToolTip;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class CommonFormattedTextField extends JFormattedTextField implements CommonUIComponent, IAppearanceThemeObservable {

	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Rebuilt on every decorateThemeSpecific call and put on the field while it has focus.
	 */
	protected Border focusedBorder;
	
	/**
	 * A null value in any of these key fields makes the matching getter fall back to its default
	 * UIManager key.
	 */
	protected String lafPropertyBorderLineColor;
	protected String lafPropertyBorderFocusedColor;
	protected String lafPropertyBackground;
	protected String lafPropertyForeground;

	protected String lafPropertyDisabledBackground;
	protected String lafPropertyDisabledForeground;
	
	protected String lafPropertySelectionBackground;
	protected String lafPropertySelectionForeground;
	
	protected String lafPropertyCaretColor;
	
	protected boolean autoScale = true;
	/**
	 * Set by setAllSizes. Once it is set, decorateFonts rescales this fixed size instead of using
	 * the default height.
	 */
	protected Dimension originalSize;
	
	/**
	 * Base height before zoom. decorateFonts multiplies it into preferredHeight, and setAllSizes
	 * clears it.
	 */
	private Integer origPreferredHeight = 22;
  /**
   * When this is non-null it replaces only the height returned by the three get*Size overrides.
   * Example: 22 at ratio 1.25 gives 27.5, truncated to 27.
   */
  private Integer preferredHeight;
	
	protected IBorderCreator customBorderCreator;
	
	/**
	 * Set while setText or replaceSelection run, so the document listener does not commit on each
	 * remove and insert; those methods commit once at the end.
	 */
	private boolean ignoreDocumentEvents = false; 
	
	protected boolean isContentValid = true;
	
	public CommonFormattedTextField() {
		init();
	}
	
	public CommonFormattedTextField(AbstractFormatter abstractFormatter) {
		super(abstractFormatter);
		init();
	}
	
	/**
	 * Saves whatever border is in place when focus arrives and puts it back when focus leaves, so
	 * a custom border survives the focus swap.
	 */
	protected FocusAdapter createFocusListener() {
		
		return new FocusAdapter() {
			private Border unfocusedBorder;
			@Override
			public void focusGained(FocusEvent e) {		
				unfocusedBorder = getBorder();
				setBorder(focusedBorder);
			}
			@Override
			public void focusLost(FocusEvent e) {
				setBorder(unfocusedBorder);
			}
		};
	}
	
	/**
	 * Goes through setAllSizes, so a preferred size also pins the minimum, maximum and current
	 * size.
	 */
	@Override
  public void setPreferredSize(Dimension size) {
	  // the super method size is handled in this class
	  setAllSizes(size); // sets all sizes to the same as preferred
  }

  /**
   * Clears the default-height path so the fixed size wins. Example: 100x20 at ratio 1.5 becomes
   * 150x30; each side is truncated after the float multiply.
   */
  @Override
  public void setAllSizes(Dimension size) {
    originalSize = size;
    origPreferredHeight = null;
    preferredHeight = null;
    if (autoScale) {
      IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
      float ratio = themeManager.getCurrentZoomMode().getRatio();
      Dimension scaledSize = new Dimension( (int) ((float)originalSize.width * ratio), (int) ((float)originalSize.height * ratio));
      setSize(scaledSize);
      super.setPreferredSize(scaledSize);
      setMinimumSize(scaledSize);
      setMaximumSize(scaledSize);
    } else {
      setSize(originalSize);
      super.setPreferredSize(originalSize);
      setMinimumSize(originalSize);
      setMaximumSize(originalSize);
    }
  }

	/**
	 * Keeps the width that super computes and replaces only the height when a scaled default
	 * height is active.
	 */
	@Override
	public Dimension getPreferredSize() {
	  Dimension size = super.getPreferredSize();
	  if (preferredHeight != null) {
	    size.height = preferredHeight;
	  }
	  return size;
	}

	@Override
	public Dimension getMinimumSize() {
	  Dimension size = super.getMinimumSize();
    if (preferredHeight != null) {
      size.height = preferredHeight;
    }
    return size;
	}

	@Override
	public Dimension getMaximumSize() {
	  Dimension size = super.getMaximumSize();
    if (preferredHeight != null) {
      size.height = preferredHeight;
    }
    return size;
	}

	/**
	 * The JFormattedTextField constructor runs updateUI before field initializers such as
	 * autoScale = true and the height of 22 take effect, so both decorate calls are repeated here
	 * with the real values.
	 */
	private void init() {
	    
		addFocusListener(createFocusListener());
		decorateThemeSpecific();
		decorateFonts();
		
		getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                if (!ignoreDocumentEvents) {
                    try {
                        commitEdit();
                    } catch (ParseException e1) {
                        // do nothing
                    }
                }
            }
            public void removeUpdate(DocumentEvent e) {
                if (!ignoreDocumentEvents) {
                    try {
                        commitEdit();
                    } catch (ParseException e1) {
                        // do nothing
                    }
                }
            }
            public void changedUpdate(DocumentEvent e) {
                if (!ignoreDocumentEvents) {
                    try {
                        commitEdit();
                    } catch (ParseException e1) {
                        // do nothing
                    }
                }
            }
        });
	    
	}
	
	/**
	 * super.updateUI resets the border, colours and font from the look and feel, so the themed
	 * values are applied again afterwards.
	 */
	public void updateUI() {
	    
		super.updateUI();
		setOpaque(true);
		setMargin(CommonUIConstants.DEFAULT_COMPONENT_INSETS);
		decorateThemeSpecific();
		decorateFonts();
	}
	
	/**
	 * The background is chosen in this order: disabled first, then invalid content, then the
	 * normal colour. A custom border creator replaces only the unfocused border; the focus border
	 * always uses the line colour plus 3 pixels of left padding.
	 */
	protected void decorateThemeSpecific() {
		
		focusedBorder = BorderFactory.createCompoundBorder(
				BorderFactory.createLineBorder(UIManager.getColor(getLafPropertyBorderFocusedColor())), 
				BorderFactory.createEmptyBorder(0, 3, 0, 0));
		
		Border border;
		if (customBorderCreator == null) {
		    border = BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(UIManager.getColor(getLafPropertyBorderLineColor())), 
                BorderFactory.createEmptyBorder(0, 3, 0, 0));
		} else {
		    border = customBorderCreator.createBorder();
		}
		setBorder(border);
		
		setForeground(UIManager.getColor(getLafPropertyForeground()));
		if (isEnabled()) {
		    if (isContentValid()) {
		        setBackground(UIManager.getColor(getLafPropertyBackground()));
		    } else {
		        setBackground(UIManager.getColor("CommonSpinner.invalidContentBackground"));
		    }
		} else {
		    setBackground(UIManager.getColor(getLafPropertyDisabledBackground()));
		}
		setDisabledTextColor(UIManager.getColor(getLafPropertyDisabledForeground()));
		setSelectionColor(UIManager.getColor(getLafPropertySelectionBackground()));
		setSelectedTextColor(UIManager.getColor(getLafPropertySelectionForeground()));
		
		setCaretColor(UIManager.getColor(getLafPropertyCaretColor()));
		
	}
	
	/**
	 * With autoScale on, a fixed originalSize is scaled as a whole. Otherwise the super sizes are
	 * set to null so the look and feel computes them, and only the height is replaced by the
	 * scaled default. With autoScale off, no size is changed here.
	 */
	private void decorateFonts() {
		IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
		Font font = themeManager.getFont("CommonTextField.font");
    setFont(font);
    if (autoScale) {
      float ratio = themeManager.getCurrentZoomMode().getRatio();
      if (originalSize != null) {
        Dimension size = new Dimension( (int) ((float)originalSize.width * ratio), (int) ((float)originalSize.height * ratio));
        setSize(size);
        super.setPreferredSize(size);
        setMinimumSize(size);
        setMaximumSize(size);
      } else if (origPreferredHeight != null) {
        preferredHeight = origPreferredHeight;
        if (autoScale) {
          super.setPreferredSize(null);
          super.setMinimumSize(null);
          super.setMaximumSize(null);
          preferredHeight = (int) ((float)preferredHeight * ratio);
        }
      }
    }
	}
    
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

	/**
	 * Applies the new setting at once by running the sizing logic again.
	 */
	public void setAutoScale(boolean autoScale) {
		this.autoScale = autoScale;
		decorateFonts();
	}
	
	/**
	 * Each of these setters restyles at once, so a key change shows without waiting for a theme
	 * event.
	 */
	public void setLafPropertyBorderLineColor(String s) {
		this.lafPropertyBorderLineColor = s;
		decorateThemeSpecific();
	}
	
	public String getLafPropertyBorderLineColor() {
		return lafPropertyBorderLineColor != null ? lafPropertyBorderLineColor : "CommonBorder.lineColor"; 
	}

	public void setLafPropertyBorderFocusedColor(String s) {
		this.lafPropertyBorderFocusedColor = s;
		decorateThemeSpecific();
	}
	
	public String getLafPropertyBorderFocusedColor() {
		return lafPropertyBorderFocusedColor != null ? lafPropertyBorderFocusedColor : "CommonBorder.focusedColor"; 
	}

	public void setLafPropertyBackground(String s) {
		this.lafPropertyBackground = s;
		decorateThemeSpecific();
	}
	
	public String getLafPropertyBackground() {
		return lafPropertyBackground != null ? lafPropertyBackground : "CommonTextField.background"; 
	}		

	public void setLafPropertyForeground(String s) {
		this.lafPropertyForeground = s;
		decorateThemeSpecific();
	}
	
	public String getLafPropertyForeground() {
		return lafPropertyForeground != null ? lafPropertyForeground : "CommonTextField.foreground"; 
	}		

	public void setLafPropertyDisabledBackground(String s) {
		this.lafPropertyDisabledBackground = s;
		decorateThemeSpecific();
	}
	
	public String getLafPropertyDisabledBackground() {
		return lafPropertyDisabledBackground != null ? lafPropertyDisabledBackground : "CommonTextField.disabledBackground"; 
	}		

	public void setLafPropertyDisabledForeground(String s) {
		this.lafPropertyDisabledForeground = s;
		decorateThemeSpecific();
	}
	
	public String getLafPropertyDisabledForeground() {
		return lafPropertyDisabledForeground != null ? lafPropertyDisabledForeground : "CommonTextField.disabledForeground"; 
	}		
	
	public void setLafPropertySelectionBackground(String s) {
		this.lafPropertySelectionBackground = s;
		decorateThemeSpecific();
	}
	
	public String getLafPropertySelectionBackground() {
		return lafPropertySelectionBackground != null ? lafPropertySelectionBackground : "CommonTextField.selectionBackground"; 
	}		

	public void setLafPropertySelectionForeground(String s) {
		this.lafPropertySelectionForeground = s;
		decorateThemeSpecific();
	}
	
	public String getLafPropertySelectionForeground() {
		return lafPropertySelectionForeground != null ? lafPropertySelectionForeground : "CommonTextField.selectionForeground"; 
	}		

	public void setLafPropertyCaretColor(String s) {
		this.lafPropertyCaretColor = s;
		decorateThemeSpecific();
	}
	
	public String getLafPropertyCaretColor() {
		return lafPropertyCaretColor != null ? lafPropertyCaretColor : "CommonTextField.caretColor"; 
	}
	
	/**
	 * A null creator leaves the current border in place until the next decorateThemeSpecific call
	 * restores the default line border.
	 */
	public void setCustomBorderCreator(IBorderCreator borderCreator) {
	    customBorderCreator = borderCreator;
		if (borderCreator != null) {
			super.setBorder(borderCreator.createBorder());
		}
	}
	
	/**
	 * Uses the same background order as decorateThemeSpecific but updates only the background.
	 */
	public void setEnabled(boolean enabled) {
	    super.setEnabled(enabled);
	    if (enabled) {
	        if (isContentValid()) {
	            setBackground(UIManager.getColor(getLafPropertyBackground()));
	        } else {
	            setBackground(UIManager.getColor("CommonSpinner.invalidContentBackground"));
	        }
	    } else {
	        setBackground(UIManager.getColor(getLafPropertyDisabledBackground()));
	    }
	}
	
	@Override
	public void setEditable(boolean b) {
	    super.setEditable(b);
	    decorateThemeSpecific();
	}
	
	/**
	 * Commits once, and only if the text actually changed, so typing the same character over a
	 * selection does not trigger commitEdit. The flag is cleared on both return paths.
	 */
	@Override
	public void replaceSelection(String content) {
	    
	    ignoreDocumentEvents = true;
	    String textBefore = getText();
	    super.replaceSelection(content);
	    String textAfter = getText();
	    if (textBefore.equals(textAfter)) {
	        ignoreDocumentEvents = false;
	        return;
	    }
	    try {
            commitEdit();
        } catch (ParseException e) {
            // do nothing
        }
	    ignoreDocumentEvents = false;
	}
	
	/**
	 * Works the same way as replaceSelection: one commit, and only when the resulting text differs
	 * from the text before.
	 */
	@Override
    public void setText(String t) {
	    
	    ignoreDocumentEvents = true;
	    String textBefore = getText();
	    super.setText(t);
	    String textAfter = getText();
	    if (textBefore.equals(textAfter)) {
            ignoreDocumentEvents = false;
            return;
	    }
	    try {
            commitEdit();
        } catch (ParseException e) {
            // do nothing
        }
        ignoreDocumentEvents = false;
	}
	
	/**
	 * Returns early when the state is unchanged, so repeated validation calls do not rebuild the
	 * borders each time.
	 */
	public void setContentValid(boolean contentValid) {
	    if (isContentValid == contentValid) {
	        return;
	    }
	    isContentValid = contentValid;
	    decorateThemeSpecific();
	}

	public boolean isContentValid() {
	    return isContentValid;
	}
	
	@Override
    public void setCaretPosition(int position) {
	    
	    // keep the caret after a leading left-to-right embedding mark
	    if (position == 0 && getText().startsWith("\u202A")) {
	        position++;
	    }
	    
	    super.setCaretPosition(position);
	}
	
	
	/**
	 * Focus handling may move the caret, for example by resetting the text from the value, so the
	 * old position is restored and clamped to the current length. Example: old caret 5 with text
	 * now 3 characters long gives 3.
	 */
	@Override
    protected void processFocusEvent(FocusEvent e) {
	    int caretPositionOld = getCaretPosition();
	    super.processFocusEvent(e);
        int caretPositionNew = getCaretPosition();
        
        if (caretPositionOld != caretPositionNew) {
            int length = getText().length();
            int caretPosition = Math.min(caretPositionOld, length);
            caretPosition = Math.max(caretPosition, 0);
            setCaretPosition(caretPosition);
        }
	}  
}
