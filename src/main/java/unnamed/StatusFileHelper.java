package unnamed;

import android.content.Context;

/** Holds the context the status tabs work in; the tabs only construct it. */
public class StatusFileHelper {
    public final Context context;

    /**
     * Only stores the context; there is no other state.
     */
    public StatusFileHelper(Context context) {
        this.context = context;
    }
}
