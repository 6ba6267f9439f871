/*
 * Passes permission results from the activity callback to the pending PermissionRequest, which
 * stores itself in the field before asking.
 */
package unnamed;

import android.app.Activity;

/**
 * Base of every screen. Hands the system's answer to a permission request to the request that asked.
 */
public class HostActivity extends Activity
{
    /**
     * Holds only the latest request, so a second check replaces it; the request code is never
     * compared.
     */
    PermissionRequest permissionRequest;

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (this.permissionRequest != null) {
            this.permissionRequest.onResult(permissions, grantResults);
        }
    }
}
