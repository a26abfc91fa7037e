/*
 * Lists road signs under their groups in an expandable list, filtered by a search text, and opens
 * SignInfoActivity for a tapped sign. loadSigns first reads every group in g_id order. It then
 * runs one Sign query per group and attaches each matching sign and its asset image to that group.
 * Next it drops groups left with no signs and installs a fresh adapter on signList. onCreateView
 * sets signList before the first load with an empty pattern, so later calls need the view to
 * exist.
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
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import net.prirenia.pddroadsignquizbrazil.R;
import net.prirenia.pddroadsignquizbrazil.SignInfoActivity;

public class GroupedSignsFragment extends Fragment {

    public ExpandableListView signList;

    public void loadSigns(String searchPattern) {
        ArrayList<SignGroup> groups = new ArrayList<>();
        DatabaseHelper databaseHelper = new DatabaseHelper(getContext(), "road_sign_brazil1.db");
        SQLiteDatabase signsDatabase = databaseHelper.prepareDatabase();
        // Получаем Cursor
        Cursor groupsCursor = signsDatabase.query("\"Group\"", new String[] {"g_id, g_name"},
                null, null,null, null, "g_id");
        groupsCursor.moveToFirst();
        if (!groupsCursor.isAfterLast()) {
            do {
                SignGroup thisGroup = new SignGroup(groupsCursor.getInt(0),
                        groupsCursor.getString(1));
                groups.add(thisGroup);
            } while (groupsCursor.moveToNext());
        }
        groupsCursor.close();
        AssetManager am = getActivity().getAssets();
        for (int groupCounter = 0; groupCounter < groups.size(); groupCounter++) {
            // Signs are limited to the current group's g_id and must contain the pattern in their
            // number or name. The OR is bracketed so the group condition applies to both
            // alternatives.
            Cursor signCursor = signsDatabase.query("Sign", new String[] {"s_id, s_number, s_name"},
                    "g_id = ? AND (s_number LIKE ? OR s_name LIKE ?)", new String[] {String.valueOf(groups.get(groupCounter).groupId), "%" + searchPattern + "%", "%" + searchPattern + "%"},
                    null, null, "s_id");
            signCursor.moveToFirst();
            if (!signCursor.isAfterLast()) {
                do {
                    // Same label rule as the flat list: the number and a space when the number is
                    // present, then the trimmed name.
                    SignItem thisSign = new SignItem(signCursor.getInt(0),
                            (signCursor.getString(1)  != null ? signCursor.getString(1) +  " " : "") + signCursor.getString(2).trim());
                    // When the image asset cannot be opened, only the image is skipped; the sign
                    // itself still goes into children.
                    try (InputStream signStream = am.open("small_signs/" + thisSign.signId + ".png")) {
                        Drawable signPhoto = Drawable.createFromStream(signStream, null);
                        groups.get(groupCounter).images.add(signPhoto);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    groups.get(groupCounter).children.add(thisSign);
                } while (signCursor.moveToNext());
            }
            signCursor.close();
        }
        // Walks backward so that removing an empty group does not shift indices still to be
        // visited. With a search text, this hides groups that have no match.
        for (int i = groups.size() - 1; i >= 0; i--) {
            if (groups.get(i).children.size() == 0) {
                groups.remove(i);
            }
        }
        databaseHelper.close();
        // Адаптер с данными
        SignGroupsAdapter signGroupsAdapter = new SignGroupsAdapter(getActivity(), groups);
        // Присоединяем адаптер
        signList.setAdapter(signGroupsAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.tab1, container, false);

        signList = v.findViewById(R.id.signsExpandableListView);
        loadSigns("");
        signList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                TextView signId = view.findViewById(R.id.signNameInListRowDetailsTextView);
                Intent signInfoIntent = new Intent(getContext(), SignInfoActivity.class);
                signInfoIntent.putExtra("s_id", signId.getHint());
                startActivity(signInfoIntent);
                // Returning false tells the ExpandableListView that the click was not consumed.
                return false;
            }
        });
        return v;
    }
}
