/*
 * Plays sound resources through Java Sound clips, or publishes them as PlaySoundAction events for
 * playback elsewhere; every path first checks whether GreedContext reports sounds disabled. A name
 * is resolved to a classpath URL, and the URL overloads fill in defaults and reach the
 * three-argument method. That method opens a Clip, optionally closes it when playback stops,
 * starts it and returns it. Failures are logged, optionally shown in an error dialog, and give a
 * null result.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.PlaySoundAction;
import com.dalralix.ui.components.optionpane.CommonOptionPane;
import com.dalralix.ui.l10n.LocalizationManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SoundUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(SoundUtils.class);
    public static final String SOUND_RESOURCES_PACKAGE = "/rc/sounds/";

    /**
     * @param soundName a name of sound to play. If the name starts with "/" then it will be treated as full resource name. 
     * Otherwise it will be treated as name in package '/rc/sounds/'
     * @return the started clip, or <code>null</code> if nothing was played
     */
    public static Clip playSound(String soundName) {
        Clip clip = null;
        // Null or blank names return null without any logging.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(soundName)) {
            if (GreedContext.isSoundsDisabled()) {
                LOGGER.debug("Skip play sound {}. Platform sounds are disabled.", soundName);
            }
            else {
                // A relative name is placed under the sounds package: "alert.wav" becomes
                // "/rc/sounds/alert.wav", which getResource looks up from the classpath root.
                if (!soundName.startsWith("/")) {
                    soundName = SOUND_RESOURCES_PACKAGE + soundName;
                }
                URL sound = SoundUtils.class.getResource(soundName);
                if (sound != null) {
                    clip = playSound(sound);
                } else {
                    LOGGER.warn("Resource " + soundName + " not found");
                }
            }
        }
        return clip;
    }

    public static Clip playSound(URL sound) {
        // Defaults: close the resources when playback stops and show no dialog on failure.
        return playSound(sound, true);
    }

    public static Clip playSound(URL sound, boolean closeOnStop) {
        return playSound(sound, closeOnStop, false);
    }

    public static Clip playSound(URL sound, boolean closeOnStop, boolean shouldWarn) {
        Clip clip = null;
        if (sound != null) {

            if (GreedContext.isSoundsDisabled()) {
                LOGGER.debug("Skip play sound {}. Platform sounds are disabled.", sound);
            }
            else {
                try {
                    final AudioInputStream inputStream = AudioSystem.getAudioInputStream(sound);
                    AudioFormat format = inputStream.getFormat();
                    // The clip line is requested for the stream's own format, and open loads the
                    // audio data before playback.
                    DataLine.Info info = new DataLine.Info(Clip.class, format);
                    final Clip clipLine = (Clip) AudioSystem.getLine(info);
                    clipLine.open(inputStream);
                    // Without the listener, the returned clip and its stream stay open, and
                    // closing them is up to the caller.
                    if(closeOnStop){
                        clipLine.addLineListener(new LineListener() {
                            @Override
                            public void update(LineEvent event) {
                                // STOP is sent both when playback reaches the end and when stop is
                                // called, so either one ends the clip's life.
                                if (event.getType() == LineEvent.Type.STOP) {
                                    // Release the line and the stream once playback stops
                                    try {
                                        clipLine.close();
                                        inputStream.close();
                                    }
                                    catch (IOException e ) {
                                        LOGGER.error(e.getMessage(), e);
                                    }
                                }
                            }
                        });
                    }
                    // start returns at once while playback continues in the background, so the
                    // clip is returned still playing.
                    clipLine.start();
                    clip = clipLine;
                } catch (FileNotFoundException e) {
                    // FileNotFoundException is an IOException, so it must be caught before the
                    // general Exception handler to get its own message.
                    LOGGER.warn(e.getMessage());
                    // The dialog has no parent component and appears only when the caller asked
                    // for warnings.
                    if(shouldWarn){
                        CommonOptionPane.showErrorMessage(null, LocalizationManager.getTextWithArguments("error.file.not.found", sound.getFile()));
                    }
                } catch (UnsupportedAudioFileException e) {
                    LOGGER.warn("Could not play sound " + sound.getFile() + "\r\n" + e.getMessage());
                    if(shouldWarn){
                        CommonOptionPane.showErrorMessage(null, LocalizationManager.getTextWithArguments("error.unsupported.audio.file", sound.getFile()));
                    }
                } catch (LineUnavailableException | SecurityException | IllegalArgumentException  e) {
                    LOGGER.warn(e.getMessage());
                    if(shouldWarn){
                        CommonOptionPane.showErrorMessage(null, LocalizationManager.getText("error.audio.device.unavailable"));
                    }
                } catch (Exception e) {
                    // Any other failure is logged with its stack trace and gives a null result,
                    // with no dialog.
                    LOGGER.error(e.getMessage(), e);
                }
            }
        }
        return clip;
    }

    public static void postPlaySoundAction(String soundName) {
        if (GreedContext.isSoundsDisabled()) {
            LOGGER.info("Skip play sound {}. Platform sounds are disabled.", soundName);
        }
        else {
            // Playback is handed to whatever handles PlaySoundAction through
            // GreedContext.publishEvent, with this class as the event source.
            GreedContext.publishEvent(new PlaySoundAction(SoundUtils.class, soundName));
        }
    }

    public static void postPlaySoundAction(URL sound) {
        if (GreedContext.isSoundsDisabled()) {
            LOGGER.debug("Skip play sound {}. Platform sounds are disabled.", sound);
        }
        else {
            GreedContext.publishEvent(new PlaySoundAction(SoundUtils.class, sound));
        }
    }
}
