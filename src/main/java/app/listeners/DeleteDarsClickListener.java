/*
 * Asks for confirmation before a downloaded file is deleted. It builds a dark-themed dialog in
 * which Yes hands the adapter and file to ConfirmDeleteListener and No does nothing.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;

import java.io.File;

import zenvodex.androidapp.com.dars_e_hadith.R;

public final class DeleteDarsClickListener implements View.OnClickListener {

    public final DarsListAdapter adapter;
    public final File file;

    public DeleteDarsClickListener(DarsListAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        DarsListAdapter adapterRef = this.adapter;
        File fileRef = this.file;

        // The adapter's inflater context is wrapped with an AppCompat DayNight theme so the dialog
        // takes that style.
        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(
                        adapterRef.inflater.getContext(),
                        R.style.Theme_AppCompat_DayNight_DarkActionBar
                )
        );

        final AlertDialog alertDialog = builder.create();
        alertDialog.setTitle("Delete Dars");
        alertDialog.setMessage("Are you sure to delete it from Internal Memory?");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new ConfirmDeleteListener(adapterRef, fileRef));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new NoOpDialogListener());
        alertDialog.show();
    }
}
