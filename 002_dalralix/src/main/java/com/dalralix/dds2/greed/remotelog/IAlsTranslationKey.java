package com.dalralix.dds2.greed.remotelog;

/**
 * A message of the activity log: its key in the log server's translations and its English text.
 */
public interface IAlsTranslationKey {

    String getTranslationKey();

    String getPlainMessage();

    boolean isSendToClientLog();
}
