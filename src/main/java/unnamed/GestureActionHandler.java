/*
 * Turns the "gesture" entry of an event payload into a gesture choice on the controller, always
 * passing true as the second argument. "shake" and "flick" select their own types, and any other
 * non-empty value selects NONE.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public final class GestureActionHandler implements EventCallback {
    public final GestureController mGestureController;

    public GestureActionHandler(GestureController gestureController) {
        mGestureController = gestureController;
    }

    @Override
    public final void handleEvent(Map<String, String> payload) {
        String action = payload.get("gesture");
        // A missing key gives null, which isEmpty also treats as empty, so the controller keeps
        // its previous gesture.
        if (TextUtils.isEmpty(action)) {
            return;
        }

        switch (action) {
            case "shake":
                mGestureController.setGesture(GestureType.SHAKE, true);
                break;
            case "flick":
                mGestureController.setGesture(GestureType.FLICK, true);
                break;
            default:
                // Unknown action, set GestureType to None.
                mGestureController.setGesture(GestureType.NONE, true);
                break;
        }
    }
}
