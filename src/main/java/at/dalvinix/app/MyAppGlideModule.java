package at.dalvinix.app;

import imageloading.BaseGlideModule;

/**
 * Glide module configuration for the app.
 */
public class MyAppGlideModule extends BaseGlideModule {
    // Leave empty
}
