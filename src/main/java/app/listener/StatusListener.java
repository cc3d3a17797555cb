/*
 * Declares a single callback that hands a GrootController.ControllerStatus to the implementer.
 */
package app.listener;

import com.welvatia.groot.GrootController;

public interface StatusListener {
    void onStatusChanged(GrootController.ControllerStatus status);
}
