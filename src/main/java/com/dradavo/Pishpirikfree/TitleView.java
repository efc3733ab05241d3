/*
 * Draws the title menu (background, title art, an optional loading banner and five buttons, each
 * with an up and a pressed bitmap) and starts the matching activity when a button is released.
 * onSizeChanged turns the view's pixel size into scale factors against a 1081 by 1920 reference
 * layout and builds every scaled bitmap, and onDraw and onTouchEvent reuse those factors for
 * positions and hit boxes, so drawing depends on onSizeChanged having run first. A touch down sets
 * one pressed flag and plays a click, and the touch up launches and clears the flags. The
 * constructor reads TitleActivity.preferences and TitleActivity.soundPool, which must already be
 * set.
 */
package com.dradavo.Pishpirikfree;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class TitleView extends View{
   private Bitmap backGround, playButtonUp, playButtonDown, highScoresButtonUp,
                highScoresButtonDown, howToButtonUp, howToButtonDown,
                settingsButtonUp, settingsButtonDown, pish, loading, tempBitmap, 
                aboutButtonUp, aboutButtonDown;
   /**
    * Static, so every TitleView shares it; the play button sets it on touch down, onDraw shows the
    * loading banner while it is true, and each new TitleView resets it to false.
    */
   static boolean loadingIndicator;
   /**
    * Hold the view's pixel size only briefly in onSizeChanged, then the pixels per reference unit;
    * e.g. a 540 px wide view gives screenW = 540 / 1081 ≈ 0.4995.
    */
   private float screenW, screenH;
   /**
    * Scaled bitmap sizes in pixels; the L pairs are the larger sizes for pressed play and menu
    * buttons, while the about button keeps one size in both states.
    */
   private int sPlayBW, sPlayBH, sOtherBW, sOtherBH,
               sPlayLBW, sPlayLBH, sOtherLBW, sOtherLBH,
               sPishW, sPishH, sLoadingW, sLoadingH,
               sAboutW, sAboutH;
   /**
    * Set by ACTION_DOWN inside a hit box, read by onDraw to pick the pressed art, and consumed and
    * cleared by ACTION_UP.
    */
   private boolean playButtonPressed, highScoresButtonPressed,
                   howToButtonPressed, settingsButtonPressed, aboutButtonPressed;
   /**
    * Read from the "music" preference in the constructor (true when the key is absent) and checked
    * by playSound, so it also mutes the button click.
    */
   static boolean music;
   private Context myContext;
   Paint paint;
   /**
    * Handle returned by SoundPool.load; loading runs asynchronously, so a press right after
    * construction may play nothing.
    */
   private int soundID;// Sound Variable
   
   public TitleView(Context context) {
      super(context);
      myContext = context;
      playButtonPressed = false;
      highScoresButtonPressed = false;
      howToButtonPressed = false;
      settingsButtonPressed = false;
      aboutButtonPressed = false;
      paint = new Paint();
      loadingIndicator = false;
      music = TitleActivity.preferences.getBoolean("music", true);
      soundID = TitleActivity.soundPool.load(myContext,R.raw.button_press,1);
   }
   
   public boolean isLoadingIndicator() {
      return loadingIndicator;
   }

   public void setLoadingIndicator(boolean loadingIndicator) {
      TitleView.loadingIndicator = loadingIndicator;
   }

   public void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      screenW = w;
      screenH = h;
      
      // Dividing by the reference size lets every constant below be written in reference units; on
      // a 1080 by 1920 view screenW ≈ 0.99907 and screenH = 1.0, so the play button becomes
      // (int)(0.99907 * 900) = 899 by 200 px.
      screenW = screenW / 1081;
      screenH = screenH / 1920;
      System.out.println("W: "+ screenW);
      System.out.println(screenH);

      // The int cast truncates, so a very small view can yield a size of 0, which
      // Bitmap.createScaledBitmap rejects with an exception.
      sPlayBW = (int) (screenW * 900);     //Pixel ratio * original image width
      sPlayBH = (int) (screenH * 200);     //Pixel ratio * original image height
      
      sOtherBW = (int) (screenW * 700);
      sOtherBH = (int) (screenH * 200);
      
      sPlayLBW = (int) (screenW * 1100);
      sPlayLBH = (int) (screenH * 250);
      
      sOtherLBW = (int) (screenW * 900);
      sOtherLBH = (int) (screenH * 250);
      
      sAboutW = (int) (screenW * 150);
      sAboutH = (int) (screenH * 150);
      
      sPishW = (int) (screenW * 1200);
      sPishH = (int) (screenH * 550);
      
      sLoadingW = (int) (screenW * 1080);
      sLoadingH = (int) (screenH * 300);
      
      tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                                                R.drawable.main);
      // The background alone is scaled straight to the pixel size w by h rather than through the
      // factors.
      backGround = Bitmap.createScaledBitmap(tempBitmap, w, h, true);
      
      tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                                                R.drawable.play);
      playButtonUp = Bitmap.createScaledBitmap(tempBitmap, sPlayBW, sPlayBH,true);
      
      tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                                                R.drawable.play_pressed);
      playButtonDown = Bitmap.createScaledBitmap(tempBitmap, sPlayLBW, sPlayLBH,true);
      
      tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                                                R.drawable.high_scores);
      highScoresButtonUp = Bitmap.createScaledBitmap(tempBitmap, sOtherBW,
                                                     sOtherBH, true);
      
      tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                                                R.drawable.high_scores_pressed);
      highScoresButtonDown = Bitmap.createScaledBitmap(tempBitmap, sOtherLBW,
                                                       sOtherLBH, true);
      
      tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                                                R.drawable.how_to_play);
      howToButtonUp = Bitmap.createScaledBitmap(tempBitmap, sOtherBW,
                                                sOtherBH, true);
      
      tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                                                R.drawable.how_to_play_pressed);
      howToButtonDown = Bitmap.createScaledBitmap(tempBitmap, sOtherLBW, sOtherLBH,true);
      
      tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                                                R.drawable.settings);
      settingsButtonUp = Bitmap.createScaledBitmap(tempBitmap, sOtherBW, sOtherBH,true);
      
      tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                                                R.drawable.settings_pressed);
      settingsButtonDown = Bitmap.createScaledBitmap(tempBitmap, sOtherLBW, sOtherLBH,true);
      
      tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                                                R.drawable.aboutbutton);
      aboutButtonUp = Bitmap.createScaledBitmap(tempBitmap, sAboutW, sAboutH,true);
      
      tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                                                R.drawable.aboutbuttonpressed);
      aboutButtonDown = Bitmap.createScaledBitmap(tempBitmap, sAboutW, sAboutH,true);
      
      tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                                                R.drawable.title);
      pish = Bitmap.createScaledBitmap(tempBitmap, sPishW, sPishH,true);
      
      tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                                                R.drawable.loading);
      loading = Bitmap.createScaledBitmap(tempBitmap, sLoadingW, sLoadingH,true);
   }
   
   /**
    * Draws back to front in a fixed order, so later images cover earlier ones; each position is a
    * reference coordinate times screenW or screenH, and negative x offsets push art partly past
    * the left edge.
    */
   protected void onDraw(Canvas canvas) {
      
      //Background
      canvas.drawBitmap(backGround, screenW * -1, 0, null);
      
      //Title
      canvas.drawBitmap(pish, screenW * -60, screenH * 350, null);
      
      if (loadingIndicator){
         
         canvas.drawBitmap(loading, 0, screenH * 630, null);
      }
      
      //Play Button
      if (playButtonPressed) {
         // Pressed art is larger (1100 by 250 against 900 by 200 units) and drawn 25 units higher,
         // so it grows around the same spot.
         canvas.drawBitmap(playButtonDown, screenW * -100, screenH * 975, null);
      } else {
         canvas.drawBitmap(playButtonUp, screenW * -100, screenH * 1000, null);
      }
      
      //High Scores Button
      if (highScoresButtonPressed) {
         canvas.drawBitmap(highScoresButtonDown, screenW * -100,
                           screenH * 1175, null);
      } else {
         canvas.drawBitmap(highScoresButtonUp, screenW * -100, screenH * 1200,
                           null);
      }
      
      //How To Play Button
      if (howToButtonPressed) {
         canvas.drawBitmap(howToButtonDown, screenW * -100, screenH * 1375,
                           null);
      } else {
         canvas.drawBitmap(howToButtonUp, screenW * -100, screenH * 1400, null);
      }
      
      //Settings Button
      if (settingsButtonPressed) {
         canvas.drawBitmap(settingsButtonDown, screenW * -100, screenH * 1575,
                           null);
      } else {
         canvas.drawBitmap(settingsButtonUp, screenW * -100, screenH * 1600,
                           null);
      }
      //About Button
      if (aboutButtonPressed){
         canvas.drawBitmap(aboutButtonDown, screenW * 900, screenH * 1600,
                           null);
      } else {
         canvas.drawBitmap(aboutButtonUp, screenW * 900, screenH * 1600,null);
      }
   }
   @SuppressLint("ClickableViewAccessibility")
   public boolean onTouchEvent(MotionEvent event) {
      // getAction is used without masking, so only the plain first-finger DOWN and UP codes match
      // a case; other pointer actions fall through but still cause a redraw.
      int eventaction = event.getAction();
      int X = (int) event.getX();
      int Y = (int) event.getY();
      switch (eventaction) {
         
      // Hit boxes are in reference units and do not overlap (the left boxes have separate y
      // ranges, and the about box starts at x 900 where settings ends at 600), so one down sets at
      // most one flag; on a 1080 by 1920 view the play box is about x 0 to 799, y 1000 to 1150.
      case MotionEvent.ACTION_DOWN:
         
         //Play Button
         if ((X > 0 && X < screenW * 800)
          && (Y > screenH * 1000 && Y < screenH * 1150)) {
            playButtonPressed = true;
            // Setting the banner flag here lets the next redraw show the loading image before the
            // game activity opens; ACTION_UP does not clear it.
            loadingIndicator = true;
            playSound();
         }
         // High Scores Button
         if ((X > 0 && X < screenW * 600)
          && (Y > screenH * 1200 && Y < screenH * 1350)) {
            highScoresButtonPressed = true;
            playSound();
         }
         // How To Play Button
         if ((X > 0 && X < screenW * 600)
          && (Y > screenH * 1400 && Y < screenH * 1550)) {
            howToButtonPressed = true;
            playSound();
         }
         // Settings Button
         if ((X > 0 && X < screenW * 600)
          && (Y > screenH * 1600 && Y < screenH * 1750)) {
            settingsButtonPressed = true;
            playSound();
         }
         //About Screen
         if ((X > screenW * 900)
          && (Y > screenH * 1600 && Y < screenH * 1750)) {
            aboutButtonPressed = true;
            playSound();
         }
         break;
         
      // Launches for every flag set by the down, wherever the finger is lifted, so sliding off a
      // button still opens its screen.
      case MotionEvent.ACTION_UP:
         
         //Play Button
         if (playButtonPressed) {
            Intent gameIntent = new Intent(myContext, GameActivity.class);
            myContext.startActivity(gameIntent);
         }
         // High Scores Button
         if (highScoresButtonPressed) {
            Intent gameIntent = new Intent(myContext, HighScoreActivity.class);
            myContext.startActivity(gameIntent);
         }
         // How To Play Button
         if (howToButtonPressed) {
            Intent gameIntent = new Intent(myContext, HowTo.class);
            myContext.startActivity(gameIntent);
         }
         // Settings Button
         if (settingsButtonPressed) {
            Intent gameIntent = new Intent(myContext, SettingsActivity.class);
            myContext.startActivity(gameIntent);
         }
         //About Button
         if (aboutButtonPressed) {
            Intent gameIntent = new Intent(myContext, AboutActivity.class);
            myContext.startActivity(gameIntent);
         }
         // Clearing all flags after launching makes the next gesture start unpressed and stops a
         // later lone ACTION_UP from launching again.
         playButtonPressed = false;
         highScoresButtonPressed = false;
         howToButtonPressed = false;
         settingsButtonPressed = false;
         aboutButtonPressed = false;
         break;
         
      case MotionEvent.ACTION_MOVE:
         
         break;
      }
      // Redraw after every event so pressed art and the banner show at once.
      invalidate();
      // Returning true, even for a down outside every button, keeps the view receiving the rest of
      // the gesture, including the ACTION_UP that launches.
      return true;
   }
   public void playSound(){
      // Plays at full left and right volume, priority 1, no loop and normal rate.
      if (music)
         TitleActivity.soundPool.play(soundID, 1.0f, 1.0f, 1, 0 , 1.0f);
   }
   
}
