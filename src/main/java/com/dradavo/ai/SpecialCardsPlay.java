/*
 * Captures cards for an automated player. Each method takes a hand, the table and a discard pile,
 * and looks for one hand card whose value equals the summed values of a group of table cards with
 * id above 400. On a match it moves the hand card and the group into discard and removes them from
 * their lists in place. The five methods share one sequence of passes and differ only in the
 * largest group they try first, from five table cards down to one. A final pass lets a hand card
 * valued above 11 take one equal table card, and every capture also calls the inherited
 * setLastPlay(true).
 */
package com.dradavo.ai;

import com.dradavo.Pishpirikfree.Card;

import java.util.List;

// Each method tries to capture table cards with id above 400 using one hand card,
// first by matching the hand card's value with a sum of several table cards, then
// by single-card matches. At most one capture is made per call. After each
// table.remove the later indices shift down by one, hence k - 1, l - 2 and so on.
public class SpecialCardsPlay extends Loop {

    /**
     * Runs the five-card, four-card, three-card, two-card and single-card passes, then the
     * face-card pass, in that order. If any hand card can take a bigger group, that capture wins
     * over every smaller one. Every index tuple is still visited after a capture, so the work
     * grows as hand size times table size to the fifth power.
     */
    void specialFivePlay(List<Card> hand, List<Card> table, List<Card> discard) {
        // Shared by all six passes. Once it is true, every candidate fails its guard and the
        // remaining loops run out without touching the lists, so a second capture cannot happen in
        // the same call.
        boolean stop = false;
        for (int i = 0; i < hand.size(); i++) {
            // Only hand cards valued below 11 enter the sum passes. A card valued exactly 11 fails
            // this test and also the later above-11 test, so no pass in this method ever plays it.
            if (hand.get(i).getValue() < 11) {
                for (int j = 0; j < table.size(); j++) {
                    for (int k = 0; k < table.size(); k++) {
                        for (int l = 0; l < table.size(); l++) {
                            for (int m = 0; m < table.size(); m++) {
                                for (int n = 0; n < table.size(); n++) {
                                    // The five indices must be pairwise distinct so that no table
                                    // card is counted twice. The loops visit tuples in
                                    // lexicographic order, and any reordering of a matching tuple
                                    // also matches. So the first hit always has j < k < l < m < n,
                                    // which is what lets the shifted removals below hit the
                                    // matched cards.
                                    if (!stop && k != j && j != l && k != l && m != k && m != j && m != l && n != l && n != m && n != j && n != k)
                                        if (table.get(j).getId() > 400 && table.get(k).getId() > 400 && table.get(l).getId() > 400 && table.get(m).getId() > 400 && table.get(n).getId() > 400) {
                                            int value = hand.get(i).getValue();
                                            int sum = table.get(j).getValue() + table.get(k).getValue() + table.get(l).getValue() + table.get(m).getValue();
                                            // Equivalent to value == total. For example, a hand 10
                                            // against table values 1, 2, 3, 1, 3 matches at
                                            // indices 0 to 4, since 1+2+3+1+3 = 10.
                                            if (value - (table.get(n).getValue() + sum) == 0) {
                                                // Logs the capture as "S" followed by the string
                                                // form of the hand card and of each taken table
                                                // card.
                                                System.out.println("S" + hand.get(i) + " " + table.get(j) + " " + table.get(k) + " " + table.get(l) + " " + table.get(m) + " " + table.get(n));
                                                // Discard gets the hand card first, then the table
                                                // cards in j, k, l, m, n order. All of them are read
                                                // before any removal, so every get still returns the
                                                // matched card.
                                                discard.add(hand.get(i));
                                                discard.add(table.get(j));
                                                discard.add(table.get(k));
                                                discard.add(table.get(l));
                                                discard.add(table.get(m));
                                                discard.add(table.get(n));
                                                // The hand and the table are separate lists, so
                                                // removing the hand card shifts nothing in the
                                                // table.
                                                hand.remove(i);
                                                // With indices 0 to 4 on a five-card table, every
                                                // call here removes index 0 in turn: 0, 1-1, 2-2,
                                                // 3-3 and 4-4, which leaves the table empty.
                                                table.remove(j);
                                                table.remove(k - 1);
                                                table.remove(l - 2);
                                                table.remove(m - 3);
                                                table.remove(n - 4);
                                                // The enclosing loops keep going over the shortened
                                                // lists, but the stop test now rejects every
                                                // candidate before any card is read.
                                                stop = true;
                                                // Each capture in every method calls the inherited
                                                // setLastPlay(true). No path shown here passes
                                                // false.
                                                setLastPlay(true);
                                            }
                                        }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached with stop still false only when no five-card group matched. It is the same
        // scheme with four indices and three summed before the last card is added.
        for (int i = 0; i < hand.size(); i++) {
            if (hand.get(i).getValue() < 11) {
                for (int j = 0; j < table.size(); j++) {
                    for (int k = 0; k < table.size(); k++) {
                        for (int l = 0; l < table.size(); l++) {
                            for (int m = 0; m < table.size(); m++) {
                                // The six pairwise checks keep the four indices distinct. The
                                // lexicographic argument again ensures the first hit is ascending,
                                // so the m - 3 shift is valid.
                                if (!stop && k != j && j != l && k != l && m != k && m != j && m != l)
                                    if (table.get(j).getId() > 400 && table.get(k).getId() > 400 && table.get(l).getId() > 400 && table.get(m).getId() > 400) {
                                        int value = hand.get(i).getValue();
                                        int sum = table.get(j).getValue() + table.get(k).getValue() + table.get(l).getValue();
                                        // For example, a hand 8 against four table cards of value
                                        // 2 matches at indices 0 to 3, since 2+2+2+2 = 8.
                                        if (value - (table.get(m).getValue() + sum) == 0) {
                                            System.out.println("S" + hand.get(i) + " " + table.get(j) + " " + table.get(k) + " " + table.get(l) + " " + table.get(m));
                                            discard.add(hand.get(i));
                                            discard.add(table.get(j));
                                            discard.add(table.get(k));
                                            discard.add(table.get(l));
                                            discard.add(table.get(m));
                                            hand.remove(i);
                                            // Trace for indices 0 to 3 on a four-card table:
                                            // remove(0), then k-1 = 0, l-2 = 0 and m-3 = 0,
                                            // emptying it.
                                            table.remove(j);
                                            table.remove(k - 1);
                                            table.remove(l - 2);
                                            table.remove(m - 3);
                                            stop = true;
                                            setLastPlay(true);
                                        }
                                    }
                            }
                        }
                    }
                }
            }
        }
        // Three-card pass, tried only when no group of five or four matched for any hand card.
        for (int i = 0; i < hand.size(); i++) {
            if (hand.get(i).getValue() < 11) {
                for (int j = 0; j < table.size(); j++) {
                    for (int k = 0; k < table.size(); k++) {
                        for (int l = 0; l < table.size(); l++) {
                            if (!stop && k != j && k != l && l != j)
                                if (table.get(j).getId() > 400 && table.get(k).getId() > 400 && table.get(l).getId() > 400) {
                                    int value = hand.get(i).getValue();
                                    int sum = table.get(j).getValue() + table.get(k).getValue();
                                    // For example, a hand 9 against table values 2, 3 and 4 first
                                    // matches at j=0, k=1, l=2, since 2+3+4 = 9. The permutation
                                    // j=0, k=2, l=1 also sums to 9 but comes later in loop order.
                                    if (value - (table.get(l).getValue() + sum) == 0) {
                                        System.out.println("S" + hand.get(i) + " " + table.get(j) + " " + table.get(k) + " " + table.get(l));
                                        discard.add(hand.get(i));
                                        discard.add(table.get(j));
                                        discard.add(table.get(k));
                                        discard.add(table.get(l));
                                        hand.remove(i);
                                        // Trace on the table [2, 3, 4]: remove(0) gives [3, 4],
                                        // remove(1-1) gives [4], and remove(2-2) gives an empty
                                        // table.
                                        table.remove(j);
                                        table.remove(k - 1);
                                        table.remove(l - 2);
                                        stop = true;
                                        setLastPlay(true);
                                    }
                                }
                        }
                    }
                }
            }
        }
        // Two-card pass: the hand value must equal the sum of two distinct table cards, both with
        // id above 400.
        for (int i = 0; i < hand.size(); i++) {
            if (hand.get(i).getValue() < 11) {
                for (int j = 0; j < table.size(); j++) {
                    for (int k = 0; k < table.size(); k++) {
                        if (!stop && j != k)
                            if (table.get(j).getId() > 400 && table.get(k).getId() > 400) {
                                int value = hand.get(i).getValue();
                                int tableValue = table.get(j).getValue();
                                // For example, a hand 7 against table values 3 and 4 matches at
                                // j=0, k=1 and removes index 0 twice. The pair j=1, k=0 is never
                                // reached because stop is already set.
                                if (value - (table.get(k).getValue() + tableValue) == 0) {
                                    System.out.println("S" + hand.get(i) + " " + table.get(j) + " " + table.get(k));
                                    discard.add(hand.get(i));
                                    discard.add(table.get(j));
                                    discard.add(table.get(k));
                                    hand.remove(i);
                                    table.remove(j);
                                    table.remove(k - 1);
                                    stop = true;
                                    setLastPlay(true);
                                }
                            }
                    }
                }
            }
        }
        // Single-card pass. The first hand card in hand order takes the first equal table card in
        // table order.
        for (int i = 0; i < hand.size(); i++) {
            if (hand.get(i).getValue() < 11) {
                for (int j = 0; j < table.size(); j++) {
                    if (table.get(j).getId() > 400 && !stop) {
                        if (hand.get(i).getValue() - table.get(j).getValue() == 0) {
                            System.out.println("S" + hand.get(i) + " " + table.get(j));
                            discard.add(hand.get(i));
                            discard.add(table.get(j));
                            // Only one card leaves each list here, so no index shift is needed.
                            hand.remove(i);
                            table.remove(j);
                            stop = true;
                            setLastPlay(true);
                        }
                    }
                }
            }
        }
        // Last pass, for hand cards valued above 11, which every sum pass skips. They can only
        // take a single table card of the same value, and unlike the other passes nothing is
        // logged.
        for (int i = 0; i < hand.size(); i++) {
            for (int j = 0; j < table.size(); j++) {
                // The value test sits inside the loop over table cards, so the hand card is
                // re-read for each table card. When the hand or table is empty, nothing runs and
                // the lists stay unchanged.
                if (table.get(j).getId() > 400 && !stop && hand.get(i).getValue() > 11) {
                    if (hand.get(i).getValue() == table.get(j).getValue()) {
                        discard.add(hand.get(i));
                        discard.add(table.get(j));
                        hand.remove(i);
                        table.remove(j);
                        stop = true;
                        setLastPlay(true);
                    }
                }
            }
        }
    }

    /**
     * Same passes as specialFivePlay without the five-card one, so groups top out at four table
     * cards. The cost per call drops to hand size times table size to the fourth power.
     */
    void specialFourPlay(List<Card> hand, List<Card> table, List<Card> discard) {
        // Guards all five passes of this method, so at most one capture happens per call.
        boolean stop = false;
        for (int i = 0; i < hand.size(); i++) {
            if (hand.get(i).getValue() < 11) {
                for (int j = 0; j < table.size(); j++) {
                    for (int k = 0; k < table.size(); k++) {
                        for (int l = 0; l < table.size(); l++) {
                            for (int m = 0; m < table.size(); m++) {
                                // The four indices must be distinct, and the first match found is
                                // always in ascending order. That ordering is what the m - 3
                                // removal below depends on.
                                if (!stop && k != j && j != l && k != l && m != k && m != j && m != l)
                                    if (table.get(j).getId() > 400 && table.get(k).getId() > 400 && table.get(l).getId() > 400 && table.get(m).getId() > 400) {
                                        int value = hand.get(i).getValue();
                                        int sum = table.get(j).getValue() + table.get(k).getValue() + table.get(l).getValue();
                                        // For example, a hand 10 against table values 1, 2, 3 and
                                        // 4 matches at indices 0 to 3, since 1+2+3+4 = 10.
                                        if (value - (table.get(m).getValue() + sum) == 0) {
                                            System.out.println("S" + hand.get(i) + " " + table.get(j) + " " + table.get(k) + " " + table.get(l) + " " + table.get(m));
                                            discard.add(hand.get(i));
                                            discard.add(table.get(j));
                                            discard.add(table.get(k));
                                            discard.add(table.get(l));
                                            discard.add(table.get(m));
                                            hand.remove(i);
                                            // Each later index is reduced by the number of cards
                                            // already removed before it.
                                            table.remove(j);
                                            table.remove(k - 1);
                                            table.remove(l - 2);
                                            table.remove(m - 3);
                                            stop = true;
                                            setLastPlay(true);
                                        }
                                    }
                            }
                        }
                    }
                }
            }
        }
        // Runs only when no four-card group matched any hand card below 11.
        for (int i = 0; i < hand.size(); i++) {
            if (hand.get(i).getValue() < 11) {
                for (int j = 0; j < table.size(); j++) {
                    for (int k = 0; k < table.size(); k++) {
                        for (int l = 0; l < table.size(); l++) {
                            if (!stop && k != j && k != l && l != j)
                                if (table.get(j).getId() > 400 && table.get(k).getId() > 400 && table.get(l).getId() > 400) {
                                    int value = hand.get(i).getValue();
                                    int sum = table.get(j).getValue() + table.get(k).getValue();
                                    // For example, a hand 6 against table values 1, 2 and 3
                                    // matches at j=0, k=1, l=2, since 1+2+3 = 6.
                                    if (value - (table.get(l).getValue() + sum) == 0) {
                                        System.out.println("S" + hand.get(i) + " " + table.get(j) + " " + table.get(k) + " " + table.get(l));
                                        discard.add(hand.get(i));
                                        discard.add(table.get(j));
                                        discard.add(table.get(k));
                                        discard.add(table.get(l));
                                        hand.remove(i);
                                        // For the match at indices 0, 1 and 2, each of the three
                                        // removals takes index 0.
                                        table.remove(j);
                                        table.remove(k - 1);
                                        table.remove(l - 2);
                                        stop = true;
                                        setLastPlay(true);
                                    }
                                }
                        }
                    }
                }
            }
        }
        // Two-card pass; any pair of distinct indices can match, but loop order makes the first
        // hit have j < k.
        for (int i = 0; i < hand.size(); i++) {
            if (hand.get(i).getValue() < 11) {
                for (int j = 0; j < table.size(); j++) {
                    for (int k = 0; k < table.size(); k++) {
                        if (!stop && j != k)
                            if (table.get(j).getId() > 400 && table.get(k).getId() > 400) {
                                int value = hand.get(i).getValue();
                                int tableValue = table.get(j).getValue();
                                if (value - (table.get(k).getValue() + tableValue) == 0) {
                                    System.out.println("S" + hand.get(i) + " " + table.get(j) + " " + table.get(k));
                                    discard.add(hand.get(i));
                                    discard.add(table.get(j));
                                    discard.add(table.get(k));
                                    // The hand card comes out first. The table then drops index j
                                    // and then k - 1, because k sat after j.
                                    hand.remove(i);
                                    table.remove(j);
                                    table.remove(k - 1);
                                    stop = true;
                                    setLastPlay(true);
                                }
                            }
                    }
                }
            }
        }
        // One-for-one pass for hand cards below 11, tried only after every group pass failed.
        for (int i = 0; i < hand.size(); i++) {
            if (hand.get(i).getValue() < 11) {
                for (int j = 0; j < table.size(); j++) {
                    if (table.get(j).getId() > 400 && !stop) {
                        if (hand.get(i).getValue() - table.get(j).getValue() == 0) {
                            System.out.println("S" + hand.get(i) + " " + table.get(j));
                            discard.add(hand.get(i));
                            discard.add(table.get(j));
                            hand.remove(i);
                            table.remove(j);
                            stop = true;
                            setLastPlay(true);
                        }
                    }
                }
            }
        }
        // Face-card pass: a hand card above 11 takes one equal-valued table card with id above
        // 400, without logging.
        for (int i = 0; i < hand.size(); i++) {
            for (int j = 0; j < table.size(); j++) {
                if (table.get(j).getId() > 400 && !stop && hand.get(i).getValue() > 11) {
                    if (hand.get(i).getValue() == table.get(j).getValue()) {
                        discard.add(hand.get(i));
                        discard.add(table.get(j));
                        hand.remove(i);
                        table.remove(j);
                        stop = true;
                        setLastPlay(true);
                    }
                }
            }
        }
    }

    /**
     * Starts with groups of three table cards, then two, then one, then the face-card match. It
     * shares the stop scheme of the larger methods, so only the first match found is taken.
     */
    void specialThreePlay(List<Card> hand, List<Card> table, List<Card> discard) {
        boolean stop = false;
        for (int i = 0; i < hand.size(); i++) {
            if (hand.get(i).getValue() < 11) {
                for (int j = 0; j < table.size(); j++) {
                    for (int k = 0; k < table.size(); k++) {
                        for (int l = 0; l < table.size(); l++) {
                            // Three distinct indices are needed; the first hit is ascending, so l
                            // - 2 below still names the matched card.
                            if (!stop && k != j && k != l && l != j)
                                if (table.get(j).getId() > 400 && table.get(k).getId() > 400 && table.get(l).getId() > 400) {
                                    int value = hand.get(i).getValue();
                                    int sum = table.get(j).getValue() + table.get(k).getValue();
                                    // For example, a hand 5 against table values 1, 1 and 3
                                    // matches at indices 0 to 2, since 1+1+3 = 5.
                                    if (value - (table.get(l).getValue() + sum) == 0) {
                                        System.out.println("S" + hand.get(i) + " " + table.get(j) + " " + table.get(k) + " " + table.get(l));
                                        discard.add(hand.get(i));
                                        discard.add(table.get(j));
                                        discard.add(table.get(k));
                                        discard.add(table.get(l));
                                        hand.remove(i);
                                        // After j is removed, both later indices move down one,
                                        // and after k - 1 is removed, l has moved down two.
                                        table.remove(j);
                                        table.remove(k - 1);
                                        table.remove(l - 2);
                                        stop = true;
                                        setLastPlay(true);
                                    }
                                }
                        }
                    }
                }
            }
        }
        // Reached only when no three-card group summed to any hand card's value.
        for (int i = 0; i < hand.size(); i++) {
            if (hand.get(i).getValue() < 11) {
                for (int j = 0; j < table.size(); j++) {
                    for (int k = 0; k < table.size(); k++) {
                        if (!stop && j != k)
                            if (table.get(j).getId() > 400 && table.get(k).getId() > 400) {
                                int value = hand.get(i).getValue();
                                int tableValue = table.get(j).getValue();
                                // For example, a hand 9 against table values 4 and 5 matches with
                                // j=0, k=1.
                                if (value - (table.get(k).getValue() + tableValue) == 0) {
                                    System.out.println("S" + hand.get(i) + " " + table.get(j) + " " + table.get(k));
                                    discard.add(hand.get(i));
                                    discard.add(table.get(j));
                                    discard.add(table.get(k));
                                    hand.remove(i);
                                    table.remove(j);
                                    table.remove(k - 1);
                                    stop = true;
                                    setLastPlay(true);
                                }
                            }
                    }
                }
            }
        }
        // Single-card pass for hand cards below 11. Table cards with id 400 or less are never
        // taken, even when their value matches.
        for (int i = 0; i < hand.size(); i++) {
            if (hand.get(i).getValue() < 11) {
                for (int j = 0; j < table.size(); j++) {
                    if (table.get(j).getId() > 400 && !stop) {
                        if (hand.get(i).getValue() - table.get(j).getValue() == 0) {
                            System.out.println("S" + hand.get(i) + " " + table.get(j));
                            discard.add(hand.get(i));
                            discard.add(table.get(j));
                            hand.remove(i);
                            table.remove(j);
                            stop = true;
                            setLastPlay(true);
                        }
                    }
                }
            }
        }
        // A hand card above 11 can only take one equal table card; values of exactly 11 are
        // skipped here as well.
        for (int i = 0; i < hand.size(); i++) {
            for (int j = 0; j < table.size(); j++) {
                if (table.get(j).getId() > 400 && !stop && hand.get(i).getValue() > 11) {
                    if (hand.get(i).getValue() == table.get(j).getValue()) {
                        discard.add(hand.get(i));
                        discard.add(table.get(j));
                        hand.remove(i);
                        table.remove(j);
                        stop = true;
                        setLastPlay(true);
                    }
                }
            }
        }
    }

    /**
     * Tries pairs first, then single cards, then the face-card match, with the same stop flag
     * limiting each call to one capture.
     */
    void specialTwoPlay(List<Card> hand, List<Card> table, List<Card> discard) {
        boolean stop = false;
        for (int i = 0; i < hand.size(); i++) {
            if (hand.get(i).getValue() < 11) {
                for (int j = 0; j < table.size(); j++) {
                    for (int k = 0; k < table.size(); k++) {
                        // With fewer than two table cards, no pair of distinct indices exists and
                        // this pass never matches.
                        if (!stop && j != k)
                            if (table.get(j).getId() > 400 && table.get(k).getId() > 400) {
                                int value = hand.get(i).getValue();
                                int tableValue = table.get(j).getValue();
                                // For example, a hand 4 against table values 1 and 3 matches with
                                // j=0, k=1, since 1+3 = 4.
                                if (value - (table.get(k).getValue() + tableValue) == 0) {
                                    System.out.println("S" + hand.get(i) + " " + table.get(j) + " " + table.get(k));
                                    discard.add(hand.get(i));
                                    discard.add(table.get(j));
                                    discard.add(table.get(k));
                                    hand.remove(i);
                                    table.remove(j);
                                    // Since the first hit always has k > j, removing j moves the
                                    // second card to k - 1.
                                    table.remove(k - 1);
                                    stop = true;
                                    setLastPlay(true);
                                }
                            }
                    }
                }
            }
        }
        // Runs only when no pair matched. It takes one table card equal to a hand card valued
        // below 11.
        for (int i = 0; i < hand.size(); i++) {
            if (hand.get(i).getValue() < 11) {
                for (int j = 0; j < table.size(); j++) {
                    if (table.get(j).getId() > 400 && !stop) {
                        if (hand.get(i).getValue() - table.get(j).getValue() == 0) {
                            System.out.println("S" + hand.get(i) + " " + table.get(j));
                            discard.add(hand.get(i));
                            discard.add(table.get(j));
                            hand.remove(i);
                            table.remove(j);
                            stop = true;
                            setLastPlay(true);
                        }
                    }
                }
            }
        }
        // Covers hand cards valued above 11, each of which can take only one equal-valued table
        // card with id above 400.
        for (int i = 0; i < hand.size(); i++) {
            for (int j = 0; j < table.size(); j++) {
                if (table.get(j).getId() > 400 && !stop && hand.get(i).getValue() > 11) {
                    if (hand.get(i).getValue() == table.get(j).getValue()) {
                        discard.add(hand.get(i));
                        discard.add(table.get(j));
                        hand.remove(i);
                        table.remove(j);
                        stop = true;
                        setLastPlay(true);
                    }
                }
            }
        }
    }

    /**
     * Makes only one-for-one captures: first a hand card below 11 against an equal table card,
     * then a hand card above 11 the same way. With an empty hand or table, both passes are skipped
     * and nothing changes.
     */
    void specialOnePlay(List<Card> hand, List<Card> table, List<Card> discard) {
        boolean stop = false;
        for (int i = 0; i < hand.size(); i++) {
            if (hand.get(i).getValue() < 11) {
                for (int j = 0; j < table.size(); j++) {
                    if (table.get(j).getId() > 400 && !stop) {
                        // Same as value equality. For example, a hand 7 takes the first table card
                        // of value 7 whose id is above 400.
                        if (hand.get(i).getValue() - table.get(j).getValue() == 0) {
                            System.out.println("S" + hand.get(i) + " " + table.get(j));
                            discard.add(hand.get(i));
                            discard.add(table.get(j));
                            // With the hand card and the table card already copied to discard,
                            // removing them by index is the last step of the capture.
                            hand.remove(i);
                            table.remove(j);
                            stop = true;
                            setLastPlay(true);
                        }
                    }
                }
            }
        }
        // Reached with stop still false only if no hand card below 11 found an equal table card
        // above.
        for (int i = 0; i < hand.size(); i++) {
            for (int j = 0; j < table.size(); j++) {
                // Ids are checked only on table cards; hand cards are never filtered by id in any
                // pass.
                if (table.get(j).getId() > 400 && !stop && hand.get(i).getValue() > 11) {
                    if (hand.get(i).getValue() == table.get(j).getValue()) {
                        discard.add(hand.get(i));
                        discard.add(table.get(j));
                        hand.remove(i);
                        table.remove(j);
                        stop = true;
                        setLastPlay(true);
                    }
                }
            }
        }
    }

}
