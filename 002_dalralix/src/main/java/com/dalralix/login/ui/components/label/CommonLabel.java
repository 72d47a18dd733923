/*
 * A JLabel whose text colour and font are looked up by look-and-feel keys through UIManager and
 * the appearance theme manager, and re-applied when the theme or zoom changes. It can be made
 * fully transparent while keeping its layout space, draw a dashed border around its text while
 * focused, and set its own tooltip when the text is cut off. Mouse and motion events are handled
 * locally and then forwarded to the nearest ancestor that has listeners. Every instance shares a
 * single CommonLabelUI.
 */
package com.dalralix.login.ui.components.label;

import com.dalralix.login.service.UICoreServiceProvider;
import com.dalralix.login.ui.components.CommonUIComponent;
import com.dalralix.login.ui.components.IAppearanceThemeObservable;
import com.dalralix.login.ui.components.tooltip.CommonToolTip;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicLabelUI;

public class CommonLabel extends JLabel implements CommonUIComponent, IAppearanceThemeObservable {
	
	public static final Dimension DEFAULT_SIZE = new Dimension(75, 20);
	
	/**
	 * When true, paint draws everything at zero alpha, so the label keeps its size and position
	 * but nothing is visible.
	 */
	private boolean invisible = false;
	
	private String lafPropertyFont;
	private String lafPropertyForeground;
	private boolean shouldSetToolTipText;
	private boolean borderOnFocusMode = false;
	private boolean borderDrawingOnFocus = false;
	private boolean dispatchMouseEventsToParents = true;
	/**
	 * No-op motion listener kept registered while no other motion listener exists, so AWT still
	 * delivers motion events to processMouseMotionEvent, which forwards them to a parent.
	 */
	private MouseAdapter emptyMouseMotionListener = new MouseAdapter() {};
	/**
	 * Null until setEnabled is first called; decorateThemeSpecific and setLafPropertyForeground
	 * treat null the same as TRUE.
	 */
	private Boolean enabled;
	
	public CommonLabel() {
		super();
		init();
	}

	public CommonLabel(String text) {
		super(text);
		init();
	}

	public CommonLabel(javax.swing.Icon image) {
		super(image);
		init();
	}

	public CommonLabel(String text, javax.swing.Icon icon, int horizontalAlignment) {
		super(text, icon, horizontalAlignment);
		init();
	}

	public CommonLabel(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
		init();
	}
	
	public void setAllSizes(Dimension size) {
		setMinimumSize(size);
		setSize(size);
		setPreferredSize(size);
		setMaximumSize(size);
	}
	
