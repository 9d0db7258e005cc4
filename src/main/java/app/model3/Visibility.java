/*
 * Visibility levels PRIVATE, FRIENDS and PUBLIC, each with a string resource id that getTitle
 * resolves through ResourceProvider.
 */
package app.model3;

import at.dalvinix.R;

import app.ui.ResourceProvider;

import org.jetbrains.annotations.NotNull;

public enum Visibility {
    PRIVATE(R.string.visibility_private),
    FRIENDS(R.string.visibility_friends),
    PUBLIC(R.string.visibility_public);

    private final int descriptionResourceId;

    Visibility(int descriptionResourceId) {
        this.descriptionResourceId = descriptionResourceId;
    }

    public int getDescriptionResourceId() {
        return descriptionResourceId;
    }

    @NotNull
    public String getTitle() {
        return ResourceProvider.INSTANCE.getString2(descriptionResourceId);
    }

    /**
     * Shared holder built with a null marker; the Companion class defines no lookup methods, so
     * title text cannot be mapped back here.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
