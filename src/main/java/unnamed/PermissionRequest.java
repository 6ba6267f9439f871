/*
 * Fluent builder that checks runtime permissions and reports the outcome through a
 * PermissionCallback. If nothing is missing, check calls onGranted at once. Otherwise it registers
 * itself on the HostActivity and asks for the missing permissions, and the activity's callback
 * later calls onResult. Set the listener and permissions before check, and the message before a
 * denial can arrive.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the system for the permissions that are not granted yet and reports the answer to its
 * listener. The context must be a HostActivity unless every permission is granted already.
 */
public class PermissionRequest
{
    private final Context context;
    private PermissionCallback listener;
    private String message;
    private String[] permissions;

    private PermissionRequest(final Context context) {
        this.context = context;
    }

    public static PermissionRequest with(final Context context) {
        return new PermissionRequest(context);
    }

    public PermissionRequest setListener(final PermissionCallback listener) {
        this.listener = listener;
        return this;
    }

    public PermissionRequest setMessage(final String message) {
        this.message = message;
        return this;
    }

    public PermissionRequest setPermissions(final String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void check() {
        final List<String> missing = new ArrayList<String>();
        for (final String permission : this.permissions) {
            if (this.context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            this.listener.onGranted();
            return;
        }
        // The cast is reached only when something is missing, so a check that is already granted
        // works from any Context.
        final HostActivity activity = (HostActivity)this.context;
        activity.permissionRequest = this;
        // Only missing permissions are asked for, so asked in onResult can be shorter than the set
        // given; the request code is always 1.
        activity.requestPermissions(missing.toArray(new String[0]), 1);
    }

    void onResult(final String[] asked, final int[] results) {
        final List<String> denied = new ArrayList<String>();
        for (int i = 0; i < asked.length; i++) {
            if (results[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(asked[i]);
            }
        }
        if (denied.isEmpty()) {
            this.listener.onGranted();
            return;
        }
        // One refusal is enough to end up here. The toast shows the message, and onDenied gets
        // only the refused names: asking for A and B with B refused passes [B].
        Toast.makeText(this.context, this.message, Toast.LENGTH_LONG).show();
        this.listener.onDenied(denied);
    }
}
