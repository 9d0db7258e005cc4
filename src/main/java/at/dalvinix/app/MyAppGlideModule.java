package at.dalvinix.app;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide module configuration for the app.
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    // Leave empty
}
