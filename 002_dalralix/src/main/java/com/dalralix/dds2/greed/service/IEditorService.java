package com.dalralix.dds2.greed.service;

/**
 * The source editor service of the platform, kept by {@link PlatformServiceProvider}; nothing of
 * this version asks it for anything.
 */
public interface IEditorService {
}
