/*
 * Shows the sign handbook as two swipeable tabs, one listing signs by group and one listing all
 * signs, under a toolbar with an Up button and a search field. The pager and the tab strip each
 * listen to the other, so a swipe moves the tab indicator and a tapped tab turns the page. Each
 * change of the search text is passed to the page fragments the fragment manager holds at that
 * moment, and each one reloads its own list with the query.
 */
package net.prirenia.pddroadsignquizbrazil;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ui.AllSignsFragment;
import app.ui.GroupedSignsFragment;

public class HandbookListActivity extends AppCompatActivity {

    public HandbookPagerAdapter pagerAdapter;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handbook_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set just above, and its Up button reaches
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        pagerAdapter = new HandbookPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        SearchView searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true marks submit as handled, so pressing Enter does nothing more;
                // filtering has already happened as the text changed.
                return true;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Each page that the pager has created filters its own list by number or name.
                for (Fragment page : getSupportFragmentManager().getFragments()) {
                    if (page instanceof GroupedSignsFragment)
                        ((GroupedSignsFragment) page).loadSigns(newText);
                    else if (page instanceof AllSignsFragment)
                        ((AllSignsFragment) page).loadSigns(newText);
                }
                // Returning false lets the SearchView also run its default handling of the change.
                return false;
            }
        });
    }


    /**
     * FragmentPagerAdapter adds the pages it creates to the fragment manager passed in, which is
     * where the search listener finds them.
     */
    public class HandbookPagerAdapter extends FragmentPagerAdapter {
        public HandbookPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The first tab lists the signs by group, the second all of them in one list.
            return position == 0 ? new GroupedSignsFragment() : new AllSignsFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Handle Up Button
        if (id == android.R.id.home)
            finish();

        // Up finishes the activity and still falls through, so the superclass result is returned
        // either way.
        return super.onOptionsItemSelected(item);
    }
}
