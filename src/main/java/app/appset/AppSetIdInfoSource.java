package app.appset;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;

/**
 * Interface through which AppSet ID info can be obtained.
 */
public interface AppSetIdInfoSource {

    //Return a Task object that will encapsulate a AppSetIdInfo result
    Task<AppSetIdInfo> getAppSetIdInfo();
}
