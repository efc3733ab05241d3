/*
 * Drives GameView under Robolectric on a 360 x 640 dp xxhdpi screen, which is 1080 x 1920 pixels,
 * so design points map one to one onto pixels. One test plays a whole game, one forces end scores,
 * and one calls the private playCheck directly. Screens supplies the taps, the frames drawn after
 * them, and reflective reads and writes of private fields. The tests keep the game's lists once
 * read and check them after later taps. The end screen's score is read only after a draw.
 */
package com.dradavo.Pishpirikfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The end of a round (the popup, Continue, Quit) and of a game (the end screen, its score and
 * sound, the high scores, Retry).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameEndTest {

    /**
     * Gives every sound source a 100 ms length and no preparation delay, so the shadow player can
     * prepare and play the end screen's sound.
     */
    @Before
    public void mediaPlays() {
        // The device's part: the win and lose sounds are media that it can play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * Unboxes a Boolean field; a name that GameView lacks fails the test through the
     * AssertionError from Screens.field.
     */
    private static boolean flag(GameView game, String name) {
        return (Boolean) Screens.field(game, name);
    }

    private static int points(GameView game, String name) {
        return (Integer) Screens.field(game, name);
    }

    /** Plays as a user would, laying the first hand card, until a round or the game is over. */
    private static void playToRoundEnd(GameView game) {
        List<Card> hand = Screens.field(game, "myHand");
        // Runs while resume holds; the 200-tap cap turns a round that never ends into a failed
        // assertion below instead of an endless loop.
        for (int taps = 0; flag(game, "resume") && taps < 200; taps++) {
            if (flag(game, "myTurn") && !flag(game, "showCards") && !hand.isEmpty()) {
                // (130, 1700) is the first hand card, cardX(0) in PlayRoundTest; in any other
                // state the tap goes to the middle, which also dismisses shown cards.
                Screens.tap(game, 130, 1700);
            } else {
                Screens.tap(game, 540, 1400);
            }
            // Draws after each tap as the device would; the end score, for one, is only set by a
            // draw.
            Screens.draw(game);
        }
        assertFalse(flag(game, "resume"));
    }

    @Test
    public void roundsArePlayedToTheEndOfAGame() {
        TitleActivity title = Screens.startTitle();
        GameView game = Screens.startGame(title);
        List<Card> table = Screens.field(game, "table");
        List<Card> discardHand = Screens.field(game, "discardHand");
        List<Card> discardOpp = Screens.field(game, "discardOpp");
        int rounds = 0;
        // endGame stays true while the game goes on and turns false once a side has won; each pass
        // plays one round and taps Continue.
        while (flag(game, "endGame")) {
            playToRoundEnd(game);
            List<Boolean> checkPlayed = Screens.field(game, "checkPlayed");
            List<Boolean> lastPlay = Screens.field(game, "lastPlay");
            // 24 moves each: 52 cards less the 4 first laid on the table leave 48, dealt 4 at a
            // time to two players.
            assertEquals(24, checkPlayed.size());
            assertEquals(24, lastPlay.size());
            // the popup: the last table cards went to a pile, and the round is scored
            assertTrue(table.isEmpty());
            // Every card ends in one of the two piles once the table is cleared.
            assertEquals(52, discardHand.size() + discardOpp.size());
            int before = points(game, "playerGamePoint") + points(game, "oppGamePoint");
            boolean starter = flag(game, "myTurnGame");
            // (760, 1250) is Continue on the round popup; the round's points are only added by
            // this tap.
            Screens.tap(game, 760, 1250);
            // A round gives 5 points: 1 for most clubs, 1 each for the two of clubs and the ten of
            // diamonds, and 2 for more cards. On a 26-26 split the 2 go to nobody, leaving 3, as
            // GameKeeperTest shows.
            int round = discardHand.size() == 26 ? 3 : 5;
            assertEquals(before + round,
                    points(game, "playerGamePoint") + points(game, "oppGamePoint"));
            // The side that starts alternates from round to round.
            assertNotEquals(starter, flag(game, "myTurnGame"));
            assertEquals(4, ((List<?>) Screens.field(game, "myHand")).size());
            rounds++;
        }
        // With at most 5 points a round, passing 20 takes several rounds.
        assertTrue(rounds >= 4);
        int player = points(game, "playerGamePoint");
        int opp = points(game, "oppGamePoint");
        assertTrue(player > 20 || opp > 20);

        // the end screen: the score, its sound, and the high score table
        Screens.draw(game);
        long score = Screens.field(game, "score");
        // The score is positive only for a win.
        assertEquals(player > opp, score > 0);
        assertTrue(GameActivity.mediaPlayerW.isPlaying());
        SharedPreferences preferences = GameActivity.preferences;
        // The preferences start empty in each test, so this game's score takes the first slot.
        assertEquals(score, preferences.getLong("localHighScoreSet", 0));

        // Quit goes back to the title screen, Retry starts again from 0 points
        Screens.tap(game, 320, 1250);
        assertEquals(TitleActivity.class.getName(),
                shadowOf(title).getNextStartedActivity().getComponent().getClassName());
        // Retry sits at (760, 1250), the same spot as Continue, and starts a new game at 0 to 0.
        Screens.tap(game, 760, 1250);
        assertTrue(flag(game, "endGame"));
        assertEquals(0, points(game, "playerGamePoint") + points(game, "oppGamePoint"));
    }

    /** Ends the game with these points, taking totalTime ms, and draws the end screen. */
    private static long endGame(GameView game, int player, int opp) {
        // Writes the final points straight into the game; the middle tap then moves on to the end
        // screen.
        Screens.set(game, "playerGamePoint", player);
        Screens.set(game, "oppGamePoint", opp);
        Screens.tap(game, 540, 1400);
        // A fixed play time keeps the score the same from run to run, so two scores compare by
        // their points alone.
        Screens.set(game, "totalTime", 100000L);
        Screens.draw(game);
        return Screens.field(game, "score");
    }

    @Test
    public void highScoresRankAgainstTheStoredScoresAfterARetry() {
        GameView game = Screens.startGame(Screens.startTitle());
        SharedPreferences preferences = GameActivity.preferences;

        // 21:16 is expected to outscore 21:18; both are wins, so both are positive and fill slots
        // one and two in that order.
        long first = endGame(game, 21, 16);
        Screens.tap(game, 760, 1250);
        long second = endGame(game, 21, 18);
        assertTrue(first > second && second > 0);
        assertEquals(first, preferences.getLong("localHighScoreSet", 0));
        assertEquals(second, preferences.getLong("localHighScoreSet2", 0));

        Screens.tap(game, 760, 1250);
        // 22:10 beats both and pushes them down a slot; the loss after it scores 0 and leaves the
        // three slots as they are.
        long best = endGame(game, 22, 10);
        Screens.tap(game, 760, 1250);
        assertEquals(0, endGame(game, 10, 21));
        assertEquals(best, preferences.getLong("localHighScoreSet", 0));
        assertEquals(first, preferences.getLong("localHighScoreSet2", 0));
        assertEquals(second, preferences.getLong("localHighScoreSet3", 0));
    }

    @Test
    public void lastTableCardsGoToTheNewestSideThatAloneCaptured() throws Exception {
        GameView game = Screens.startGame(Screens.startTitle());
        List<Card> table = Screens.field(game, "table");
        List<Card> discardHand = Screens.field(game, "discardHand");
        List<Card> discardOpp = Screens.field(game, "discardOpp");
        // player's captures, computer's captures, and who gets the table (H, O, or - for nobody)
        boolean[][][] moves = {
                {{false, true, false}, {false, false, true}},
                {{false, true, true}, {false, false, true}},
                {{false, false, false}, {false, true, false}},
                {{true, false}, {false, false}},
                {{false}, {true}},
        };
        String[] expected = {"O", "H", "O", "H", "-"};
        // playCheck is private, so it is reached by reflection; it moves what lies on the table to
        // a pile according to the move flags.
        java.lang.reflect.Method playCheck = GameView.class.getDeclaredMethod("playCheck");
        playCheck.setAccessible(true);
        for (int c = 0; c < moves.length; c++) {
            // Each case starts with 105 and 206 on the table, both piles emptied, and flag lists
            // holding only that case's moves, oldest first.
            Screens.deal(game, new int[0], new int[0], new int[] {105, 206});
            discardHand.clear();
            discardOpp.clear();
            List<Boolean> checkPlayed = Screens.field(game, "checkPlayed");
            List<Boolean> lastPlay = Screens.field(game, "lastPlay");
            checkPlayed.clear();
            lastPlay.clear();
            for (int i = 0; i < moves[c][0].length; i++) {
                checkPlayed.add(moves[c][0][i]);
                lastPlay.add(moves[c][1][i]);
            }
            // In case 0 the newest move is the computer's alone, so O. In case 1 both sides
            // captured on the newest move, so the move before, the player's alone, gives H. Case
            // 4, a single move taken by the computer, expects the table left where it is.
            playCheck.invoke(game);
            // "?" marks cards found in no expected place, failing the test with the case number.
            String got = discardHand.size() == 2 ? "H" : discardOpp.size() == 2 ? "O"
                    : table.size() == 2 ? "-" : "?";
            assertEquals("case " + c, expected[c], got);
        }
    }
}
