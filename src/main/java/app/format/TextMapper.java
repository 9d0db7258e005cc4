/*
 * Converts between model values and their display titles in both directions, and maps alarm types
 * to detail texts. Each static method forwards to the shared Helper instance. The title methods
 * turn a Boolean or an enum into a title; all of them except modeTitle give an unspecified title
 * for null, and they return null if reading a title throws. The parse methods turn a title back
 * into a value: booleanTitle pairs with parseBoolean, typeTitle with parseType, levelTitle with
 * parseLevel, modeTitle with parseMode and secondBooleanTitle with parseSecondBoolean. alertDetail
 * reads a string resource chosen by alarm type.
 */
package app.format;

import android.content.Context;

import at.dalvinix.R;

import kotlin.NoWhenBranchMatchedException;

import app.model3.AlarmType;
import app.model3.BloodGroup;
import app.model3.Confirmation;
import app.model3.DiabetesType;
import app.model3.Gender;
import app.model3.TriAnswer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class TextMapper {

    @NotNull
    public static final Helper helper = new Helper(null);

    @kotlin.jvm.JvmStatic
    @Nullable
    public static final String booleanTitle(@Nullable Boolean answer) {
        return helper.booleanTitle(answer);
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public static final String typeTitle(@Nullable BloodGroup type) {
        return helper.typeTitle(type);
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public static final String levelTitle(@Nullable DiabetesType level) {
        return helper.levelTitle(level);
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public static final String modeTitle(@Nullable Gender mode) {
        return helper.modeTitle(mode);
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public static final String secondBooleanTitle(@Nullable Boolean answer) {
        return helper.secondBooleanTitle(answer);
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public static final Boolean parseBoolean(@Nullable String answer) {
        return helper.parseBoolean(answer);
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public static final BloodGroup parseType(@Nullable String type) {
        return helper.parseType(type);
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public static final DiabetesType parseLevel(@Nullable String level) {
        return helper.parseLevel(level);
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public static final Gender parseMode(@Nullable String mode) {
        return helper.parseMode(mode);
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public static final Boolean parseSecondBoolean(@Nullable String answer) {
        return helper.parseSecondBoolean(answer);
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public static final String alertDetail(@NotNull Context context, @Nullable AlarmType alertType) {
        return helper.alertDetail(context, alertType);
    }

    public static final class Helper {
        private Helper() {}

        @kotlin.jvm.JvmStatic
        @Nullable
        public final String booleanTitle(@Nullable Boolean answer) {
            String result = null;
            try {
                if (answer == null) {
                    result = TriAnswer.UNSPECIFIED.getTitle();
                    return result;
                }
                result = answer.booleanValue() ? TriAnswer.YES.getTitle() : TriAnswer.NO.getTitle();
            } catch (Exception ignored) {
                return result;
            }
            return result;
        }

        @kotlin.jvm.JvmStatic
        @Nullable
        public final String typeTitle(@Nullable BloodGroup type) {
            try {
                if (type == null) {
                    return BloodGroup.UNSPECIFIED.getTitle();
                }
                return type.getTitle();
            } catch (Exception ignored) {
                return null;
            }
        }

        @kotlin.jvm.JvmStatic
        @Nullable
        public final String levelTitle(@Nullable DiabetesType level) {
            try {
                if (level == null) {
                    return DiabetesType.UNSPECIFIED.getTitle();
                }
                return level.getTitle();
            } catch (Exception ignored) {
                return null;
            }
        }

        @kotlin.jvm.JvmStatic
        @Nullable
        public final String modeTitle(@Nullable Gender mode) {
            if (mode == null) {
                return null;
            }

            try {
                return mode.getTitle();
            } catch (Exception ignored) {
                return null;
            }
        }

        @kotlin.jvm.JvmStatic
        @Nullable
        public final String secondBooleanTitle(@Nullable Boolean answer) {
            String result = null;
            try {
                if (answer == null) {
                    result = Confirmation.UNSPECIFIED.getTitle();
                    return result;
                }
                result = (answer.booleanValue() ? Confirmation.YES : Confirmation.NO).getTitle();
            } catch (Exception ignored) {
                return result;
            }
            return result;
        }

        @kotlin.jvm.JvmStatic
        @Nullable
        public final Boolean parseBoolean(@Nullable String answer) {
            if (answer == null) {
                return null;
            }

            if (Intrinsics.areEqual(answer, TriAnswer.UNSPECIFIED.getTitle())) {
                return null;
            }
            return Intrinsics.areEqual(answer, TriAnswer.YES.getTitle());
        }

        @kotlin.jvm.JvmStatic
        @Nullable
        public final BloodGroup parseType(@Nullable String type) {
            // Null is handled here before BloodGroup.fromString sees the text; fromString decides
            // how unknown text maps.
            if (type == null) {
                return null;
            }

            return BloodGroup.fromString(type);
        }

        @kotlin.jvm.JvmStatic
        @Nullable
        public final DiabetesType parseLevel(@Nullable String level) {
            if (level == null) {
                return null;
            }
            return DiabetesType.fromString(level);
        }

        @kotlin.jvm.JvmStatic
        @Nullable
        public final Gender parseMode(@Nullable String mode) {
            if (mode == null) {
                return null;
            }

            // Gender is matched by title through its companion, which reverses modeTitle.
            return Gender.Companion.fromTitle(mode);
        }

        @kotlin.jvm.JvmStatic
        @Nullable
        public final Boolean parseSecondBoolean(@Nullable String answer) {
            if (answer == null) {
                return null;
            }

            if (Intrinsics.areEqual(answer, Confirmation.UNSPECIFIED.getTitle())) {
                return null;
            }
            return Intrinsics.areEqual(answer, Confirmation.YES.getTitle());
        }

        @kotlin.jvm.JvmStatic
        @Nullable
        public final String alertDetail(@NotNull Context context, @Nullable AlarmType alertType) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (alertType == null) {
                return "";
            }
            switch (alertType) {
                case SOSBUTTON:
                    return context.getString(R.string.tracker_messages_sosbutton_detail);
                case CALRETOR:
                    return context.getString(R.string.tracker_messages_crash_detail);
                case THEFT:
                    return context.getString(R.string.tracker_messages_geofence_detail);
                case BATTERY_LOW:
                    return context.getString(R.string.tracker_messages_battery_detail);
                case BATTERY_CRITICAL:
                    return context.getString(R.string.tracker_messages_batterycritical_detail);
                case UNKNOWN:
                    return "";
                case DISCONNECTED:
                    return context.getString(R.string.tracker_messages_connectionlost_detail);
                case IGNITION:
                    return context.getString(R.string.tracker_messages_ignitionchanged_detail);
                case MOVEMENT:
                    return context.getString(R.string.tracker_messages_movement_detail);
            }
            // Reached only if AlarmType gains a constant that has no case above.
            throw new NoWhenBranchMatchedException();
        }

        public Helper(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
