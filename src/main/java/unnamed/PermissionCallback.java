/*
 * Receives a PermissionRequest's outcome: onGranted when nothing is missing, onDenied with the
 * refused names.
 */
package unnamed;

import java.util.List;

public interface PermissionCallback
{
    void onGranted();

    void onDenied(List<String> denied);
}
