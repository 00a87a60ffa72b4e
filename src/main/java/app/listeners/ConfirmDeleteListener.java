/*
 * Runs when the user answers Yes in the delete dialog built by DeleteDarsClickListener. It deletes
 * the downloaded file, shows a toast if deletion fails, and always asks the adapter to redraw.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    public final DarsListAdapter adapter;
    public final File file;

    public ConfirmDeleteListener(DarsListAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DarsListAdapter adapterRef = this.adapter;
        File fileRef = this.file;

        boolean result = fileRef.delete();
        if (!result) {
            // The adapter's inflater supplies the context; it is set by the first getView call,
            // which must have run for the delete button to exist.
            Toast.makeText(
                    adapterRef.inflater.getContext(),
                    "File couldn't be deleted, please try again!",
                    Toast.LENGTH_SHORT
            ).show();
        }
        // Called even on failure, so getView checks file.exists again and hides the delete button
        // only when the file is really gone.
        adapterRef.notifyDataSetChanged();
    }
}
