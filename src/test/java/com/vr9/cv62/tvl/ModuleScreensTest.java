/*
 * Hosts the reusable fragments and opens the module screens on their own, as a host app would. It
 * covers the function cards' toasts and fast-click guard, the banner's auto-turn, the battery
 * temperature bands and receiver cleanup, and the WIFI scan result list. The WIFI test fills the
 * static `ResultData` fields before its screen is built, so those fields are shared state that
 * this test sets.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldator.anti_candid_shooting.ui.WIFIResultActivity;
import com.raldator.battery_temperature.ui.BatteryTemperatureModuleActivity;
import com.raldator.battery_temperature.ui.BatteryTemperatureModuleTipsActivity;
import com.raldator.battery_temperature.ui.util.BatteryModuleUtils;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.copy.tab3fragment.FragmentC6;
import com.vr9.cv62.tvl.copy.tab3fragment.FragmentC7;
import com.vr9.cv62.tvl.copy.tab3fragment.FragmentC8;
import com.vr9.cv62.tvl.copy.tab3fragment.FragmentC9;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import modules.feature.candid.core.ResultData;
import modules.feature.candid.core.RiskItem;

/** The screens a host app opens as the README shows. */
@RunWith(RobolectricTestRunner.class)
public class ModuleScreensTest {

    private static void assertClickToast(View card, String expected) {
        // Resetting first makes a click that shows no toast read as null, instead of returning an
        // earlier toast's text.
        ShadowToast.reset();
        card.performClick();
        Screens.idle();
        assertEquals(expected, ShadowToast.shownToastCount() == 0 ? null : Screens.toast());
    }

    @Test
    public void functionCardsToastTheirNumberButNotTwiceInTheFastClickTime() {
        for (BaseFragment fragment : new BaseFragment[]{new FragmentC6(), new FragmentC8(), new FragmentC9()}) {
            Screens.host(fragment);
            View one = fragment.getView().findViewById(R.id.cl_function_one);
            View two = fragment.getView().findViewById(R.id.cl_function_two);
            assertClickToast(one, "点击功能1");
            // Clicking a second card right after the first falls inside the fast-click window, so
            // it shows no toast.
            assertClickToast(two, null);
            // 600 ms is enough to leave the fast-click window.
            Screens.advance(600);
            assertClickToast(two, "点击功能2");
            // Touch down shrinks the card and touch up restores it to exactly 1.
            one.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            assertTrue(one.getScaleX() < 1f);
            one.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
            assertEquals(1f, one.getScaleX(), 0f);
        }
        FragmentC6 six = Screens.host(new FragmentC6());
        // Waiting 600 ms keeps this click outside the fast-click window of the clicks made before
        // it.
        Screens.advance(600);
        assertClickToast(six.cl_function_three, "点击功能3");
    }

