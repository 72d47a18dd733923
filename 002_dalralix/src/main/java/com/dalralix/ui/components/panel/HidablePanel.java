/*
 * Wraps one component so it can be collapsed and expanded by a `HideAnimationPerformer`. While the
 * panel is shown, its only child is the wrapped component, placed in the centre of a
 * `BorderLayout`. While hidden or animating, the performer replaces that child with an image
 * panel, so the size getters then report that child's sizes. `render` rebuilds the shown layout
 * unless an animation is running. Theme and zoom changes are pushed to the wrapped component
 * directly whenever it is not currently a child.
 */
package com.dalralix.ui.components.panel;

import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IAppearanceThemeObservable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

public class HidablePanel extends CommonPanel {
    /**
     * The wrapped component; it is a child of this panel only in the shown state.
     */
    protected Component original;
    /** Do not sync this field - use hide() and show() methods instead */
    protected HideAnimationPerformer hideAnimationPerformer;

    public HidablePanel(final Component original) {
        this.original = original;
        // The performer keeps a reference to this panel so it can swap its children and call
        // `render`.
        hideAnimationPerformer = new HideAnimationPerformer(this);
        render();
    }

    public HidablePanel(final Component original, final HideAnimationPerformer hideAnimationPerformer) {
        this.original = original;
        this.hideAnimationPerformer = hideAnimationPerformer;
        // A supplied performer is rebound to this panel before `render` runs.
        this.hideAnimationPerformer.setPanelToHide(this);
        render();
    }

    public void render() {
        // During an animation the performer owns this panel's children, and rebuilding here would
        // remove its image panel.
        if (hideAnimationPerformer.inProgress()) {
            return;
        }

        // Removes whatever child is present, including the performer's image panel, before
        // re-adding the wrapped component.
        this.removeAll();

        this.setLayout(new BorderLayout());
        this.add(original, BorderLayout.CENTER);
    }

    public void switchState() {
        hideAnimationPerformer.switchState();
    }

    public void switchState(final boolean animate) {
        hideAnimationPerformer.switchState(animate);
    }

    @Override
    public Dimension getPreferredSize() {
        // Outside the shown state, child 0 is the performer's image panel, whose preferred size is
        // the wrapped component's preferred width and the current animated height.
        if (hideAnimationPerformer.isShownState()) {
            return super.getPreferredSize();
        } else {
            return this.getComponent(0).getPreferredSize();
        }
    }

    @Override
    public Dimension getMinimumSize() {
        if (hideAnimationPerformer.isShownState()) {
            return super.getMinimumSize();
        } else {
            return getComponent(0).getMinimumSize();
        }
    }

    @Override
    public Dimension getMaximumSize() {
        if (hideAnimationPerformer.isShownState()) {
            return super.getMaximumSize();
        } else {
            return getComponent(0).getMaximumSize();
        }
    }

    public Component getOriginal() {
        return original;
    }

    /**
     * Reads the performer's field directly; this gives the same value as its `getState()`.
     */
    public int getState() {
        return hideAnimationPerformer.state;
    }

    @Override
    public void applyNewTheme() {
        // When the panel is not shown, the wrapped component is detached from this panel, so it is
        // themed here explicitly. Note the flag pair (true, false) here versus (false, true) in
        // `applyZoomMode`.
        if (!hideAnimationPerformer.isShownState()) {
            if (original instanceof Container) {
                IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
                themeManager.processContainerRecursively((Container) original, true, false);
            }
            if (original instanceof IAppearanceThemeObservable) {
                ((IAppearanceThemeObservable) original).applyNewTheme();
            }
        }
        super.applyNewTheme();
    };

    @Override
    public void applyZoomMode() {
        if (!hideAnimationPerformer.isShownState()) {
            if (original instanceof Container) {
                IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
                themeManager.processContainerRecursively((Container) original, false, true);
            }
            if (original instanceof IAppearanceThemeObservable) {
                ((IAppearanceThemeObservable) original).applyZoomMode();
            }
        }
        super.applyZoomMode();
        //XXX we've zoomed the component without re-laying out it's internal components. so this is the trick.
        this.invalidate();
    }

    public boolean isShownState() {
        return hideAnimationPerformer.isShownState();
    }

    /**
     * Also true while the panel is animating toward shown.
     */
    public boolean isShownOrProgressToShownState() {
        return (hideAnimationPerformer.getState() == HideAnimationPerformer.SHOWN) ||
                (hideAnimationPerformer.getState() == HideAnimationPerformer.IN_PROGRESS_TO_SHOW);
    }

    public boolean inProgress() {
        return hideAnimationPerformer.inProgress();
    }

    public void setState(int state){
        // Any value other than the current state causes one instant toggle, and the call is
        // ignored during an animation. For example, `setState(HIDDEN)` while shown hides the panel
        // at once.
        if (hideAnimationPerformer.getState() != state && !inProgress()) {
            switchState(false);
        }
    }
}