	private void init() {
		// paintBorder reads this orientation to decide which edge the focus border is drawn
		// against.
		setComponentOrientation(ComponentOrientation.getOrientation(JComponent.getDefaultLocale()));
		
		// Only in border-on-focus mode does focus change the flag; the repaint makes paintBorder
		// draw or drop the dashed border.
		addFocusListener(new FocusListener() {
			
			@Override
			public void focusLost(FocusEvent e) {
				if (borderOnFocusMode) {
					borderDrawingOnFocus = false;
					CommonLabel.this.repaint();
				}
			}
			
			@Override
			public void focusGained(FocusEvent e) {
				if (borderOnFocusMode) {
					borderDrawingOnFocus = true;
					CommonLabel.this.repaint();
				}
			}
		});
		
		// This registration goes through the overridden addMouseListener, so each label has the
		// no-op motion listener from construction onward.
		addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseClicked(MouseEvent e) {
				if (CommonLabel.this.borderOnFocusMode) {
					CommonLabel.this.requestFocus();
				}
			}

		});
		
		shouldSetToolTipText = true;
	}
	
	/**
	 * JLabel's constructor calls updateUI before this class's fields are set, so on that first
	 * call the null keys fall back to the default font and foreground keys.
	 */
	@Override
	public void updateUI() {
    // createUI ignores its argument and returns the one shared static instance.
    setUI(CommonLabelUI.createUI(this));
    decorateThemeSpecific();
    decorateFonts();
	}

	
	/**
	 * Child components are hidden, disabled and made unfocusable; the label itself is disabled,
	 * which switches it to the disabled foreground, and is then painted transparently rather than
	 * removed from layout.
	 */
	public void setInvisible(boolean invisible) {
	  Component[] components = getComponents();
	  for (int i = 0; i < components.length; i++) {
	    Component component = components[i];
	    component.setVisible(!invisible);
	    component.setEnabled(!invisible);
	    component.setFocusable(!invisible);
	  }
	    
	  setEnabled(!invisible);
	  this.invisible = invisible;
	}
	
	@Override
	public void paint(Graphics g) {
	  if (invisible) {
      // Painting into a copy of g with a fully transparent SRC_OVER composite shows nothing, and
      // disposing the copy leaves g's state unchanged for later painting.
      Graphics2D g2d = (Graphics2D) g.create();
      g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.0f));
      super.paint(g2d);
      g2d.dispose();
	  } else {
	    super.paint(g);
	  }
	}

  private void decorateThemeSpecific() {
    // For example, enabled null or TRUE with no key set gives "CommonLabel.defaultForeground";
    // enabled FALSE always gives "CommonLabel.disabledForeground", whatever key is set.
    setForeground(UIManager.getColor(enabled != Boolean.FALSE ? getLafPropertyForeground() : "CommonLabel.disabledForeground"));
  }

  private void decorateFonts() {
    Font font = UICoreServiceProvider.getAppearanceThemeManager().getFont(getLafPropertyFont());
    super.setFont(font);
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

  public String getLafPropertyFont() {
    return lafPropertyFont != null ? lafPropertyFont : "CommonLabel.font";
  }

  public void setLafPropertyForeground(String lafPropertyForeground) {
    // Setting the same key again does nothing. A new key set while disabled is stored but only
    // coloured once setEnabled(true) recolours. Setting null leaves the current colour until the
    // next theme change.
    if (this.lafPropertyForeground != null && this.lafPropertyForeground.equals(lafPropertyForeground)) {
      return;
    }
    this.lafPropertyForeground = lafPropertyForeground;
    if (lafPropertyForeground != null && enabled != Boolean.FALSE) {
      super.setForeground(UIManager.getColor(lafPropertyForeground));
    }
  }

  public String getLafPropertyForeground() {
    return lafPropertyForeground != null ? lafPropertyForeground : "CommonLabel.defaultForeground";
  }
  
  public boolean isShouldSetToolTipText() {
		return shouldSetToolTipText;
	}
  
  public void setShouldSetToolTipText(boolean shouldSetToolTipText) {
		this.shouldSetToolTipText = shouldSetToolTipText;
	}
  
  @Override
  public void setToolTipText(String text) {
  	// The old text decides registration. The manager is registered only when the tooltip goes from
  	// null or empty to non-empty, and unregistered whenever it becomes null or empty.
  	String oldText = getToolTipText();
    // Stored under the same client property key that JComponent.getToolTipText reads, so the
    // getter stays in step.
    putClientProperty("ToolTipText", text);
    ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
    if (text != null && !text.isEmpty()) {
        if (oldText == null || oldText.isEmpty()) {
            toolTipManager.registerComponent(this);
        }
    } else {
        toolTipManager.unregisterComponent(this);
    }
  }
  
  @Override
  protected void paintBorder(Graphics g) {
  	if (borderOnFocusMode) {
  		if (borderDrawingOnFocus) {
				// The box covers the text width plus the left and right insets, not the icon or
				// the whole label; for example, 40-pixel text with insets of 2 and 2 gives a
				// 44-pixel box.
				int width = g.getFontMetrics().stringWidth(getText());
		    Insets insets = getInsets();
		    if (insets != null) {
		    	width += insets.left + insets.right;
		    }
				// The focus colour is taken from the checkbox focus key, so focused labels and
				// checkboxes share a colour.
				String lafPropertyFocusColor = "CommonCheckBox.focusColor";
				Color focusColor = UIManager.getColor(lafPropertyFocusColor);
				Border border = BorderFactory.createDashedBorder(focusColor);
				if (border != null) {
			    if (getComponentOrientation() == ComponentOrientation.LEFT_TO_RIGHT) {
			    	border.paintBorder(this, g, 0, 0, width, getHeight());
					} else if (getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT) {
						// In right-to-left orientation the box starts width pixels in from the
						// right edge instead of at x 0.
						border.paintBorder(this, g, getWidth() - width, 0, getWidth(), getHeight());
					} else {
			    	border.paintBorder(this, g, 0, 0, width, getHeight());
					}
				}
  		} else {
  			super.paintBorder(g);
  		}
  	} else {
  		super.paintBorder(g);
  	}
  }
  
  public void setBorderOnFocusMode(boolean borderOnFocusMode) {
		this.borderOnFocusMode = borderOnFocusMode;
	}
  
  /**
   * The no-op motion listener is removed first so it is never registered twice, and re-added only
   * when it would be the sole motion listener.
   */
  @Override
  public synchronized void addMouseListener(MouseListener l) {
  	super.addMouseListener(l);
  	removeMouseMotionListener(emptyMouseMotionListener);
  	if (getMouseMotionListeners().length == 0) {
  		addMouseMotionListener(emptyMouseMotionListener);
  	}
  }
  
  /**
   * Once the last mouse listener is gone, the no-op motion listener is dropped too; otherwise it
   * follows the same rule as in addMouseListener.
   */
  @Override
  public synchronized void removeMouseListener(MouseListener l) {
  	super.removeMouseListener(l);
  	if (getMouseListeners().length == 0) {
  		removeMouseMotionListener(emptyMouseMotionListener);
  	} else {
  		removeMouseMotionListener(emptyMouseMotionListener);
    	if (getMouseMotionListeners().length == 0) {
    		addMouseMotionListener(emptyMouseMotionListener);
    	}
  	}
  }
  
  public void setDispatchMouseEventsToParents(boolean dispatchMouseEventsToParents) {
		this.dispatchMouseEventsToParents = dispatchMouseEventsToParents;
	}
  
  public boolean isDispatchMouseEventsToParents() {
		return dispatchMouseEventsToParents;
	}
  
  /**
   * A label with any mouse listener captures events that would otherwise reach its container, so
   * each event is handled here first and then forwarded.
   */
  @Override
  protected void processMouseEvent(MouseEvent e) {
  	super.processMouseEvent(e);
  	redispatchMouseEventToParent(e);
  }
  
  @Override
  protected void processMouseMotionEvent(MouseEvent e) {
  	super.processMouseMotionEvent(e);
  	redispatchMouseMotionEventToParent(e);
  }
  
  protected void redispatchMouseEventToParent(MouseEvent e) {
  	if (!isDispatchMouseEventsToParents()) {
			return;
		}
  	Component source = e.getComponent();
  	Component parent = source.getParent();
  	// Ancestors with no listeners of the matching kind are skipped; if no ancestor has any, the
  	// event is not forwarded. For example, a label inside a plain panel inside a panel with a
  	// click listener forwards to the outer panel, with coordinates converted to that panel's
  	// space.
  	while (parent != null && parent.getMouseListeners().length <= 0) {
  		parent = parent.getParent();
  	}
  	if (parent != null) {
  		parent.dispatchEvent(SwingUtilities.convertMouseEvent(source, e, parent));
  	}
  }
  
  protected void redispatchMouseMotionEventToParent(MouseEvent e) {
  	if (!isDispatchMouseEventsToParents()) {
			return;
		}
  	Component source = e.getComponent();
  	Component parent = source.getParent();
  	while (parent != null && parent.getMouseMotionListeners().length <= 0) {
  		parent = parent.getParent();
  	}
  	if (parent != null) {
  		parent.dispatchEvent(SwingUtilities.convertMouseEvent(source, e, parent));
  	}
  }
  
  /**
   * installDefaults is replaced so BasicLabelUI installs no default font or colours; those come
   * only from decorateFonts and decorateThemeSpecific.
   */
  private static class CommonLabelUI extends BasicLabelUI {

    protected static BasicLabelUI labelUI = new CommonLabelUI();

    public static ComponentUI createUI(JComponent c) {
      return labelUI;
    }

    @Override
    protected void installDefaults(JLabel c) {
      c.setOpaque(false);
    }

    @Override
    protected String layoutCL(JLabel label, FontMetrics fontMetrics, String text, Icon icon, Rectangle viewR, Rectangle iconR, Rectangle textR) {
      // The superclass fills textR with the room left for the text, so comparing the text's full
      // pixel width with textR.width detects a cut-off text. HTML text is excluded from this
      // check.
      String res = super.layoutCL(label, fontMetrics, text, icon, viewR, iconR, textR);
      if (text != null && (label.getToolTipText() == null || !(label.getToolTipText() == text))
          && fontMetrics.stringWidth(text) > textR.width && !text.contains("<html>")) {
        	boolean value;
        	// Labels that are not CommonLabel always get the tooltip; CommonLabel instances get it
        	// only while shouldSetToolTipText is true, which init sets.
        	if (!(label instanceof CommonLabel)) {
        		value = true;
				} else {
					if (((CommonLabel) label).isShouldSetToolTipText()) {
						value = true;
					} else {
						value = false;
					}
				}
        	if (value) {
        		label.setToolTipText(text);
        	}
      } else if (text == null || !text.equals(label.getToolTipText())) {
        label.setToolTipText(null);
      }
      return res;
    }

  }

	/**
	 * Records the flag that the colour lookups read and recolours the text; enabling switches back
	 * to the configured foreground key.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		decorateThemeSpecific();
	}

}
