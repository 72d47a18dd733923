/*
 * Base Swing dialog that adds theme colours, keyboard closing, screen-aware placement, a stackable
 * darkening curtain and zoom-scaled sizes to the localized title handling it inherits. The root
 * pane built during construction binds Escape and Alt+F4 to close, whose default just disposes the
 * dialog. Sizes passed in are kept unscaled and are rescaled by the current zoom ratio whenever
 * they are set or the zoom mode changes, while a theme change refreshes the root pane background.
 * Darkening requests are counted, so the first one shows the glass pane and the release that
 * brings the count back to zero hides it.
 */
package com.dalralix.login.ui.components.dialog;

import com.dalralix.login.service.UICoreServiceProvider;
import com.dalralix.login.ui.components.CommonUIComponent;
import com.dalralix.login.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.login.ui.helper.LookAndFeelSpecific;
import com.dalralix.login.utils.GuiUtils;
import com.dalralix.ui.components.panel.DarkenedGlassPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommonDialog extends JLocalizableDialog implements
		IAppearanceThemeObservable, CommonUIComponent, IDarkenableDialog {

	private static final long serialVersionUID = 1L;

	private static final Logger LOGGER = LoggerFactory.getLogger(CommonDialog.class);
	
	/**
	 * Unscaled minimum size.
	 * Allows to implement centralized zoom handling from one place.
	 */
	private Dimension originalMinimumSize;
	/**
	 * Unscaled default size.
	 * Allows to implement centralized zoom handling from one place.
	 */
	private Dimension originalSize;
	
	public CommonDialog(Frame owner, boolean modal) {
		super(owner, modal, null);
		init();
	}

	public CommonDialog(Dialog owner, boolean modal) {
		super(owner, modal, null);
		init();
	}

	public CommonDialog(Window window, boolean modal) {
		super(window, modal, null);
		init();
	}

	/**
	 * The second argument reaches the parent as a title key, so it is looked up through
	 * localization rather than shown as typed.
	 */
	public CommonDialog(Window owner, String title) {
		super(owner, title);
		init();
	}

	public CommonDialog(Window owner, String key, Object... params) {
		super(owner, false, key, params);
		init();
	}
	
	private void init() {
	}
	
	/**
	 * JDialog calls this during construction; it gives the dialog the theme background, a
	 * CommonPanel content pane with BorderLayout, and window-wide Escape and Alt+F4 bindings that
	 * both lead to close.
	 */
	protected JRootPane createRootPane() {

		JRootPane rp = new JRootPane();
		rp.setOpaque(true);
		rp.setBackground(UIManager.getColor("CommonPanel.background"));
		rp.setContentPane(new CommonPanel(new BorderLayout()));

		rp.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
		        KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "escape"
		);
		
		rp.getActionMap().put("escape",
				new AbstractAction() {
			private static final long serialVersionUID = 7390802453980824954L;

			public void actionPerformed(ActionEvent e) {
				close(e);
			}
		});

		rp.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
		        KeyStroke.getKeyStroke(KeyEvent.VK_F4, KeyEvent.ALT_DOWN_MASK, false), "close"
		);
		
		rp.getActionMap().put("close",
		new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				// Closes only when the event's modifiers are exactly the Alt mask, so any other
				// modifier combination reaching this action does nothing.
				if(e.getModifiers() == KeyEvent.ALT_MASK) {
					close(e);
				}
			}
		});

		return rp;
	}

	/**
	 * Both key bindings call this hook, so subclasses can override it to wrap or refuse closing;
	 * the default simply disposes.
	 */
	protected void close(ActionEvent e) {
		dispose();
	}

	/**
	 * Detaches every key listener before the normal disposal runs.
	 */
	public void dispose() {

		for (KeyListener kl : getKeyListeners()) {
			removeKeyListener(kl);
		}
		
		super.dispose();
	}

	public void setLocationRelativeTo(Component c) {
	    
	    if (c instanceof JFrame) {
	      
	        JFrame frame = (JFrame) c;
	        
	        // A minimised frame gives no useful position, so the dialog is centred on that frame's
	        // screen instead; for example a 1920x1080 screen at 0,0 and a 400x300 dialog give
	        // 760,390.
	        if ((frame.getExtendedState() & JFrame.ICONIFIED) == JFrame.ICONIFIED) {
                
                GraphicsConfiguration gc = frame.getGraphicsConfiguration();
                Rectangle gcBounds = gc.getBounds();
                Dimension windowSize = getSize();
                
                int x = gcBounds.x + (gcBounds.width - windowSize.width) / 2;
                int y = gcBounds.y + (gcBounds.height - windowSize.height) / 2;
               
                setLocation(x, y);
                
                return;
                
            }
	        
	    }
	    
		// Placement is computed here only on macOS; other systems use the standard Swing
		// placement.
		if (!LookAndFeelSpecific.MACOS) {
			super.setLocationRelativeTo(c);
		} else {
			GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
			GraphicsConfiguration gc = ge.getDefaultScreenDevice().getDefaultConfiguration();
			Window componentWindow = null;
			if (c != null) {
				componentWindow = GuiUtils.getWindowAncestor(c);
				if (componentWindow != null) {
					gc = GuiUtils.getGraphicsConfigurationForComponent(componentWindow);
				}
			}
			Rectangle gcBounds = gc.getBounds();

			int dx, dy;
			Dimension windowSize = getSize();

			if(componentWindow != null) {
				if(!c.isShowing()) {
					// Component is not visible center on bounds
					dx = gcBounds.x + (gcBounds.width - windowSize.width) / 2;
					dy = gcBounds.y + (gcBounds.height - windowSize.height) / 2;
				} else {
					// Center on component; if that overflows the bottom, put window to right or left of component
					Dimension compSize = c.getSize();
					Point compLocation = c.getLocationOnScreen();
					dx = compLocation.x + (compSize.width - windowSize.width) / 2;
					dy = compLocation.y + (compSize.height - windowSize.height) / 2;
					// Example on a 1920x1080 screen at 0,0 with a 400x300 dialog and a 200x100
					// component at 100,900: centring gives 0,800, the bottom would reach 1100, so
					// dy becomes 780 and, because the component centre at 200 lies left of 960, dx
					// becomes 300, just right of the component.
					if (dy + windowSize.height > gcBounds.y + gcBounds.height) {
						dy = gcBounds.y + gcBounds.height - windowSize.height;
						if (compLocation.x - gcBounds.x + (compSize.width / 2) < (gcBounds.width / 2)) {
							dx = compLocation.x + compSize.width;
						} else {
							dx = compLocation.x - windowSize.width;
						}
					}
				}
			} else {
				Point centerPoint = ge.getCenterPoint();
				dx = centerPoint.x-windowSize.width/2;
				dy = centerPoint.y-windowSize.height/2;
			}
			// These clamps keep the dialog inside the chosen screen; the bottom and right checks
			// run before the top and left ones, so a dialog larger than the screen ends aligned to
			// the screen's top-left corner.
			if (dy + windowSize.height > gcBounds.y + gcBounds.height) {
				dy = gcBounds.y + gcBounds.height - windowSize.height;
			}
			if (dy < gcBounds.y) {
				dy = gcBounds.y;
			}
			if (dx + windowSize.width > gcBounds.x + gcBounds.width) {
				dx = gcBounds.x + gcBounds.width - windowSize.width;
			}
			if (dx < gcBounds.x) {
				dx = gcBounds.x;
			}
			setLocation(dx, dy);
		}
	}

	/**
	 * Number of applyDarkness calls not yet matched by stopDarkness; it never goes below zero.
	 */
	int activeDarknessTasksCount = 0;

	@Override
	public void applyDarkness() {
		activeDarknessTasksCount++;
		// Only the first request installs a fresh curtain; nested requests just raise the count.
		if (activeDarknessTasksCount == 1) {
			setGlassPane(new DarkenedGlassPane());
			getGlassPane().setVisible(true);
		}
	}

	@Override
	public void stopDarkness() {
		// Extra stop calls at zero are ignored rather than going negative, and the glass pane is
		// hidden whenever the count is zero after this step.
		if (activeDarknessTasksCount > 0) {
			activeDarknessTasksCount--;
		}
		if (activeDarknessTasksCount == 0) {
			getGlassPane().setVisible(false);
		}
	}

	@Override
	public void setMinimumSize(Dimension size) {
		// The unscaled value is stored and the zoomed one applied; once setAllSizes has stored a
		// size, that fixed size takes priority and this value has no visible effect.
		originalMinimumSize = size;
		decorateSizes();
	}
	
	@Override
	public void setAllSizes(Dimension size) {
		originalSize = size;
		decorateSizes();
	}
	
	/**
	 * Scales the stored sizes by the current zoom ratio with truncation, e.g. 500x400 at 1.25
	 * gives 625x500 and a width of 333 at 1.5 gives 499; it calls the superclass setters so the
	 * overrides here do not record the scaled value as new unscaled input.
	 */
	private void decorateSizes() {
		float ratio = UICoreServiceProvider.getAppearanceThemeManager()
				.getCurrentZoomMode().getRatio();
		// A full size pins current, preferred, minimum and maximum size to the same scaled value.
		if (originalSize != null) {
			Dimension size = new Dimension(
					(int) (originalSize.width * ratio),
					(int) (originalSize.height * ratio));
			super.setSize(size);
			super.setPreferredSize(size);
			super.setMinimumSize(size);
			super.setMaximumSize(size);
		} else if (originalMinimumSize != null) {
			Dimension size = new Dimension(
					(int) (originalMinimumSize.width * ratio),
					(int) (originalMinimumSize.height * ratio));
			super.setMinimumSize(size);
		}
	}

	@Override
	public void applyNewTheme() {
		// The root pane reads its background only when it is created, so a theme change has to
		// reapply it here.
		getRootPane().setBackground(UIManager.getColor("CommonPanel.background"));
	}

	@Override
	public void applyZoomMode() {
		// Sizes are derived again from the unscaled values, so repeated zoom changes never
		// compound.
		decorateSizes();
	}
	
}
