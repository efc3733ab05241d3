/*
 * Opens each menu screen by a tap on the title view and checks what it shows or stores. Design
 * taps are scaled to the 1080 x 1920 pixel screen. The settings test then goes back to the title
 * and opens a game, so one stored choice is seen in three places.
 */
package com.dradavo.Pishpirikfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Settings, High Scores, How To Play and About screens, each opened from the title screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuScreensTest {

    @Test
    public void settingsAreStoredAndUsedByTheNextGameAndTheTitleScreen() {
        TitleActivity title = Screens.startTitle();
        // (300, 1675) is Settings; the controller is kept so that the screen can be paused later.
        ActivityController<SettingsActivity> controller = Screens.start(title, 300, 1675);
        SettingsActivity settings = controller.get();
        View view = Screens.content(settings);

        Screens.tap(view, 870, 800);   // Big Font
        Screens.tap(view, 875, 1375);  // Hard
        Screens.tap(view, 540, 1700);  // sound OFF
        SharedPreferences preferences = SettingsActivity.preferences;
        assertEquals(2, preferences.getInt("selectDeck", 1));
        assertEquals(2, preferences.getInt("selectAi", 1));
        assertFalse(preferences.getBoolean("music", true));
        // The tick's place is scaled from design units to the view's size, then compared with a
        // pixel of the tick drawable itself.
        int tick = Screens.draw(view).getPixel(952 * view.getWidth() / 1080,
                690 * view.getHeight() / 1920);
        assertEquals(BitmapFactory.decodeResource(settings.getResources(), R.drawable.tick)
                .getPixel(32, 40), tick);

        // Pausing Settings returns the flow to the title; earlier button sounds are cleared so
        // that only the next press counts.
        controller.pause();
        shadowOf(TitleActivity.soundPool).clearPlayed();
        Screens.press(title.tView, MotionEvent.ACTION_DOWN, 300, 1275);
        // With sound OFF, pressing the High Scores button plays nothing.
        assertFalse(shadowOf(TitleActivity.soundPool).wasResourcePlayed(R.raw.button_press));
        Screens.press(title.tView, MotionEvent.ACTION_UP, 300, 1275);
        // Takes the High Scores intent off the queue; otherwise startGame would open that screen
        // instead of the game.
        shadowOf(title).getNextStartedActivity();

        GameView game = Screens.startGame(title);
        // The game reads Hard as aiOption 2 and draws its cards from the bcard images of deck 2; a
        // corner pixel of the drawn card is compared with the image's.
        assertEquals(2, (int) (Integer) Screens.field(game, "aiOption"));
        Card card = Screens.<List<Card>>field(game, "myHand").get(0);
        int id = settings.getResources().getIdentifier("bcard" + card.getId(), "drawable",
                settings.getPackageName());
        assertEquals(BitmapFactory.decodeResource(settings.getResources(), id).getPixel(0, 0),
                card.getBitmap().getPixel(1, 1));
    }

    @Test
    public void highScoresShowsTheThreeStoredScores() {
        TitleActivity title = Screens.startTitle();
        // commit writes synchronously; the third slot is left unset and should read 0.
        TitleActivity.preferences.edit().putLong("localHighScoreSet", 900)
                .putLong("localHighScoreSet2", 500).commit();
        // (300, 1275) is High Scores.
        HighScoreView view = (HighScoreView) Screens.content(Screens.open(title, 300, 1275));
        Screens.draw(view);
        assertEquals(900, view.highScore);
        assertEquals(500, view.highScore2);
        assertEquals(0, view.highScore3);
    }

    @Test
    public void howToPlayTurnsToItsThirdPage() {
        Activity howTo = Screens.open(Screens.startTitle(), 300, 1475);
        ViewPager pager = (ViewPager) howTo.findViewById(R.id.pager);
        for (int page = 1; page <= 2; page++) {
            // Each swipe is five events 20 ms apart, from x 900 to 100 at y 800, a leftward drag
            // that turns to the next page.
            long start = SystemClock.uptimeMillis();
            for (int step = 0; step <= 4; step++) {
                int action = step == 0 ? MotionEvent.ACTION_DOWN
                        : step == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                MotionEvent event = MotionEvent.obtain(start, start + step * 20, action,
                        900 - step * 200, 800, 0);
                pager.dispatchTouchEvent(event);
                event.recycle();
            }
            // Idling the main looper lets the page settle before its index is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
        }
        String third = howTo.getString(R.string.how_to_c);
        boolean shown = false;
        // Child order need not match page order, so every page is searched for the third text.
        for (int i = 0; i < pager.getChildCount(); i++) {
            // each page is the fragment's TextView in the frame that the support library adds
            TextView page = (TextView) ((ViewGroup) pager.getChildAt(i)).getChildAt(0);
            shown |= third.equals(page.getText().toString());
        }
        assertTrue(shown);
    }

    @Test
    public void aboutShowsItsText() {
        // (1000, 1675) is About; its content view is the text itself.
        Activity about = Screens.open(Screens.startTitle(), 1000, 1675);
        TextView text = (TextView) Screens.content(about);
        assertEquals(about.getString(R.string.about_text), text.getText().toString());
    }
}
