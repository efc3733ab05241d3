package com.dradavo.Pishpirikfree;

import android.graphics.Bitmap;

/**
 * One playing card: its id, the suit's hundred plus the rank (101 to 113, 201 to 213, 301 to 313,
 * 401 to 413), and the bitmap that is drawn for it.
 */
public class Card {
	
	private int id;
	private Bitmap bitmap;
	
	public Card(int newId) {
		id = newId;
	}
	
	public int getId() {
		return id;
	}
	
	/**
	 * The rank: 1 ace ... 10, 11 jack, 12 queen, 13 king.
	 */
	public int getValue() {
		return id % 100;
	}
	
	public Bitmap getBitmap() {
		return bitmap;
	}
	
	public void setBitmap(Bitmap newBitmap) {
		bitmap = newBitmap;
	}
}
