/*
 * Gets the application's AppComponent when a view model is built and, if the instance is a
 * SplashViewModel, has the component inject that view model's dependencies.
 */
package app.splash;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.di.AppComponent;

import at.dalvinix.app.AnalyticsApp;

import org.jetbrains.annotations.NotNull;

public class BaseViewModel extends AndroidViewModel {
    @NotNull
    private final AppComponent component;

    public BaseViewModel(@NotNull Application application) {
        super(application);
        AppComponent appComponent = AnalyticsApp.getAppComponent();
        this.component = appComponent;
        injectComponent();
    }

    private final void injectComponent() {
        // Runs inside the super constructor, so the subclass's injected fields are set before the
        // subclass constructor body executes.
        if (this instanceof SplashViewModel) {
            this.component.injectSplashViewModel((SplashViewModel) this);
        }
    }
}
