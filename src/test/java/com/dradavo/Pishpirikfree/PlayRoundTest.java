/*
 * Plays fixed hands on the game screen by taps at design points. It covers captures by sum, a
 * wrong sum, a laid card, the computer's capture and the refilling of both hands. It then scrolls
 * a table too wide for the screen. Screens.deal puts chosen ids in each pile and gives the player
 * the turn.
 */
package com.dradavo.Pishpirikfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Playing a round on the game screen, opened from the title screen, against the computer on its
 * default Normal difficulty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayRoundTest {

    /** Design x of the middle of table or hand card i, before any scrolling. */
    private static float cardX(int i) {
        // Slots are 270 apart, starting at 130: slot 0 gives 130, slot 1 gives 400, and slot 5
        // gives 1480, past the 1080-wide screen.
        return i * 270 + 130;
    }

    @Test
    public void playerCapturesBySumLaysACardAndAWrongSumMovesNothing() {
        GameView game = Screens.startGame(Screens.startTitle());
        List<Card> hand = Screens.field(game, "myHand");
        List<Card> oppHand = Screens.field(game, "oppHand");
        List<Card> table = Screens.field(game, "table");
        List<Card> discardHand = Screens.field(game, "discardHand");
        List<Card> discardOpp = Screens.field(game, "discardOpp");
        List<Card> deck = Screens.field(game, "deck");
        // 4 + 4 + 4 + 40 = 52, the whole deck.
        assertEquals(4, hand.size());
        assertEquals(4, oppHand.size());
        assertEquals(4, table.size());
        assertEquals(40, deck.size());
        for (Card card : table) {
            assertTrue(card.getValue() != 11);
        }

        // The player gets 105 209 313 107, the computer 112 212 113 213, and the table 102 303 208
        // 406; the rest go to the deck.
        Screens.deal(game, new int[] {105, 209, 313, 107}, new int[] {112, 212, 113, 213},
                new int[] {102, 303, 208, 406});
        Screens.draw(game);

        // 2 + 3 taken with a 5; the computer lays its first card
        Screens.tap(game, cardX(0), 700);
        // The table row is at y 700 and the hand row at y 1700; table taps select, and a hand tap
        // plays.
        Screens.tap(game, cardX(1), 700);
        Screens.tap(game, cardX(0), 1700);
        assertEquals(List.of(303, 102, 105), Screens.ids(discardHand));
        assertEquals(List.of(208, 406, 112), Screens.ids(table));
        assertEquals(3, oppHand.size());

        // 8 selected, 9 played: nothing moves, the error sound plays
        Screens.tap(game, cardX(0), 700);
        // Table slot 0 is now 208; playing 209, whose 9 is not 8, is refused and the selection is
        // cleared.
        Screens.tap(game, cardX(0), 1700);
        assertEquals(List.of(209, 313, 107), Screens.ids(hand));
        assertEquals(List.of(208, 406, 112), Screens.ids(table));
        assertEquals(3, oppHand.size());
        assertTrue(((List<?>) Screens.field(game, "selector")).isEmpty());
        assertTrue(shadowOf(TitleActivity.soundPool).wasResourcePlayed(R.raw.error));

        // nothing selected: the 7 is laid; the computer takes the queen with its queen, shown
        Screens.tap(game, cardX(2), 1700);
        // Hand slot 2 is 107; the queen's capture leaves showCards set until the middle tap after
        // a draw.
        assertEquals(List.of(208, 406, 107), Screens.ids(table));
        assertEquals(List.of(112, 212), Screens.ids(discardOpp));
        assertTrue((Boolean) Screens.field(game, "showCards"));
        Screens.draw(game);
        Screens.tap(game, 540, 1400);
        assertFalse((Boolean) Screens.field(game, "showCards"));

        // both hands played out: four more cards each
        Screens.tap(game, cardX(0), 1700);
        Screens.tap(game, cardX(0), 1700);
        assertEquals(4, hand.size());
        assertEquals(4, oppHand.size());
        assertEquals(32, deck.size());
        Screens.draw(game);
    }

    @Test
    public void draggingTheTableScrollsItAndLightsTheArrows() {
        GameView game = Screens.startGame(Screens.startTitle());
        // With six table cards, slot 5 sits at 1480, off the screen, so only the right arrow is
        // lit.
        Screens.deal(game, new int[] {105, 209, 313, 107}, new int[] {112, 212, 113, 213},
                new int[] {102, 303, 208, 406, 204, 310});
        int lit = Color.rgb(0xff, 0xeb, 0x3b);

        Bitmap frame = Screens.draw(game);
        assertEquals(lit, pixel(game, frame, 1010, 1200));
        assertFalse(lit == pixel(game, frame, 50, 1200));

        // A 300-unit drag to the left scrolls the table, leaving swipe negative and lighting the
        // left arrow.
        Screens.press(game, MotionEvent.ACTION_DOWN, 900, 1300);
        Screens.press(game, MotionEvent.ACTION_MOVE, 600, 1300);
        Screens.press(game, MotionEvent.ACTION_UP, 600, 1300);
        int swipe = Screens.field(game, "swipe");
        assertTrue(swipe < 0);

        frame = Screens.draw(game);
        assertEquals(lit, pixel(game, frame, 50, 1200));
    }

    private static int pixel(GameView game, Bitmap frame, float x, float y) {
        // Scales design units to pixels; ORing in full alpha lets the compare match the opaque
        // Color.rgb.
        return frame.getPixel((int) (x * game.getWidth() / 1080), (int) (y * game.getHeight() / 1920))
                | 0xff000000;
    }
}
