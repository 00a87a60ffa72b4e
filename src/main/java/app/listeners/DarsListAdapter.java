/*
 * Binds DarsItem rows into list rows that show the serial number, title and duration, plus a
 * delete button. The button appears only when a file named after the title exists in the app's
 * internal files folder. Tapping it opens DeleteDarsClickListener's confirm dialog. After a delete
 * attempt, ConfirmDeleteListener calls notifyDataSetChanged, so getView runs again and rechecks
 * the file.
 */
package app.listeners;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import zenvodex.androidapp.com.dars_e_hadith.R;

public final class DarsListAdapter extends BaseAdapter {

    public final Context context;
    public final List<DarsItem> items;
    public LayoutInflater inflater;
    /**
     * Holder for the row most recently bound. It is reassigned on every getView call, so it is
     * only valid within that call.
     */
    public ViewHolder holder;

    public DarsListAdapter(Context context, List<DarsItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position itself serves as the id; it is not darsId.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is created lazily from the parent's context. The delete listeners read it
        // later, and it is already set because a row must be bound before its button can be
        // tapped.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // Reuse or inflate the view
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_product_list, parent, false);

            holder = new ViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.deleteButton = (ImageButton) convertView.findViewById(R.id.imageButton);
            holder.durationView = (TextView) convertView.findViewById(R.id.dars_duration);
            holder.numberView = (TextView) convertView.findViewById(R.id.SrNum);

            convertView.setTag(holder);
            // This tag is set only when a row is first inflated, so a recycled row keeps the
            // darsId of the item it was created for.
            holder.numberView.setTag(items.get(position).darsId);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Bind data
        String number = items.get(position).number + ". ";
        holder.numberView.setText(number);
        holder.titleView.setText(items.get(position).title);
        holder.durationView.setText(items.get(position).duration);

        holder.deleteButton.setImageResource(R.drawable.delete);
        ContextWrapper cw = new ContextWrapper(context);
        String folder = cw.getFilesDir() + "/";
        // The path is filesDir + "/" + title + ".mp3"; for example, the title "Intro" gives
        // <filesDir>/Intro.mp3.
        File file = new File(folder + items.get(position).title + ".mp3");

        if (file.exists()) {
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind, so a recycled row always deletes the file of
        // its current item, not an earlier one.
        holder.deleteButton.setOnClickListener(new DeleteDarsClickListener(this, file));
        return convertView;
    }

    // ViewHolder pattern for performance
    public static final class ViewHolder {
        public TextView titleView;
        public ImageButton deleteButton;
        public TextView durationView;
        public TextView numberView;
    }
}
