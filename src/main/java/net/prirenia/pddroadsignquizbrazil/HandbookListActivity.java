package net.prirenia.pddroadsignquizbrazil;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.d_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import d.f_2;

import n0.l_2;

/**
 * Screen with a tab strip over a pager and a search field.
 */
public class HandbookListActivity extends f_2 {

    public HandbookPagerAdapter pagerAdapter;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handbook_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        o().x(toolbar);
        p().m(true);
        p().n(true);

        pagerAdapter = new HandbookPagerAdapter(l());
        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Listeners go both ways, one on the pager given the tab layout and one on the tab layout
        // given the pager, so swiping and tapping stay in step.
        viewPager.addOnPageChangeListener(new TabLayout.h_2(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.j_2(viewPager));

        SearchView searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.l_2() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }


    public class HandbookPagerAdapter extends l_2 {
        public HandbookPagerAdapter(d_2 fm) {
            super(fm);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Handle Up Button
        if (id == android.R.id.home)
            finish();

        // Up finishes the activity but still falls through, so the superclass result is what gets
        // returned.
        return super.onOptionsItemSelected(item);
    }
}
