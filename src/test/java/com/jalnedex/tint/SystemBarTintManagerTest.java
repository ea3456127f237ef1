/*
 * Checks that SystemBarTintManager, built for an activity whose window has a translucent status
 * bar, appends a tint view to the decor view. That view starts hidden, then shows after
 * setStatusBarVisible(true) and takes the setTintColor color as a ColorDrawable background.
 */
package com.jalnedex.tint;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemBarTintManagerTest {
    @Test
    public void translucentStatusBarGetsATintViewThatShowsAndTakesTheColor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The child count before construction is the index where the manager's new status view is
        // expected.
        int before = decor.getChildCount();

        SystemBarTintManager tint = new SystemBarTintManager(activity);
        View statusView = decor.getChildAt(before);
        assertEquals(View.GONE, statusView.getVisibility());

        tint.setStatusBarVisible(true);
        tint.setTintColor(0xff336699);
        // Both calls act on the same view fetched before them, so it changes in place rather than
        // being replaced.
        assertEquals(View.VISIBLE, statusView.getVisibility());
        assertEquals(0xff336699, ((ColorDrawable) statusView.getBackground()).getColor());
    }
}
