/*
 * Shows every road sign from the bundled SQLite database in one flat list, filtered by a search
 * text, and opens SignInfoActivity for a tapped sign. onCreateView stores the list view in the
 * public field and then loads with an empty pattern. loadSigns can be called again later to refill
 * the list, but only after that field is set.
 */
package app.ui;

import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import net.prirenia.pddroadsignquizbrazil.R;
import net.prirenia.pddroadsignquizbrazil.SignInfoActivity;

public class AllSignsFragment extends Fragment {

    public ListView allSignsListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View v = inflater.inflate(R.layout.tab2, container, false);
        allSignsListView = v.findViewById(R.id.allSignsListViewWithoutGroups);
        loadSigns("");
        // Обработчик нажатия на дорожный знак
        allSignsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The sign id is not taken from the visible text: the hint of the row's name view
                // is passed on as the s_id extra.
                TextView signId = view.findViewById(R.id.signNameInListRowDetailsTextView);
                Intent signInfoIntent = new Intent(getContext(), SignInfoActivity.class);
                signInfoIntent.putExtra("s_id", signId.getHint());
                startActivity(signInfoIntent);
            }
        });
        return v;
    }

    /**
     * Rebuilds the whole list on each call and replaces the adapter. It reads Sign rows whose
     * number or name contains the pattern, in s_id order, and pairs each row with its image from
     * assets.
     */
    public void loadSigns(String searchPattern) {
        ArrayList<SignItem> allSignsList = new ArrayList<>();
        AssetManager am = getActivity().getAssets();
        DatabaseHelper databaseHelper = new DatabaseHelper(getContext(), "road_sign_brazil1.db");
        SQLiteDatabase signsDatabase = databaseHelper.prepareDatabase();
        // The pattern is wrapped in % on both sides, so an empty string becomes %% and matches
        // every row. A row with a null s_number can still match on its name.
        Cursor signsCursor = signsDatabase.query("Sign", new String[] {"s_id, s_number, s_name"},
                "s_number LIKE ? OR s_name LIKE ?", new String[]{"%" + searchPattern + "%", "%" + searchPattern + "%"},
                null, null, "s_id");
        signsCursor.moveToFirst();
        if (!signsCursor.isAfterLast()) {
            do {
                Drawable signPhoto = null;
                // If small_signs/<s_id>.png cannot be opened, the exception is printed, signPhoto
                // stays null and the sign is still listed.
                try (InputStream signStream = am.open("small_signs/" + signsCursor.getString(0) + ".png")) {
                    signPhoto = Drawable.createFromStream(signStream, null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The label is the number, a space, then the trimmed name: "R-1" and " Parada "
                // give "R-1 Parada", and a null number gives just "Parada".
                SignItem thisSign = new SignItem(signsCursor.getInt(0),
                        (signsCursor.getString(1)  != null ? signsCursor.getString(1) +  " " : "") + signsCursor.getString(2).trim(), signPhoto);
                allSignsList.add(thisSign);
            } while (signsCursor.moveToNext());
        }
        signsCursor.close();
        databaseHelper.close();
        // Адаптер
        SignListAdapter signListAdapter = new SignListAdapter(allSignsList, getContext());
        // Присоединяем адаптер
        allSignsListView.setAdapter(signListAdapter);
    }
}
