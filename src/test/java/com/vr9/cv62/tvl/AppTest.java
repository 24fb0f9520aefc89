/*
 * Drives the app through Robolectric, starting at MainActivity and checking its three tabs, the
 * home day labels and card pager, the read tab's swipe deck and the content screens it opens. The
 * `tab` helper switches tabs by clicking the tab view and looking the fragment up by its tag. Each
 * test builds its own MainActivity through `Screens`, so tests share no activity.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raldator.anxiety_test.ui.AnxietyTestActivity;
import com.raldator.depression_test.ui.DepressionTestActivity;
import com.raldator.mental_test.ui.MentalTestActivity;
import com.raldator.relation_test.ui.RelationTestActivity;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;
import com.vr9.cv62.tvl.fragment.TabThreeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

/** The app's start and its three tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static Fragment tab(MainActivity main, int tab, String tag) {
        // The click only queues the fragment transaction. Idling the main looper runs it, so the
        // tag lookup below finds the fragment that was just shown.
        main.findViewById(tab).performClick();
        Screens.idle();
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Starts MainActivity and prints the texts its screen shows (the README's start command). */
    @Test
    public void startsOnHomeAndEachTabShowsItsFragment() {
        // `setup()` in `Screens.main()` takes the activity through create, start and resume, so
        // the screen texts can be read at once.
        MainActivity main = Screens.main();
        List<String> shown = Screens.texts(main.getWindow().getDecorView());
        System.out.println("MainActivity shows: " + shown);
        assertTrue(shown.contains(main.getString(R.string.app_name)));
        Fragment home = Screens.home(main);
        assertTrue(home instanceof HomeFragment && home.isVisible());

        Fragment read = tab(main, R.id.tv_tab_read, "read");
        assertTrue(read instanceof TabThreeFragment && read.isVisible());
        // Switching tabs hides the previous fragment rather than just adding another on top, which
        // is why the home fragment stops being visible.
        assertFalse(home.isVisible());
        Fragment setting = tab(main, R.id.tv_tab_setting, "setting");
        assertTrue(setting instanceof SettingFragment && setting.isVisible());
        assertFalse(read.isVisible());
        // Going back to the home tab must give the same instance (reference equality), not a new
        // HomeFragment.
        assertTrue(tab(main, R.id.tv_tab_home, "home") == home && home.isVisible());
    }

    @Test
    public void homeShowsTheDaysAndDrawsSideCardsSmaller() {
        HomeFragment home = Screens.home(Screens.main());
        Calendar day = Calendar.getInstance();
        assertEquals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), home.tv_day_now.getText().toString());
        // Calendar rolls over month ends. If today is the 1st, this gives the last day of the
        // previous month, which the day-before label must match.
        day.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), home.tv_day_last.getText().toString());
        // Adding 2 to yesterday gives tomorrow, e.g. 30 then 31 or 1, depending on the month.
        day.add(Calendar.DAY_OF_MONTH, 2);
        assertEquals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), home.tv_day_next.getText().toString());
        // The pager holds five cards. The first is drawn at full scale and the second, as a side
        // card, is shrunk below 1.
        assertEquals(5, home.mViewPager.getChildCount());
        assertEquals(1f, home.mViewPager.getChildAt(0).getScaleX(), 0.01f);
        assertTrue(home.mViewPager.getChildAt(1).getScaleX() < 1f);
    }

    @Test
    public void homeCardsOpenTheFourTests() {
        MainActivity main = Screens.main();
        Class<?>[] screens = {AnxietyTestActivity.class, DepressionTestActivity.class,
                MentalTestActivity.class, RelationTestActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Cards 0 to 3 open the four tests in this order. Card 4 is covered by HeartRateTest.
            Intent intent = Screens.tapCard(main, i);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Every test card passes the same "security" extra value along with its screen.
            assertEquals("YOUR_APP_KEY", intent.getStringExtra("security"));
        }
    }

    @Test
    public void readSwipesRemoveTheHeadCardUntilTheLast() {
        MainActivity main = Screens.main();
        TabThreeFragment read = (TabThreeFragment) tab(main, R.id.tv_tab_read, "read");
        // The read deck starts with 107 cards. Each swipe that leaves the deck removes the head
        // card from `read.cards`.
        assertEquals(107, read.cards.size());
        // A full-width drag to the left removes one card.
        Screens.drag(read.sfav_card, -read.sfav_card.getWidth());
        assertEquals(106, read.cards.size());
        // A 10-pixel drag is too short to count as a swipe, so the count stays at 106.
        Screens.drag(read.sfav_card, 10);
        assertEquals(106, read.cards.size());
        // A full-width drag to the right removes a card as well.
        Screens.drag(read.sfav_card, read.sfav_card.getWidth());
        assertEquals(105, read.cards.size());
        // `exitTop(true)` throws head cards off until a single card is left.
        while (read.cards.size() > 1) {
            read.sfav_card.exitTop(true);
        }
        assertEquals(1, read.sfav_card.getChildCount());
        // On the last card `exitTop(false)` removes nothing; the deck stays at one card and the
        // toast is shown instead.
        read.sfav_card.exitTop(false);
        assertEquals(1, read.cards.size());
        assertEquals("已经到底了哦", Screens.toast());
    }

    @Test
    public void readCardTapOpensItsContentByType() {
        MainActivity main = Screens.main();
        TabThreeFragment read = (TabThreeFragment) tab(main, R.id.tv_tab_read, "read");
        // A drag of 0 pixels acts as a tap on the head card.
        Screens.drag(read.sfav_card, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EveryDayLongActivity.class.getName(), intent.getComponent().getClassName());
        // Card 1 is a long image. Its pixel size and drawable go to EveryDayLongActivity as
        // extras, so that screen can scale it.
        assertEquals(1125, intent.getIntExtra("width", 0));
        assertEquals(3024, intent.getIntExtra("height", 0));
        assertEquals(R.mipmap.ic_content_1, intent.getIntExtra("src", 0));

        // Throwing off the head card makes card 2 the head. That card is a titled text, so it
        // opens EveryDayImageContentActivity instead.
        read.sfav_card.exitTop(true);
        Screens.drag(read.sfav_card, 0);
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EveryDayImageContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("中国黑科技", intent.getStringExtra("title"));
        assertEquals(main.getString(R.string.content_2), intent.getStringExtra("text"));
    }

    @Test
    public void contentScreensShowTheirExtrasAndClose() {
        MainActivity main = Screens.main();
        // Built directly from an intent with the three extras the image-content screen reads:
        // "src", "title" and "text".
        EveryDayImageContentActivity image = Screens.start(new Intent(main, EveryDayImageContentActivity.class)
                .putExtra("src", R.mipmap.ic_content_5).putExtra("title", "入门级天文常识").putExtra("text", "正文"));
        assertEquals("入门级天文常识", Screens.text(image, R.id.tv_title));
        assertEquals("正文", Screens.text(image, R.id.tv_text));
        Screens.click(image, R.id.tv_back);
        assertTrue(image.isFinishing());

        EveryDayLongActivity longScreen = Screens.start(new Intent(main, EveryDayLongActivity.class)
                .putExtra("src", R.mipmap.ic_content_3).putExtra("width", 1125).putExtra("height", 4941));
        // The layout pass has to run before the image's size and visible rectangle can be
        // measured.
        Screens.idle();
        int width = longScreen.getResources().getDisplayMetrics().widthPixels;
        View longImage = longScreen.findViewById(R.id.iv_long);
        Rect shown = new Rect();
        assertTrue(longImage.getGlobalVisibleRect(shown));
        assertEquals(width, shown.width());
        // The long image fills the screen width and keeps its aspect ratio. For example, a
        // 1125-pixel-wide screen would give a height of 1125 * 4941 / 1125 = 4941, using integer
        // division.
        assertEquals(width * 4941 / 1125, longImage.getHeight());
    }

    @Test
    public void settingShowsLabelVersionAndKeepAliveText() {
        MainActivity main = Screens.main();
        SettingFragment setting = (SettingFragment) tab(main, R.id.tv_tab_setting, "setting");
        List<String> shown = Screens.texts(setting.settingView);
        assertTrue(shown.contains(main.getString(R.string.app_name)));
        assertTrue(shown.contains("版本 1.0"));
        // The keep-alive row is found by its label among the direct children of `settingView` and
        // then clicked. The toast checked below is its only effect under test.
        for (int i = 0; i < setting.settingView.getChildCount(); i++) {
            if (setting.settingView.getChildAt(i) instanceof TextView
                    && "保活设置".equals(((TextView) setting.settingView.getChildAt(i)).getText().toString())) {
                setting.settingView.getChildAt(i).performClick();
            }
        }
        assertEquals("保活文案", Screens.toast());
    }
}
