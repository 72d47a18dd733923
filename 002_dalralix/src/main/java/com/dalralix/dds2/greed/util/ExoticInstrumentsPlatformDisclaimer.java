/*
 * Subclass of PlatformDisclaimer that declares no members of its own.
 */
package com.dalralix.dds2.greed.util;

public class ExoticInstrumentsPlatformDisclaimer extends PlatformDisclaimer
{
}
