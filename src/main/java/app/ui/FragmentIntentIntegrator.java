/*
 * Routes the ZXing scan Intent through a Fragment instead of its Activity, so the scan result
 * comes back to that Fragment's onActivityResult.
 */
package app.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentIntentIntegrator extends IntentIntegrator {
    @NotNull
    private final Fragment fragment;

    public FragmentIntentIntegrator(@NotNull Fragment fragment) {
        // The base class gets the Fragment's host Activity, which is null if the Fragment is not
        // attached yet. The null check on fragment runs only after this call.
        super(fragment.getActivity());
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }

    @Override
    protected void startActivityForResult(@Nullable Intent intent, int code) {
        this.fragment.startActivityForResult(intent, code);
    }
}
