/*
 * Starts TitleActivity, draws its view, and taps each of its five buttons in turn. Each tap checks
 * that the started activity is the expected screen and that it draws.
 */
package com.dradavo.Pishpirikfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: TitleActivity, its launcher, and each of the five buttons. Running this test
 * is how the app is started here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TitleActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        TitleActivity title = Screens.startTitle();
        Screens.draw(title.tView);

        // Design points of the buttons, paired by index with their screens: game, high scores, how
        // to, settings, about.
        float[][] buttons = {{400, 1075}, {300, 1275}, {300, 1475}, {300, 1675}, {1000, 1675}};
        Class<?>[] screens = {GameActivity.class, HighScoreActivity.class, HowTo.class,
                SettingsActivity.class, AboutActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Activity screen = Screens.open(title, buttons[i][0], buttons[i][1]);
            assertEquals(screens[i], screen.getClass());
            Screens.draw(Screens.content(screen));
        }
        // Sound is on by default, so the presses played the button sound.
        assertTrue(shadowOf(TitleActivity.soundPool).wasResourcePlayed(R.raw.button_press));
    }
}
