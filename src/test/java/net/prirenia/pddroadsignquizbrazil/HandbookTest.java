/*
 * Checks the handbook screens under Robolectric: the sign lists on both tabs, the search that
 * filters them, the sign info screen and the zoomable image viewer. open must run first, since it
 * sets the all and grouped fields from the fragments in the activity's fragment manager that the
 * row helpers read. Rows are read by building each adapter view and taking its sign name text; a
 * grouped row is written as group title, slash, sign name.
 */
package net.prirenia.pddroadsignquizbrazil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import app.ui.AllSignsFragment;
import app.ui.GroupedSignsFragment;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class HandbookTest {

    private ListView all;
    private ExpandableListView grouped;

    @Before
    public void quietSounds() {
        // Every sound source gets 100 ms and no preparation delay, so sounds played by the screens
        // under test can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    private HandbookListActivity open(Intent intent) {
        HandbookListActivity handbook = Robolectric.buildActivity(HandbookListActivity.class, intent).setup().get();
        // Idling lets the pager attach its page fragments before they are searched; a page type
        // not found leaves its field null.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : handbook.getSupportFragmentManager().getFragments()) {
            if (page instanceof AllSignsFragment) all = ((AllSignsFragment) page).allSignsListView;
            if (page instanceof GroupedSignsFragment) grouped = ((GroupedSignsFragment) page).signList;
        }
        return handbook;
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.signNameInListRowDetailsTextView)).getText().toString();
    }

    private List<String> allRows() {
        List<String> rows = new ArrayList<>();
        // Passing no convertView builds a fresh row for each position, so rows can be read even
        // though the list is never laid out.
        for (int i = 0; i < all.getAdapter().getCount(); i++) rows.add(text(all.getAdapter().getView(i, null, all)));
        return rows;
    }

    private List<String> groupedRows() {
        List<String> rows = new ArrayList<>();
        ExpandableListAdapter a = grouped.getExpandableListAdapter();
        // Each child row carries its group's title, for example Regulamentação/R-1 Parada
        // obrigatória; a group with no children adds nothing.
        for (int g = 0; g < a.getGroupCount(); g++)
            for (int c = 0; c < a.getChildrenCount(g); c++)
                rows.add(((TextView) a.getGroupView(g, false, null, grouped)).getText() + "/"
                        + text(a.getChildView(g, c, false, null, grouped)));
        return rows;
    }

    /** The handbook's two tabs list all 33 signs, and the search filters both by number or name. */
    @Test
    public void handbookTabsListAndSearchSigns() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(R.id.handbookButton).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(HandbookListActivity.class.getName(), intent.getComponent().getClassName());
        HandbookListActivity handbook = open(intent);
        TabLayout tabs = handbook.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        // Selecting the second tab must move the pager to page 1.
        tabs.getTabAt(1).select();
        assertEquals(1, handbook.viewPager.getCurrentItem());
        // Both lists hold every sign, so each shows 33 rows.
        assertEquals(33, allRows().size());
        assertEquals(33, groupedRows().size());
        assertEquals("Regulamentação/R-1 Parada obrigatória", groupedRows().get(0));

        SearchView search = handbook.findViewById(R.id.searchView);
        // setQuery without submitting still changes the query text, and both lists follow it: R-4
        // leaves only the signs R-4a and R-4b.
        search.setQuery("R-4", false);
        assertEquals(Arrays.asList("R-4a Proibido virar à esquerda", "R-4b Proibido virar à direita"), allRows());
        assertEquals(Arrays.asList("Regulamentação/R-4a Proibido virar à esquerda",
                "Regulamentação/R-4b Proibido virar à direita"), groupedRows());
        // Groups with no matching sign are dropped, so only Regulamentação is left.
        assertEquals(1, grouped.getExpandableListAdapter().getGroupCount());
        // The query also matches inside names: cinto occurs in one sign's name only, which sits in
        // the Indicação group.
        search.setQuery("cinto", false);
        assertEquals(Arrays.asList("Placa educativa: use o cinto de segurança"), allRows());
        assertEquals(Arrays.asList("Indicação/Placa educativa: use o cinto de segurança"), groupedRows());
        // An empty query brings both lists back to all 33 signs.
        search.setQuery("", false);
        assertEquals(33, allRows().size());
        assertEquals(33, groupedRows().size());
    }

    /** A sign row opens its info (image, number and name, description); the image opens the titled zoom view, where a double tap zooms in and out. */
    @Test
    public void signRowOpensInfoAndZoomedImage() {
        HandbookListActivity handbook = open(new Intent());
        // Clicks the fourth row, at position 3; the started intent carries s_id 4, one more than
        // that position in this list.
        all.performItemClick(all.getAdapter().getView(3, null, all), 3, 0);
        Intent intent = shadowOf(handbook).getNextStartedActivity();
        assertEquals(SignInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4", intent.getStringExtra("s_id"));
        SignInfoActivity info = Robolectric.buildActivity(SignInfoActivity.class, intent).setup().get();
        assertNotNull(info.signImageView.getDrawable());
        assertEquals("R-4a Proibido virar à esquerda", info.signNameView.getText().toString());
        assertEquals("Assinala ao condutor que é proibida a conversão à esquerda.", info.descriptionView.getText().toString());

        info.signImageView.performClick();
        intent = shadowOf(info).getNextStartedActivity();
        assertEquals(ScaledImageViewer.class.getName(), intent.getComponent().getClassName());
        ScaledImageViewer viewer = Robolectric.buildActivity(ScaledImageViewer.class, intent).setup().get();
        // The viewer's title is the sign's name without its number, so R-4a is missing from it.
        assertEquals("Proibido virar à esquerda", viewer.getTitle().toString());
        assertNotNull(((ImageView) viewer.photoView).getDrawable());

        // A double tap zooms in; double taps go through PhotoView's zoom levels back to the fitted image.
        shadowOf(Looper.getMainLooper()).idle();
        // The scale read after the viewer has been laid out is the one that fits the image, the
        // base for both later checks.
        float fitted = scale(viewer.photoView);
        doubleTap(viewer.photoView, 1000);
        // The first double tap must enlarge the image by more than half.
        assertTrue(scale(viewer.photoView) > fitted * 1.5f);
        // Starting times 4 s apart keep each pair of taps apart from the others, so no tap is
        // paired with one from another double tap.
        doubleTap(viewer.photoView, 5000);
        doubleTap(viewer.photoView, 9000);
        assertEquals(fitted, scale(viewer.photoView), 1e-4f);
    }

    /**
     * Returns the horizontal scale of the image's matrix, which the double taps are expected to
     * change.
     */
    private static float scale(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private static void doubleTap(View view, long time) {
        // Sends two taps, at time and at time plus 150 ms, each a down and then an up 50 ms later
        // at the point (100, 100); 150 ms lies within the platform's 300 ms double tap timeout.
        for (long t = time; t <= time + 150; t += 150) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        }
        // PhotoView times its 200 ms zoom animation by the wall clock; a frame after that ends it.
        try {
            // An interrupted sleep fails the test instead of going on with an animation that may
            // not have ended.
            Thread.sleep(250);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
