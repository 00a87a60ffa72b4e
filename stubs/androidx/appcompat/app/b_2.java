package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the support library's alert dialog; its builder a_2 builds and shows a platform
 * AlertDialog.
 */
public class b_2 {

    /** What the builder collects: d is the title, f the message. */
    public static final class P {
        public final Context context;
        public CharSequence d;
        public CharSequence f;

        public P(Context context) {
            this.context = context;
        }
    }

    public static class a_2 {
        public final P a;
        public DialogInterface.OnClickListener confirm;
        public boolean cancelButton;

        public a_2(Context context) {
            a = new P(context);
        }

        /** The confirming button. */
        public final void c(DialogInterface.OnClickListener listener) {
            confirm = listener;
        }

        /** The cancelling button, which only closes the dialog. */
        public final void b() {
            cancelButton = true;
        }

        /** Builds the dialog and shows it. */
        public final AlertDialog d() {
            AlertDialog.Builder builder = new AlertDialog.Builder(a.context)
                    .setTitle(a.d)
                    .setMessage(a.f);
            if (confirm != null) {
                builder.setPositiveButton("Yes", confirm);
            }
            if (cancelButton) {
                builder.setNegativeButton("No", null);
            }
            return builder.show();
        }
    }
}
