/*
 * Calls Computer's move methods directly on small hand, table and pile lists built from ids. Each
 * test then checks where every card went and what getLastPlay reports. edec, mdec and hdec are
 * paired here with Easy, Normal and Hard, and loopBlackJack is tested with its random roll fixed.
 */
package com.dradavo.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dradavo.Pishpirikfree.Card;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The computer's play: each call makes one move on the hand, table and pile it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class ComputerTest {

    /**
     * JUnit makes a new instance for each test, so the computer and both piles start fresh; opp is
     * passed along but never checked.
     */
    private final Computer ai = new Computer();
    private final List<Card> discard = new ArrayList<Card>();
    private final List<Card> opp = new ArrayList<Card>();

    private static List<Card> cards(int... ids) {
        List<Card> list = new ArrayList<Card>();
        for (int id : ids) {
            list.add(new Card(id));
        }
        return list;
    }

    private static List<Integer> ids(List<Card> list) {
        List<Integer> ids = new ArrayList<Integer>();
        for (Card card : list) {
            ids.add(card.getId());
        }
        return ids;
    }

    @Test
    public void normalTakesTableCardsWhoseSumMatchesAHandCard() {
        List<Card> hand = cards(213, 107);
        List<Card> table = cards(303, 209, 204);

        // 3 + 4 = 7: the 107 takes 303 and 204, and 209 stays.
        ai.mdec(hand, table, discard, opp);

        assertEquals(List.of(107, 303, 204), ids(discard));
        assertEquals(List.of(209), ids(table));
        assertEquals(List.of(213), ids(hand));
        assertTrue(ai.getLastPlay());
    }

    @Test
    public void hardSweepsTheTableWithAJackWhenTheTwoOfClubsLiesThere() {
        List<Card> hand = cards(105, 311);
        List<Card> table = cards(402, 107, 209);

        // The jack 311 takes the whole table, the two of clubs included, and the 5 stays in hand.
        ai.hdec(hand, table, discard, opp);

        assertEquals(List.of(311, 402, 107, 209), ids(discard));
        assertTrue(table.isEmpty());
        assertEquals(List.of(105), ids(hand));
    }

    @Test
    public void onAnEmptyTableACardIsLaidAndClubsAreHeldBack() {
        List<Card> hand = cards(405, 206, 308);
        List<Card> table = new ArrayList<Card>();

        // With nothing to take, 206 is laid, and the club 405 and the 308 are kept.
        ai.mdec(hand, table, discard, opp);

        assertEquals(List.of(206), ids(table));
        assertEquals(List.of(405, 308), ids(hand));
        assertTrue(discard.isEmpty());
        assertFalse(ai.getLastPlay());
    }

    @Test
    public void aLastJackThatLosesTheRollIsLaidOnAnEmptyTable() {
        ((LoopyBits) ai).rn = new Random() {
            // nextInt always returns its top value, bound - 1, so the roll comes out the same
            // every run and the jack loses it.
            @Override
            public int nextInt(int bound) {
                return bound - 1;
            }
        };
        List<Card> hand = cards(311);
        List<Card> table = new ArrayList<Card>();

        ai.loopBlackJack(hand, table, discard);

        assertEquals(List.of(311), ids(table));
        assertTrue(hand.isEmpty());
        assertTrue(discard.isEmpty());
        assertFalse(ai.getLastPlay());
    }

    @Test
    public void hardTakesTwoClubsWhereNormalTakesTheFirstSum() {
        List<Card> table = cards(403, 404, 205, 302);
        // Normal takes the first sum it finds, 3 + 2, with the 5.
        ai.mdec(cards(105, 107), table, discard, opp);
        assertEquals(List.of(105, 403, 302), ids(discard));

        discard.clear();
        table = cards(403, 404, 205, 302);
        // Hard takes the two clubs, 3 + 4, with the 7, leaving 205 and 302.
        ai.hdec(cards(105, 107), table, discard, opp);
        assertEquals(List.of(107, 403, 404), ids(discard));
        assertEquals(List.of(205, 302), ids(table));
    }

    @Test
    public void lastPlayTellsWhetherTheLatestMoveCapturedOnEachDifficulty() {
        // Easy: a single match, then a card laid on an empty table
        ai.edec(cards(105, 206), cards(205), discard, opp);
        // discard keeps every capture across these calls; only getLastPlay is checked.
        assertTrue(ai.getLastPlay());
        ai.edec(cards(206), new ArrayList<Card>(), discard, opp);
        assertFalse(ai.getLastPlay());

        // Normal
        ai.mdec(cards(105, 206), cards(205), discard, opp);
        assertTrue(ai.getLastPlay());
        ai.mdec(cards(206), new ArrayList<Card>(), discard, opp);
        assertFalse(ai.getLastPlay());

        // Hard: a laid card, a capture of clubs by sum, and a laid card again
        ai.hdec(cards(206), new ArrayList<Card>(), discard, opp);
        assertFalse(ai.getLastPlay());
        // This is the same clubs capture as in the test above.
        ai.hdec(cards(105, 107), cards(403, 404, 205, 302), discard, opp);
        assertTrue(ai.getLastPlay());
        ai.hdec(cards(206), new ArrayList<Card>(), discard, opp);
        assertFalse(ai.getLastPlay());
    }
}
