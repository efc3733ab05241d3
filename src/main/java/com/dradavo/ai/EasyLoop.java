package com.dradavo.ai;

import com.dradavo.Pishpirikfree.Card;

import java.util.List;

/**
 * AI Class for easy decide: Loops to access current table state
 * 
 */
public class EasyLoop extends Loop {
   
   // Match a hand card against the sum of two table cards first
   void loopTwo(List<Card> hand, List<Card> table, List<Card> discard) {
      // stop limits each method to one move; every later stage checks it before acting.
      boolean stop = false;
      // lastPlay ends true only after a capture; laying a card on the table leaves it false.
      setLastPlay(false);
      // Check for opportunity to play
      for (int i = 0; i < hand.size(); i++) {
         // Jacks never enter the sum or single matches; the jack stage handles them.
         if (hand.get(i).getValue() < 11) {
            for (int j = 0; j < table.size(); j++) {
               for (int k = 0; k < table.size(); k++) {
                  if (!stop) {
                     if (j != k) {
                        // A hand card matches when it equals the sum of two different table cards,
                        // e.g. 7 against 3 and 4.
                        if (hand.get(i).getValue()
                            - (table.get(j).getValue() + table.get(k)
                                                              .getValue()) == 0) {
                           // Move the cards into discard, set stop
                           // to true, set lastplay to true
                           discard.add(hand.get(i));
                           // Cards go to discard before removal, while i, j and k still point at
                           // them.
                           discard.add(table.get(j));
                           discard.add(table.get(k));
                           hand.remove(i);
                           table.remove(j);
                           // Removing index j shifts later cards down one, so the card found at k
                           // (k > j) now sits at k - 1.
                           table.remove(k - 1);
                           stop = true;
                           setLastPlay(true);
                        }
                     }
                  }
               }
            }
         }
      }
      // Check for jacks to thread the needle
      for (int i = 0; i < hand.size(); i++) {
         // nextInt(10) + 1 < 6 holds for 1 to 5, so a jack sweeps the whole table on half the
         // tries.
         if (!stop && hand.get(i).getValue() == 11 && rn.nextInt(10) + 1 < 6) {
            discard.add(hand.get(i));
            for (int j = 0; j < table.size(); j++) {
               discard.add(table.get(j));
            }
            // removeAll with the table itself empties it; its cards are already in discard.
            table.removeAll(table);
            hand.remove(i);
            stop = true;
            setLastPlay(true);
         } else if (!stop && hand.get(i).getValue() == 11 && hand.size() == 1
                    && table.size() == 0) {
            // A jack that is the last card in hand is laid on an empty table instead, leaving
            // lastPlay false.
            table.add(hand.get(i));
            hand.remove(i);
            stop = true;
         }
      }
      // Check for opportunity to play
      for (int i = 0; i < hand.size(); i++) {
         if (hand.get(i).getValue() < 11) {
            for (int j = 0; j < table.size(); j++) {
               if (!stop) {
                  // Subtracting and testing for zero is plain value equality.
                  if (hand.get(i).getValue() - table.get(j).getValue() == 0) {
                     // Move the cards into discard, set stop true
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
      // Check for double and greater to take double
      for (int i = 0; i < hand.size(); i++) {
         for (int j = 0; j < table.size(); j++) {
            // Values above 11 are taken only by an equal value on the table.
            if (!stop && hand.get(i).getValue() > 11
                && hand.get(i).getValue() == table.get(j).getValue()) {
               // Move the cards into discard, set stop to
               // true, set lastplay true
               discard.add(hand.get(i));
               discard.add(table.get(j));
               hand.remove(i);
               table.remove(j);
               stop = true;
               setLastPlay(true);
            }
         }
      }
      // Default - put a card from hand on the table, set stop true
      for (int i = 0; i < hand.size(); i++) {
         // Fallback lays the first hand card; with an empty hand nothing moves.
         if (!stop) {
            table.add(hand.get(i));
            hand.remove(i);
            stop = true;
         }
      }
   }
   
   // Match a hand card against single table cards
   void loopOne(List<Card> hand, List<Card> table, List<Card> discard) {
      // Same stages as loopTwo without the sum match: single match, jack, high equal values, then
      // lay a card.
      boolean stop = false;
      setLastPlay(false);
      
      // Check for opportunity to play
      for (int i = 0; i < hand.size(); i++) {
         if (hand.get(i).getValue() < 11) {
            for (int j = 0; j < table.size(); j++) {
               if (!stop) {
                  if (hand.get(i).getValue() - table.get(j).getValue() == 0) {
                     // Move the cards into discard, set stop true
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
      // Check for jacks to thread the needle
      for (int i = 0; i < hand.size(); i++) {
         if (!stop && hand.get(i).getValue() == 11 && rn.nextInt(10) + 1 < 6) {
            discard.add(hand.get(i));
            for (int j = 0; j < table.size(); j++) {
               discard.add(table.get(j));
            }
            table.removeAll(table);
            hand.remove(i);
            stop = true;
            setLastPlay(true);
         } else if (!stop && hand.get(i).getValue() == 11 && hand.size() == 1
                    && table.size() == 0) {
            table.add(hand.get(i));
            hand.remove(i);
            stop = true;
         }
      }
      // Check for double and greater to take double
      for (int i = 0; i < hand.size(); i++) {
         for (int j = 0; j < table.size(); j++) {
            if (!stop && hand.get(i).getValue() > 11
                && hand.get(i).getValue() == table.get(j).getValue()) {
               // Move the cards into discard, set stop to
               // true, set lastplay true
               discard.add(hand.get(i));
               discard.add(table.get(j));
               hand.remove(i);
               table.remove(j);
               stop = true;
               setLastPlay(true);
            }
         }
      }
      // Default - put a card from hand on the table, set stop true
      for (int i = 0; i < hand.size(); i++) {
         if (!stop) {
            table.add(hand.get(i));
            hand.remove(i);
            stop = true;
         }
      }
      
   }
   
   // Table is empty
   void loopZero(List<Card> hand, List<Card> table, List<Card> discard) {
      boolean stop = false;
      setLastPlay(false);
      
      // Check to see if you have 1 jack
      for (int i = 0; i < hand.size(); i++) {
         // A jack is laid here only when it is the last card in hand.
         if (!stop && hand.get(i).getValue() == 11 && hand.size() == 1) {
            table.add(hand.get(i));
            hand.remove(i);
            stop = true;
         }
      }
      // Check for doubles and higher to snatch some doubles
      for (int i = 0; i < hand.size(); i++) {
         for (int j = 0; j < table.size(); j++) {
            if (!stop && hand.get(i).getValue() > 11
                && hand.get(i).getValue() == table.get(j).getValue()) {
               // Move the cards into discard, set stop to
               // true, set lastplay true
               discard.add(hand.get(i));
               discard.add(table.get(j));
               hand.remove(i);
               table.remove(j);
               stop = true;
               setLastPlay(true);
            }
         }
      }
      // Default - put a card from hand on the table, set stop true
      for (int i = 0; i < hand.size(); i++) {
         if (!stop) {
            table.add(hand.get(i));
            hand.remove(i);
            stop = true;
         }
      }
   }
   
}
