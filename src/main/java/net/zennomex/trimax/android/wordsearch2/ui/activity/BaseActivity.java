/*
 * Sets up shared fonts and builds a multicoloured logo from the app name for screens that extend
 * this activity. onCreate loads three typefaces from assets into static fields. constructTitle
 * splits the name into words and adds one centred horizontal row per word to the given container.
 * Each letter becomes an inflated box whose upper and lower text are tinted from the colors
 * palette, the lower one darker. constructTitle reads titleTypeface, so onCreate must have run
 * first.
 */
package net.zennomex.trimax.android.wordsearch2.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.zennomex.blogsizzle.android.wordsearch2.R;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {


    /**
     * These static fields are shared by every instance and are reloaded each time any subclass
     * runs onCreate; they stay null until the first onCreate.
     */
    public static Typeface regularTypeface;
    public static Typeface boldTypeface;
    public static Typeface titleTypeface;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/PassionOne-Regular.ttf");
        boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/PassionOne-Bold.ttf");
        titleTypeface = Typeface.createFromAsset(getAssets(), "fonts/LuckiestGuy.ttf");
    }

    /**
     * Returns every letter box in reading order. Because k counts letters across all words, the
     * title may hold at most as many letters as colors has entries, which is 28.
     */
    protected List<View> constructTitle(ViewGroup llTPlaceHolder) {
        String title = getString(R.string.app_name);
        LinearLayout row = null;
        // Each word gets its own row, so "Word Search" gives two rows of 4 and 6 boxes.
        String[] words = title.split("\\s+");
        List<View> views = new ArrayList<>();
        int k = 0;
        int width = getResources()
                .getDimensionPixelSize(R.dimen.logo_letter_box_width);
        int marginX = getResources()
                .getDimensionPixelSize(R.dimen.logo_letter_x_spacing);
        int marginY = getResources()
                .getDimensionPixelSize(R.dimen.logo_letter_y_spacing);

        // shrink letter boxes and spacing for long words so they fit on one row
        int longestWord = findGreatest(words);
        // With a base width of 100px and spacing of 10px, a 9-letter word gives 92px boxes and 5px
        // gaps.
        if (longestWord >= 9) {
            width = (int) (width * 0.92);
            marginX = (int) (marginX * 0.5);
        }

        for (int i = 0; i < words.length; i++) {
            row = new LinearLayout(this);
            row.setGravity(Gravity.CENTER_HORIZONTAL);
            row.setOrientation(LinearLayout.HORIZONTAL);
            llTPlaceHolder.addView(row);
            for (int j = 0; j < words[i].length(); j++) {
                View view = inflateLetterBox();
                TextView upper = view.findViewById(R.id.upper);
                TextView lower = view.findViewById(R.id.lower);
                // k is not reset per row, so colours continue from one word to the next instead of
                // restarting.
                int r = colors[k][0];
                int g = colors[k][1];
                int b = colors[k][2];
                int cColor = Color.rgb(r, g, b);
                // The lower text is 70% of each channel, truncated; {165, 189, 58} gives (115,
                // 132, 40).
                int lColor = Color.rgb((int) (r * 0.7), (int) (g * 0.7), (int) (b * 0.7));
                upper.setTextColor(cColor);
                lower.setTextColor(lColor);

                upper.setTypeface(titleTypeface);
                lower.setTypeface(titleTypeface);

                String letter = String.valueOf(words[i].charAt(j));
                upper.setText(letter);
                lower.setText(letter);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = marginX;
                params.topMargin = marginY;
                params.width = width;
                // Boxes keep a 1:1.2 aspect, so a 92px width gives a height of 110px.
                params.height = (int) (params.width * 1.2);
                view.setLayoutParams(params);
                row.addView(view);
                views.add(view);
                k++;
            }
        }

        return views;
    }

    private View inflateLetterBox() {
        // With a null parent, layout attributes on the root of the inflated layout are ignored,
        // which is why constructTitle sets explicit LayoutParams.
        return LayoutInflater.from(this)
                .inflate(R.layout.logo_letter, null);
    }

    /**
     * Only word counts from 1 to 5 are handled. For any other count it returns 0, so no shrinking
     * happens. For {"Word", "Search"} it returns 6.
     */
    private int findGreatest(String[] words) {
        int greatest = 0;
        if (words.length == 1) {
            greatest = words[0].length();
        } else if (words.length == 2) {
            greatest = Math.max(words[0].length(), words[1].length());
        } else if (words.length == 3) {
            greatest = Math.max(words[0].length(), words[1].length());
            greatest = Math.max(greatest, words[2].length());
        } else if (words.length == 4) {
            greatest = Math.max(words[0].length(), words[1].length());
            greatest = Math.max(greatest, words[2].length());
            greatest = Math.max(greatest, words[3].length());
        } else if (words.length == 5) {
            greatest = Math.max(words[0].length(), words[1].length());
            greatest = Math.max(greatest, words[2].length());
            greatest = Math.max(greatest, words[3].length());
            greatest = Math.max(greatest, words[4].length());
        }
        return greatest;
    }

    /**
     * RGB triples, one used per letter in title order, with some repeated.
     */
    protected int[][] colors = new int[][]{
            {165, 189, 58}, {219, 150, 0}, {236, 204, 54}, {193, 33, 68},
            {19, 104, 167}, {173, 59, 156}, {53, 131, 164}, {40, 175, 161},
            {165, 111, 35}, {128, 90, 176}, {173, 90, 96}, {133, 32, 51},
            {183, 92, 47}, {219, 27, 158}, {40, 43, 177}, {65, 194, 126},
            {165, 111, 35}, {19, 104, 167}, {165, 189, 58}, {190, 106, 37},
            {45, 231, 194}, {255, 115, 240}, {49, 18, 184}, {51, 129, 148},
            {172, 78, 15}, {29, 103, 27}, {139, 139, 139}, {193, 8, 91}
    };
}
