/*
 * Walks each of the four questionnaires from its home card through answering to its score screen,
 * and checks scoring, result bands, the exit dialog and the score screen's back and home buttons.
 * `openTest` opens a test; `answerAll` picks one option on every question; `scoreOf` opens the
 * score screen the test started for result 111. `finish` chains the three and checks the shown
 * score and the start of the result text.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.SeekBar;

import com.raldator.anxiety_test.ui.AnxietyTestScoreActivity;
import com.raldator.depression_test.ui.DepressionTestScoreActivity;
import com.raldator.mental_test.ui.MentalTestScoreActivity;
import com.raldator.relation_test.ui.RelationTestScoreActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The four questionnaires of home cards 0 to 3, from their card to their score screen. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

    private static Activity openTest(int card) {
        Activity test = Screens.start(Screens.tapCard(Screens.main(), card));
        // The security label shows on every test screen.
        assertEquals(View.VISIBLE, test.findViewById(R.id.tvSecurity).getVisibility());
        // The progress bar only shows how far the test has got: a drag leaves it on question 1.
        Screens.drag(test.findViewById(R.id.sb_progress), 300);
        assertEquals(1, ((SeekBar) test.findViewById(R.id.sb_progress)).getProgress());
        // Clearing the started-activity queue means the next started activity is the score screen,
        // not something left over from opening the test.
        shadowOf(test).clearNextStartedActivities();
        return test;
    }

    /** Taps {@code option} on every question, "next" after each; stops on the last question when {@code submit} is false. */
    private static void answerAll(Activity test, int option, boolean submit) {
        while (true) {
            Screens.click(test, option);
            // On the last question the next button reads as the result label, which ends the loop.
            // The chosen option is clicked on that question too, before submitting.
            if (Screens.text(test, R.id.tv_tm_next).equals("查看测试结果")) {
                break;
            }
            Screens.click(test, R.id.tv_tm_next);
        }
        if (submit) {
            Screens.click(test, R.id.tv_tm_next);
        }
    }

    private static Activity scoreOf(Activity test) {
        ShadowActivity.IntentForResult result = shadowOf(test).getNextStartedActivityForResult();
        // The score screen is started for result with request code 111, so the test screen can
        // react to its result code.
        assertEquals(111, result.requestCode);
        return Screens.start(result.intent);
    }

    private static Activity finish(int card, int option, String score, String resultStart) {
        Activity test = openTest(card);
        answerAll(test, option, true);
        Activity scoreScreen = scoreOf(test);
        assertEquals(score, Screens.text(scoreScreen, R.id.tv_score));
        assertTrue(Screens.text(scoreScreen, R.id.tv_result).startsWith(resultStart));
        return scoreScreen;
    }

    @Test
    public void anxietyTestShowsProgressAnswersAndScore() {
        Activity test = openTest(0);
        assertEquals("当前进度：1/20", Screens.text(test, R.id.tv_progress));
        assertTrue(Screens.text(test, R.id.tv_title).startsWith("1、"));
        assertEquals(View.GONE, test.findViewById(R.id.tv_tm_last).getVisibility());
        Screens.click(test, R.id.cl_select_d);
        assertEquals("已选答案：D", Screens.text(test, R.id.tv_answer_select));
        Screens.click(test, R.id.tv_tm_next);
        assertEquals("当前进度：2/20", Screens.text(test, R.id.tv_progress));
        assertEquals("", Screens.text(test, R.id.tv_answer_select));
        Screens.click(test, R.id.tv_tm_last);
        assertEquals("已选答案：D", Screens.text(test, R.id.tv_answer_select));
        // 15 "正" items score D as 4, 5 others as 1: raw 65, shown 65 * 1.25 rounded.
        finish(0, R.id.cl_select_d, "81", "看得出你为生活操心");
    }

    @Test
    public void depressionTestCountsTheYesAnswers() {
        // All A gives 26, which is exactly the lowest score of the last depression band checked in
        // `scoreBandsChangeAtTheirEdges`.
        finish(1, R.id.cl_select_a, "26", "有严重抑郁症的你");
    }

    @Test
    public void mentalTestShowsAnswerTextsAndSumsTheirScores() {
        Activity test = openTest(2);
        assertTrue(Screens.text(test, R.id.tv_tm_a).startsWith("A、"));
        assertTrue(Screens.text(test, R.id.tv_tm_c).length() > 2);
        assertDarkStatusBar(test);
        // An empty prefix accepts any result text; here only the score of 35 and the dark spacer
        // are checked.
        assertDarkStatusBar(finish(2, R.id.cl_select_a, "35", ""));
    }

    /** setBarForWhite draws light icons: the spacer behind them must be dark. */
    private static void assertDarkStatusBar(Activity screen) {
        Drawable spacer = screen.findViewById(R.id.iv_screen).getBackground();
        // The spacer must be a plain colour with luminance under 0.3.
        assertTrue(spacer instanceof ColorDrawable && Color.luminance(((ColorDrawable) spacer).getColor()) < 0.3f);
    }

    @Test
    public void relationTestSumsTheChosenAnswers() {
        finish(3, R.id.cl_select_a, "37", "你非常看重人情世故");
    }

    @Test
    public void positiveItemsReverseTheAnxietyWeights() {
        // All A: 15 "正" items score 1, 5 others 4: raw 35, shown 43.75 rounded.
        finish(0, R.id.cl_select_a, "44", "您的心理状态十分健康");
    }

    private static String result(Class<? extends Activity> screen, int score) {
        // The score screen reads "score" from its intent, so a band can be checked without
        // answering a test.
        Intent intent = new Intent().setClassName("com.vr9.cv62.tvl", screen.getName()).putExtra("score", score);
        return Screens.text(Robolectric.buildActivity(screen, intent).setup().get(), R.id.tv_result);
    }

    /** Each edge starts a new text, which holds up to the next edge. */
    private static void assertBands(Class<? extends Activity> screen, int... edges) {
        for (int i = 0; i < edges.length; i++) {
            // For edges 50, 60, 70 this compares 49 with 50, 59 with 60 and 69 with 70 for a
            // change, and 50 with 59 and 60 with 69 for sameness.
            assertNotEquals(result(screen, edges[i] - 1), result(screen, edges[i]));
            if (i + 1 < edges.length) {
                assertEquals(result(screen, edges[i]), result(screen, edges[i + 1] - 1));
            }
        }
    }

    @Test
    public void scoreBandsChangeAtTheirEdges() {
        assertBands(AnxietyTestScoreActivity.class, 50, 60, 70);
        assertBands(DepressionTestScoreActivity.class, 5, 11, 21, 26);
        assertBands(RelationTestScoreActivity.class, 16, 28, 38);
    }

    @Test
    public void resultNeedsEveryAnswerAndOpensOnce() {
        Activity test = openTest(0);
        // Next moves on even without an answer. After 19 clicks the test is on question 20, with
        // all 19 earlier questions unanswered.
        for (int i = 1; i < 20; i++) {
            Screens.click(test, R.id.tv_tm_next);
        }
        Screens.click(test, R.id.cl_select_b);
        Screens.click(test, R.id.tv_tm_next);
        // Submitting with gaps shows the count of unanswered questions and starts no score screen.
        assertEquals("您还有19题未答，请确保所有题目答完！", Screens.toast());
        assertNull(shadowOf(test).getNextStartedActivityForResult());

        test = openTest(1);
        answerAll(test, R.id.cl_select_b, true);
        // A second submit on the same screen starts nothing more; only one score screen is queued.
        Screens.click(test, R.id.tv_tm_next);
        assertNotNull(shadowOf(test).getNextStartedActivityForResult());
        assertNull(shadowOf(test).getNextStartedActivityForResult());
    }

    @Test
    public void exitDialogCancelKeepsTheAnswersAndExitClosesTheTest() {
        for (int card = 0; card < 4; card++) {
            Activity test = openTest(card);
            Screens.click(test, R.id.cl_select_a);
            test.onBackPressed();
            // Cancel closes the dialog, whose cancel button leaves the view tree, and keeps the
            // test open with its answers.
            Screens.click(test, R.id.tv_cancel);
            assertNull(test.findViewById(R.id.tv_cancel));
            assertFalse(test.isFinishing());
            assertEquals("已选答案：A", Screens.text(test, R.id.tv_answer_select));
            // The back arrow opens the same dialog as the system back key, and exit in it closes
            // the test.
            Screens.click(test, R.id.iv_back);
            Screens.click(test, R.id.tv_exit);
            assertTrue(test.isFinishing());
        }
    }

    @Test
    public void scoreBackReturnsToTheTestAndHomeClosesBoth() {
        Activity test = openTest(3);
        answerAll(test, R.id.cl_select_c, true);
        Activity scoreScreen = scoreOf(test);
        Screens.click(scoreScreen, R.id.iv_back);
        assertTrue(scoreScreen.isFinishing());
        // A cancelled result followed by a resume leaves the test open. Its next button, still on
        // the last question, can submit again.
        shadowOf(test).receiveResult(scoreScreen.getIntent(), Activity.RESULT_CANCELED, null);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(test);
        assertFalse(test.isFinishing());

        Screens.click(test, R.id.tv_tm_next);
        ShadowActivity.IntentForResult started = shadowOf(test).getNextStartedActivityForResult();
        scoreScreen = Screens.start(started.intent);
        Screens.click(scoreScreen, R.id.tv_home);
        assertEquals(123, shadowOf(scoreScreen).getResultCode());
        assertTrue(scoreScreen.isFinishing());
        // Receiving result code 123 makes the test screen finish as well.
        shadowOf(test).receiveResult(started.intent, 123, null);
        assertTrue(test.isFinishing());

        for (Class<? extends Activity> screen : new Class[]{AnxietyTestScoreActivity.class,
                DepressionTestScoreActivity.class, MentalTestScoreActivity.class}) {
            // The other score screens return 123 from home even when built without a score extra.
            Activity other = Robolectric.buildActivity(screen).setup().get();
            Screens.click(other, R.id.tv_home);
            assertEquals(123, shadowOf(other).getResultCode());
            assertTrue(other.isFinishing());
        }
    }
}
