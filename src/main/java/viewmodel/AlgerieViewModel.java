/*
 * Keeps no state of its own; AndroidViewModel holds the Application, which getApplication returns.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * View model of the Algérie screen; the screen asks for it through the application's factory.
 */
public class AlgerieViewModel extends AndroidViewModel {
    public AlgerieViewModel(Application application) {
        super(application);
    }
}
