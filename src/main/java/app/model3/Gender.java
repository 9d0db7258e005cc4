/*
 * Gender values, each with a string resource id whose text getTitle resolves through
 * ResourceProvider; the reverse lookup from text lives on the static Companion holder, not on the
 * enum itself.
 */
package app.model3;

import at.dalvinix.R;

import app.ui.ResourceProvider;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum Gender {

    UNKNOWN(R.string.general_none),
    MALE(R.string.general_male),
    FEMALE(R.string.general_female);

    private final int descriptionResourceId;

    Gender(int descriptionResourceId) {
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
     * One shared holder, built through the public constructor with a null marker that simply
     * delegates to the private one.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Compares each resolved title with title through StringsKt.equals with ignoreCase true,
         * returning the first match in declaration order or null when none matches.
         */
        @Nullable
        public final Gender fromTitle(@Nullable String title) {
            Gender[] genders = Gender.values();
            int length = genders.length;

            for (int i = 0; i < length; ++i) {
                Gender gender = genders[i];
                if (StringsKt.equals(gender.getTitle(), title, true)) {
                    return gender;
                }
            }

            return null;
        }
    }
}
