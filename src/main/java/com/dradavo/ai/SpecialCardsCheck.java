/*
 * Works out how many table cards with an id above 400 one hand card can take as a group, trying
 * the largest group size first and stepping down to one. Each of the five special methods starts
 * at its own cap, from five down to one, and runs one nested-loop tier per group size. A tier
 * matches when the values of distinct table cards add up exactly to the value of a hand card under
 * 11. A closing tier in every method instead matches a hand card over 11 against one table card of
 * equal value. The result goes into the shared clubCount field, read through getClubCount, and is
 * left untouched when nothing matches.
 */
package com.dradavo.ai;

import android.util.Log;

import com.dradavo.Pishpirikfree.Card;

import java.util.List;

// Looks for the largest group of clubs (ids above 400) on the table that a single hand card
// can take, and keeps that group size in clubCount.

public class SpecialCardsCheck {

    /**
     * Holds the size of the last matched group, from 1 to 5, and starts at 0. No special method
     * writes it when no tier matches, so a failed search leaves the previous result in place until
     * setClubCount changes it.
     */
    private int clubCount = 0;


    /**
     * Searches with a cap of five: tiers run from five table cards down to one, then the high-card
     * equal-value tier, each scanning every hand card against index tuples of the table. The first
     * tier to match sets clubCount and flips found, so the largest size any hand card can reach is
     * kept. For a hand 9 and table values 2, 3 and 4 on ids above 400, the five- and four-card
     * tiers find no distinct tuples, and the three-card tier sets 3.
     */
    void specialFive(List<Card> myHand, List<Card> table) {
//        tries five clubs first, then four, three, two and finally a single club
        boolean found = false;

        // Only this method logs, under the tag club: once at the start and twice when a tier
        // matches. The other special methods run silently.
        Log.d("club", "starting clubs");

        // found is shared by every tier below and is tested inside the innermost check. Once
        // any tier matches, all later and smaller tiers do nothing. The loops still run to the
        // end, so this tier alone walks table.size() to the fifth power index tuples per hand
        // card, for example 100000 for a table of 10.
        for (int i = 0; i < myHand.size(); i++) {
            // Only hand cards with a value under 11 take part in the sum tiers, so every sum
            // matched here is at most 10.
            if (myHand.get(i).getValue() < 11) {
                for (int j = 0; j < table.size(); j++) {

                    for (int k = 0; k < table.size(); k++) {

                        for (int l = 0; l < table.size(); l++) {

                            for (int m = 0; m < table.size(); m++) {

                                for (int n = 0; n < table.size(); n++) {

                                    // Distinct indices keep one table card from being counted
                                    // twice in a group. The loops visit every ordering of the same
                                    // five cards, which does no harm because found blocks
                                    // every match after the first.
                                    if (!found && k != j && j != l && k != l && m != k && m != j && m != l && n != l && n != m && n != j && n != k) {

                                        // Only table cards with an id above 400 count. The hand
                                        // card's id is never checked, so any hand card under 11
                                        // may take such a group.
                                        if (table.get(j).getId() > 400 && table.get(k).getId() > 400 && table.get(l).getId() > 400 && table.get(m).getId() > 400 && table.get(n).getId() > 400) {

                                            int handcard = myHand.get(i).getValue();

                                            // The group matches when the five table values sum
                                            // exactly to the hand value, for example a hand 10
                                            // against table values 1, 1, 2, 3 and 3.
                                            if (handcard - (table.get(j).getValue() +
                                                    table.get(k).getValue() +
                                                    table.get(l).getValue() +
                                                    table.get(m).getValue() +
                                                    table.get(n).getValue()) == 0) {

                                                clubCount = 5;

                                                Log.d("club", String.valueOf(clubCount));
                                                Log.d("club", "belly of the loop");

                                                // Setting found blocks every later match in this
                                                // method, including all the smaller tiers below, so
                                                // clubCount stays at 5.
                                                found = true;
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
        // The four-card tier can only match when no five-card group was found. Six pairwise
        // inequality checks keep its four indices distinct.
        for (int i = 0; i < myHand.size(); i++) {

            if (myHand.get(i).getValue() < 11) {

                for (int j = 0; j < table.size(); j++) {

                    for (int k = 0; k < table.size(); k++) {

                        for (int l = 0; l < table.size(); l++) {

                            for (int m = 0; m < table.size(); m++) {

                                if (!found && k != j && j != l && k != l && m != k && m != j && m != l) {

                                    if (table.get(j).getId() > 400 && table.get(k).getId() > 400 && table.get(l).getId() > 400 && table.get(m).getId() > 400) {

                                        int handcard = myHand.get(i).getValue();

                                        // For example, a hand 8 against table values 1, 2, 2 and 3
                                        // sets clubCount to 4.
                                        if (handcard - (table.get(j).getValue() +
                                                table.get(k).getValue() +
                                                table.get(l).getValue() +
                                                table.get(m).getValue()) == 0) {

                                            clubCount = 4;

                                            Log.d("club", String.valueOf(clubCount));
                                            Log.d("club", "belly of the loop");

                                            found = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The three-card tier is reached with found still false only when neither five nor four
        // cards summed to any hand value under 11.
        for (int i = 0; i < myHand.size(); i++) {

            if (myHand.get(i).getValue() < 11) {

                for (int j = 0; j < table.size(); j++) {

                    for (int k = 0; k < table.size(); k++) {

                        for (int l = 0; l < table.size(); l++) {

                            if (!found && k != j && k != l && l != j) {

                                if (table.get(j).getId() > 400 && table.get(k).getId() > 400 && table.get(l).getId() > 400) {

                                    int handcard = myHand.get(i).getValue();

                                    if (handcard - (table.get(j).getValue() +
                                            table.get(k).getValue() +
                                            table.get(l).getValue()) == 0) {

                                        clubCount = 3;

                                        Log.d("club", String.valueOf(clubCount));
                                        Log.d("club", "belly of the loop");

                                        found = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Two-card tier: a hand 7 with table cards of values 3 and 4 matches through j=0, k=1. The
        // swapped order j=1, k=0 is then blocked by found.
        for (int i = 0; i < myHand.size(); i++) {

            if (myHand.get(i).getValue() < 11) {

                for (int j = 0; j < table.size(); j++) {

                    for (int k = 0; k < table.size(); k++) {

                        if (!found && j != k) {

                            if (table.get(j).getId() > 400 && table.get(k).getId() > 400) {

                                int handcard = myHand.get(i).getValue();

                                if (handcard - (table.get(j).getValue() +
                                        table.get(k).getValue()) == 0) {

                                    clubCount = 2;

                                    Log.d("club", String.valueOf(clubCount));
                                    Log.d("club", "belly of the loop");

                                    found = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Single-card tier for low hand cards: a hand card under 11 matches one table card of
        // equal value, giving clubCount 1, as the high-card tier that follows also does.
        for (int i = 0; i < myHand.size(); i++) {

            if (myHand.get(i).getValue() < 11) {

                for (int j = 0; j < table.size(); j++) {

                    if (table.get(j).getId() > 400) {

                        if (!found) {

                            int handcard = myHand.get(i).getValue();

                            if (handcard - table.get(j).getValue() == 0) {

                                clubCount = 1;

                                Log.d("club", String.valueOf(clubCount));
                                Log.d("club", "belly of the loop");

                                found = true;
                            }
                        }
                    }
                }
            }

        }
        // Last tier, for hand cards over 11, which never take part in sums; such a card matches
        // only a single table card of the same value. A hand card of exactly 11 passes neither the
        // under-11 nor the over-11 test, so it matches in no tier.
        for (int i = 0; i < myHand.size(); i++) {
            for (int j = 0; j < table.size(); j++) {
                if (table.get(j).getId() > 400) {
                    if (!found) {

                        if (myHand.get(i).getValue() > 11) {
                            if (myHand.get(i).getValue() == (table.get(j).getValue())) {

                                clubCount = 1;

                                Log.d("club", String.valueOf(clubCount));
                                Log.d("club", "belly of the loop");

                                found = true;
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Same search as specialFive with a cap of four, and nothing is logged. The four-, three-,
     * two- and one-card sum tiers, then the high-card tier, share one found flag. For a table of
     * size n, each hand card walks n to the fourth index tuples in the first tier, e.g. 10000 for
     * a table of 10.
     */
    void specialFour(List<Card> myHand, List<Card> table) {

        boolean found = false;

        // found is shared by all tiers in this method, so the first matching size wins and
        // smaller sizes are skipped.
        for(int i=0; i < myHand.size(); i++) {

            if(myHand.get(i).getValue() < 11) {

                for (int j = 0; j < table.size(); j++) {

                    for (int k = 0; k < table.size(); k++) {

                        for (int l = 0; l < table.size(); l++) {

                            for(int m=0; m < table.size(); m++) {

                                // Six inequalities keep j, k, l and m distinct, so no table card
                                // is counted twice in one sum.
                                if(!found && k!=j && j!=l && k!=l && m!=k && m!=j && m!=l) {

                                    if(table.get(j).getId() > 400 && table.get(k).getId() > 400 && table.get(l).getId() > 400 && table.get(m).getId() > 400) {

                                        int handcard = myHand.get(i).getValue();

                                        // Matches when the four values add up to the hand value.
                                        // For example, a hand 10 with table values 1, 2, 3 and 4
                                        // sets clubCount to 4 and stops every smaller tier.
                                        if (handcard - (table.get(j).getValue() +
                                                table.get(k).getValue() +
                                                table.get(l).getValue() +
                                                table.get(m).getValue()) == 0) {

                                            clubCount = 4;

                                            found = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The three-card tier can only match if the four-card tier found nothing.
        for (int i = 0; i < myHand.size(); i++) {

            if (myHand.get(i).getValue() < 11) {

                for (int j = 0; j < table.size(); j++) {

                    for (int k = 0; k < table.size(); k++) {

                        for (int l = 0; l < table.size(); l++) {

                            if (!found && k != j && k != l && l != j) {

                                if (table.get(j).getId() > 400 && table.get(k).getId() > 400 && table.get(l).getId() > 400) {

                                    int handcard = myHand.get(i).getValue();

                                    if (handcard - (table.get(j).getValue() +
                                            table.get(k).getValue() +
                                            table.get(l).getValue()) == 0) {

                                        clubCount = 3;

                                        found = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Two-card tier under the same found flag; j != k stops a table card from pairing with
        // itself.
        for (int i = 0; i < myHand.size(); i++) {

            if (myHand.get(i).getValue() < 11) {

                for (int j = 0; j < table.size(); j++) {

                    for (int k = 0; k < table.size(); k++) {

                        if (!found && j != k) {

                            if (table.get(j).getId() > 400 && table.get(k).getId() > 400) {

                                int handcard = myHand.get(i).getValue();

                                if (handcard - (table.get(j).getValue() +
                                        table.get(k).getValue()) == 0) {

                                    clubCount = 2;

                                    found = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Single equal-value tier for hand cards under 11.
        for (int i = 0; i < myHand.size(); i++) {

            if (myHand.get(i).getValue() < 11) {

                for (int j = 0; j < table.size(); j++) {

                    if (table.get(j).getId() > 400) {

                        if (!found) {

                            int handcard = myHand.get(i).getValue();

                            if (handcard - table.get(j).getValue() == 0) {

                                clubCount = 1;

                                found = true;
                            }
                        }
                    }
                }
            }
        }

        // Equal-value tier for hand cards over 11, reached with found false only when every
        // earlier tier in this method failed.
        for (int i = 0; i < myHand.size(); i++) {
            for (int j = 0; j < table.size(); j++) {

                if (table.get(j).getId() > 400) {
                    if (!found) {

                        if (myHand.get(i).getValue() > 11) {
                            if (myHand.get(i).getValue() == (table.get(j).getValue())) {

                                clubCount = 1;

                                found = true;
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Cap of three: the three-, two- and one-card sum tiers plus the high-card tier share one
     * found flag, so the largest matching size is kept. A hand 6 against table values 1, 2 and 3
     * sets 3, while against table values 2 and 4 alone it sets 2.
     */
    void specialThree(List<Card> myHand, List<Card> table) {

        boolean found = false;

        for (int i = 0; i < myHand.size(); i++) {

            if (myHand.get(i).getValue() < 11) {

                for (int j = 0; j < table.size(); j++) {

                    for (int k = 0; k < table.size(); k++) {

                        for (int l = 0; l < table.size(); l++) {

                            if (!found && k != j && k != l && l != j) {

                                if (table.get(j).getId() > 400 && table.get(k).getId() > 400 && table.get(l).getId() > 400) {

                                    int handcard = myHand.get(i).getValue();

                                    if (handcard - (table.get(j).getValue() +
                                            table.get(k).getValue() +
                                            table.get(l).getValue()) == 0) {

                                        clubCount = 3;

                                        found = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only with found false, so a three-card match above keeps clubCount at 3.
        for (int i = 0; i < myHand.size(); i++) {

            if (myHand.get(i).getValue() < 11) {

                for (int j = 0; j < table.size(); j++) {

                    for (int k = 0; k < table.size(); k++) {

                        if (!found && j != k) {

                            if (table.get(j).getId() > 400 && table.get(k).getId() > 400) {

                                int handcard = myHand.get(i).getValue();

                                if (handcard - (table.get(j).getValue() +
                                        table.get(k).getValue()) == 0) {

                                    clubCount = 2;

                                    found = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Single equal-value tier for hand cards under 11, skipped once a pair or triple has
        // matched.
        for (int i = 0; i < myHand.size(); i++) {

            if (myHand.get(i).getValue() < 11) {

                for (int j = 0; j < table.size(); j++) {

                    if (table.get(j).getId() > 400) {

                        if (!found) {

                            int handcard = myHand.get(i).getValue();

                            if (handcard - table.get(j).getValue() == 0) {

                                clubCount = 1;

                                found = true;
                            }
                        }
                    }
                }
            }
        }

        // High-card tier, where a hand card over 11 needs a table card of exactly its value.
        for (int i = 0; i < myHand.size(); i++) {
            for (int j = 0; j < table.size(); j++) {

                if (table.get(j).getId() > 400) {
                    if (!found) {

                        if (myHand.get(i).getValue() > 11) {
                            if (myHand.get(i).getValue() == (table.get(j).getValue())) {

                                clubCount = 1;

                                found = true;
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Cap of two: pairs first, then single equal-value cards for hand values under 11 and over 11.
     * A hand 5 against table values 2 and 3 sets 2; against a lone table 5 it sets 1.
     */
    void specialTwo(List<Card> myHand, List<Card> table) {


        boolean found = false;

        for (int i = 0; i < myHand.size(); i++) {

            if (myHand.get(i).getValue() < 11) {

                for (int j = 0; j < table.size(); j++) {

                    for (int k = 0; k < table.size(); k++) {

                        // j != k stops one table card from being paired with itself, so a hand 6
                        // does not match a single table 3 here.
                        if (!found && j != k) {

                            if (table.get(j).getId() > 400 && table.get(k).getId() > 400) {

                                int handcard = myHand.get(i).getValue();

                                if (handcard - (table.get(j).getValue() +
                                        table.get(k).getValue()) == 0) {

                                    clubCount = 2;

                                    found = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Single-card tier for hand cards under 11, reached only when no pair summed to any hand
        // value.
        for (int i = 0; i < myHand.size(); i++) {

            if (myHand.get(i).getValue() < 11) {

                for (int j = 0; j < table.size(); j++) {

                    if (table.get(j).getId() > 400) {

                        if (!found) {

                            int handcard = myHand.get(i).getValue();

                            if (handcard - table.get(j).getValue() == 0) {

                                clubCount = 1;

                                    found = true;
                            }
                        }
                    }
                }
            }
        }

        // High-card tier; as in the other methods, a hand card of value 11 matches nothing.
        for (int i = 0; i < myHand.size(); i++) {
            for (int j = 0; j < table.size(); j++) {

                if (table.get(j).getId() > 400) {
                    if (!found) {

                        if (myHand.get(i).getValue() > 11) {
                            if (myHand.get(i).getValue() == (table.get(j).getValue())) {

                                clubCount = 1;

                                    found = true;
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Cap of one: only the equal-value tiers run. clubCount becomes 1 when any hand card, below 11
     * or above 11, has the same value as a table card with an id above 400, and stays unchanged
     * otherwise.
     */
    void specialOne(List<Card> myHand, List<Card> table) {

        boolean found = false;


        for (int i = 0; i < myHand.size(); i++) {

            if (myHand.get(i).getValue() < 11) {

                for (int j = 0; j < table.size(); j++) {

                    if (table.get(j).getId() > 400) {

                        if (!found) {

                            int handcard = myHand.get(i).getValue();

                            if (handcard - table.get(j).getValue() == 0) {

                                clubCount = 1;

                                    found = true;
                            }
                        }
                    }
                }
            }
        }

        // Checked after the low-card pass. Either pass alone gives the same value 1, and found
        // keeps a later match from running the body again.
        for (int i = 0; i < myHand.size(); i++) {
            for (int j = 0; j < table.size(); j++) {

                if (table.get(j).getId() > 400) {
                    if (!found) {

                        if (myHand.get(i).getValue() > 11) {
                            if (myHand.get(i).getValue() == (table.get(j).getValue())) {

                                clubCount = 1;

                                    found = true;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the size set by the last special call that matched, or 0 if none has matched and
     * setClubCount was never used.
     */
    public int getClubCount() {
        return clubCount;
    }

    /**
     * The only way to clear the stored count, for instance back to 0 between searches, because the
     * special methods write it only on a match.
     */
    public void setClubCount(int clubCount) {
        this.clubCount = clubCount;
    }
}
