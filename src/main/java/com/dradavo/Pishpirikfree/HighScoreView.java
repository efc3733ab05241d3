/*
 * Draws the three stored high scores over a full-screen background. The constructor loads the font
 * and reads three long values from HighScoreActivity.preferences, using 0 for any that are
 * missing. onSizeChanged turns the view size into scale factors against a 1080x1920 layout and
 * builds the scaled background, which onDraw paints before the text.
 */
package com.dradavo.Pishpirikfree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

public class HighScoreView extends View {
	
	Paint paint;
	Typeface font;
	long highScore;
	long highScore2;
	long highScore3;

	Bitmap background;

	//screen values	
	float screenW;
	float screenH;
	int sbackgroundH;
	int sbackgroundW;
	Context myContext;
	
	public HighScoreView(Context context) {
		super(context);
		
		myContext = context;
		
		font = Typeface.createFromAsset(myContext.getAssets(), "fatfont.ttf");
		highScore = HighScoreActivity.preferences.getLong("localHighScoreSet", 0);
		highScore2 = HighScoreActivity.preferences.getLong("localHighScoreSet2", 0);
		highScore3 = HighScoreActivity.preferences.getLong("localHighScoreSet3", 0);
		paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTypeface(font);		
		paint.setAntiAlias(true);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		screenW = w;
		screenH = h;
		// screenW and screenH become pixels per layout unit: a 720x1280 view gives about 0.667 for
		// both, so x 370 lands near 247 px.
		screenW = screenW / 1080;
		screenH = screenH / 1920;
		
		// Multiplying back gives the view's own size in pixels, so the background is stretched to
		// fill the view exactly.
		sbackgroundH = (int) (screenH * 1920);
		sbackgroundW = (int) (screenW * 1080);
		
		paint.setTextSize(screenH * 100);
		
		Bitmap temp = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.end_game);  
		background = Bitmap.createScaledBitmap(temp, sbackgroundW, sbackgroundH, true);				
	}

    @Override
    protected void onDraw(Canvas canvas) {
    	super.onDraw(canvas);

	    canvas.drawBitmap(background, 0, 0, null);
	    
	    canvas.drawText("HighScore", screenW * 265, screenH * 700, paint);
	    canvas.drawText("1. " + highScore, screenW * 370, screenH * 900, paint);
	    canvas.drawText("2. " + highScore2, screenW * 370, screenH * 1000, paint);
	    canvas.drawText("3. " + highScore3, screenW * 370, screenH * 1100, paint);
	    
    }
}
