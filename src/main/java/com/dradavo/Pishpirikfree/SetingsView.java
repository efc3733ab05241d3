/*
 * Lets the player pick one of three decks, one of three difficulty levels and sound on or off, and
 * stores the choices in SettingsActivity.preferences. The constructor reads the saved values,
 * using deck 1, difficulty 1 and sound on when none are stored. onSizeChanged derives scale
 * factors against a 1080x1920 layout and scales the bitmaps. onDraw paints the current choices,
 * and onTouchEvent changes them on press and writes all three on release.
 */
package com.dradavo.Pishpirikfree;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

/**
 * Allow player to select deck and what AI they want to play !
 * 
 */
@SuppressLint("ClickableViewAccessibility") public class SetingsView extends View {
	// all variables the class uses
	Typeface font;
	Paint text;
	Paint box;
	Paint boxSelected;
	private float screenW;
	private Context myContext;
	private float screenH;
	private Bitmap background;
	private Bitmap tick;
	private Bitmap temp;
	private Bitmap originalCard;
	private Bitmap classicCard;
	private Bitmap bigFontCard;
	private int sCardH;
	private int sCardW;
	private int sTickH;
	private int sTickW;
	/**
	 * Deck index 0, 1 or 2, in the order Original, Classic, Big Font; it positions the tick and is
	 * saved as selectDeck.
	 */
	private int select;
	/**
	 * Difficulty index 0 to 2, matching the Easy, Normal and Hard boxes from left to right; saved
	 * as selectAi.
	 */
	private int selectDificulty;
	private boolean sound;
	

