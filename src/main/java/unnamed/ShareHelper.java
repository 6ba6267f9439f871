/*
 * Sends a video file to another app through the system chooser, exposing it as a content URI
 * instead of a file path.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

public final class ShareHelper
{
    /**
     * Offers the file to other apps through the app's FileProvider (declared in the manifest).
     */
    public static void shareFile(final Activity activity, final File file) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        // The authority is the package name plus ".files" and has to match the provider's declared
        // authority, or getUriForFile throws.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".files", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share video"));
    }
}
