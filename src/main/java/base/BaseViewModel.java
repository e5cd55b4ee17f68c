/*
 * Keeps the Application passed at construction, so subclasses can use an app-wide context without
 * needing an Activity.
 */
package base;

import android.app.Application;

import androidx.lifecycle.ViewModel;

/**
 * A view model that knows the application.
 */
public abstract class BaseViewModel extends ViewModel {
    private final Application application;

    public BaseViewModel(Application application) {
        this.application = application;
    }

    public final Application getApplication() {
        return application;
    }
}
