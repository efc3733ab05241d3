/*
 * Chooses and carries out one move for a computer-controlled hand, working directly on three lists
 * that the caller owns: the hand, the cards lying on the table, and the pile of captured cards.
 * Each loopN method tries moves in a fixed order: a capture involving a table card whose id is
 * 110, then captures where one hand card's value equals the sum of N, N-1 and so on down to two
 * distinct table cards, a randomized sweep with a value-11 card, single and high-value matches,
 * and finally laying a card on the table. A local stop flag guards every attempt, so only the
 * first one that succeeds changes the lists. The lastPlay field records whether that move sent
 * cards to the pile, and getLastPlay exposes it. loopZero and blackJackPlay use shorter subsets of
 * these steps.
 */
package com.dradavo.ai;

import com.dradavo.Pishpirikfree.Card;

import java.util.List;
import java.util.Random;

/**
 * Overrides the loop methods and lastPlay accessors declared by LoopyBits. The N in each loop
 * method's name is the largest number of table cards that method will combine into one sum
 * capture.
 */
public class Loop extends LoopyBits {	
	
	/**
	 * True when the most recent move put cards into cardPile. False when that move only laid a
	 * card on the table, or when no move was made. Every move method sets it to false before
	 * choosing a move, so it never carries over from an earlier call.
	 */
	private boolean lastPlay;
	/**
	 * Shared by all the methods for the sweep decisions. rn.nextInt(10) + 1 yields 1 to 10, so a
	 * test such as < 8 passes for 1 through 7, a 7 in 10 chance.
	 */
	Random rn = new Random();

