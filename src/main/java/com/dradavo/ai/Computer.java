/*
 * Picks and plays the computer's move on easy, medium or hard, changing the hand, table and
 * discard lists in place. Each level chooses a routine by table size: medium goes straight to the
 * inherited loop routines, easy hands the move to an EasyLoop with a random pick, and hard first
 * counts clubs and checks for a jack and the 2 of clubs, then may route the move through
 * SpecialCardsCheck and SpecialCardsPlay. Easy and hard fold the capture flag kept by their
 * helpers into this object's lastPlay, so callers read one flag.
 */
package com.dradavo.ai;

import com.dradavo.Pishpirikfree.Card;

import java.util.List;
import java.util.Random;

/**
 * Computer AI Class: Determine path based on hard, medium, easy
 * 
 */
public class Computer extends Loop {
   // Question variables
   private boolean twoCheck;
   private boolean blackJackCheck;
   /**
    * Per-move results of hdec's scans, reset at the start of every call; the three counts are
    * cards with id above 400 on the table, in discard and in the opponent's pile.
    */
   private int clubCheck;
   private int diskClubCheck;
   private int oppClubCheck;
   /**
    * Created anew on each edec call and used only there.
    */
   Random rn;
   
   // Special actions
   SpecialCardsCheck sc = new SpecialCardsCheck();
   SpecialCardsPlay sPlay = new SpecialCardsPlay();
   // Easy class
   EasyLoop eLoop = new EasyLoop();
   
   public Computer() {
      
   }
   
   // Hard Decide
   public void hdec(List<Card> hand, List<Card> table, List<Card> discard,
                    List<Card> opp) {
      // Reset counters
      clubCheck = 0;
      diskClubCheck = 0;
      oppClubCheck = 0;
      twoCheck = false;
      blackJackCheck = false;
      // Reset so that when no specialN check runs (no clubs on the table) the count read below is
      // 0 and no special play is chosen.
      sc.setClubCount(0);
      // sPlay keeps its own lastPlay and only ever sets it, so both flags start this move clear.
      setLastPlay(false);
      sPlay.setLastPlay(false);
      // Check for a jack in hand, the 2 of clubs on the table and
      // count clubs in the opponent's pile, the discard and on the table
      for (int i = 0; i < hand.size(); i++) {
         if (hand.get(i).getValue() == 11) {
            blackJackCheck = true;
         }
      }
      for (int i = 0; i < table.size(); i++) {
         if (table.get(i).getId() == 402) {
            twoCheck = true;
         }
      }
      for (int i = 0; i < opp.size(); i++) {
         if (opp.get(i).getId() > 400) {
            oppClubCheck++;
         }
      }
      for (int i = 0; i < discard.size(); i++) {
         if (discard.get(i).getId() > 400) {
            diskClubCheck++;
         }
      }
      for (int i = 0; i < table.size(); i++) {
         if (table.get(i).getId() > 400) {
            clubCheck++;
         }
      }
      // Non-short-circuit | on two comparisons; the club branch is skipped only when both discard
      // and opponent pile hold 6 or more such cards, e.g. 7 in discard and 2 with the opponent
      // still takes it.
      if (diskClubCheck < 6 | oppClubCheck < 6) {
         // The table's club count picks the check, e.g. 3 clubs fails > 3 but passes > 2 and runs
         // specialThree; that check's own count then drives the play choice below.
         if (clubCheck >= 5) {
            sc.specialFive(hand, table);
         } else if (clubCheck > 3) {
            sc.specialFour(hand, table);
         } else if (clubCheck > 2) {
            sc.specialThree(hand, table);
         } else if (clubCheck > 1) {
            sc.specialTwo(hand, table);
         } else if (clubCheck == 1) {
            sc.specialOne(hand, table);
         }
         // Preference for each table size: a special play matching the checked count, then the
         // jack when the 2 of clubs is on the table, then the plain loop; a count of 1 needs the 2
         // of clubs except on a one-card table.
         if (table.size() >= 5) {
            if (sc.getClubCount() == 5) {
               sPlay.specialFivePlay(hand, table, discard);
            } else if (sc.getClubCount() == 4) {
               sPlay.specialFourPlay(hand, table, discard);
            } else if (sc.getClubCount() == 3) {
               sPlay.specialThreePlay(hand, table, discard);
            } else if (sc.getClubCount() == 2) {
               sPlay.specialTwoPlay(hand, table, discard);
            } else if (sc.getClubCount() == 1 && twoCheck) {
               sPlay.specialOnePlay(hand, table, discard);
            } else if (blackJackCheck && twoCheck) {
               blackJackPlay(hand, table, discard);
            } else {
               loopFive(hand, table, discard);
            }
         } else if (table.size() == 4) {
            if (sc.getClubCount() == 4) {
               sPlay.specialFourPlay(hand, table, discard);
            } else if (sc.getClubCount() == 3) {
               sPlay.specialThreePlay(hand, table, discard);
            } else if (sc.getClubCount() == 2) {
               sPlay.specialTwoPlay(hand, table, discard);
            } else if (sc.getClubCount() == 1 && twoCheck) {
               sPlay.specialOnePlay(hand, table, discard);
            } else if (blackJackCheck && twoCheck) {
               blackJackPlay(hand, table, discard);
            } else {
               loopFour(hand, table, discard);
            }
         } else if (table.size() == 3) {
            if (sc.getClubCount() == 3) {
               sPlay.specialThreePlay(hand, table, discard);
            } else if (sc.getClubCount() == 2) {
               sPlay.specialTwoPlay(hand, table, discard);
            } else if (sc.getClubCount() == 1 && twoCheck) {
               sPlay.specialOnePlay(hand, table, discard);
            } else if (blackJackCheck && twoCheck) {
               blackJackPlay(hand, table, discard);
            } else {
               loopThree(hand, table, discard);
            }
         } else if (table.size() == 2) {
            if (sc.getClubCount() == 2) {
               sPlay.specialTwoPlay(hand, table, discard);
            } else if (sc.getClubCount() == 1 && twoCheck) {
               sPlay.specialOnePlay(hand, table, discard);
            } else if (blackJackCheck && twoCheck) {
               blackJackPlay(hand, table, discard);
            } else {
               loopTwo(hand, table, discard);
            }
         } else if (table.size() == 1) {
            if (sc.getClubCount() == 1) {
               sPlay.specialOnePlay(hand, table, discard);
            } else if (blackJackCheck && twoCheck) {
               blackJackPlay(hand, table, discard);
            } else {
               loopOne(hand, table, discard);
            }
         } else {
            // An empty table skips every special and jack option.
            loopZero(hand, table, discard);
         }
      } else if (table.size() >= 5) {
         if (blackJackCheck && twoCheck) {
            blackJackPlay(hand, table, discard);
         } else {
            loopFive(hand, table, discard);
         }
      } else if (table.size() == 4) {
         if (blackJackCheck && twoCheck) {
            blackJackPlay(hand, table, discard);
         } else {
            loopFour(hand, table, discard);
         }
      } else if (table.size() == 3) {
         if (blackJackCheck && twoCheck) {
            blackJackPlay(hand, table, discard);
         } else {
            loopThree(hand, table, discard);
         }
      } else if (table.size() == 2) {
         if (blackJackCheck && twoCheck) {
            blackJackPlay(hand, table, discard);
         } else {
            loopTwo(hand, table, discard);
         }
      } else if (table.size() == 1) {
         if (blackJackCheck && twoCheck) {
            blackJackPlay(hand, table, discard);
         } else {
            loopOne(hand, table, discard);
         }
      } else {
         loopZero(hand, table, discard);
      }
      // A capture by sPlay is reported through this Computer's flag as well.
      setLastPlay(getLastPlay() || sPlay.getLastPlay());
   }
   