    @Test
    public void bannerShowsTheDateTurnsByItselfAndTheTextsFollowThePage() {
        FragmentC7 seven = Screens.host(new FragmentC7());
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), seven.tv_date.getText().toString());
        assertEquals("主标题1", seven.tv_title.getText().toString());
        // The banner's first child is its ViewPager. Moving it without animation fires the page
        // change, which updates the texts below.
        ViewPager pager = (ViewPager) seven.banner.getChildAt(0);
        pager.setCurrentItem(1, false);
        Screens.idle();
        assertEquals("主标题2", seven.tv_title.getText().toString());
        assertEquals("副标题2", seven.tv_content.getText().toString());
        // The current page is the child whose left edge matches the pager's scroll.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        // The toast counts pages from 0 while the titles count from 1: page 1 shows title 2 but
        // toasts "banner1".
        assertEquals("点击banner1", Screens.toast());
        // The banner turns by itself every 3000 ms. From page 1 it goes to page 2, then wraps back
        // to page 0, so there are three pages.
        Screens.advance(3000);
        assertEquals("主标题3", seven.tv_title.getText().toString());
        Screens.advance(3000);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("副标题1", seven.tv_content.getText().toString());
    }

    /**
     * The battery extra is in tenths of a degree, so 365 shows as 36.5℃.
     */
    private static Intent battery(int tenths) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, tenths);
    }

    @Test
    public void batteryShowsTheTemperatureWithItsBandAndOpensTheTips() {
        // Sent as a sticky broadcast before the activity starts, so registering its receiver
        // delivers this reading at once.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery(365));
        ActivityController<BatteryTemperatureModuleActivity> controller =
                Robolectric.buildActivity(BatteryTemperatureModuleActivity.class).setup();
        Activity screen = controller.get();
        Screens.idle();
        assertEquals("36.5℃", Screens.text(screen, R.id.tv_temperature));
        assertEquals("正常", Screens.text(screen, R.id.tv_temperature_state));
        Object normal = screen.findViewById(R.id.iv_bg).getBackground().getConstantState();
        screen.sendBroadcast(battery(462));
        Screens.idle();
        assertEquals("46.2℃", Screens.text(screen, R.id.tv_temperature));
        assertEquals("过热", Screens.text(screen, R.id.tv_temperature_state));
        // Crossing into the overheated band swaps the background drawable.
        assertNotEquals(normal, screen.findViewById(R.id.iv_bg).getBackground().getConstantState());

        int[] buttons = {R.id.iv_hardware_cooling, R.id.iv_cpu_cooling, R.id.iv_physical_cooling};
        String[] titles = {"硬件降温", "CPU降温", "物理降温"};
        for (int type = 0; type < 3; type++) {
            Screens.click(screen, buttons[type]);
            Intent tips = shadowOf(screen).getNextStartedActivity();
            // Each cooling button opens the tips screen with its index, 0 to 2, as "type". The
            // tips screen picks its title from that index.
            assertEquals(type, tips.getIntExtra("type", -1));
            BatteryTemperatureModuleTipsActivity shown = Screens.start(tips);
            assertEquals(titles[type], Screens.text(shown, R.id.tv_tips_title));
        }
        // 42.0℃ lies between the normal 36.5 and the overheated 46.2, and gets the middle band.
        screen.sendBroadcast(battery(420));
        Screens.idle();
        assertEquals("偏高", Screens.text(screen, R.id.tv_temperature_state));
        controller.pause().stop().destroy();
        // After destroy, no battery receiver may remain registered with the application.
        for (ShadowApplication.Wrapper wrapper : shadowOf(screen.getApplication()).getRegisteredReceivers()) {
            assertFalse(wrapper.getBroadcastReceiver() instanceof BatteryModuleUtils.BatteryReceiver);
        }
    }

    private static RiskItem item(String name, String risk) {
        RiskItem item = new RiskItem();
        // `a` is the name the order check reads, `b` the risk label the screen groups by, and `c`
        // a per-item value derived from the name.
        item.a = name;
        item.b = risk;
        item.c = name + "-address";
        return item;
    }

    @Test
    public void wifiResultRegroupsTheListShowsTheCountsAndCloses() {
        ResultData.d = new ArrayList<>(Arrays.asList(item("tv", "安全"), item("cam1", "可疑"),
                item("odd", "其他"), item("box", "未知"), item("cam2", "可疑")));
        // The three counts are read from static fields, so they must be set before the screen is
        // built.
        ResultData.a = 1;
        ResultData.b = 2;
        ResultData.c = 1;
        WIFIResultActivity wifi = Robolectric.buildActivity(WIFIResultActivity.class).setup().get();
        StringBuilder order = new StringBuilder();
        for (RiskItem item : ResultData.d) {
            order.append(item.a).append(' ');
        }
        // The screen reorders `ResultData.d` in place. Items labelled "可疑" come first, then "未知",
        // then "安全", and the item with any other label is dropped, leaving four.
        assertEquals("cam1 cam2 box tv ", order.toString());
        assertEquals(4, ((RecyclerView) wifi.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // The notice count shows b's 2; a and c are both 1.
        assertEquals("2", Screens.text(wifi, R.id.tv_notice));
        assertEquals("1", Screens.text(wifi, R.id.tv_un_know));
        assertEquals("1", Screens.text(wifi, R.id.tv_safe));
        Screens.click(wifi, R.id.iv_back);
        assertTrue(wifi.isFinishing());

        WIFIResultActivity again = Robolectric.buildActivity(WIFIResultActivity.class).setup().get();
        // The restart button returns RESULT_OK so the caller can scan again, and closes the
        // screen.
        Screens.click(again, R.id.rtl_restart);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertTrue(again.isFinishing());
    }
}
