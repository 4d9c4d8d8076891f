package base;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base class of the launcher activity. Screens keep it as their context, and it registers the
 * activity-result contracts (the gallery crop).
 */
public class AppContext extends AppCompatActivity {

    /**
     * Registers a contract and the callback that receives its result. Like the platform call it
     * wraps, it must run before the activity is started (Launcher calls it from onCreate).
     */
    public final <I, O> ActivityResultLauncher<I> registerForResult(ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        // Keep the returned launcher; it is the only way to start the contract, and the callback
        // stays registered with the activity.
        return registerForActivityResult(contract, callback);
    }
}