   // Medium Decide
   public void mdec(List<Card> hand, List<Card> table, List<Card> discard,
                    List<Card> opp) {
      // Same dispatch by table size as hdec's plain path, with no club or jack checks; opp is
      // unused.
      if (table.size() >= 5) {
         loopFive(hand, table, discard);
      } else if (table.size() == 4) {
         loopFour(hand, table, discard);
      } else if (table.size() == 3) {
         loopThree(hand, table, discard);
      } else if (table.size() == 2) {
         loopTwo(hand, table, discard);
      } else if (table.size() == 1) {
         loopOne(hand, table, discard);
      } else {
         loopZero(hand, table, discard);
      }
   }
   
   // Easy Decide
   public void edec(List<Card> hand, List<Card> table, List<Card> discard,
                    List<Card> opp) {
      rn = new Random();
      
      // rn.nextInt(10) + 1 gives 1 to 10 and < 5 holds for 1 to 4, so with more than 2 table cards
      // the two-card sum routine is tried 40% of the time.
      if (table.size() > 2 && rn.nextInt(10) + 1 < 5) {
         eLoop.loopTwo(hand, table, discard);
      } else if (table.size() > 0) {
         // Tables of one or two cards, and the other 60% of larger tables, use single-card
         // matching.
         eLoop.loopOne(hand, table, discard);
      } else {
         eLoop.loopZero(hand, table, discard);
      }
      // eLoop keeps its own lastPlay; report its move through this Computer's flag.
      setLastPlay(eLoop.getLastPlay());
   }
}
