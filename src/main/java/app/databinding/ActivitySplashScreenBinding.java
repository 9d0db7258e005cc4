/*
 * Abstract binding base for the splash layout; it exposes messageView and keeps a SplashViewModel
 * in callback. setCallback is left to the subclass, which stores the model and schedules a rebind.
 * Of the four views the constructor receives, only messageView is stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.splash.SplashViewModel;

public abstract class ActivitySplashScreenBinding extends ViewDataBinding {
    protected SplashViewModel callback;
    @NonNull
    public final TextView messageView;

    protected ActivitySplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView,
            AppCompatTextView textView, ProgressBar progressBar, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
    }

    public abstract void setCallback(@Nullable SplashViewModel callback);
}
