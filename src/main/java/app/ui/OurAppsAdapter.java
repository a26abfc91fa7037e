package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.prirenia.pddroadsignquizbrazil.R;

/**
 * Lists the other apps, and each row opens the store page for its package.
 */
public class OurAppsAdapter extends ArrayAdapter<OurApp> implements View.OnClickListener {

    // View lookup cache
    public static class ViewHolder {
        public ConstraintLayout container;
        public ImageView logoImage;
        public TextView nameText;

        public ViewHolder() {
        }
    }

    /**
     * The logos' folder: a remote one, unless the setting points it at another server.
     */
    public final String logoFolder;

    /**
     * The list passed in becomes the adapter's backing data.
     */
    public OurAppsAdapter(ArrayList<OurApp> data, Context context) {
        super(context, R.layout.listrow_details_our_app, data);
        logoFolder = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_ourAppsServer", "https://developer.example/ourapps/");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        final OurApp app = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        // A null convertView means a fresh row, so it is inflated and its views are cached in the
        // tag. A recycled row reuses that cache, so every field must be rebound below.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.listrow_details_our_app, parent, false);
            viewHolder.container = convertView.findViewById(R.id.otherOurAppConstraintLayout);
            viewHolder.logoImage = convertView.findViewById(R.id.otherOurAppLogoImageView);
            viewHolder.nameText = convertView.findViewById(R.id.otherOurAppNameTextView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // name is parsed as HTML, so any markup in it is rendered rather than shown as text.
        viewHolder.nameText.setText(Html.fromHtml(app.name));
        // Each bind sets a new listener, replacing the one left on a recycled row, so a click
        // always uses this position's app.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SoundPlayer.playSound(1, getContext());
                final String appPackageName = app.packageId; // get  PackageName value.
                try {
                    // The market: URI needs a store app to handle it. Without one, startActivity
                    // throws ActivityNotFoundException and the http store page below is opened
                    // instead.
                    Uri URI = Uri.parse("market://details?id=" + appPackageName);
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, URI);
                    // These flags open the store in a separate task that is not kept in the back
                    // stack.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    getContext().startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }

        });
        // The logo URL is the logos' folder plus logoUrl, with a placeholder shown while it loads.
        // Any exception is swallowed, so the row still renders.
        try {
            Glide.with(getContext()).load(logoFolder + app.logoUrl).placeholder(R.drawable.ic_google_play).into(viewHolder.logoImage);
        }
        catch (Exception ignored) {

        }

        return convertView;
    }
}
