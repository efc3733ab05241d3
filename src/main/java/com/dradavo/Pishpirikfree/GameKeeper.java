/*
 * Scores one round from the two discard piles and draws the result and each side's stats onto a
 * supplied Canvas. score counts cards with id over 400 and looks for ids 402 and 110. It then
 * gives one point per category and a two-point bonus for pile size, and writes a won/lost line
 * plus two columns of numbers and Y/N flags. The tallies are fields that score only increments or
 * sets true, so a second call on the same instance starts from the previous totals.
 */
package com.dradavo.Pishpirikfree;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

public class GameKeeper {
	
	int scoreH;
	int scoreO;
	int clubsH;
	int clubsO;
	char tenH;
	char twoH;
	char tenO;
	char twoO;
	boolean goodTwoH=false;
	boolean goodTwoO=false;
	boolean goodTenH=false;
	boolean goodTenO=false;
	
	
	
	void score(List<Card> discardHand, List<Card> discardOpp, Canvas canvas, float screenW, float screenH, float dispH, Paint paint){
		//count clubs
		for(int i=0; i<discardHand.size(); i++){
			if(discardHand.get(i).getId()>400) clubsH++;
			//cards worth extra points
			if(discardHand.get(i).getId()==402) goodTwoH=true;
			if(discardHand.get(i).getId()==110) goodTenH=true;
		}
		for(int i=0; i<discardOpp.size(); i++){
			if(discardOpp.get(i).getId()>400) clubsO++;
			if(discardOpp.get(i).getId()==402) goodTwoO=true;
			if(discardOpp.get(i).getId()==110) goodTenO=true;
		}
		// Each of these three categories gives exactly one point to one side: to the hand only
		// when its own tally qualifies (7 or more such cards, or holding the card), otherwise to
		// the opponent whether or not the opponent holds it.
		if(clubsH>6) scoreH++;
		else scoreO++;
		if(goodTwoH) scoreH++;
			else scoreO++;
		if(goodTenH) scoreH++;
			else scoreO++;
		// 2 points for more than 26 cards, none on a tie
		if(discardHand.size()>26) scoreH+=2;
		else if (discardHand.size()!= 26)scoreO+=2;
		//Results
		if (scoreH>scoreO) {
			// Reached only when the hand's score is strictly higher, so equal scores show the lost
			// message. Integer division runs first: 350/64 is 5, so the text starts 5*dispH left
			// of screenW, and the stat offsets below work out to 4, 6, 8, 10 and 12 times dispH.
			paint.setColor(Color.WHITE);
			canvas.drawText("You Won This Round", screenW-(350/64)*dispH, screenH, paint);
			paint.setColor(Color.BLACK);
		} else  {
			paint.setColor(Color.WHITE);
			canvas.drawText("You Lost This Round", screenW-(350/64)*dispH, screenH, paint);
			paint.setColor(Color.BLACK);
		}
		if(goodTenH) {
			tenH='Y';
			tenO='N';
		}else {
			tenH='N';
			tenO='Y';
		}
		if(goodTwoH) {
			twoH='Y';
			twoO='N';
		}else {
			twoH='N';
			twoO='Y';
		}
			
		//Draw stats
		canvas.drawText(String.valueOf(scoreH), screenW+(256/64)*dispH, screenH+(384/64)*dispH, paint);
		canvas.drawText(String.valueOf(clubsH), screenW+(256/64)*dispH, screenH+(512/64)*dispH, paint);
		canvas.drawText(String.valueOf(twoH), screenW+(256/64)*dispH, screenH+(640/64)*dispH, paint);
		canvas.drawText(String.valueOf(tenH), screenW+(256/64)*dispH, screenH+(768/64)*dispH, paint);
		canvas.drawText(String.valueOf(scoreO), screenW+(640/64)*dispH, screenH+(384/64)*dispH, paint);
		canvas.drawText(String.valueOf(clubsO), screenW+(640/64)*dispH, screenH+(512/64)*dispH, paint);
		canvas.drawText(String.valueOf(twoO), screenW+(640/64)*dispH, screenH+(640/64)*dispH, paint);
		canvas.drawText(String.valueOf(tenO), screenW+(640/64)*dispH, screenH+(768/64)*dispH, paint);

	}
}
