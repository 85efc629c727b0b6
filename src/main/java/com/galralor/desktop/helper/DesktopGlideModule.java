/*
 * Declares the app-wide Glide module, which keeps Glide's default options and only turns off
 * reading library manifests.
 */
package com.galralor.desktop.helper;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's annotation processor generates GlideApp in this package from it.
 */
@GlideModule
public final class DesktopGlideModule extends AppGlideModule {

    /**
     * Configuration comes from this module only, not from manifest entries of libraries.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
