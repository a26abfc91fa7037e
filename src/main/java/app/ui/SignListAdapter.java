/*
 * Shows a flat list of SignItem rows, each with the sign's name, its id as the text hint and its
 * drawable. A ViewHolder stored in the row's tag caches the two child views. findViewById
 * therefore runs only when a row is first inflated, and recycled rows are just refilled.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.prirenia.pddroadsignquizbrazil.R;

public class SignListAdapter extends ArrayAdapter<SignItem> implements View.OnClickListener {

    // View lookup cache
    public static class ViewHolder {
        public ImageView signImage;
        public TextView signName;

        public ViewHolder() {}
    }

    public SignListAdapter(ArrayList<SignItem> data, Context context) {
        // getView inflates listrow_details itself, so the layout id given to the superclass
        // matches what getView builds.
        super(context, R.layout.listrow_details, data);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        final SignItem targetSign = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.listrow_details, parent, false);
            viewHolder.signName = convertView.findViewById(R.id.signNameInListRowDetailsTextView);
            viewHolder.signImage = convertView.findViewById(R.id.signImageInListRowDetailsImageView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.signName.setText(targetSign.signName);
        // The id goes in as a hint, so 7 becomes "7", visible only while the name is empty.
        viewHolder.signName.setHint(String.valueOf(targetSign.signId));

        viewHolder.signImage.setImageDrawable(targetSign.signImage);

        return convertView;
    }
}
