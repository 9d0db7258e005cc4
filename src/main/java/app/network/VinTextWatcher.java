package app.network;

import android.text.Editable;
import android.text.TextWatcher;

import at.dalvinix.R;

import app.navargs.ArrayNavArgs;
import app.navargs.IntNavArgs;

import java.util.regex.Pattern;

/**
 * Validates VIN input as it is typed and inserts separators.
 */
public class VinTextWatcher implements TextWatcher {

    private final VinValidationListener listener;
    private final long expectedLength;

    /**
     * Excludes I, O and Q; only upper case is allowed, so lower-case input counts as an invalid
     * character.
     */
    private static final Pattern vinPattern = Pattern.compile("^[1234567890ABCDEFGHJKLMNPRSTUVWXYZ]{17}$");
    private static final Pattern partialVinPattern = Pattern.compile("^[1234567890ABCDEFGHJKLMNPRSTUVWXYZ]*$");

    public interface VinValidationListener {
        void onValid();

        void onError(ArrayNavArgs error);

        void onWarning(IntNavArgs warning);
    }

    public VinTextWatcher(final VinValidationListener listener, final long expectedLength) {
        this.listener = listener;
        this.expectedLength = expectedLength;
    }

    /**
     * Example: 17 characters become "ABC DEF GHI JK-LMNOPQ", with spaces at 3, 7 and 11 and a dash
     * at 14.
     */
    private Editable formatVin(final Editable editable) {
        if (editable.length() > 3 && editable.charAt(3) != ' ') {
            // Editing the Editable inside afterTextChanged calls the watcher again; the checks for
            // existing separators stop endless inserts.
            editable.insert(3, " ");
        }
        if (editable.length() > 7 && editable.charAt(7) != ' ') {
            editable.insert(7, " ");
        }
        if (editable.length() > 11 && editable.charAt(11) != ' ') {
            editable.insert(11, " ");
        }
        if (editable.length() > 14 && editable.charAt(14) != '-') {
            editable.insert(14, "-");
        }
        return editable;
    }

    private void validateVin(final CharSequence s) {
        // Remove separators from vin string
        final String vin = s.toString().replace(" ", "").replace("-", "");

        // Skip validation if the string is empty
        if (vin.length() == 0) {
            listener.onValid();
        } else {
            // When the string is 17 chars long, it can be validated against the vinPattern (alphanumeric)
            if (vinPattern.matcher(vin).matches()) {
                listener.onValid();
            } else {
                // When the vin string does not match the full length pattern, check if it matches the partial vin pattern
                if (partialVinPattern.matcher(vin).matches()) {

                    // If the vin is shorter than expected, send error that the vin is too short -> user needs to enter more chars
                    if (vin.length() < expectedLength) {
                        listener.onError(new ArrayNavArgs(R.string.bike_detail_fin_error));
                    }
                    // if the string is longer or equal to the expected length, warn the user
                    else if (vin.length() >= expectedLength && vin.length() < 17) {
                        listener.onWarning(new IntNavArgs(R.string.bike_detail_fin_warn));
                    }
                    // Longer than 17 valid chars: report an error because a vin has exactly 17 chars
                    else {
                        // Only reached with more than 17 valid characters.
                        listener.onError(new ArrayNavArgs(R.string.bike_detail_fin_error));
                    }
                } else {
                    // In case it does not match full length or partial length regex, report an error because the vin contains invalid chars
                    listener.onError(new ArrayNavArgs(
                        R.string.bike_detail_fin_signerror,
                        "1234567890ABCDEFGHJKLMNPRSTUVWXYZ"
                    ));
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Validation runs before formatting, and separators are removed first, so the result does
        // not depend on them.
        validateVin(editable);
        formatVin(editable);
    }
}
