/*
 * Chooses and performs one move for a computer player by changing the hand, table and discard
 * lists passed to each method. The capture methods look for a hand card whose value equals one
 * table card or the sum of two to seven distinct table cards. On a match they move that hand card
 * and the matched table cards into discard and remove them from their lists. Other methods sweep
 * the whole table with a value-11 card or lay a hand card onto the table. Every move method does
 * nothing while the shared stop flag is true and sets it after acting, so calling several in a row
 * makes at most one move, and lastPlay tells afterwards whether that move captured cards.
 */
package com.dradavo.ai;

import com.dradavo.Pishpirikfree.Card;

import java.util.List;
import java.util.Random;

/**
 * The move methods share the two flags below, so what a call does depends on which methods already
 * ran on the same instance.
 */
public class LoopyBits {
    /**
     * True only when the most recent move method that acted captured cards into discard; each move
     * method clears it before searching, and laying a card onto the table leaves it false.
     */
    private boolean lastPlay = false;
    /**
     * Tested at the top of every move method and set by whichever one makes a move; nothing in
     * this class sets it back to false, so it has to be cleared from outside before this instance
     * can make another move.
     */
    boolean stop = false;
    /**
     * Used only by loopBlackJack, to decide whether a value-11 card sweeps the table before it is
     * the last card in hand.
     */
    Random rn = new Random();