	/**
	 * Tries captures from the largest down: a seven-card sum, then a six-card sum, then the
	 * randomized sweep, then five-, four-, three- and two-card sums, then singles, then high-value
	 * matches, then the laying fallbacks. Because stop blocks everything after the first success,
	 * a capture found earlier in this order always wins over one found later.
	 */
	@Override
	void loopSeven(List<Card> compHand, List<Card> tableCards,
			List<Card> cardPile) {

		// Set by whichever attempt succeeds first. Every later test checks it, so at most one card
		// leaves the hand per call.
		boolean stop = false;
		lastPlay = false;
		
		// Walks hand cards in hand order and, for each, table cards in table order, looking for a
		// table card with id 110. A hand card below 11 takes that card only when the values match,
		// while a value-11 hand card sweeps the whole table. The two tests need different hand
		// values, so only one can apply to a given hand card, and which move wins depends on which
		// qualifying card sits earlier in the hand.
		for(int i = 0; i < compHand.size(); i++){
			for(int j = 0; j < tableCards.size(); j++){
				//check for J's
					if(!stop && compHand.get(i).getValue() < 11 && tableCards.get(j).getId() == 110 && (compHand.get(i).getValue() - tableCards.get(j).getValue()) == 0){
						// The hand card goes into the pile first, then the matched table card.
						// Both are copied before either list shrinks, so get(i) and get(j) still
						// read the intended positions.
						cardPile.add(compHand.get(i));
						cardPile.add(tableCards.get(j));
						compHand.remove(i);
						tableCards.remove(j);
						stop = true;
						lastPlay = true;
					} 
				
				// A value-11 hand card takes every table card, the id-110 card included. All table
				// cards are copied into the pile after the hand card, and the table list is then
				// emptied.
				if(!stop && tableCards.get(j).getId() == 110 && compHand.get(i).getValue() == 11 ){
					cardPile.add(compHand.get(i));
					for(int k = 0; k<tableCards.size();k++){
						cardPile.add(tableCards.get(k));
					}
					compHand.remove(i);
					// Calling removeAll with the list itself as the argument removes every
					// element, leaving tableCards empty.
					tableCards.removeAll(tableCards);
					stop = true;
					lastPlay = true;
				}
			}
		}
			//7
		for(int i = 0; i < compHand.size(); i++){
			// Only hand cards below 11 are matched against sums of table cards. Value-11 cards are
			// played only by the sweep steps, and cards above 11 only by the equal-value step
			// further down.
			if(compHand.get(i).getValue() < 11){
				// The seven indices j through p range over every ordered tuple of table positions.
				// With t table cards the loops therefore visit t^7 tuples per hand card; with four
				// table cards that is 4^7 = 16,384 tuples, none of which can pass the distinctness
				// test.
				for(int j = 0; j< tableCards.size();j++){
					for(int k = 0; k< tableCards.size();k++){
						for(int l = 0; l< tableCards.size();l++){
							for(int m = 0; m< tableCards.size();m++){
								for(int n = 0; n< tableCards.size();n++){
									for(int o = 0; o< tableCards.size();o++){
										for(int p = 0; p< tableCards.size();p++){
											// !stop must stay the first operand. After a
											// capture has shrunk compHand and tableCards, the
											// remaining iterations still run against the new
											// sizes, and this short-circuit stops every get() call
											// before it can reach past the end of either list.
											if(!stop && k != j && j != l && k != l && m != k && m !=j && m != l && n != l && n != m && n != j && n != k && o != j && o != k && o != l && o != m && o != n && p != j && p != k && p !=l && p != m && p != n && p != o){
												// handCompare is the hand card's value and
												// tableCompare1 is the sum of the first six chosen
												// table values; the seventh is added in the
												// comparison below. A difference of zero means an
												// exact match; for example, a hand value of 10
												// matches table values 1, 1, 1, 1, 2, 2, 2.
												int handCompare = compHand.get(i).getValue();
												int tableCompare1 = tableCards.get(j).getValue() + tableCards.get(k).getValue() + tableCards.get(l).getValue() + tableCards.get(m).getValue() + tableCards.get(n).getValue() + tableCards.get(o).getValue();
												if((handCompare - (tableCompare1+tableCards.get(p).getValue())) == 0){
												// The hand card and the seven table cards are copied
												// to the pile in index order before anything is
												// removed, because each removal below shifts the
												// positions of the cards after it.
												cardPile.add(compHand.get(i));
												cardPile.add(tableCards.get(j));
												cardPile.add(tableCards.get(k));
												cardPile.add(tableCards.get(l));
												cardPile.add(tableCards.get(m));
												cardPile.add(tableCards.get(n));
												cardPile.add(tableCards.get(o));
												cardPile.add(tableCards.get(p));
												compHand.remove(i);
												// Each removal shifts later cards left by one, so
												// subtracting the count already removed finds the
												// next card only when j < k < l < m < n < o < p.
												// That holds for the first match reached: the loops
												// run in lexicographic order, and because a sum
												// ignores order, the ascending arrangement of any
												// matching set is itself a match and comes before
												// that set's other arrangements. For example, with
												// j=1 and k=3, removing position 1 moves the card at
												// 3 to 2, which is k-1.
												tableCards.remove(j);
												tableCards.remove(k-1);
												tableCards.remove(l-2);
												tableCards.remove(m-3);
												tableCards.remove(n-4);
												tableCards.remove(o-5);
												tableCards.remove(p-6);
												stop = true;
												lastPlay = true;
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
			//6
		for(int i = 0; i < compHand.size(); i++){
			if(compHand.get(i).getValue() < 11){
				// Six-card sums, tried only when the seven-card search found nothing. The same
				// ascending-order property makes the removals j, k-1 … o-5 hit the chosen cards.
				for(int j = 0; j< tableCards.size();j++){
					for(int k = 0; k< tableCards.size();k++){
						for(int l = 0; l< tableCards.size();l++){
							for(int m = 0; m< tableCards.size();m++){
								for(int n = 0; n< tableCards.size();n++){
									for(int o = 0; o< tableCards.size();o++){
										// Fifteen inequality tests, one for each pair of the six
										// indices, ensure that no table card is counted twice in a
										// sum.
										if(!stop && k != j && j != l && k != l && m != k && m !=j && m != l && n != l && n != m && n != j && n != k && o != j && o != k && o != l && o != m && o != n){
											int handCompare = compHand.get(i).getValue();
											int tableCompare1 = tableCards.get(j).getValue() + tableCards.get(k).getValue() + tableCards.get(l).getValue() + tableCards.get(m).getValue() + tableCards.get(n).getValue();
											if((handCompare - (tableCompare1+tableCards.get(o).getValue())) == 0){
											cardPile.add(compHand.get(i));
											cardPile.add(tableCards.get(j));
											cardPile.add(tableCards.get(k));
											cardPile.add(tableCards.get(l));
											cardPile.add(tableCards.get(m));
											cardPile.add(tableCards.get(n));
											cardPile.add(tableCards.get(o));
											compHand.remove(i);
											tableCards.remove(j);
											tableCards.remove(k-1);
											tableCards.remove(l-2);
											tableCards.remove(m-3);
											tableCards.remove(n-4);
											tableCards.remove(o-5);
											stop = true;
											lastPlay = true;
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
			//j
	for(int i = 0; i < compHand.size(); i++){
		// Reached only when no id-110 capture and no seven- or six-card sum was found. Each
		// value-11 hand card gets its own roll, and the roll is made only for those cards because
		// the earlier conditions short-circuit. With a 7 in 10 chance per roll, two such cards
		// give 1 - 0.3 × 0.3 = 0.91 that one of them sweeps.
		if(!stop && compHand.get(i).getValue() == 11 && rn.nextInt(10) + 1 < 8 ){
			cardPile.add(compHand.get(i));
			for(int k = 0; k<tableCards.size();k++){
				cardPile.add(tableCards.get(k));
			}
			tableCards.removeAll(tableCards);
			compHand.remove(i);
			stop = true;
			lastPlay = true;
		}
		else if(!stop && compHand.get(i).getValue() == 11 && compHand.size() < 2){
			cardPile.add(compHand.get(i));
			for(int k = 0; k<tableCards.size();k++){
				cardPile.add(tableCards.get(k));
			}
			tableCards.removeAll(tableCards);
			compHand.remove(i);
			stop = true;
			lastPlay = true;
		}
	}
			//5
		for(int i = 0; i < compHand.size(); i++){
			// Five-card sums, followed by four-, three- and two-card sums. Each block runs its
			// search only while every earlier attempt, including the sweep roll, has failed.
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					for(int k = 0; k< tableCards.size();k++){
						for(int l = 0; l< tableCards.size();l++){
							for(int m = 0; m< tableCards.size();m++){
								for(int n = 0; n< tableCards.size();n++){
									// Ten pairwise tests keep the five indices distinct.
									if(!stop && k != j && j != l && k != l && m != k && m !=j && m != l && n != l && n != m && n != j && n != k){
										int handCompare = compHand.get(i).getValue();
										int tableCompare1 = tableCards.get(j).getValue() + tableCards.get(k).getValue() + tableCards.get(l).getValue() + tableCards.get(m).getValue();
										if((handCompare - (tableCompare1+tableCards.get(n).getValue())) == 0){
										cardPile.add(compHand.get(i));
										cardPile.add(tableCards.get(j));
										cardPile.add(tableCards.get(k));
										cardPile.add(tableCards.get(l));
										cardPile.add(tableCards.get(m));
										cardPile.add(tableCards.get(n));
										compHand.remove(i);
										tableCards.remove(j);
										tableCards.remove(k-1);
										tableCards.remove(l-2);
										tableCards.remove(m-3);
										tableCards.remove(n-4);
										stop = true;
										lastPlay = true;
										}
									}
								}
							}
						}
					}
				}
			}   
		}
			//4
		for(int i = 0; i < compHand.size(); i++){
			// Four-card sums. For example, a hand value of 10 matches table values 1, 2, 3 and 4,
			// which are removed at j, k-1, l-2 and m-3.
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					for(int k = 0; k< tableCards.size();k++){
						for(int l = 0; l< tableCards.size();l++){
							for(int m = 0; m< tableCards.size();m++){
								if(!stop && k != j && j != l && k != l && m != k && m !=j && m != l){
									int handCompare = compHand.get(i).getValue();
									int tableCompare1 = tableCards.get(j).getValue() + tableCards.get(k).getValue() + tableCards.get(l).getValue();
									if((handCompare - (tableCompare1+tableCards.get(m).getValue())) == 0){
									cardPile.add(compHand.get(i));
									cardPile.add(tableCards.get(j));
									cardPile.add(tableCards.get(k));
									cardPile.add(tableCards.get(l));
									cardPile.add(tableCards.get(m));
									compHand.remove(i);
									tableCards.remove(j);
									tableCards.remove(k-1);
									tableCards.remove(l-2);
									tableCards.remove(m-3);
									stop = true;
									lastPlay = true;
									}
								}
							}
						}
					}
				}
			}   
		}
			//3
		for(int i = 0; i < compHand.size(); i++){
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					for(int k = 0; k< tableCards.size();k++){
						for(int l = 0; l< tableCards.size();l++){
							if(!stop && k != j && k != l && l != j){
								int handCompare = compHand.get(i).getValue();
								int tableCompare1 = tableCards.get(j).getValue() + tableCards.get(k).getValue();
								// A three-card match needs hand = table[j] + table[k] + table[l].
								// For example, 9 = 2 + 3 + 4 at positions 0, 2 and 5 is removed as
								// positions 0, 1 and 3, which are the same cards after each shift.
								if((handCompare - (tableCompare1+tableCards.get(l).getValue())) == 0){
								cardPile.add(compHand.get(i));
								cardPile.add(tableCards.get(j));
								cardPile.add(tableCards.get(k));
								cardPile.add(tableCards.get(l));
								compHand.remove(i);
								tableCards.remove(j);
								tableCards.remove(k-1);
								tableCards.remove(l-2);
								stop = true;
								lastPlay = true;
								}
							}
						}
					}
				}
			}   
		}
			//2
		for(int i = 0; i < compHand.size(); i++){
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					for(int k = 0; k< tableCards.size();k++){
						// Two-card sums need only j != k. For example, with hand value 7 and table
						// values 3 and 4 at positions 0 and 2, the pair (0, 2) is found first;
						// both cards go to the pile and are removed as positions 0 and then 1.
						if(!stop && j != k){
							int handCompare = compHand.get(i).getValue();
							int tableCompare1 = tableCards.get(j).getValue();
							if((handCompare - (tableCompare1+tableCards.get(k).getValue())) == 0){
							cardPile.add(compHand.get(i));
							cardPile.add(tableCards.get(j));
							cardPile.add(tableCards.get(k));
							compHand.remove(i);
							tableCards.remove(j);
							tableCards.remove(k-1);
							stop = true;
							lastPlay = true;
							}
						}
					}
				}
			}   
		}
			//Singles
		for(int i = 0; i < compHand.size(); i++){
			// Only hand cards below 11 take a single table card of equal value, so a value-11 card
			// never captures through this step.
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					//Singles
					if(!stop && (compHand.get(i).getValue() - tableCards.get(j).getValue()) == 0){
						cardPile.add(compHand.get(i));
						cardPile.add(tableCards.get(j));
						compHand.remove(i);
						tableCards.remove(j);
						stop = true;
						lastPlay = true;
					}
				}
			}
		}
		// Cards valued above 11 capture only by matching one table card of exactly the same value,
		// because every sum search requires a value below 11.
		for(int i = 0; i < compHand.size(); i++){
			for(int j = 0; j < tableCards.size();j++){
				if(!stop && compHand.get(i).getValue() > 11 && compHand.get(i).getValue() == tableCards.get(j).getValue()){
					cardPile.add(compHand.get(i));
					cardPile.add(tableCards.get(j));
					compHand.remove(i);    
					tableCards.remove(j);
					stop = true;
					lastPlay = true;
				}
			}
		}
		for(int i = 0; i < compHand.size(); i++){
			if(!stop){
				// With no capture available, lays the first hand card whose id is below 400, whose
				// id is not 110 and whose value is not 11. Cards failing any of these tests stay
				// in the hand for the steps below. lastPlay stays false because nothing reached
				// the pile.
				if(compHand.get(i).getId() < 400 && compHand.get(i).getId() != 110 && compHand.get(i).getValue() != 11){
					tableCards.add(compHand.get(i));
					compHand.remove(i); 
					stop = true;
				}
			}
		}
		for(int i = 0; i < compHand.size(); i++){
			// Reached only if every hand card failed the laying test; a value-11 card then sweeps
			// the table whatever the earlier roll gave.
			if(!stop && compHand.get(i).getValue() == 11){
				cardPile.add(compHand.get(i));
				for(int k = 0; k<tableCards.size();k++){
					cardPile.add(tableCards.get(k));
				}
				tableCards.removeAll(tableCards);
				compHand.remove(i);
				stop = true;
				lastPlay = true;
			}
		}
		// Last resort: lays the card at index 0, whatever it is, so a non-empty hand always
		// produces one move. An empty hand leaves all three lists unchanged and lastPlay false.
		for (int i = 0; i < compHand.size(); i++) {
			if (stop == false) { 
				tableCards.add(compHand.get(i));
				compHand.remove(i);
				stop = true;
			}
		}
	}
		
	/**
	 * Same sequence as loopSeven without the seven-card search: six-card sums first, then the
	 * 7-in-10 sweep, then five-card sums down to singles, then the same fallbacks.
	 */
	@Override
	void loopSix(List<Card> compHand, List<Card> tableCards,
			List<Card> cardPile) {

		boolean stop = false;
		lastPlay = false;
		
		// The id-110 check runs before any sum search here too, with the same rule that a value-11
		// card sweeps and a lower card needs an equal value.
		for(int i = 0; i < compHand.size(); i++){
			for(int j = 0; j < tableCards.size(); j++){
				//check for J's
					if(!stop && compHand.get(i).getValue() < 11 && tableCards.get(j).getId() == 110 && (compHand.get(i).getValue() - tableCards.get(j).getValue()) == 0){
						cardPile.add(compHand.get(i));
						cardPile.add(tableCards.get(j));
						compHand.remove(i);
						tableCards.remove(j);
						stop = true;
						lastPlay = true;
					} 
				
				if(!stop && tableCards.get(j).getId() == 110 && compHand.get(i).getValue() == 11 ){
					cardPile.add(compHand.get(i));
					for(int k = 0; k<tableCards.size();k++){
						cardPile.add(tableCards.get(k));
					}
					compHand.remove(i);
					tableCards.removeAll(tableCards);
					stop = true;
					lastPlay = true;
				}
			}
		}
			//6
		for(int i = 0; i < compHand.size(); i++){
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					for(int k = 0; k< tableCards.size();k++){
						for(int l = 0; l< tableCards.size();l++){
							for(int m = 0; m< tableCards.size();m++){
								for(int n = 0; n< tableCards.size();n++){
									for(int o = 0; o< tableCards.size();o++){
										// !stop first keeps get() from running on the lists
										// a capture has just shrunk.
										if(!stop && k != j && j != l && k != l && m != k && m !=j && m != l && n != l && n != m && n != j && n != k && o != j && o != k && o != l && o != m && o != n){
											// For example, a hand value of 9 matches table values
											// 1, 1, 1, 2, 2, 2 at six distinct positions. The
											// ascending tuple is reached first, so the removals j,
											// k-1 … o-5 take exactly those six cards.
											int handCompare = compHand.get(i).getValue();
											int tableCompare1 = tableCards.get(j).getValue() + tableCards.get(k).getValue() + tableCards.get(l).getValue() + tableCards.get(m).getValue() + tableCards.get(n).getValue();
											if((handCompare - (tableCompare1+tableCards.get(o).getValue())) == 0){
											cardPile.add(compHand.get(i));
											cardPile.add(tableCards.get(j));
											cardPile.add(tableCards.get(k));
											cardPile.add(tableCards.get(l));
											cardPile.add(tableCards.get(m));
											cardPile.add(tableCards.get(n));
											cardPile.add(tableCards.get(o));
											compHand.remove(i);
											tableCards.remove(j);
											tableCards.remove(k-1);
											tableCards.remove(l-2);
											tableCards.remove(m-3);
											tableCards.remove(n-4);
											tableCards.remove(o-5);
											stop = true;
											lastPlay = true;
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
			//j
	for(int i = 0; i < compHand.size(); i++){
		// The sweep roll comes right after the six-card search. It passes for rolls 1 to 7, and
		// the else-if branch covers a value-11 card that is alone in the hand.
		if(!stop && compHand.get(i).getValue() == 11 && rn.nextInt(10) + 1 < 8){
			cardPile.add(compHand.get(i));
			for(int k = 0; k<tableCards.size();k++){
				cardPile.add(tableCards.get(k));
			}
			tableCards.removeAll(tableCards);
			compHand.remove(i);
			stop = true;
			lastPlay = true;
		}
		else if(!stop && compHand.get(i).getValue() == 11 && compHand.size() < 2){
			cardPile.add(compHand.get(i));
			for(int k = 0; k<tableCards.size();k++){
				cardPile.add(tableCards.get(k));
			}
			tableCards.removeAll(tableCards);
			compHand.remove(i);
			stop = true;
			lastPlay = true;
		}
	}
			//5
		for(int i = 0; i < compHand.size(); i++){
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					for(int k = 0; k< tableCards.size();k++){
						for(int l = 0; l< tableCards.size();l++){
							for(int m = 0; m< tableCards.size();m++){
								for(int n = 0; n< tableCards.size();n++){
									// Ten inequality tests, one for each pair of the five indices.
									if(!stop && k != j && j != l && k != l && m != k && m !=j && m != l && n != l && n != m && n != j && n != k){
										int handCompare = compHand.get(i).getValue();
										int tableCompare1 = tableCards.get(j).getValue() + tableCards.get(k).getValue() + tableCards.get(l).getValue() + tableCards.get(m).getValue();
										if((handCompare - (tableCompare1+tableCards.get(n).getValue())) == 0){
										cardPile.add(compHand.get(i));
										cardPile.add(tableCards.get(j));
										cardPile.add(tableCards.get(k));
										cardPile.add(tableCards.get(l));
										cardPile.add(tableCards.get(m));
										cardPile.add(tableCards.get(n));
										compHand.remove(i);
										tableCards.remove(j);
										tableCards.remove(k-1);
										tableCards.remove(l-2);
										tableCards.remove(m-3);
										tableCards.remove(n-4);
										stop = true;
										lastPlay = true;
										}
									}
								}
							}
						}
					}
				}
			}   
		}
			//4
		for(int i = 0; i < compHand.size(); i++){
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					for(int k = 0; k< tableCards.size();k++){
						for(int l = 0; l< tableCards.size();l++){
							for(int m = 0; m< tableCards.size();m++){
								// Six pairwise tests keep the four indices distinct. The first
								// match reached is ascending, so m-3 is its last card's position
								// after three removals.
								if(!stop && k != j && j != l && k != l && m != k && m !=j && m != l){
									int handCompare = compHand.get(i).getValue();
									int tableCompare1 = tableCards.get(j).getValue() + tableCards.get(k).getValue() + tableCards.get(l).getValue();
									if((handCompare - (tableCompare1+tableCards.get(m).getValue())) == 0){
									cardPile.add(compHand.get(i));
									cardPile.add(tableCards.get(j));
									cardPile.add(tableCards.get(k));
									cardPile.add(tableCards.get(l));
									cardPile.add(tableCards.get(m));
									compHand.remove(i);
									tableCards.remove(j);
									tableCards.remove(k-1);
									tableCards.remove(l-2);
									tableCards.remove(m-3);
									stop = true;
									lastPlay = true;
									}
								}
							}
						}
					}
				}
			}   
		}
			//3
		for(int i = 0; i < compHand.size(); i++){
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					for(int k = 0; k< tableCards.size();k++){
						for(int l = 0; l< tableCards.size();l++){
							if(!stop && k != j && k != l && l != j){
								int handCompare = compHand.get(i).getValue();
								int tableCompare1 = tableCards.get(j).getValue() + tableCards.get(k).getValue();
								if((handCompare - (tableCompare1+tableCards.get(l).getValue())) == 0){
								cardPile.add(compHand.get(i));
								cardPile.add(tableCards.get(j));
								cardPile.add(tableCards.get(k));
								cardPile.add(tableCards.get(l));
								compHand.remove(i);
								tableCards.remove(j);
								tableCards.remove(k-1);
								tableCards.remove(l-2);
								stop = true;
								lastPlay = true;
								}
							}
						}
					}
				}
			}   
		}
			//2
		for(int i = 0; i < compHand.size(); i++){
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					for(int k = 0; k< tableCards.size();k++){
						// For example, with hand value 8 and table values 5, 3, 5, the pair (0, 1)
						// matches before (1, 2). The cards at 0 and 1 are removed, leaving the
						// second 5 on the table.
						if(!stop && j != k){
							int handCompare = compHand.get(i).getValue();
							int tableCompare1 = tableCards.get(j).getValue();
							if((handCompare - (tableCompare1+tableCards.get(k).getValue())) == 0){
							cardPile.add(compHand.get(i));
							cardPile.add(tableCards.get(j));
							cardPile.add(tableCards.get(k));
							compHand.remove(i);
							tableCards.remove(j);
							tableCards.remove(k-1);
							stop = true;
							lastPlay = true;
							}
						}
					}
				}
			}   
		}
			//Singles
		for(int i = 0; i < compHand.size(); i++){
			// An equal-value single is taken only after every sum of two or more cards has failed,
			// so a larger capture always wins over a single.
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					//Singles
					if(!stop && (compHand.get(i).getValue() - tableCards.get(j).getValue()) == 0){
						cardPile.add(compHand.get(i));
						cardPile.add(tableCards.get(j));
						compHand.remove(i);
						tableCards.remove(j);
						stop = true;
						lastPlay = true;
					}
				}
			}
		}
		// The fallback order matches loopSeven: equal high values, then laying an eligible card,
		// then a value-11 sweep, then laying the first card.
		for(int i = 0; i < compHand.size(); i++){
			for(int j = 0; j < tableCards.size();j++){
				if(!stop && compHand.get(i).getValue() > 11 && compHand.get(i).getValue() == tableCards.get(j).getValue()){
					cardPile.add(compHand.get(i));
					cardPile.add(tableCards.get(j));
					compHand.remove(i);    
					tableCards.remove(j);
					stop = true;
					lastPlay = true;
				}
			}
		}
		for(int i = 0; i < compHand.size(); i++){
			if(!stop){
				if(compHand.get(i).getId() < 400 && compHand.get(i).getId() != 110 && compHand.get(i).getValue() != 11){
					tableCards.add(compHand.get(i));
					compHand.remove(i); 
					stop = true;
				}
			}
		}
		for(int i = 0; i < compHand.size(); i++){
			if(!stop && compHand.get(i).getValue() == 11){
				cardPile.add(compHand.get(i));
				for(int k = 0; k<tableCards.size();k++){
					cardPile.add(tableCards.get(k));
				}
				tableCards.removeAll(tableCards);
				compHand.remove(i);
				stop = true;
				lastPlay = true;
			}
		}
		for (int i = 0; i < compHand.size(); i++) {
			if (stop == false) { 
				tableCards.add(compHand.get(i));
				compHand.remove(i);
				stop = true;
			}
		}
	}

	/**
	 * Starts with five-card sums, and the 7-in-10 sweep follows directly. A sweep can therefore be
	 * chosen over any four-, three- or two-card capture that is also available.
	 */
	@Override
	void loopFive(List<Card> compHand, List<Card> tableCards,
			List<Card> cardPile) {

		boolean stop = false;
		lastPlay = false;
		
		// Id-110 captures come first in every loop method from loopSeven down to loopOne, ahead of
		// all sum captures.
		for(int i = 0; i < compHand.size(); i++){
			for(int j = 0; j < tableCards.size(); j++){
				//check for J's
					if(!stop && compHand.get(i).getValue() < 11 && tableCards.get(j).getId() == 110 && (compHand.get(i).getValue() - tableCards.get(j).getValue()) == 0){
						cardPile.add(compHand.get(i));
						cardPile.add(tableCards.get(j));
						compHand.remove(i);
						tableCards.remove(j);
						stop = true;
						lastPlay = true;
					} 
				
				if(!stop && tableCards.get(j).getId() == 110 && compHand.get(i).getValue() == 11 ){
					cardPile.add(compHand.get(i));
					for(int k = 0; k<tableCards.size();k++){
						cardPile.add(tableCards.get(k));
					}
					compHand.remove(i);
					tableCards.removeAll(tableCards);
					stop = true;
					lastPlay = true;
				}
			}
		}
			//5
		for(int i = 0; i < compHand.size(); i++){
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					for(int k = 0; k< tableCards.size();k++){
						for(int l = 0; l< tableCards.size();l++){
							for(int m = 0; m< tableCards.size();m++){
								for(int n = 0; n< tableCards.size();n++){
									if(!stop && k != j && j != l && k != l && m != k && m !=j && m != l && n != l && n != m && n != j && n != k){
										int handCompare = compHand.get(i).getValue();
										int tableCompare1 = tableCards.get(j).getValue() + tableCards.get(k).getValue() + tableCards.get(l).getValue() + tableCards.get(m).getValue();
										// tableCompare1 sums four values and the fifth joins in
										// the comparison. With hand value 6 and table values 1, 1,
										// 1, 1, 2, the difference is 6 - (4 + 2) = 0.
										if((handCompare - (tableCompare1+tableCards.get(n).getValue())) == 0){
										cardPile.add(compHand.get(i));
										cardPile.add(tableCards.get(j));
										cardPile.add(tableCards.get(k));
										cardPile.add(tableCards.get(l));
										cardPile.add(tableCards.get(m));
										cardPile.add(tableCards.get(n));
										compHand.remove(i);
										tableCards.remove(j);
										tableCards.remove(k-1);
										tableCards.remove(l-2);
										tableCards.remove(m-3);
										tableCards.remove(n-4);
										stop = true;
										lastPlay = true;
										}
									}
								}
							}
						}
					}
				}
			}   
		}
			//j
	for(int i = 0; i < compHand.size(); i++){
		// Passes when the roll is 1 to 7, the same 7 in 10 chance as in loopSix and loopSeven.
		if(!stop && compHand.get(i).getValue() == 11 && rn.nextInt(10) + 1 < 8){
			cardPile.add(compHand.get(i));
			for(int k = 0; k<tableCards.size();k++){
				cardPile.add(tableCards.get(k));
			}
			tableCards.removeAll(tableCards);
			compHand.remove(i);
			stop = true;
			lastPlay = true;
		}
		else if(!stop && compHand.get(i).getValue() == 11 && compHand.size() < 2){
			cardPile.add(compHand.get(i));
			for(int k = 0; k<tableCards.size();k++){
				cardPile.add(tableCards.get(k));
			}
			tableCards.removeAll(tableCards);
			compHand.remove(i);
			stop = true;
			lastPlay = true;
		}
	}
			//4
		for(int i = 0; i < compHand.size(); i++){
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					for(int k = 0; k< tableCards.size();k++){
						for(int l = 0; l< tableCards.size();l++){
							for(int m = 0; m< tableCards.size();m++){
								if(!stop && k != j && j != l && k != l && m != k && m !=j && m != l){
									int handCompare = compHand.get(i).getValue();
									int tableCompare1 = tableCards.get(j).getValue() + tableCards.get(k).getValue() + tableCards.get(l).getValue();
									// For example, with hand value 7 and table values 1, 1, 2, 3,
									// the tuple (0, 1, 2, 3) matches and the whole table is
									// captured.
									if((handCompare - (tableCompare1+tableCards.get(m).getValue())) == 0){
									cardPile.add(compHand.get(i));
									cardPile.add(tableCards.get(j));
									cardPile.add(tableCards.get(k));
									cardPile.add(tableCards.get(l));
									cardPile.add(tableCards.get(m));
									compHand.remove(i);
									tableCards.remove(j);
									tableCards.remove(k-1);
									tableCards.remove(l-2);
									tableCards.remove(m-3);
									stop = true;
									lastPlay = true;
									}
								}
							}
						}
					}
				}
			}   
		}
			//3
		for(int i = 0; i < compHand.size(); i++){
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					for(int k = 0; k< tableCards.size();k++){
						for(int l = 0; l< tableCards.size();l++){
							if(!stop && k != j && k != l && l != j){
								int handCompare = compHand.get(i).getValue();
								int tableCompare1 = tableCards.get(j).getValue() + tableCards.get(k).getValue();
								if((handCompare - (tableCompare1+tableCards.get(l).getValue())) == 0){
								cardPile.add(compHand.get(i));
								cardPile.add(tableCards.get(j));
								cardPile.add(tableCards.get(k));
								cardPile.add(tableCards.get(l));
								compHand.remove(i);
								tableCards.remove(j);
								tableCards.remove(k-1);
								tableCards.remove(l-2);
								stop = true;
								lastPlay = true;
								}
							}
						}
					}
				}
			}   
		}
			//2
		for(int i = 0; i < compHand.size(); i++){
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					for(int k = 0; k< tableCards.size();k++){
						// If several pairs match, the one with the smallest first index, and then
						// the smallest second index, is taken.
						if(!stop && j != k){
							int handCompare = compHand.get(i).getValue();
							int tableCompare1 = tableCards.get(j).getValue();
							if((handCompare - (tableCompare1+tableCards.get(k).getValue())) == 0){
							cardPile.add(compHand.get(i));
							cardPile.add(tableCards.get(j));
							cardPile.add(tableCards.get(k));
							compHand.remove(i);
							tableCards.remove(j);
							tableCards.remove(k-1);
							stop = true;
							lastPlay = true;
							}
						}
					}
				}
			}   
		}
			//Singles
		for(int i = 0; i < compHand.size(); i++){
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					//Singles
					if(!stop && (compHand.get(i).getValue() - tableCards.get(j).getValue()) == 0){
						cardPile.add(compHand.get(i));
						cardPile.add(tableCards.get(j));
						compHand.remove(i);
						tableCards.remove(j);
						stop = true;
						lastPlay = true;
					}
				}
			}
		}
		// The high-value, laying, sweep and final fallback steps are the same as in the larger
		// loop methods.
		for(int i = 0; i < compHand.size(); i++){
			for(int j = 0; j < tableCards.size();j++){
				if(!stop && compHand.get(i).getValue() > 11 && compHand.get(i).getValue() == tableCards.get(j).getValue()){
					cardPile.add(compHand.get(i));
					cardPile.add(tableCards.get(j));
					compHand.remove(i);    
					tableCards.remove(j);
					stop = true;
					lastPlay = true;
				}
			}
		}
		for(int i = 0; i < compHand.size(); i++){
			if(!stop){
				if(compHand.get(i).getId() < 400 && compHand.get(i).getId() != 110 && compHand.get(i).getValue() != 11){
					tableCards.add(compHand.get(i));
					compHand.remove(i); 
					stop = true;
				}
			}
		}
		for(int i = 0; i < compHand.size(); i++){
			if(!stop && compHand.get(i).getValue() == 11){
				cardPile.add(compHand.get(i));
				for(int k = 0; k<tableCards.size();k++){
					cardPile.add(tableCards.get(k));
				}
				tableCards.removeAll(tableCards);
				compHand.remove(i);
				stop = true;
				lastPlay = true;
			}
		}
		for (int i = 0; i < compHand.size(); i++) {
			if (stop == false) { 
				tableCards.add(compHand.get(i));
				compHand.remove(i);
				stop = true;
			}
		}
	}

	/**
	 * Starts with four-card sums. Its sweep roll uses < 7, which passes for 1 to 6, a 6 in 10
	 * chance, and is tried before three-card, two-card and single captures.
	 */
	@Override
	void loopFour(List<Card> compHand, List<Card> tableCards,
			List<Card> cardPile) {

		boolean stop = false;
		lastPlay = false;
		
		for(int i = 0; i < compHand.size(); i++){
			for(int j = 0; j < tableCards.size(); j++){
				//check for J's
					if(!stop && compHand.get(i).getValue() < 11 && tableCards.get(j).getId() == 110 && (compHand.get(i).getValue() - tableCards.get(j).getValue()) == 0){
						cardPile.add(compHand.get(i));
						cardPile.add(tableCards.get(j));
						compHand.remove(i);
						tableCards.remove(j);
						stop = true;
						lastPlay = true;
					} 
				
				if(!stop && tableCards.get(j).getId() == 110 && compHand.get(i).getValue() == 11 ){
					cardPile.add(compHand.get(i));
					for(int k = 0; k<tableCards.size();k++){
						cardPile.add(tableCards.get(k));
					}
					compHand.remove(i);
					tableCards.removeAll(tableCards);
					stop = true;
					lastPlay = true;
				}
			}
		}
			//4
		for(int i = 0; i < compHand.size(); i++){
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					for(int k = 0; k< tableCards.size();k++){
						for(int l = 0; l< tableCards.size();l++){
							for(int m = 0; m< tableCards.size();m++){
								if(!stop && k != j && j != l && k != l && m != k && m !=j && m != l){
									int handCompare = compHand.get(i).getValue();
									int tableCompare1 = tableCards.get(j).getValue() + tableCards.get(k).getValue() + tableCards.get(l).getValue();
									if((handCompare - (tableCompare1+tableCards.get(m).getValue())) == 0){
									cardPile.add(compHand.get(i));
									cardPile.add(tableCards.get(j));
									cardPile.add(tableCards.get(k));
									cardPile.add(tableCards.get(l));
									cardPile.add(tableCards.get(m));
									compHand.remove(i);
									tableCards.remove(j);
									tableCards.remove(k-1);
									tableCards.remove(l-2);
									tableCards.remove(m-3);
									stop = true;
									lastPlay = true;
									}
								}
							}
						}
					}
				}
			}   
		}
			//j
	for(int i = 0; i < compHand.size(); i++){
		// rn.nextInt(10) + 1 < 7 passes for 1 through 6. With the single-card branch below, a
		// value-11 card that is alone in the hand always sweeps once this step is reached.
		if(!stop && compHand.get(i).getValue() == 11 && rn.nextInt(10) + 1 < 7){
			cardPile.add(compHand.get(i));
			for(int k = 0; k<tableCards.size();k++){
				cardPile.add(tableCards.get(k));
			}
			tableCards.removeAll(tableCards);
			compHand.remove(i);
			stop = true;
			lastPlay = true;
		}
		else if(!stop && compHand.get(i).getValue() == 11 && compHand.size() < 2){
			cardPile.add(compHand.get(i));
			for(int k = 0; k<tableCards.size();k++){
				cardPile.add(tableCards.get(k));
			}
			tableCards.removeAll(tableCards);
			compHand.remove(i);
			stop = true;
			lastPlay = true;
		}
	}
			//3
		for(int i = 0; i < compHand.size(); i++){
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					for(int k = 0; k< tableCards.size();k++){
						for(int l = 0; l< tableCards.size();l++){
							// Three pairwise tests keep j, k and l distinct. For example, a hand
							// value of 6 matches 1 + 2 + 3.
							if(!stop && k != j && k != l && l != j){
								int handCompare = compHand.get(i).getValue();
								int tableCompare1 = tableCards.get(j).getValue() + tableCards.get(k).getValue();
								if((handCompare - (tableCompare1+tableCards.get(l).getValue())) == 0){
								cardPile.add(compHand.get(i));
								cardPile.add(tableCards.get(j));
								cardPile.add(tableCards.get(k));
								cardPile.add(tableCards.get(l));
								compHand.remove(i);
								tableCards.remove(j);
								tableCards.remove(k-1);
								tableCards.remove(l-2);
								stop = true;
								lastPlay = true;
								}
							}
						}
					}
				}
			}   
		}
			//2
		for(int i = 0; i < compHand.size(); i++){
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					for(int k = 0; k< tableCards.size();k++){
						if(!stop && j != k){
							int handCompare = compHand.get(i).getValue();
							int tableCompare1 = tableCards.get(j).getValue();
							// For example, a hand value of 10 matches 4 + 6 whatever order those
							// cards appear in on the table, since j and k both range over every
							// position.
							if((handCompare - (tableCompare1+tableCards.get(k).getValue())) == 0){
							cardPile.add(compHand.get(i));
							cardPile.add(tableCards.get(j));
							cardPile.add(tableCards.get(k));
							compHand.remove(i);
							tableCards.remove(j);
							tableCards.remove(k-1);
							stop = true;
							lastPlay = true;
							}
						}
					}
				}
			}   
		}
			//Singles
		for(int i = 0; i < compHand.size(); i++){
			// Single captures come last among the sum-based steps and need exactly equal values.
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					//Singles
					if(!stop && (compHand.get(i).getValue() - tableCards.get(j).getValue()) == 0){
						cardPile.add(compHand.get(i));
						cardPile.add(tableCards.get(j));
						compHand.remove(i);
						tableCards.remove(j);
						stop = true;
						lastPlay = true;
					}
				}
			}
		}
		for(int i = 0; i < compHand.size(); i++){
			for(int j = 0; j < tableCards.size();j++){
				if(!stop && compHand.get(i).getValue() > 11 && compHand.get(i).getValue() == tableCards.get(j).getValue()){
					cardPile.add(compHand.get(i));
					cardPile.add(tableCards.get(j));
					compHand.remove(i);    
					tableCards.remove(j);
					stop = true;
					lastPlay = true;
				}
			}
		}
		for(int i = 0; i < compHand.size(); i++){
			if(!stop){
				if(compHand.get(i).getId() < 400 && compHand.get(i).getId() != 110 && compHand.get(i).getValue() != 11){
					tableCards.add(compHand.get(i));
					compHand.remove(i); 
					stop = true;
				}
			}
		}
		// The sweep fallback runs only when no card could be laid under the id and value test
		// above.
		for(int i = 0; i < compHand.size(); i++){
			if(!stop && compHand.get(i).getValue() == 11){
				cardPile.add(compHand.get(i));
				for(int k = 0; k<tableCards.size();k++){
					cardPile.add(tableCards.get(k));
				}
				tableCards.removeAll(tableCards);
				compHand.remove(i);
				stop = true;
				lastPlay = true;
			}
		}
		for (int i = 0; i < compHand.size(); i++) {
			if (stop == false) { 
				tableCards.add(compHand.get(i));
				compHand.remove(i);
				stop = true;
			}
		}
	}

	/**
	 * Starts with three-card sums. Its sweep roll uses < 5, which passes for 1 to 4, a 4 in 10
	 * chance, before two-card sums and singles are tried.
	 */
	@Override
	void loopThree(List<Card> compHand, List<Card> tableCards,
			List<Card> cardPile) {

		boolean stop = false;
		lastPlay = false;
		
		for(int i = 0; i < compHand.size(); i++){
			for(int j = 0; j < tableCards.size(); j++){
				//check for J's
					if(!stop && compHand.get(i).getValue() < 11 && tableCards.get(j).getId() == 110 && (compHand.get(i).getValue() - tableCards.get(j).getValue()) == 0){
						cardPile.add(compHand.get(i));
						cardPile.add(tableCards.get(j));
						compHand.remove(i);
						tableCards.remove(j);
						stop = true;
						lastPlay = true;
					} 
				
				if(!stop && tableCards.get(j).getId() == 110 && compHand.get(i).getValue() == 11 ){
					cardPile.add(compHand.get(i));
					for(int k = 0; k<tableCards.size();k++){
						cardPile.add(tableCards.get(k));
					}
					compHand.remove(i);
					tableCards.removeAll(tableCards);
					stop = true;
					lastPlay = true;
				}
			}
		}
			//3
		for(int i = 0; i < compHand.size(); i++){
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					for(int k = 0; k< tableCards.size();k++){
						for(int l = 0; l< tableCards.size();l++){
							// A match requires three distinct positions, so a table with fewer
							// than three cards never satisfies this test.
							if(!stop && k != j && k != l && l != j){
								int handCompare = compHand.get(i).getValue();
								int tableCompare1 = tableCards.get(j).getValue() + tableCards.get(k).getValue();
								if((handCompare - (tableCompare1+tableCards.get(l).getValue())) == 0){
								cardPile.add(compHand.get(i));
								cardPile.add(tableCards.get(j));
								cardPile.add(tableCards.get(k));
								cardPile.add(tableCards.get(l));
								compHand.remove(i);
								tableCards.remove(j);
								tableCards.remove(k-1);
								tableCards.remove(l-2);
								stop = true;
								lastPlay = true;
								}
							}
						}
					}
				}
			}   
		}
			//j
	for(int i = 0; i < compHand.size(); i++){
		// A 4 in 10 chance per value-11 card; with two such cards one sweeps with chance 1 - 0.6 ×
		// 0.6 = 0.64.
		if(!stop && compHand.get(i).getValue() == 11 && rn.nextInt(10) + 1 < 5){
			cardPile.add(compHand.get(i));
			for(int k = 0; k<tableCards.size();k++){
				cardPile.add(tableCards.get(k));
			}
			tableCards.removeAll(tableCards);
			compHand.remove(i);
			stop = true;
			lastPlay = true;
		}
		else if(!stop && compHand.get(i).getValue() == 11 && compHand.size() < 2){
			cardPile.add(compHand.get(i));
			for(int k = 0; k<tableCards.size();k++){
				cardPile.add(tableCards.get(k));
			}
			tableCards.removeAll(tableCards);
			compHand.remove(i);
			stop = true;
			lastPlay = true;
		}
	}
			//2
		for(int i = 0; i < compHand.size(); i++){
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					for(int k = 0; k< tableCards.size();k++){
						// For example, with hand value 4 and table values 2, 2, the pair (0, 1)
						// matches and both cards are captured.
						if(!stop && j != k){
							int handCompare = compHand.get(i).getValue();
							int tableCompare1 = tableCards.get(j).getValue();
							if((handCompare - (tableCompare1+tableCards.get(k).getValue())) == 0){
							cardPile.add(compHand.get(i));
							cardPile.add(tableCards.get(j));
							cardPile.add(tableCards.get(k));
							compHand.remove(i);
							tableCards.remove(j);
							tableCards.remove(k-1);
							stop = true;
							lastPlay = true;
							}
						}
					}
				}
			}   
		}
			//Singles
		for(int i = 0; i < compHand.size(); i++){
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					//Singles
					if(!stop && (compHand.get(i).getValue() - tableCards.get(j).getValue()) == 0){
						cardPile.add(compHand.get(i));
						cardPile.add(tableCards.get(j));
						compHand.remove(i);
						tableCards.remove(j);
						stop = true;
						lastPlay = true;
					}
				}
			}
		}
		for(int i = 0; i < compHand.size(); i++){
			for(int j = 0; j < tableCards.size();j++){
				if(!stop && compHand.get(i).getValue() > 11 && compHand.get(i).getValue() == tableCards.get(j).getValue()){
					cardPile.add(compHand.get(i));
					cardPile.add(tableCards.get(j));
					compHand.remove(i);    
					tableCards.remove(j);
					stop = true;
					lastPlay = true;
				}
			}
		}
		// Lays the first card that passes the id and value test; lastPlay stays false for such a
		// move.
		for(int i = 0; i < compHand.size(); i++){
			if(!stop){
				if(compHand.get(i).getId() < 400 && compHand.get(i).getId() != 110 && compHand.get(i).getValue() != 11){
					tableCards.add(compHand.get(i));
					compHand.remove(i); 
					stop = true;
				}
			}
		}
		for(int i = 0; i < compHand.size(); i++){
			if(!stop && compHand.get(i).getValue() == 11){
				cardPile.add(compHand.get(i));
				for(int k = 0; k<tableCards.size();k++){
					cardPile.add(tableCards.get(k));
				}
				tableCards.removeAll(tableCards);
				compHand.remove(i);
				stop = true;
				lastPlay = true;
			}
		}
		for (int i = 0; i < compHand.size(); i++) {
			if (stop == false) { 
				tableCards.add(compHand.get(i));
				compHand.remove(i);
				stop = true;
			}
		}
	}

	/**
	 * Starts with two-card sums. Its sweep roll uses < 4, which passes for 1 to 3, a 3 in 10
	 * chance, and is tried before singles.
	 */
	@Override
	void loopTwo(List<Card> compHand, List<Card> tableCards, List<Card> cardPile) {

		boolean stop = false;
		lastPlay = false;
		
		for(int i = 0; i < compHand.size(); i++){
			for(int j = 0; j < tableCards.size(); j++){
				//check for J's
					if(!stop && compHand.get(i).getValue() < 11 && tableCards.get(j).getId() == 110 && (compHand.get(i).getValue() - tableCards.get(j).getValue()) == 0){
						cardPile.add(compHand.get(i));
						cardPile.add(tableCards.get(j));
						compHand.remove(i);
						tableCards.remove(j);
						stop = true;
						lastPlay = true;
					} 
				
				if(!stop && tableCards.get(j).getId() == 110 && compHand.get(i).getValue() == 11 ){
					cardPile.add(compHand.get(i));
					for(int k = 0; k<tableCards.size();k++){
						cardPile.add(tableCards.get(k));
					}
					compHand.remove(i);
					tableCards.removeAll(tableCards);
					stop = true;
					lastPlay = true;
				}
			}
		}
			//2
		for(int i = 0; i < compHand.size(); i++){
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					for(int k = 0; k< tableCards.size();k++){
						// Pairs are the largest sums this method considers, so a hand value of 9
						// against table values 2, 3, 4 finds no capture here even though 2 + 3 + 4
						// = 9.
						if(!stop && j != k){
							int handCompare = compHand.get(i).getValue();
							int tableCompare1 = tableCards.get(j).getValue();
							if((handCompare - (tableCompare1+tableCards.get(k).getValue())) == 0){
							cardPile.add(compHand.get(i));
							cardPile.add(tableCards.get(j));
							cardPile.add(tableCards.get(k));
							compHand.remove(i);
							tableCards.remove(j);
							tableCards.remove(k-1);
							stop = true;
							lastPlay = true;
							}
						}
					}
				}
			}   
		}
			//j
	for(int i = 0; i < compHand.size(); i++){
		// rn.nextInt(10) + 1 < 4 passes for 1, 2 or 3.
		if(!stop && compHand.get(i).getValue() == 11 && rn.nextInt(10) + 1 < 4){
			cardPile.add(compHand.get(i));
			for(int k = 0; k<tableCards.size();k++){
				cardPile.add(tableCards.get(k));
			}
			tableCards.removeAll(tableCards);
			compHand.remove(i);
			stop = true;
			lastPlay = true;
		}
		else if(!stop && compHand.get(i).getValue() == 11 && compHand.size() < 2){
			cardPile.add(compHand.get(i));
			for(int k = 0; k<tableCards.size();k++){
				cardPile.add(tableCards.get(k));
			}
			tableCards.removeAll(tableCards);
			compHand.remove(i);
			stop = true;
			lastPlay = true;
		}
	}
			//Singles
		for(int i = 0; i < compHand.size(); i++){
			// Singles are tried after the sweep roll in this method, so a lucky roll can sweep the
			// table even when an equal-value single is available.
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					//Singles
					if(!stop && (compHand.get(i).getValue() - tableCards.get(j).getValue()) == 0){
						cardPile.add(compHand.get(i));
						cardPile.add(tableCards.get(j));
						compHand.remove(i);
						tableCards.remove(j);
						stop = true;
						lastPlay = true;
					}
				}
			}
		}
		for(int i = 0; i < compHand.size(); i++){
			for(int j = 0; j < tableCards.size();j++){
				if(!stop && compHand.get(i).getValue() > 11 && compHand.get(i).getValue() == tableCards.get(j).getValue()){
					cardPile.add(compHand.get(i));
					cardPile.add(tableCards.get(j));
					compHand.remove(i);    
					tableCards.remove(j);
					stop = true;
					lastPlay = true;
				}
			}
		}
		// Same laying rule as the other loop methods: id below 400, id not 110, value not 11.
		for(int i = 0; i < compHand.size(); i++){
			if(!stop){
				if(compHand.get(i).getId() < 400 && compHand.get(i).getId() != 110 && compHand.get(i).getValue() != 11){
					tableCards.add(compHand.get(i));
					compHand.remove(i); 
					stop = true;
				}
			}
		}
		for(int i = 0; i < compHand.size(); i++){
			if(!stop && compHand.get(i).getValue() == 11){
				cardPile.add(compHand.get(i));
				for(int k = 0; k<tableCards.size();k++){
					cardPile.add(tableCards.get(k));
				}
				tableCards.removeAll(tableCards);
				compHand.remove(i);
				stop = true;
				lastPlay = true;
			}
		}
		for (int i = 0; i < compHand.size(); i++) {
			if (stop == false) { 
				tableCards.add(compHand.get(i));
				compHand.remove(i);
				stop = true;
			}
		}
	}

	/**
	 * Has no sum search. After id-110 captures it tries singles and only then the 3-in-10 sweep.
	 * Here an available equal-value single is always taken before any random sweep, unlike loopTwo
	 * through loopSeven, where the sweep roll comes before singles.
	 */
	@Override
	void loopOne(List<Card> compHand, List<Card> tableCards,
			List<Card> cardPile) {

		boolean stop = false;
		lastPlay = false;
		
		for(int i = 0; i < compHand.size(); i++){
			for(int j = 0; j < tableCards.size(); j++){
				//check for J's
					if(!stop && compHand.get(i).getValue() < 11 && tableCards.get(j).getId() == 110 && (compHand.get(i).getValue() - tableCards.get(j).getValue()) == 0){
						cardPile.add(compHand.get(i));
						cardPile.add(tableCards.get(j));
						compHand.remove(i);
						tableCards.remove(j);
						stop = true;
						lastPlay = true;
					} 
				
				if(!stop && tableCards.get(j).getId() == 110 && compHand.get(i).getValue() == 11 ){
					cardPile.add(compHand.get(i));
					for(int k = 0; k<tableCards.size();k++){
						cardPile.add(tableCards.get(k));
					}
					compHand.remove(i);
					tableCards.removeAll(tableCards);
					stop = true;
					lastPlay = true;
				}
			}
		}
		//Singles
		for(int i = 0; i < compHand.size(); i++){
			// The only value-based capture for cards below 11 in this method.
			if(compHand.get(i).getValue() < 11){
				for(int j = 0; j< tableCards.size();j++){
					//Singles
					if(!stop && (compHand.get(i).getValue() - tableCards.get(j).getValue()) == 0){
						cardPile.add(compHand.get(i));
						cardPile.add(tableCards.get(j));
						compHand.remove(i);
						tableCards.remove(j);
						stop = true;
						lastPlay = true;
					}
				}
			}
		}
		//j
	for(int i = 0; i < compHand.size(); i++){
		// Passes for rolls 1, 2 or 3; the else-if branch still sweeps with a value-11 card that is
		// alone in the hand.
		if(!stop && compHand.get(i).getValue() == 11 && rn.nextInt(10) + 1 < 4){
			cardPile.add(compHand.get(i));
			for(int k = 0; k<tableCards.size();k++){
				cardPile.add(tableCards.get(k));
			}
			tableCards.removeAll(tableCards);
			compHand.remove(i);
			stop = true;
			lastPlay = true;
		}
		else if(!stop && compHand.get(i).getValue() == 11 && compHand.size() < 2){
			cardPile.add(compHand.get(i));
			for(int k = 0; k<tableCards.size();k++){
				cardPile.add(tableCards.get(k));
			}
			tableCards.removeAll(tableCards);
			compHand.remove(i);
			stop = true;
			lastPlay = true;
		}
	}
		// Equal-value capture for cards above 11, reached once singles and the sweep have both
		// failed.
		for(int i = 0; i < compHand.size(); i++){
			for(int j = 0; j < tableCards.size();j++){
				if(!stop && compHand.get(i).getValue() > 11 && compHand.get(i).getValue() == tableCards.get(j).getValue()){
					cardPile.add(compHand.get(i));
					cardPile.add(tableCards.get(j));
					compHand.remove(i);    
					tableCards.remove(j);
					stop = true;
					lastPlay = true;
				}
			}
		}
		for(int i = 0; i < compHand.size(); i++){
			if(!stop){
				if(compHand.get(i).getId() < 400 && compHand.get(i).getId() != 110 && compHand.get(i).getValue() != 11){
					tableCards.add(compHand.get(i));
					compHand.remove(i); 
					stop = true;
				}
			}
		}
		// A value-11 card sweeps here only if no card in the hand passed the laying test.
		for(int i = 0; i < compHand.size(); i++){
			if(!stop && compHand.get(i).getValue() == 11){
				cardPile.add(compHand.get(i));
				for(int k = 0; k<tableCards.size();k++){
					cardPile.add(tableCards.get(k));
				}
				tableCards.removeAll(tableCards);
				compHand.remove(i);
				stop = true;
				lastPlay = true;
			}
		}
		for (int i = 0; i < compHand.size(); i++) {
			if (stop == false) { 
				tableCards.add(compHand.get(i));
				compHand.remove(i);
				stop = true;
			}
		}
	}

	/**
	 * Makes no id-110 check, no sum capture and no sweep. A value-11 card that is the hand's only
	 * card is laid on the table rather than sweeping, so lastPlay stays false for that move.
	 * Otherwise it tries equal high-value captures and then the laying rules.
	 */
	@Override
	void loopZero(List<Card> compHand, List<Card> tableCards,
			List<Card> cardPile) {

		boolean stop = false;
		lastPlay = false;
		
		for(int i = 0; i < compHand.size(); i++){
			// compHand.size() == 1 limits this to a lone card. With two or more cards, a value-11
			// card is never played by the steps below unless it sits at index 0 when the final
			// fallback runs.
			if(!stop && compHand.get(i).getValue() == 11 && compHand.size() == 1){
				tableCards.add(compHand.get(i));
				compHand.remove(i);
				stop = true;
			}
		}
		// Only cards valued above 11 capture in this method, each by matching one table card of
		// the same value.
		for(int i = 0; i < compHand.size(); i++){
			for(int j = 0; j < tableCards.size();j++){
				if(!stop && compHand.get(i).getValue() > 11 && compHand.get(i).getValue() == tableCards.get(j).getValue()){
					cardPile.add(compHand.get(i));
					cardPile.add(tableCards.get(j));
					compHand.remove(i);    
					tableCards.remove(j);
					stop = true;
					lastPlay = true;
				}
			}
		}
		// A card with id 110, an id of 400 or above, or value 11 is skipped here and left for the
		// final fallback.
		for(int i = 0; i < compHand.size(); i++){
			if(!stop){
				if(compHand.get(i).getId() < 400 && compHand.get(i).getId() != 110 && compHand.get(i).getValue() != 11){
					tableCards.add(compHand.get(i));
					compHand.remove(i); 
					stop = true;
				}
			}
		}
		// Lays the card at index 0 when nothing else applied, so a non-empty hand always produces
		// a move.
		for (int i = 0; i < compHand.size(); i++) {
			if (stop == false) { 
				tableCards.add(compHand.get(i));
				compHand.remove(i);
				stop = true;
			}
		}
	}

	/**
	 * Sweeps the table with the first value-11 card in the hand, moving it and then every table
	 * card into the pile. If the hand holds no value-11 card, nothing moves and lastPlay stays
	 * false; unlike the loop methods, it has no fallback move.
	 */
	void blackJackPlay(List<Card> compHand, List<Card> tableCards,List<Card> cardPile ){

		boolean stop = false;
		lastPlay = false;
		
		for(int i = 0; i < compHand.size(); i++){
			// stop ensures that only the first value-11 card is played, even if the hand holds
			// several.
			if(!stop && compHand.get(i).getValue() == 11){
				cardPile.add(compHand.get(i));
				for(int k = 0; k<tableCards.size();k++){
					cardPile.add(tableCards.get(k));
				}
				tableCards.removeAll(tableCards);
				compHand.remove(i);
				stop = true;
				lastPlay = true;
			}
		} 
	}

	/**
	 * Reports whether the most recent move method call captured cards into the pile.
	 */
	@Override
	public boolean getLastPlay() {
		return lastPlay;
	}

	/**
	 * Lets a caller overwrite the flag; the next move method call resets it to false before
	 * choosing its move.
	 */
	@Override
	public void setLastPlay(boolean lastPlay) {
		this.lastPlay = lastPlay;
	}
	
}
