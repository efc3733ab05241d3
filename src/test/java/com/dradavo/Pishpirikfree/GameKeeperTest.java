/*
 * Checks GameKeeper's round scoring on full 52-card splits, where the cards the player took decide
 * scoreH, scoreO and clubsH.
 */
package com.dradavo.Pishpirikfree;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A round's points from both piles.
 */
@RunWith(RobolectricTestRunner.class)
public class GameKeeperTest {

    /** Scores a round in which the player took the given cards and the computer the rest. */
    private static GameKeeper score(List<Integer> taken) {
        List<Card> hand = new ArrayList<Card>();
        List<Card> opp = new ArrayList<Card>();
        // Makes each id from 101 to 413 once; the player's pile gets the taken ids and the
        // computer's pile gets the rest.
        for (int suit = 100; suit <= 400; suit += 100) {
            for (int rank = 1; rank <= 13; rank++) {
                (taken.contains(suit + rank) ? hand : opp).add(new Card(suit + rank));
            }
        }
        GameKeeper keeper = new GameKeeper();
        // score also draws, so it needs a canvas on a small bitmap and a paint.
        keeper.score(hand, opp, new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)),
                0, 0, 1, new Paint());
        return keeper;
    }

    /** The given ids, then plain cards (no club, no ten of diamonds) up to count. */
    private static List<Integer> cards(int count, int... first) {
        List<Integer> ids = new ArrayList<Integer>();
        for (int id : first) {
            ids.add(id);
        }
        // Ranks 1 to 9 of the 200, 300 and 100 suits give up to 27 fillers, enough for cards(27).
        for (int suit : new int[] {200, 300, 100}) {
            for (int rank = 1; rank <= 9 && ids.size() < count; rank++) {
                ids.add(suit + rank);
            }
        }
        return ids;
    }

    @Test
    public void moreThanSixClubsTheTwoOfClubsAndTheTenOfDiamondsEachScoreOne() {
        // Seven clubs, with the two of clubs and 110, give the player 3; the computer's 32 cards
        // give it 2.
        GameKeeper keeper = score(cards(20, 401, 402, 403, 404, 405, 406, 407, 110));
        assertEquals(3, keeper.scoreH);
        assertEquals(2, keeper.scoreO);
        assertEquals(7, keeper.clubsH);

        // Six clubs leave the computer seven; with the two of clubs, 110 and more cards, it gets
        // 5.
        keeper = score(cards(20, 401, 403, 404, 405, 406, 407));
        assertEquals(0, keeper.scoreH);
        assertEquals(5, keeper.scoreO);
        assertEquals(6, keeper.clubsH);
    }

    @Test
    public void moreThan26CardsScoreTwoAndNoneOn26() {
        assertEquals(2, score(cards(27)).scoreH);
        GameKeeper tie = score(cards(26));
        // At 26 cards each, the card points go to nobody.
        assertEquals(0, tie.scoreH);
        assertEquals(3, tie.scoreO);
        assertEquals(5, score(cards(25)).scoreO);
    }
}