    /**
     * Looks for a hand card below 11 whose value equals the sum of seven distinct table cards,
     * trying hand cards left to right and index tuples in nested-loop order, so the first match
     * reached is the one taken. It visits table.size() to the seventh power tuples per hand card,
     * so a table of 10 cards means ten million checks before any early return.
     */
    void loopSeven(List<Card> hand, List<Card> table, List<Card> discard) {
        if (!stop) {
            // Cleared before searching so that a search which finds nothing reports no capture,
            // whatever lastPlay held from an earlier turn.
            lastPlay = false;
            for (int i = 0; i < hand.size(); i++) {
                // Only hand cards valued below 11 may capture by sum; higher values go through
                // loopFace, and value 11 through loopTen and loopBlackJack.
                if (hand.get(i).getValue() < 11){
                    for (int j = 0; j < table.size(); j++) {
                        for (int k = 0; k < table.size(); k++) {
                            for (int l = 0; l < table.size(); l++) {
                                for (int m = 0; m < table.size(); m++) {
                                    for (int n = 0; n < table.size(); n++) {
                                        for (int o = 0; o < table.size(); o++) {
                                            for (int p = 0; p < table.size(); p++) {
                                                // All seven indices must differ so that no table
                                                // card is counted twice; with fewer than seven cards
                                                // on the table no tuple passes, and the method ends
                                                // without a move.
                                                if (k != j && j !=l && k != l && m != k && m != j && m != l && n != l && n != m && n != j && n != k && o != j && o != k && o != l && o != m && o != n && p != j && p != k && p != l && p != m && p != n && p != o) {
                                                    int handValue = hand.get(i).getValue();
                                                    int first = table.get(j).getValue();
                                                    int second = table.get(k).getValue();
                                                    int third = table.get(l).getValue();
                                                    int fourth = table.get(m).getValue();
                                                    int fifth = table.get(n).getValue();
                                                    int sixth = table.get(o).getValue();
                                                    int seventh = table.get(p).getValue();
                                                    int sum = first + second + third + fourth + fifth + sixth +seventh;
                                                    if (handValue - sum == 0) {
                                                        // The hand card goes to discard first, then the
                                                        // table cards in order j to p; all of them are added
                                                        // before anything is removed, so every get still
                                                        // sees the original positions.
                                                        discard.add(hand.get(i));
                                                        discard.add(table.get(j));
                                                        discard.add(table.get(k));
                                                        discard.add(table.get(l));
                                                        discard.add(table.get(m));
                                                        discard.add(table.get(n));
                                                        discard.add(table.get(o));
                                                        discard.add(table.get(p));
                                                        // Removes by index; the loops never resume after
                                                        // this, because the method returns below.
                                                        hand.remove(i);
                                                        // each earlier removal shifts the later indices down by one
                                                        table.remove(j);
                                                        table.remove(k-1);
                                                        table.remove(l-2);
                                                        table.remove(m-3);
                                                        table.remove(n-4);
                                                        table.remove(o-5);
                                                        table.remove(p-6);
                                                        // Marks the move as made so later move calls on this
                                                        // instance do nothing, and records it as a capture.
                                                        stop = true;
                                                        lastPlay = true;
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Six-card version of the sum search, so it needs at least six cards on the table and checks
     * table.size() to the sixth power tuples per hand card below 11.
     */
    void loopSix(List<Card> hand, List<Card> table, List<Card> discard) {
        if (!stop) {
            lastPlay = false;
            for (int i = 0; i < hand.size(); i++) {
                if (hand.get(i).getValue() < 11){
                    for (int j = 0; j < table.size(); j++) {
                        for (int k = 0; k < table.size(); k++) {
                            for (int l = 0; l < table.size(); l++) {
                                for (int m = 0; m < table.size(); m++) {
                                    for (int n = 0; n < table.size(); n++) {
                                        for (int o = 0; o < table.size(); o++) {
                                            if (k != j && j !=l && k != l && m != k && m != j && m != l && n != l && n != m && n != j && n != k && o != j && o != k && o != l && o != m && o != n) {
                                                int handValue = hand.get(i).getValue();
                                                int first = table.get(j).getValue();
                                                int second = table.get(k).getValue();
                                                int third = table.get(l).getValue();
                                                int fourth = table.get(m).getValue();
                                                int fifth = table.get(n).getValue();
                                                int sixth = table.get(o).getValue();
                                                int sum = first + second + third + fourth + fifth + sixth;
                                                if (handValue - sum == 0) {
                                                    discard.add(hand.get(i));
                                                    discard.add(table.get(j));
                                                    discard.add(table.get(k));
                                                    discard.add(table.get(l));
                                                    discard.add(table.get(m));
                                                    discard.add(table.get(n));
                                                    discard.add(table.get(o));
                                                    hand.remove(i);
                                                    // As in loopSeven, each index is offset by the
                                                    // number of cards already taken out; for indices
                                                    // 0,1,2,3,4,5 every call becomes remove(0).
                                                    table.remove(j);
                                                    table.remove(k-1);
                                                    table.remove(l-2);
                                                    table.remove(m-3);
                                                    table.remove(n-4);
                                                    table.remove(o-5);
                                                    stop = true;
                                                    lastPlay = true;
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Five-card version of the sum search; for a hand 10 with table values 1,2,3,1,3, the first
     * distinct tuple reached is j=0,k=1,l=2,m=3,n=4, which sums to 10 and is taken, emptying the
     * table.
     */
    void loopFive(List<Card> hand, List<Card> table, List<Card> discard) {
        if (!stop) {
            lastPlay = false;
            for (int i = 0; i < hand.size(); i++) {
                if (hand.get(i).getValue() < 11){
                    for (int j = 0; j < table.size(); j++) {
                        for (int k = 0; k < table.size(); k++) {
                            for (int l = 0; l < table.size(); l++) {
                                for (int m = 0; m < table.size(); m++) {
                                    for (int n = 0; n < table.size(); n++) {
                                        // The ten pairwise inequalities keep the five indices
                                        // distinct.
                                        if (k != j && j !=l && k != l && m != k && m != j && m != l && n != l && n != m && n != j && n != k) {
                                            int handValue = hand.get(i).getValue();
                                            int first = table.get(j).getValue();
                                            int second = table.get(k).getValue();
                                            int third = table.get(l).getValue();
                                            int fourth = table.get(m).getValue();
                                            int fifth = table.get(n).getValue();
                                            int sum = first + second + third + fourth + fifth;
                                            if (handValue - sum == 0) {
                                                discard.add(hand.get(i));
                                                discard.add(table.get(j));
                                                discard.add(table.get(k));
                                                discard.add(table.get(l));
                                                discard.add(table.get(m));
                                                discard.add(table.get(n));
                                                hand.remove(i);
                                                table.remove(j);
                                                table.remove(k-1);
                                                table.remove(l-2);
                                                table.remove(m-3);
                                                table.remove(n-4);
                                                stop = true;
                                                lastPlay = true;
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Captures four distinct table cards whose values sum to the value of a hand card below 11.
     */
    void loopFour(List<Card> hand, List<Card> table, List<Card> discard) {
        if (!stop) {
            lastPlay = false;
            for (int i = 0; i < hand.size(); i++) {
                if (hand.get(i).getValue() < 11){
                    for (int j = 0; j < table.size(); j++) {
                        for (int k = 0; k < table.size(); k++) {
                            for (int l = 0; l < table.size(); l++) {
                                for (int m = 0; m < table.size(); m++) {
                                    if (k != j && j !=l && k != l && m != k && m != j && m != l) {
                                        int handValue = hand.get(i).getValue();
                                        int first = table.get(j).getValue();
                                        int second = table.get(k).getValue();
                                        int third = table.get(l).getValue();
                                        int fourth = table.get(m).getValue();
                                        int sum = first + second + third + fourth;
                                        // For a hand value 9 with table values 2,3,1,3, the first
                                        // tuple that passes the distinctness test,
                                        // j=0,k=1,l=2,m=3, sums to 9 and is taken.
                                        if (handValue - sum == 0) {
                                            discard.add(hand.get(i));
                                            discard.add(table.get(j));
                                            discard.add(table.get(k));
                                            discard.add(table.get(l));
                                            discard.add(table.get(m));
                                            hand.remove(i);
                                            table.remove(j);
                                            table.remove(k-1);
                                            table.remove(l-2);
                                            table.remove(m-3);
                                            stop = true;
                                            lastPlay = true;
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Three-card sum capture; for a hand 10 and table values 2,3,5, it takes indices 0,1,2, and
     * the removals become remove(0) three times, leaving an empty table.
     */
    void loopThree(List<Card> hand, List<Card> table, List<Card> discard) {
        if (!stop) {
            lastPlay = false;
            for (int i = 0; i < hand.size(); i++) {
                if (hand.get(i).getValue() < 11){
                    for (int j = 0; j < table.size(); j++) {
                        for (int k = 0; k < table.size(); k++) {
                            for (int l = 0; l < table.size(); l++) {
                                // Keeps the three indices distinct so that one table card cannot
                                // fill two places in the sum.
                                if (k != j && k != l && l != j) {
                                    int handValue = hand.get(i).getValue();
                                    int first = table.get(j).getValue();
                                    int second = table.get(k).getValue();
                                    int third = table.get(l).getValue();
                                    int sum = first + second + third;
                                    if (handValue - sum == 0) {
                                        discard.add(hand.get(i));
                                        discard.add(table.get(j));
                                        discard.add(table.get(k));
                                        discard.add(table.get(l));
                                        hand.remove(i);
                                        table.remove(j);
                                        table.remove(k-1);
                                        table.remove(l-2);
                                        stop = true;
                                        lastPlay = true;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Two-card sum capture. For hand value 7 and table values 3,4: j=0,k=0 is skipped, and j=0,k=1
     * gives 3+4=7, so discard receives 7, 3, 4 and both table cards go by remove(0) twice.
     */
    void loopTwo(List<Card> hand, List<Card> table, List<Card> discard) {
        if (!stop) {
            lastPlay = false;
            for (int i = 0; i < hand.size(); i++) {
                if (hand.get(i).getValue() < 11){
                    for (int j = 0; j < table.size(); j++) {
                        for (int k = 0; k < table.size(); k++) {
                            // Without this check a single table card of half the hand value would
                            // be counted twice, so one 4 on the table would match a hand 8.
                            if (j != k) {
                                int handValue = hand.get(i).getValue();
                                int first = table.get(j).getValue();
                                int second = table.get(k).getValue();
                                int sum = first + second;
                                if (handValue - sum == 0) {
                                    discard.add(hand.get(i));
                                    discard.add(table.get(j));
                                    discard.add(table.get(k));
                                    hand.remove(i);
                                    table.remove(j);
                                    table.remove(k-1);
                                    stop = true;
                                    lastPlay = true;
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Captures one table card of the same value as a hand card below 11, taking the leftmost hand
     * card that has a match, together with its leftmost match on the table.
     */
    void loopOne(List<Card> hand, List<Card> table, List<Card> discard) {
        if (!stop) {
            lastPlay = false;
            for (int i = 0; i < hand.size(); i++) {
                if (hand.get(i).getValue() < 11){
                    for (int j = 0; j < table.size(); j++) {
                        if ((hand.get(i).getValue() - table.get(j).getValue() == 0) ) {
                            discard.add(hand.get(i));
                            discard.add(table.get(j));
                            hand.remove(i);
                            table.remove(j);
                            stop = true;
                            lastPlay = true;
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Pairs a hand card valued above 11 with a table card of equal value; value 11 is left out
     * here, as it is in the sum searches.
     */
    void loopFace(List<Card> hand, List<Card> table, List<Card> discard) {
        if (!stop) {
            lastPlay = false;
            for (int i = 0; i < hand.size(); i++) {
                if (hand.get(i).getValue() > 11) {
                    for (int j = 0; j < table.size(); j++) {
                        if ((hand.get(i).getValue() == table.get(j).getValue())) {
                            discard.add(hand.get(i));
                            discard.add(table.get(j));
                            hand.remove(i);
                            table.remove(j);
                            stop = true;
                            lastPlay = true;
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Lays a card on the table when no capture was made. It prefers the first hand card whose id
     * is below 400, whose id is not 110 and whose value is not 11, and otherwise takes the first
     * card in hand. It never sets lastPlay to true, so getLastPlay returns false after a lay.
     */
    void loopZero(List<Card> hand, List<Card> table, List<Card> discard) {
        if (!stop) {
            lastPlay = false;
            for (int i = 0; i < hand.size(); i++) {
                if (hand.get(i).getId() < 400 && hand.get(i).getId() != 110 && hand.get(i).getValue() != 11) {
                    table.add(hand.get(i));
                    hand.remove(i);
                    stop = true;
                    // Uses break rather than return, so control reaches the second block, which is
                    // then skipped because stop is now true.
                    break;
                }
            }
        }
        // Fallback when no card passed the filter: the loop body takes index 0 and breaks at once,
        // so the first hand card is laid; with an empty hand nothing happens and stop stays false.
        if (!stop) {
            lastPlay = false;
            for (int i = 0; i < hand.size(); i++) {
                table.add(hand.get(i));
                hand.remove(i);
                stop = true;
                break;
            }
        }
    }

    /**
     * Acts only when the table holds a card whose id is 110. A hand card below 11 of equal value
     * captures just that card, while a value-11 hand card sweeps the whole table into discard.
     * Pairs are checked hand card by hand card, then table card by table card, so the first
     * qualifying pair in that order decides which branch runs.
     */
    void loopTen(List<Card> hand, List<Card> table, List<Card> discard) {
        if (!stop) {
            lastPlay = false;
            for (int i = 0; i < hand.size(); i++) {
                for (int j = 0; j < table.size(); j++) {
                    if (hand.get(i).getValue() < 11 && table.get(j).getId() == 110  && (hand.get(i).getValue() - table.get(j).getValue() == 0) ) {
                        discard.add(hand.get(i));
                        discard.add(table.get(j));
                        hand.remove(i);
                        table.remove(j);
                        stop = true;
                        lastPlay = true;
                        return;
                    } else if (table.get(j).getId() == 110 && hand.get(i).getValue() == 11) {
                        discard.add(hand.get(i));
                        for(int k = 0; k < table.size(); k++) {
                            discard.add(table.get(k));
                        }
                        hand.remove(i);
                        // removeAll called with the table itself removes every element it holds,
                        // leaving the table empty once all its cards have been copied to discard.
                        table.removeAll(table);
                        stop = true;
                        lastPlay = true;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Sweeps the whole table into discard with a value-11 hand card, either by chance or when it
     * is the last card in hand. A last one that loses the roll on an empty table is laid there.
     */
    void loopBlackJack(List<Card> hand, List<Card> table, List<Card> discard) {
        if (!stop) {
            lastPlay = false;
            for (int i = 0; i < hand.size(); i++) {
                // rn.nextInt(10)+1 ranges from 1 to 10 and passes for 1 to 7, giving each value-11
                // card a 7 in 10 chance. The && stops at the value check, so only value-11 cards
                // roll, and a card that loses its roll lets the loop go on to the next card. If
                // the roll passes on an empty table, only the hand card goes to discard.
                if (hand.get(i).getValue() == 11 && rn.nextInt(10)+1 < 8) {
                    discard.add(hand.get(i));
                    for (int j = 0; j < table.size(); j++) {
                        discard.add(table.get(j));
                    }
                    table.removeAll(table);
                    hand.remove(i);
                    stop = true;
                    lastPlay = true;
                    break;
                } else if (hand.get(i).getValue() == 11 && hand.size() == 1 && table.size() > 0) {
                    discard.add(hand.get(i));
                    for(int j = 0; j < table.size(); j++) {
                        discard.add(table.get(j));
                    }
                    table.removeAll(table);
                    hand.remove(i);
                    stop = true;
                    lastPlay = true;
                    break;
                } else if (hand.get(i).getValue() == 11 && hand.size() == 1 && table.size() == 0) {
                    table.add(hand.get(i));
                    hand.remove(i);
                    stop = true;
                    break;
                }
            }
        }
    }
    /**
     * Reports whether the last move method that acted captured cards; calls skipped because stop
     * was already set leave it unchanged.
     */
    public boolean getLastPlay() {
        return lastPlay;
    }

    /**
     * Lets a caller overwrite the capture flag directly; any move method that runs while stop is
     * false sets it again.
     */
    public void setLastPlay(boolean lastPlay) {
        this.lastPlay = lastPlay;
    }
}
