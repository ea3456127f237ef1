/*
 * Checks the Lua bindings that attach listeners to list, spinner, tab, RecyclerView, ViewPager,
 * SwipeRefreshLayout, CheckBox, AppBarLayout and DrawerLayout widgets. Each test starts Main with
 * PRELUDE plus widget setup, drives the widget from Java and waits for the toast the bound code
 * shows, with event values read from _ENV variables named by mp strings. ROWS is Lua for a
 * three-row ArrayAdapter shared by the list and spinner, and Rows is a Java adapter for the
 * RecyclerView test.
 */
package com.valteza.app;

import static com.valteza.app.MainRunner.await;
import static com.valteza.app.MainRunner.mp;
import static com.valteza.app.MainRunner.output;
import static com.valteza.app.MainRunner.start;
import static com.valteza.app.ScriptRunnerTest.PRELUDE;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScriptWidgetsTest {
    /** Lua: an adapter of three rows for a list or spinner. */
    static final String ROWS = "rows = luajava.newInstance('android.widget.ArrayAdapter', ctx, 17367043,"
            + " luajava.bindClass('java.util.Arrays'):asList({'r0', 'r1', 'r2'}))\n";

    /**
     * Waits up to 100 rounds of about 0.1 s, roughly 10 s, listing all output if the toast never
     * appears.
     */
    private static void awaitToast(String text) throws Exception {
        assertTrue(text + " in " + output(), await(100, () -> output().contains("toast: " + text)));
    }

    @Test
    public void listItemClickSelectionAndScroll() throws Exception {
        // The list's tag holds item-click code and scroll code, each between its own pair of mp
        // strings; the scroll code reports the total item count, and the spinner's tag holds its
        // selection code.
        Main main = start(PRELUDE + ROWS
                + "local list = tag(add('android.widget.ListView', 1), '" + mp("hQOyl") + "yu:toast(\"item \" .. _ENV[\""
                + mp("NldCt") + "\"])" + mp("skmye") + mp("CEAbi") + "yu:toast(\"total \" .. _ENV[\"" + mp("iWlAJ") + "\"])"
                + mp("djoSC") + "')\nlist:setAdapter(rows)\nyu:setOnItemClick(list, nil)\nyu:setOnScroll(list, nil)\n"
                + "local spinner = tag(add('android.widget.Spinner', 2), '" + mp("cJeBx") + "yu:toast(\"selected \" .. _ENV[\""
                + mp("wdBuO") + "\"])" + mp("HTewS") + "')\nspinner:setAdapter(rows)\nyu:setOnItemSelected(spinner, nil)");
        // No scrolling is done here; the scroll code still runs once the list lays out the three
        // rows, reporting total 3.
        awaitToast("total 3");
        ListView list = main.findViewById(1);
        // performItemClick on the child at index 1 passes position 1, which the item code toasts.
        list.performItemClick(list.getChildAt(1), 1, 1);
        awaitToast("item 1");
        ((Spinner) main.findViewById(2)).setSelection(2);
        // setSelection(2) fires the selection listener with position 2.
        awaitToast("selected 2");
    }

    @Test
    public void tabSelectedUnselectedAndReselected() throws Exception {
        // yu:tab takes selected, unselected and reselected code in that order; each sees the tab's
        // text in an _ENV variable.
        Main main = start(PRELUDE + "local tabs = add('android.support.design.widget.TabLayout', 1)\n"
                + "tabs:addTab(tabs:newTab():setText('A')) tabs:addTab(tabs:newTab():setText('B'))\n"
                + "yu:tab(tabs, 'yu:toast(\"selected \" .. _ENV[\"" + mp("YgDgO") + "\"])', 'yu:toast(\"unselected \" .. _ENV[\""
                + mp("MxmCv") + "\"])', 'yu:toast(\"reselected \" .. _ENV[\"" + mp("qclrU") + "\"])', nil)");
        TabLayout tabs = main.findViewById(1);
        // The first select moves from A to B, firing selected B and unselected A; selecting B
        // again fires reselected B.
        tabs.getTabAt(1).select();
        tabs.getTabAt(1).select();
        awaitToast("selected B");
        awaitToast("unselected A");
        awaitToast("reselected B");
    }

    /** Twenty rows of 100 px. */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Each row is a fixed 100 px tall, so a touch height maps to a known row.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            // Twenty rows of 100 px give 2000 px of content, more than the 400 px list, so it can
            // scroll by 150.
            return 20;
        }
    }

    @Test
    public void recyclerScrollAndItemTap() throws Exception {
        // The list gets a 400 px height so it has a bounded area to scroll in; yu:recycler takes
        // scrolled code and tapped code as its third and fourth arguments.
        Main main = start(PRELUDE + "local list = add('android.support.v7.widget.RecyclerView', 1)\n"
                + "list:setLayoutManager(luajava.newInstance('android.support.v7.widget.LinearLayoutManager', ctx))\n"
                + "list:setLayoutParams(luajava.newInstance('android.widget.LinearLayout$LayoutParams', -1, 400))\n"
                + "yu:recycler(list, nil, 'yu:toast(\"scrolled \" .. _ENV[\"" + mp("HVZUs") + "\"])', 'yu:toast(\"tapped \" .. _ENV[\""
                + mp("iKVWi") + "\"])', nil)");
        RecyclerView list = main.findViewById(1);
        list.setAdapter(new Rows());
        // Two looper rounds let the list lay out its rows before scrolling.
        await(2, () -> false);
        list.scrollBy(0, 150);
        // The scroll code receives the vertical amount, 150.
        awaitToast("scrolled 150");
        // After scrolling 150, y = 60 on screen is content position 210, which falls in row 2 (200
        // to 300), so the tap reports 2.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 60, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 60, 0));
        awaitToast("tapped 2");
    }

    @Test
    public void pagerPageSelected() throws Exception {
        Main main = start(PRELUDE + "yu:pager(add('android.support.v4.view.ViewPager', 1), 'yu:toast(\"page \" .. _ENV[\""
                + mp("XLitj") + "\"])', nil, nil, nil)");
        ViewPager pager = main.findViewById(1);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Three pages make index 2 a valid target for setCurrentItem.
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so identity is the right match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // false jumps to page 2 without smooth scrolling, firing the page code with 2.
        pager.setCurrentItem(2, false);
        awaitToast("page 2");
    }

    @Test
    public void refreshCheckedAndAppBarOffset() throws Exception {
        Main main = start(PRELUDE
                + "yu:refresh(add('android.support.v4.widget.SwipeRefreshLayout', 1), 'yu:toast(\"refresh\")', nil)\n"
                + "yu:checked(add('android.widget.CheckBox', 2), 'yu:toast(\"checked \" .. tostring(_ENV[\"" + mp("SVCVj")
                + "\"]))', nil)\n"
                + "local coordinator = add('android.support.design.widget.CoordinatorLayout', 3)\n"
                + "local bar = luajava.newInstance('android.support.design.widget.AppBarLayout', ctx)\n"
                + "coordinator:addView(bar)\n"
                + "yu:appBar(bar, 'yu:toast(\"offset \" .. _ENV[\"" + mp("DqVyH") + "\"])', nil)");
        // No swipe is made: the refresh listener is read from the private mListener field and
        // called directly.
        SwipeRefreshLayout refresh = main.findViewById(1);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        ((CheckBox) main.findViewById(2)).setChecked(true);
        awaitToast("refresh");
        awaitToast("checked true");
        // The AppBarLayout inside a CoordinatorLayout reports its starting offset, 0, without any
        // scrolling.
        awaitToast("offset 0");
    }

    @Test
    public void drawerOpenedAndClosedThroughTheToggle() throws Exception {
        // The drawer gets a 600 px height and a 200 px wide, full-height panel as its drawer
        // child; yu:drawer ties it to the toolbar and returns the toggle.
        Main main = start(PRELUDE + "local drawer = add('android.support.v4.widget.DrawerLayout', 1)\n"
                + "drawer:setLayoutParams(luajava.newInstance('android.widget.LinearLayout$LayoutParams', -1, 600))\n"
                + "local panel = luajava.newInstance('android.widget.TextView', ctx)\n"
                + "drawer:addView(panel, luajava.newInstance('android.support.v4.widget.DrawerLayout$LayoutParams', 200, -1, 3))\n"
                + "local toolbar = add('android.support.v7.widget.Toolbar', 2)\n"
                + "toggle = yu:drawer(drawer, toolbar, 'yu:toast(\"opened\")', 'yu:toast(\"closed\")', nil, nil)");
        DrawerLayout drawer = main.findViewById(1);
        // Two looper rounds let the drawer lay out before it is opened.
        await(2, () -> false);
        // false opens without animation, so the opened code fires without waiting for a slide.
        drawer.openDrawer(GravityCompat.START, false);
        awaitToast("opened");
        drawer.closeDrawer(GravityCompat.START, false);
        awaitToast("closed");
    }
}
