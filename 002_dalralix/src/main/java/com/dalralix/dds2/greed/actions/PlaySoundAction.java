/*
 * Plays a sound when the action runs, taking it from either a URL or a name, depending on which
 * constructor built the action.
 */
package com.dalralix.dds2.greed.actions;

import com.dalralix.dds2.greed.util.SoundUtils;

import java.net.URL;

public class PlaySoundAction extends AppActionEvent {

    private String soundName;
    private URL sound;

    public PlaySoundAction(Object source, String name) {
        super(source, false, false);
        this.soundName = name;
    }

    public PlaySoundAction(Object source, URL sound) {
        super(source, false, false);
        this.sound = sound;
    }

    @Override
    public void doAction() {
        // Only the URL constructor sets this field, so a name-built action always falls through to
        // the name lookup.
        if (sound != null) {
            SoundUtils.playSound(sound);
        } else {
            SoundUtils.playSound(soundName);
        }
    }

}
