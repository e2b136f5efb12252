/*
 * Builds the launcher screen on creation: a vertical LinearLayout becomes the content view, and
 * BaseActivity's constructTitle then fills it with the title's rows of letter boxes.
 */
package net.zennomex.trimax.android.wordsearch2.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

/**
 * The launcher screen: shows the logo title.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout llTPlaceHolder = new LinearLayout(this);
        llTPlaceHolder.setOrientation(LinearLayout.VERTICAL);
        setContentView(llTPlaceHolder);
        constructTitle(llTPlaceHolder);
    }
}
