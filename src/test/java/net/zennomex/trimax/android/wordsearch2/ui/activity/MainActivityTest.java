/*
 * Robolectric tests that build the title screen through its lifecycle and inspect the views and
 * static typefaces it leaves behind. The first test checks that creation loads BaseActivity's
 * three shared typefaces. The second walks the two rows of boxes and matches each box's letters,
 * colours, typeface and size to the title letters and activity.colors, in order. The third swaps
 * the title through TitledActivity to find when boxes and gaps shrink.
 */
package net.zennomex.trimax.android.wordsearch2.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.zennomex.blogsizzle.android.wordsearch2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void createLoadsTheThreeTypefaces() {
        // The typefaces are static and outlive a single activity, so they are nulled first;
        // otherwise values left by another test would satisfy the checks.
        BaseActivity.regularTypeface = BaseActivity.boldTypeface = BaseActivity.titleTypeface = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(BaseActivity.regularTypeface);
        assertNotNull(BaseActivity.boldTypeface);
        assertNotNull(BaseActivity.titleTypeface);
    }

    @Test
    public void showsTheTitleAsOneRowOfColouredBoxesPerWord() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup placeholder = (ViewGroup) content.getChildAt(0);
        assertEquals(2, placeholder.getChildCount());
        // k counts boxes across both rows and indexes both the letters and activity.colors.
        int k = 0;
        String letters = "WordSearch";
        for (int i = 0; i < 2; i++) {
            LinearLayout row = (LinearLayout) placeholder.getChildAt(i);
            // Four boxes for "Word" and six for "Search", so k ends at 10.
            assertEquals(i == 0 ? 4 : 6, row.getChildCount());
            assertEquals(Gravity.CENTER_HORIZONTAL, row.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
            for (int j = 0; j < row.getChildCount(); j++, k++) {
                View box = row.getChildAt(j);
                TextView upper = box.findViewById(R.id.upper);
                TextView lower = box.findViewById(R.id.lower);
                int[] c = activity.colors[k];
                assertEquals(String.valueOf(letters.charAt(k)), upper.getText().toString());
                assertEquals(upper.getText().toString(), lower.getText().toString());
                assertEquals(Color.rgb(c[0], c[1], c[2]), upper.getCurrentTextColor());
                // The lower copy is the upper colour scaled by 0.7 and truncated, so a channel of
                // 255 becomes 178.
                assertEquals(Color.rgb((int) (c[0] * 0.7), (int) (c[1] * 0.7), (int) (c[2] * 0.7)), lower.getCurrentTextColor());
                assertEquals(BaseActivity.titleTypeface, upper.getTypeface());
                assertEquals(BaseActivity.titleTypeface, lower.getTypeface());
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) box.getLayoutParams();
                assertEquals(40, params.width);
                assertEquals(48, params.height);
                assertEquals(5, params.leftMargin);
                assertEquals(5, params.topMargin);
            }
        }
    }

    @Test
    public void shrinksBoxesAndGapsOnlyWhenOneOfOneToFiveWordsHasNineLetters() {
        TitledActivity activity = Robolectric.buildActivity(TitledActivity.class).setup().get();
        String[] titles = {"Searching", "Word Searching", "a b Searching", "a b c Searching",
                "a b c d Searching", "a b c d e Searching"};
        for (String title : titles) {
            activity.title = title;
            // The new title takes effect through getResources, so constructTitle runs again on a
            // fresh layout for each title, and the first box it returns is checked.
            List<View> boxes = activity.constructTitle(new LinearLayout(activity));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) boxes.get(0).getLayoutParams();
            // The titles hold one to six words, each ending in the nine-letter "Searching"; only
            // the six-word title keeps full size.
            boolean shrunk = title.split(" ").length <= 5;
            assertEquals(title, shrunk ? 36 : 40, params.width);
            assertEquals(title, shrunk ? 43 : 48, params.height);
            assertEquals(title, shrunk ? 2 : 5, params.leftMargin);
            assertEquals(title, 5, params.topMargin);
        }
    }

    /** Draws the given title in place of app_name. */
    public static class TitledActivity extends BaseActivity {
        /**
         * While this is null, the normal resources are returned.
         */
        String title;

        @Override
        public Resources getResources() {
            Resources resources = super.getResources();
            // A set title wraps the real assets, metrics and configuration in a Resources whose
            // getString answers every id with that title.
            return title == null ? resources : new Resources(resources.getAssets(),
                    resources.getDisplayMetrics(), resources.getConfiguration()) {
                @Override
                public String getString(int id) {
                    return title;
                }
            };
        }
    }
}