	// constructor initilize objects and variable and load preferences
	public SetingsView(Context context) {
		super(context);
		myContext = context;

		// SettingsActivity must assign its static preferences before building this view, since
		// these reads run in the constructor.
		select = SettingsActivity.preferences.getInt("selectDeck", 1);
		selectDificulty = SettingsActivity.preferences.getInt("selectAi", 1);
		sound = SettingsActivity.preferences.getBoolean("music", true);
		
		font = Typeface.createFromAsset(myContext.getAssets(), "fatfont.ttf");
		text = new Paint();
		text.setTypeface(font);
		text.setColor(Color.WHITE);
		text.setAntiAlias(true);
		
		box = new Paint();
		box.setColor(Color.argb(155, 0, 80, 0));
		
		boxSelected=new Paint();
		boxSelected.setColor(Color.argb(155, 233, 0, 0));
		
	}
	/**
	 * Size changed is when the screen is measured and view is created
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		screenW = w;
		screenH = h;
		screenW = screenW / 1080;
		screenH = screenH / 1920;
		
		text.setTextSize(screenH * 60);
		
		sCardH = (int) (screenH * (400));
		sCardW = (int) (screenW * (265));
		
		sTickH = (int) (screenH * (150));
		sTickW = (int) (screenW * (120));
		
		//load and resze bitmaps to suit aspect ratio and screen size
		temp = BitmapFactory.decodeResource(myContext.getResources(),
				R.drawable.card403);
		originalCard = Bitmap
				.createScaledBitmap(temp, sCardW, sCardH, true);
		
		
		temp = BitmapFactory.decodeResource(myContext.getResources(),
				R.drawable.acard106);
		classicCard = Bitmap
				.createScaledBitmap(temp, sCardW, sCardH, true);
		
		temp = BitmapFactory.decodeResource(myContext.getResources(),
				R.drawable.bcard304);
		bigFontCard = Bitmap
				.createScaledBitmap(temp, sCardW, sCardH, true);
		
		temp = BitmapFactory.decodeResource(myContext.getResources(),
				R.drawable.tick);
		tick = Bitmap
				.createScaledBitmap(temp, sTickW, sTickH, true);

		temp = BitmapFactory.decodeResource(myContext.getResources(),
				R.drawable.settings_bg);
		// The background is the full view width but five card heights tall, 2000 layout units, so
		// it extends past the 1920-unit screen height.
		background = Bitmap
				.createScaledBitmap(temp, w, sCardH * 5, true);
		
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		//draw background
		canvas.drawBitmap(background, 0, 0, null);
		
		
		//text choose deck
		canvas.drawText("Choose a Deck", screenW * 300,
				screenH * 330, text);
		
		canvas.drawText("Original", screenW * 70,
				screenH * 530, text);
		canvas.drawText("Classic", screenW * 415,
				screenH * 530, text);
		canvas.drawText("Big Font", screenW * 745,
				screenH * 530, text);
		
		//cards
		canvas.drawBitmap(originalCard, screenW * 70,
				screenH * (400 + 200), null);
		// Cards start at x 70, 405 and 740 units, each 265 wide, and are drawn from y 600. The
		// tick steps 336 units per index, so select 2 places it at 887 to 1007, over the right
		// edge of the third card.
		canvas.drawBitmap(classicCard, screenW * (70 + 335),
				screenH * (400 + 200), null);
		canvas.drawBitmap(bigFontCard, screenW * (70 + 335 + 335),
				screenH * (400 + 200), null);

		//tick drawn over selected card
		canvas.drawBitmap(tick, screenW * (70 + 145 + (select*336)), screenH * (400 + 210),
				null);
		
		//AI
		canvas.drawText("Select Difficulty", screenW * 280,
				screenH * 1220, text);
		
		// Box i spans x 50+340i to 340+340i; for example, i=1 covers 390 to 680. The chosen box is
		// then painted again with the translucent red paint on top of its green one.
		for (int i = 0; i < 3; i++) {
			canvas.drawRect(screenW * (50) + screenW * (i * 340),
					screenH * 1300, screenW * (340) + screenW * (i * 340), screenH * 1450, box);
		}
		
		canvas.drawRect(screenW * (50) + screenW * (selectDificulty * 340),
				screenH * 1300, screenW * (340) + screenW * (selectDificulty * 340), screenH * 1450, boxSelected);
		canvas.drawText("Easy", screenW * 115, screenH * (1395),
				text);
		canvas.drawText("Normal", screenW * 417, screenH * (1395),
				text);
		canvas.drawText("Hard", screenW * 800, screenH * (1395),
				text);
		
		//sound button
		if(sound){
			canvas.drawRect(screenW * (100), screenH * (1600), screenW * (980), screenH * (1800), box);
			canvas.drawText("Sound ON", screenW * (380), screenH * (1720),
				text);
		}else{
			canvas.drawRect(screenW * (100), screenH * (1600), screenW * (980), screenH * (1800), boxSelected);
			canvas.drawText("Sound OFF", screenW * (370), screenH * (1720),
					text);
		}
		
	}

	/**
	 * Respond to pressing on screen
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		int eventaction = event.getAction();

		int X = (int) event.getX();
		int Y = (int) event.getY();

		switch (eventaction) {
		case MotionEvent.ACTION_DOWN:

			// The three deck tests are separate ifs, but their x ranges (70-335, 405-670,
			// 740-1005) do not overlap, so at most one applies. The y range 400-1060 is taller
			// than the drawn cards at 600-1000.
			if(X > screenW * 70 && X < screenW * (70+265) && Y > screenH * 400 && Y < screenH * (400+660))
				select=0;
			if (X > screenW * 405 && X < screenW * (405+265) && Y > screenH * 400 && Y < screenH * (400+660))
				select=1;
			if(X > screenW * 740 && X < screenW * (740+265) && Y > screenH * 400 && Y < screenH * (400+660))
				select=2;
			
			// These use the same box bounds as onDraw, so a press inside box i selects that
			// difficulty; presses between boxes change nothing.
			for(int i = 0; i < 3; i++){
				if (X > screenW * (50) + screenW * (340 * i)
						&& X < screenW * (340) + screenW * (340 * i)
						&& Y > screenH * 1300 && Y < screenH * 1450)
					selectDificulty=i;	
			}
			
			// Only y is tested, so a press anywhere across the width of this band flips sound.
			if (Y > screenH * (1600) && Y < screenH * (1800)){
				if(sound){
					sound=false;
				}else
					sound=true;
			}
			break;
		// Values are saved on release rather than on press, with one edit and commit per key, so
		// all three are rewritten after every tap anywhere on the view.
		case MotionEvent.ACTION_UP:
			// update preferences
			SettingsActivity.preferences.edit().putInt("selectDeck", select).commit();
			SettingsActivity.preferences.edit().putInt("selectAi", selectDificulty).commit();
			SettingsActivity.preferences.edit().putBoolean("music", sound).commit();
			break;
		}
		// Redraws after every event. Returning true keeps the gesture's later move and release
		// events coming, which the save on ACTION_UP depends on.
		invalidate();
		return true;
	}
}
