/*
 * Runs a two-player card game inside one custom View: the constructor reads saved settings and
 * loads sounds, onSizeChanged scales every measure from a 1080 by 1920 reference and builds and
 * deals the deck, onTouchEvent advances play, and onDraw paints the current state. Each touch
 * moves the game forward: a down event lets the player capture through playerDec or, on the
 * computer's turn, calls a Computer method on the shared hand, table and pile lists, and it
 * redeals four cards each once both hands are empty. When hands and deck are empty, a popup scores
 * the round through GameKeeper, reset starts the next round, and the game ends once either side
 * passes 20 game points.
 */
package com.dradavo.Pishpirikfree;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import com.dradavo.ai.Computer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * All game state lives in fields that onTouchEvent changes and onDraw reads. The card lists are
 * handed by reference to the Computer and GameKeeper calls, and the code measures discardOpp
 * before and after a Computer call to learn how many cards it took.
 */
public class GameView extends View {
    //Audio-----------------------------------------
    private int soundDeal, soundError, soundPlay, soundTake,soundClick,soundID;
    //Bitmaps---------------------------------------
    private Bitmap swipeImage, onScreenResults, popUp;
    private Bitmap swipeLeft, swipeLeftN, swipeRight, swipeRightN;
    private Bitmap cardBack, aiShow,orderPic;
    Bitmap tempBitmap;
    private Bitmap backGround, endScreen, tick;
    private Bitmap quit, quitPressed, cont, contPressed, retry, retryPressed;
    //Data Card variables---------------------------
    ArrayList<Integer> selector = new ArrayList<Integer>();
    /**
     * The 52 cards built by one of the init methods; every draw method takes cards out of it, so
     * it shrinks as hands are dealt.
     */
    private List<Card> deck = new ArrayList<Card>();
    private List<Card> myHand = new ArrayList<Card>();
    private List<Card> oppHand = new ArrayList<Card>();
    private List<Card> table = new ArrayList<Card>();
    /**
     * Cards captured by each side. They are counted by screenScore for the on-screen totals and
     * passed to GameKeeper for round scoring.
     */
    private List<Card> discardOpp = new ArrayList<Card>(),
            discardHand = new ArrayList<Card>();
    /**
     * One entry per move: checkPlayed gets true when a player move captured and false when it only
     * laid a card, and lastPlay gets the computer's result from getLastPlay. playCheck pairs them
     * index by index.
     */
    private List<Boolean> checkPlayed = new ArrayList<Boolean>(),
            lastPlay = new ArrayList<Boolean>();
    //Game Play Objects-----------------------------------------
    Paint paintSelect, paintText, endText;
    /**
     * resume and endGame are true while play goes on: resume false means the round popup is up,
     * and endGame false means the end screen is up. order true shows the computer order picture
     * and blocks table selection.
     */
    private boolean myTurn, myTurnGame, showCards, resume, endGame,
            contButton, quitButton, contEndButton, quitEndButton, cheatCheck,order,
            orderEachTurn,orderEachTurnShown;
    /**
     * swipe is the horizontal offset of the table row in screen pixels; swipeA is the drag anchor
     * set on touch down, and swipeB keeps the offset divided by screenSize between drags.
     */
    private int swipeA, swipe, selectedSum;
    Random rn = new Random();
    //Card Game Objects-------------------------------------------
    private int oppCC, oppSpecial, playerCC, playerSpecial;
    /**
     * Game points add up across rounds from GameKeeper's round scores in reset; the game ends when
     * either passes 20.
     */
    private int playerGamePoint = 0, oppGamePoint = 0;
    /**
     * totalTime sums the milliseconds between touch downs and feeds the end score divisor. It
     * starts at 1, so the first gap measured comes from the constructor's timeAfter.
     */
    long totalTime = 1, timeBefore, timeAfter;
    private long score;
    /**
     * endScoreCount keeps the end-screen score and high-score update to one run per game, though
     * onDraw repeats every frame.
     */
    private int deckSelect,timeCount=0,cheatCount,endScoreCount=0,swipeB=0;
    /**
     * screenW and screenH are scale factors (view size over 1080 and 1920); viewW and viewH are
     * the raw pixel sizes.
     */
    private float screenW, screenH, viewW, viewH;
    /**
     * Bitmap and layout sizes in screen pixels, each a reference size times screenW or screenH.
     * screenSize is the drag multiplier set by screenSize().
     */
    private int scaledCardW, scaledCardH, scaledSwipeW, scaledSwipeH,
            scaledPopUpH, scaledPopUpW, scaledSwipeMW,
            scaledSwipeMH, scaledOSRW, scaledOSRH, scaledAiShowW,
            scaledAiShowH, scaledBGW, scaledBGH, scaledButtonBigW,
            scaledButtonBigH, scaledFullW, scaledFullH,sTickH,sTickW,
            sOrderW,sOrderH,screenSize,
            scaledButtonW, scaledButtonH,oppTaken,oppDiscardBefore,oppDiscardAfter;
    //Computer-------------------------------------------------
    private int aiOption;
    Computer ai;
    GameKeeper gameKeeper;
    //Miscellaneous---------------------------------------
    private Context myContext;
    private boolean music;
    /**
     * The three stored top scores, highest first, reread before each end-screen comparison.
     */
    private long localHighScoreGet, localHighScoreGet2, localHighScoreGet3;
    Typeface font;

    /**
     * Only settings, paints, flags and sounds are set here, because card and bitmap sizes need the
     * view size that onSizeChanged supplies.
     */
    public GameView(Context context) {
        super(context);
        TitleView.loadingIndicator=false;
        // Seeds the touch timer, so the first touch gap is measured from creation of the view.
        timeAfter = System.currentTimeMillis();
        // -------------GET DATA----------------//
        myContext = context;
        // deckSelect picks the card art prefix and aiOption picks the computer level, with 3 also
        // rigging the deals.
        deckSelect = GameActivity.preferences.getInt("selectDeck", 1);
        aiOption = GameActivity.preferences.getInt("selectAi", 1);
        localHighScoreGet = GameActivity.preferences.getLong(
                "localHighScoreSet", 0);
        localHighScoreGet2 = GameActivity.preferences.getLong(
                "localHighScoreSet2", 0);
        localHighScoreGet3 = GameActivity.preferences.getLong(
                "localHighScoreSet3", 0);
        music = TitleActivity.preferences.getBoolean("music", true);
        //-------------TITLE WORK-----------------//
        font = Typeface.createFromAsset(myContext.getAssets(), "fatfont.ttf");
        paintSelect = new Paint();
        paintSelect.setColor(Color.BLACK);
        paintText = new Paint();
        paintText.setColor(Color.BLACK);
        paintText.setAntiAlias(true);
        paintText.setTypeface(font);
        endText = new Paint();
        endText.setColor(Color.WHITE);
        endText.setAntiAlias(true);
        endText.setTypeface(font);
        // A random side starts the first round; reset flips this value for each later round.
        myTurnGame = rn.nextBoolean();
        showCards = false;
        resume = true;
        // true means the game is still running; the end screen shows when this is false.
        endGame = true;
        contButton = false;
        quitButton = false;
        contEndButton = false;
        quitEndButton = false;
        cheatCheck=false;
        // Starts true so the order picture shows if the computer moves first, and so the first tap
        // clears it before the player can select table cards.
        order=true;
        orderEachTurn=false;
        orderEachTurnShown=false;
        cheatCount=0;
        swipeB=0;
        //-----------COMPUTER NEEDED-------------//
        ai = new Computer();
        gameKeeper = new GameKeeper();
        //-------------SET UP MUSIC---------------//
        if (music) {
            soundDeal = TitleActivity.soundPool.load(myContext, R.raw.deal_cards, 1);
            soundError = TitleActivity.soundPool.load(myContext, R.raw.error, 1);
            soundPlay = TitleActivity.soundPool.load(myContext, R.raw.play_card, 1);
            soundTake = TitleActivity.soundPool.load(myContext, R.raw.take_card, 1);
            soundClick = TitleActivity.soundPool.load(myContext, R.raw.click, 1);
            soundID = TitleActivity.soundPool.load(myContext, R.raw.button_press, 1);

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        myTurn = myTurnGame;
        // -----Set up screen sizes---------------------//
        viewW = w;
        viewH = h;
        // For example, a 540 by 960 view gives 0.5 and 0.5, so a card 265 by 400 reference pixels
        // becomes 132 by 200 pixels.
        screenW = viewW / 1080;
        screenH = viewH / 1920;
        // setting the size of the text needed for the game
        paintText.setTextSize(screenH * 60);
        endText.setTextSize(screenH * 100);
        screenSize();
        // ------Set up the cards----------------------//
        if (deckSelect == 0) {
            initOriginalCards();
        } else if (deckSelect == 1) {
            initClassicCards();
        } else {
            initBigFontCards();
        }
        // Must follow the init call, since dealing draws from the deck those methods fill.
        dealCards();
        // --------BITMAP SET UP----------------------------//

        scaledCardW = (int) (screenW * 265);
        scaledCardH = (int) (screenH * 400);
        scaledSwipeW = (int) (screenW * 420);
        scaledSwipeH = (int) (screenH * 500);
        scaledPopUpW = (int) (screenW * 980);
        scaledPopUpH = (int) (screenH * 900);
        scaledSwipeMW = (int) (screenW * 240);
        scaledSwipeMH = (int) (screenH * 75);
        scaledOSRW = (int) (screenW * 1080);
        scaledOSRH = (int) (screenH * 420);
        scaledAiShowW = (int) (screenW * 1080);
        scaledAiShowH = (int) (screenH * 600);
        scaledBGW = (int) (screenW * 1080);
        scaledBGH = (int) (screenH * 1510);
        scaledButtonW = (int) (screenW * 400);
        scaledButtonH = (int) (screenH * 150);
        scaledButtonBigW = (int) (screenW * 500);
        scaledButtonBigH = (int) (screenH * 200);
        scaledFullW = (int) (screenW * 1080);
        scaledFullH = (int) (screenH * 1920);
        sTickH = (int) (screenH * 160);
        sTickW = (int) (screenW * 130);
        sOrderH = (int) (screenH * 650);
        sOrderW = (int) (screenW * 980);
        // -------------BITMAPS----------------------------- //
        Bitmap tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                R.drawable.card_back);
        cardBack = Bitmap.createScaledBitmap(tempBitmap, scaledCardW,
                scaledCardH, true);
        tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                R.drawable.swipe);
        swipeImage = Bitmap.createScaledBitmap(tempBitmap, scaledSwipeMW,
                scaledSwipeMH, true);
        tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                R.drawable.popup);
        popUp = Bitmap.createScaledBitmap(tempBitmap, scaledPopUpW,
                scaledPopUpH, true);
        tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                R.drawable.swipeleft);
        swipeLeft = Bitmap.createScaledBitmap(tempBitmap, scaledSwipeW,
                scaledSwipeH, true);
        tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                R.drawable.swiperight);
        swipeRight = Bitmap.createScaledBitmap(tempBitmap, scaledSwipeW,
                scaledSwipeH, true);
        tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                R.drawable.swipeleftn);
        swipeLeftN = Bitmap.createScaledBitmap(tempBitmap, scaledSwipeW,
                scaledSwipeH, true);
        tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                R.drawable.swiperightn);
        swipeRightN = Bitmap.createScaledBitmap(tempBitmap, scaledSwipeW,
                scaledSwipeH, true);
        tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                R.drawable.onscreenresults);
        onScreenResults = Bitmap.createScaledBitmap(tempBitmap, scaledOSRW,
                scaledOSRH, true);
        tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                R.drawable.ai_take);
        aiShow = Bitmap.createScaledBitmap(tempBitmap, scaledAiShowW,
                scaledAiShowH, true);
        tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                R.drawable.background3);
        backGround = Bitmap.createScaledBitmap(tempBitmap, scaledBGW,
                scaledBGH, true);
        tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                R.drawable.quit);
        quit = Bitmap.createScaledBitmap(tempBitmap, scaledButtonW,
                scaledButtonH, true);
        tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                R.drawable.quit_pressed);
        quitPressed = Bitmap.createScaledBitmap(tempBitmap, scaledButtonBigW,
                scaledButtonBigH, true);
        tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                R.drawable.cont);
        cont = Bitmap.createScaledBitmap(tempBitmap, scaledButtonW,
                scaledButtonH, true);
        tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                R.drawable.cont_pressed);
        contPressed = Bitmap.createScaledBitmap(tempBitmap, scaledButtonBigW,
                scaledButtonBigH, true);
        tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                R.drawable.retry);
        retry = Bitmap.createScaledBitmap(tempBitmap, scaledButtonW,
                scaledButtonH, true);
        tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                R.drawable.retry_pressed);
        retryPressed = Bitmap.createScaledBitmap(tempBitmap, scaledButtonBigW,
                scaledButtonBigH, true);
        tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                R.drawable.end_game);
        endScreen = Bitmap.createScaledBitmap(tempBitmap, scaledFullW,
                scaledFullH, true);
        tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                R.drawable.tick);
        tick = Bitmap.createScaledBitmap(tempBitmap, sTickW,
                sTickH, true);
        tempBitmap = BitmapFactory.decodeResource(myContext.getResources(),
                R.drawable.computer_order);
        orderPic = Bitmap.createScaledBitmap(tempBitmap, sOrderW,
                sOrderH, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        screenScore();
        canvas.drawBitmap(onScreenResults, 0, 0, null);
        canvas.drawBitmap(backGround, 0, screenH * 415, null);
        swipeImage(canvas);
        // The order picture is cleared once it is the player's turn.
        if(myTurn){
            order=false;
        }
        //------table loops
        for (int i = 0; i < oppHand.size(); i++) {
            canvas.drawBitmap(cardBack, i * (30 * screenW), screenH * 10, null);
        }
        // Table cards sit one card width plus 5 reference pixels apart, shifted sideways by the
        // current drag offset.
        for (int i = 0; i < table.size(); i++) {
            canvas.drawBitmap(table.get(i).getBitmap(), i
                    * (scaledCardW + (5 * screenW)) + swipe, screenH * 500, null);
        }
        // Ticks use the same spacing and offset as the table cards, so each lands over its
        // selected card.
        for (int i = 0; i < selector.size(); i++) {
            canvas.drawBitmap(tick, selector.get(i)
                    * (scaledCardW + (5 * screenW)) + swipe + 66 * screenW, screenH * 790, null);
        }
        for (int i = 0; i < myHand.size(); i++) {
            canvas.drawBitmap(myHand.get(i).getBitmap(), i
                    * (scaledCardW + (5 * screenW)), screenH * 1520, null);
        }
        //-----score totals
        canvas.drawText(String.valueOf(discardHand.size()), screenW * 720, screenH * 150, paintText);
        canvas.drawText(String.valueOf(playerCC), screenW * 720, screenH * 230, paintText);
        canvas.drawText(String.valueOf(playerSpecial), screenW * 720, screenH * 310, paintText);
        canvas.drawText(String.valueOf(playerGamePoint), screenW * 720, screenH * 390, paintText);
        canvas.drawText(String.valueOf(discardOpp.size()), screenW * 930, screenH * 150, paintText);
        canvas.drawText(String.valueOf(oppCC), screenW * 930, screenH * 230, paintText);
        canvas.drawText(String.valueOf(oppSpecial), screenW * 930, screenH * 310, paintText);
        canvas.drawText(String.valueOf(oppGamePoint), screenW * 930, screenH * 390, paintText);
        //-------show cards bitmap
        if (showCards) {
            canvas.drawBitmap(discardOpp.get(oppTaken-1).getBitmap(),screenW*(oppHand.size() * (30)), screenH*10, null);
            canvas.drawBitmap(aiShow, 0, screenH * 800, null);
            for (int i=0;i<oppTaken-1;i++){
                // The other taken cards are spread across the width. With screenW 1 and oppTaken
                // 3, x = 360*(i+1) - 88*(i+1), giving 272 and 544.
                canvas.drawBitmap(discardOpp.get(i).getBitmap(),screenW*1080/oppTaken*(i+1)-(scaledCardW/oppTaken)*(i+1), screenH*910, null);
            }
        }
        //------Popup bitmap
        if (!resume) {
            canvas.drawBitmap(popUp, screenW * 50, screenH * 490, null);

            if (!quitButton)
                canvas.drawBitmap(quit, screenW * 120, screenH * 1175, null);
            else
                canvas.drawBitmap(quitPressed, screenW * 70, screenH * 1150,
                        null);
            if (!contButton)
                canvas.drawBitmap(cont, screenW * 560, screenH * 1175, null);
            else
                canvas.drawBitmap(contPressed, screenW * 510, screenH * 1150,
                        null);
            playCheck();
            // onDraw calls score again on every frame while the popup is up, so the round fields
            // are zeroed before each call.
            gameKeeper.scoreH = 0;
            gameKeeper.scoreO = 0;
            gameKeeper.clubsH = 0;
            gameKeeper.clubsO = 0;
            gameKeeper.score(discardHand, discardOpp, canvas, screenW * 400,
                    screenH * 650, screenH * 36, paintText);
        }
        //checking if the game is over
        if (!endGame) {
            //clearing computer reset of game
            orderEachTurnShown=false;
            orderEachTurn=false;
            // ---end screen
            canvas.drawBitmap(endScreen, 0, 0, null);
            if (oppGamePoint > playerGamePoint) {
                canvas.drawText("You Lost", screenW * 280,
                        screenH * 300, endText);
            } else if (oppGamePoint < playerGamePoint) {
                canvas.drawText("You Won", screenW * 280,
                        screenH * 300, endText);
            } else {
                canvas.drawText("It's a Draw", screenW * 250,
                        screenH * 300, endText);
            }
            if (!quitEndButton)
                canvas.drawBitmap(quit, screenW * 120, screenH * 1175, null);
            else
                canvas.drawBitmap(quitPressed, screenW * 70, screenH * 1150,
                        null);
            if (!contEndButton)
                canvas.drawBitmap(retry, screenW * 560, screenH * 1175, null);
            else
                canvas.drawBitmap(retryPressed, screenW * 510, screenH * 1150,
                        null);

            //calculating the score
            if(endScoreCount==0){
                // The score is the point lead, clamped to 0 for a loss.
                score = playerGamePoint - oppGamePoint;
                if (score < 0) {
                    score = 0;
                    if (music) {
                        // The win/lose player is created only when music is on. That is why the
                        // end-screen buttons release it only under the same flag.
                        GameActivity.mediaPlayerW = MediaPlayer.create(myContext,
                                R.raw.lose);
                        GameActivity.mediaPlayerW.start();
                    }

                } else {

                    // Level 1 scales the score by 2.3, level 2 by 2.6, and any other level by
                    // 1.12.
                    float j = 1.12f;
                    if (aiOption == 1) {
                        j = 2.3f;
                    }
                    if (aiOption == 2) {
                        j = 2.6f;
                    }
                    // The divisor uses long division, so faster games score higher; for example, a
                    // lead of 5, a totalTime of 200000 ms and level 1 give 5 * 500 * 2.3 = 5750.
                    score = (long) (score * (100000000 / totalTime) * j);
                    if (music) {
                        GameActivity.mediaPlayerW = MediaPlayer.create(myContext,
                                R.raw.win);
                        GameActivity.mediaPlayerW.start();
                    }
                }
                // Three ranked slots: a score above a slot pushes the lower slots down one place,
                // and ties do not enter. The comparisons use the values stored now, so a Retry
                // ranks against what earlier games wrote.
                localHighScoreGet = GameActivity.preferences.getLong("localHighScoreSet", 0);
                localHighScoreGet2 = GameActivity.preferences.getLong("localHighScoreSet2", 0);
                localHighScoreGet3 = GameActivity.preferences.getLong("localHighScoreSet3", 0);
                if (score > localHighScoreGet) {
                    GameActivity.preferences.edit()
                            .putLong("localHighScoreSet2", localHighScoreGet)
                            .commit();
                    GameActivity.preferences.edit()
                            .putLong("localHighScoreSet3", localHighScoreGet2)
                            .commit();
                    GameActivity.preferences.edit()
                            .putLong("localHighScoreSet", score)
                            .commit();
                } else if (score > localHighScoreGet2) {
                    GameActivity.preferences.edit()
                            .putLong("localHighScoreSet3", localHighScoreGet2)
                            .commit();
                    GameActivity.preferences.edit()
                            .putLong("localHighScoreSet2", score)
                            .commit();
                } else if (score > localHighScoreGet3) {
                    GameActivity.preferences.edit()
                            .putLong("localHighScoreSet3", score)
                            .commit();
                }
                endScoreCount++;
            }
            canvas.drawText("You Scored", screenW * 220,
                    screenH * 700, endText);
            canvas.drawText(String.valueOf(score), screenW * 350,
                    screenH * 800, endText);



        }
        // `|` binds tighter than `&&`, so this reads !myTurn && (order | orderEachTurn). The order
        // picture shows only on the computer's turn, either while order is set or after a round
        // the player starts.
        if (!myTurn&&order|orderEachTurn) {
            canvas.drawBitmap(orderPic, 0, screenH * 600, null);
            if(orderEachTurn){
                orderEachTurnShown=true;
            }
        }
        //resetting the scores
        oppCC = 0;
        oppSpecial = 0;
        playerCC = 0;
        playerSpecial = 0;
    }

    /**
     * Each touch moves the game forward; the method always redraws with invalidate and returns
     * true so it keeps getting the move and up events of the gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventaction = event.getAction();
        int X = (int) event.getX();
        int Y = (int) event.getY();
        switch (eventaction) {
            case MotionEvent.ACTION_DOWN:
                //clears text to clarify computer turn
                if(order){
                    orderEachTurnShown=false;
                }
                // -------------TABLE CHECK--------//
                for (int i = 0; i < table.size(); i++) {
                    if (!order&&endGame
                            && X > i * (scaledCardW + (5 * screenW)) + swipe
                            && X < i * (scaledCardW +(5*screenW)) + swipe + scaledCardW
                            && Y > screenH * 500 && Y < screenH * 1000) {
                        // Tapping a selected card again removes its index, so each tap toggles
                        // that card.
                        if (!selector.contains(i)) {
                            selector.add(i);
                        } else {
                            for (int j = 0; j < selector.size(); j++) {
                                if (selector.get(j) == i) {
                                    selector.remove(j);
                                }
                            }
                        }
                        // Sorting keeps the descending removal in playerDec valid.
                        Collections.sort(selector);
                        TitleActivity.soundPool.play(soundClick, 0.5f, 0.5f, 1, 0, 1.0f);
                    }
                }
                // A tap anywhere above the hand closes the capture overlay. The same tap then goes
                // on to the turn checks below, but it cannot pick a hand card because those need y
                // above 1520.
                if (showCards && X < viewW && Y < screenH * 1520) {
                    showCards = false;
                    TitleActivity.soundPool.play(soundClick, 0.5f, 0.5f, 1, 0, 1.0f);
                }
                // -----finding out whose turn-------------------//
                // ---PLAYER Decisions
                if (!showCards&&myTurn) {
                    playerDec(X, Y);
                }
                // ---AI Decisions
                // An empty hand has no move, so nothing is added to lastPlay for it.
                if (!showCards&&!myTurn&&!oppHand.isEmpty()) {
                    oppDiscardBefore=discardOpp.size();
                    if (aiOption == 0) {
                        ai.edec(oppHand, table, discardOpp, discardHand);
                    } else if (aiOption == 1) {
                        ai.mdec(oppHand, table, discardOpp, discardHand);
                    } else if (aiOption == 2) {
                        ai.hdec(oppHand, table, discardOpp, discardHand);
                    } else if (aiOption == 3) {
                        ai.hdec(oppHand, table, discardOpp, discardHand);
                    } else {
                        ai.mdec(oppHand, table, discardOpp, discardHand);
                    }
                    myTurn = true;
                    lastPlay.add(ai.getLastPlay());
                    oppDiscardAfter=discardOpp.size();
                    // A larger discardOpp means the computer captured, so the overlay is shown for
                    // that many cards.
                    if(oppDiscardAfter-oppDiscardBefore>0){
                        showCards=true;
                        // Reversing puts this turn's captured cards at the front, in indices 0 to
                        // oppTaken-1. The show-cards overlay reads them from there.
                        Collections.reverse(discardOpp);
                        oppTaken=oppDiscardAfter-oppDiscardBefore;
                    }
                }
                //-----check to see if the game is over-------//
                if (oppHand.isEmpty() & myHand.isEmpty() && deck.isEmpty()) {
                    resume = false;
                    showCards = false;
                }
                //popup menu-------------------------------//
                if (!endGame && X > screenW * 120 && X < screenW * 520
                        && Y > screenH * 1175 && Y < screenH * 1325) {
                    quitEndButton = true;
                    TitleActivity.soundPool.play(soundID, 1.0f, 1.0f, 1, 0, 1.0f);
                    if(music){
                        GameActivity.mediaPlayerW.release();
                    }
                }
                if (!endGame && X > screenW * 560 && X < screenW * 960
                        && Y > screenH * 1175 && Y < screenH * 1325) {
                    contEndButton = true;
                    if(music){
                        GameActivity.mediaPlayerW.release();
                    }
                    TitleActivity.soundPool.play(soundID, 1.0f, 1.0f, 1, 0, 1.0f);
                }
                // The popup's Quit and Continue use the same boxes but respond only while the
                // popup is up and the game is still running.
                if (endGame && !resume && X > screenW * 120
                        && X < screenW * 520 && Y > screenH * 1175
                        && Y < screenH * 1325) {
                    quitButton = true;
                    TitleActivity.soundPool.play(soundID, 1.0f, 1.0f, 1, 0, 1.0f);
                }
                if (endGame && !resume && X > screenW * 560
                        && X < screenW * 960 && Y > screenH * 1175
                        && Y < screenH * 1325) {
                    contButton = true;
                    TitleActivity.soundPool.play(soundID, 1.0f, 1.0f, 1, 0, 1.0f);
                }
                // Any tap dismisses the order picture.
                if (order) {
                    //clears text
                    order = false;
                    TitleActivity.soundPool.play(soundID, 1.0f, 1.0f, 1, 0, 1.0f);
                }
                //------------dealing cards------------
                if (resume&&(oppHand.size() == 0 & myHand.size() == 0)) {

                    TitleActivity.soundPool.play(soundDeal, 0.5f, 0.5f, 1, 0, 1.0f);
                    for (int i = 0; i < 4; i++) {
                        if (aiOption == 3) {
                            drawCheat(myHand);
                        } else {
                            drawCard(myHand);
                        }
                        drawCard(oppHand);
                        Collections.shuffle(deck);
                    }
                    // Each redeal gives the first move back to the side that started the round.
                    myTurn = myTurnGame;
                    order = true;
                }
                //computer erases the order
                if(orderEachTurnShown){
                    TitleActivity.soundPool.play(soundID, 1.0f, 1.0f, 1, 0, 1.0f);
                    orderEachTurnShown=false;
                }
                //speedhack detection
                if(!cheatCheck){
                    timeBefore = System.currentTimeMillis()-timeAfter;
                    timeAfter = System.currentTimeMillis();
                    timeCount++;
                    if(timeBefore < 0){
                        cheatCount++;
                        timeBefore = totalTime / timeCount;
                        if(cheatCount > 3){
                            cheatCheck=true;
                            totalTime = 32400000L;
                        }
                    }
                    totalTime+=timeBefore;
                }

                //field moving variable
                swipeA=X-swipeB;
                break;
            case MotionEvent.ACTION_UP:
                //erases the order text
                if(order){
                    orderEachTurnShown=false;
                }
                // Saving swipe / screenSize lets the next drag continue from the current offset:
                // -100 is stored as -50, and a new down at 400 followed by a move to 400 yields
                // (400 - 450) * 2 = -100 again.
                swipeB=swipe/screenSize;
                // Button actions run on release. Quit returns to TitleActivity with
                // FLAG_ACTIVITY_CLEAR_TOP, clearing activities above it.
                if (quitButton) {
                    Intent gameIntent = new Intent(myContext,TitleActivity.class);
                    gameIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    myContext.startActivity(gameIntent);
                }
                // Continue on the popup starts the next round, which redeals and adds the round
                // scores to game points.
                if (contButton) {
                    reset();
                }
                if (quitEndButton) {
                    Intent gameIntent = new Intent(myContext,TitleActivity.class);
                    gameIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    myContext.startActivity(gameIntent);
                }
                // Retry zeroes the game points and the timer; the cards were already redealt by
                // reset when the last round closed.
                if (contEndButton) {
                    resetEnd();
                    endGame = true;
                }
                //ends the game if either player reaches 21
                if ((oppGamePoint > 20 | playerGamePoint > 20)) {
                    endGame = false;
                    order=false;
                }
                // All press flags are cleared after each release, so a press acts once and the
                // pressed bitmap shows only while the finger is down.
                quitButton = false;
                contButton = false;
                quitEndButton = false;
                contEndButton = false;

                break;
            // Dragging above the hand scrolls the table, and the offset is then clamped.
            case MotionEvent.ACTION_MOVE:
                //moves the field -------------
                if (Y < screenH * 1520)
                    swipe = (X - swipeA)*screenSize;
                //table user hits left end
                if (swipe < 0 && table.size()<5)
                    swipe = 0;
                //table user hits far right end
                if (swipe < ((table.size()-1)*-(screenW*270)) && (table.size()) >4 )
                    swipe = (int) ((table.size()-1)*-(screenW*270));
                // The rightward drag is capped at three card slots, 810 reference pixels.
                if (swipe > screenW*270*3)
                    swipe = (int) (screenW*270*3);
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Builds ids 101 to 113, 201 to 213, 301 to 313 and 401 to 413, 52 cards in all, and loads
     * drawable "card" plus the id for each. The other two init methods differ only in the name
     * prefix.
     */
    private void initOriginalCards() {
        for (int i = 0; i < 4; i++) {
            for (int j = 101; j < 114; j++) {
                int tempId = j + (i * 100);
                Card tempCard = new Card(tempId);
                int resourceId = getResources().getIdentifier(
                        "card" + tempId, "drawable",
                        myContext.getPackageName());
                Bitmap tempBitmap = BitmapFactory.decodeResource(
                        myContext.getResources(), resourceId);
                scaledCardW = (int) (screenW * 265);
                scaledCardH = (int) (screenH * 400);
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                        tempBitmap, scaledCardW, scaledCardH, true);
                tempCard.setBitmap(scaledBitmap);
                deck.add(tempCard);
            }
        }
    }

    /**
     * Same build as initOriginalCards with the "acard" prefix.
     */
    private void initClassicCards() {
        for (int i = 0; i < 4; i++) {
            for (int j = 101; j < 114; j++) {
                int tempId = j + (i * 100);
                Card tempCard = new Card(tempId);
                int resourceId = getResources().getIdentifier(
                        "acard" + tempId, "drawable", myContext.getPackageName());
                Bitmap tempBitmap = BitmapFactory.decodeResource(
                        myContext.getResources(), resourceId);
                scaledCardW = (int) (screenW * 265);
                scaledCardH = (int) (screenH * 400);
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                        tempBitmap, scaledCardW, scaledCardH, true);
                tempCard.setBitmap(scaledBitmap);
                deck.add(tempCard);
            }
        }
    }

    /**
     * Same build as initOriginalCards with the "bcard" prefix.
     */
    private void initBigFontCards() {
        for (int i = 0; i < 4; i++) {
            for (int j = 101; j < 114; j++) {
                int tempId = j + (i * 100);
                Card tempCard = new Card(tempId);
                int resourceId = getResources().getIdentifier(
                        "bcard" + tempId, "drawable",
                        myContext.getPackageName());
                Bitmap tempBitmap = BitmapFactory.decodeResource(
                        myContext.getResources(), resourceId);
                scaledCardW = (int) (screenW * 265);
                scaledCardH = (int) (screenH * 400);
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                        tempBitmap, scaledCardW, scaledCardH, true);
                tempCard.setBitmap(scaledBitmap);
                deck.add(tempCard);
            }
        }
    }

    /**
     * Takes the front card of the deck; the deck must not be empty, or get(0) throws.
     */
    private void drawCard(List<Card> handToDraw) {
        handToDraw.add(deck.get(0));
        deck.remove(0);
    }

    /**
     * Skips leading value-11 cards, so no card of value 11 is laid on the table. For example, a
     * deck starting 11, 11, 5 gives up the 5 at index 2, and the deck is reshuffled because cards
     * were skipped.
     */
    private void drawTable(List<Card> handToDraw) {
        int j = 0;
        while (deck.get(j).getValue() == 11) {
            j++;
        }
        handToDraw.add(deck.get(j));
        deck.remove(j);
        if (j > 0) {
            Collections.shuffle(deck);
        }
    }

    // ----cheat to pick 2 or 10
    private void drawCheat(List<Card> handToDraw) {
        if (deck.size() > 5) {
            int j = 0, k = 0, l = 0;
            while (deck.get(j).getValue() == 11) {
                j++;
            }
            while (deck.get(k).getId() == 402) {
                k++;
            }
            while (deck.get(l).getId() == 110) {
                l++;
            }
            handToDraw.add(deck.get(j + k + l));
            deck.remove(j + k + l);

            if (j > 0) {
                Collections.shuffle(deck);
            }
        } else {
            handToDraw.add(deck.get(0));
            deck.remove(0);
        }
    }

    // ----cheat to pick Jack
    private void drawCheatJack(List<Card> handToDraw) {

        int count = 0, j = 0;
        boolean blackjack = false;

        for (int i = 0; i < oppHand.size(); i++) {
            if (oppHand.get(i).getValue() == 11) {
                blackjack = true;
            }
        }
        for (int i = 0; i < deck.size(); i++) {
            if (deck.get(i).getValue() == 11 && !blackjack) {
                count++;
                j = i;

            }
        }
        if (count > 0) {
            handToDraw.add(deck.get(j));
            deck.remove(j);
        } else {
            handToDraw.add(deck.get(0));
            deck.remove(0);
        }
    }

    /**
     * Shuffles and then deals four rounds of player, computer and table. At level 3 the player
     * draws through drawCheat, and the computer draws through drawCheatJack when nextInt(10) + 1
     * is 1, 2 or 3, three times in ten.
     */
    private void dealCards() {
        Collections.shuffle(deck);
        for (int i = 0; i < 4; i++) {
            if (aiOption == 3) {
                drawCheat(myHand);
            } else {
                drawCard(myHand);
            }
            if (aiOption == 3 && rn.nextInt(10) + 1 < 4) {
                drawCheatJack(oppHand);
            } else {
                drawCard(oppHand);
            }
            drawTable(table);
        }
    }

    /**
     * Adds to the counters without clearing them, relying on onDraw to zero them after each frame.
     * Ids above 400 are the fourth group built by the init methods, and ids 402 and 110 each add
     * one special.
     */
    private void screenScore() {
        for (int i = 0; i < discardHand.size(); i++) {
            if (discardHand.get(i).getId() > 400) {
                playerCC++;
            }
            if (discardHand.get(i).getId() == 402) {
                playerSpecial++;
            }
            if (discardHand.get(i).getId() == 110) {
                playerSpecial++;
            }
        }
        for (int i = 0; i < discardOpp.size(); i++) {
            if (discardOpp.get(i).getId() > 400) {
                oppCC++;
            }
            if (discardOpp.get(i).getId() == 402) {
                oppSpecial++;
            }
            if (discardOpp.get(i).getId() == 110) {
                oppSpecial++;
            }
        }
    }

    /**
     * The arrows light up by scroll position in slots of 270 reference pixels: the left image
     * lights once the row is scrolled back at least one slot, and the right image lights while
     * cards lie past the four visible slots. For example, six cards at offset 0 light only the
     * right image.
     */
    private void swipeImage(Canvas canvas) {
        canvas.drawBitmap(swipeImage, screenW * 420, screenH * 1164, null);
        if (table.size() != 0 && -swipe / (screenW * 270) > 0) {
            canvas.drawBitmap(swipeRight, 0, screenH * 950, null);
        } else {
            canvas.drawBitmap(swipeRightN, 0, screenH * 950, null);
        }
        if (table.size() > ((-swipe / (screenW * 270)) + 4)) {
            canvas.drawBitmap(swipeLeft, screenW * 660, screenH * 950, null);
        } else {
            canvas.drawBitmap(swipeLeftN, screenW * 660, screenH * 950, null);
        }
        // Each selected card gets a black rectangle 5 reference pixels wider on each side, drawn
        // before the cards so it shows as a border.
        for (int i = 0; i < selector.size(); i++) {
            canvas.drawRect(
                    selector.get(i) * (scaledCardW + (5 * screenW)) - (5 * screenW) + swipe,
                    screenH * 490,
                    selector.get(i) * (scaledCardW + (5 * screenW)) + scaledCardW + (5 * screenW) + swipe, screenH * 910, paintSelect);
        }
    }

    //resets deck

    private void reset() {
        deck.addAll(discardHand);
        discardHand.removeAll(discardHand);
        deck.addAll(discardOpp);
        discardOpp.removeAll(discardOpp);

        // Calling removeAll with the list itself empties it.
        checkPlayed.removeAll(checkPlayed);
        lastPlay.removeAll(lastPlay);

        dealCards();

        swipe = 0;
        gameKeeper.goodTenH = false;
        gameKeeper.goodTenO = false;
        gameKeeper.goodTwoH = false;
        gameKeeper.goodTwoO = false;
        // The round scores were computed by GameKeeper while the popup was drawn, so reset must
        // follow at least one popup frame.
        oppGamePoint += gameKeeper.scoreO;
        playerGamePoint += gameKeeper.scoreH;
        swipeB=0;

        // The starting side alternates each round. Once the player starts one, orderEachTurn shows
        // the order picture on each computer turn until the game ends.
        if (myTurnGame) {
            myTurnGame = false;

            myTurn=false;
        } else if (!myTurnGame) {
            myTurnGame = true;
            myTurn=true;
            orderEachTurn=true;
        }
        order = true;

        resume = true;
        endScoreCount=0;
        // order was set true just above, so the per-turn flag is always cleared here.
        if(order){
            orderEachTurnShown=false;
        }
    }

    /**
     * Runs on Retry. It zeroes the points, the speed timer and the cheat count, and it leaves the
     * already dealt cards in place.
     */
    private void resetEnd() {
        swipe = 0;
        gameKeeper.goodTenH = false;
        gameKeeper.goodTenO = false;
        gameKeeper.goodTwoH = false;
        gameKeeper.goodTwoO = false;
        oppGamePoint = 0;
        playerGamePoint = 0;
        swipeB=0;

        totalTime=0;
        cheatCount=0;
        cheatCheck=false;

        order = true;

        resume = true;
        endScoreCount=0;
    }

    /**
     * Walks the paired move logs from newest to oldest. If only the player captured at an index,
     * the player takes the table; if only the computer did, the computer takes it. If both or
     * neither did, the loop moves to the earlier index, and reaching index 1 that way gives the
     * table to the player.
     */
    private void playCheck() {
        for (int i = checkPlayed.size() - 1; i > 0; i--) {

            if (checkPlayed.get(i) && !lastPlay.get(i)) {
                for (int j = 0; j < table.size(); j++) {
                    discardHand.add(table.get(j));
                }
                table.removeAll(table);
                break;
            } else if (lastPlay.get(i) && !checkPlayed.get(i)) {
                for (int j = 0; j < table.size(); j++) {
                    discardOpp.add(table.get(j));
                }
                table.removeAll(table);
                break;
            } else {
                if (i == 1) {
                    for (int j = 0; j < table.size(); j++) {
                        discardHand.add(table.get(j));
                    }
                    table.removeAll(table);
                    break;
                }
            }
        }
    }

    /**
     * Large screens multiply drag distance by 3; every other size class uses 2.
     */
    private void screenSize() {
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            screenSize = 3;
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            screenSize = 2;
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            screenSize = 2;
        } else
            screenSize = 2;
    }

    //Players Decison
    private void playerDec(int X, int Y) {
        //---MY TURN-HAND SELECT---//
        for (int i = 0; i < myHand.size(); i++) {
            if (endGame && X > i * (scaledCardW + (5 * screenW))
                    && X < i * (scaledCardW + (5 * screenW)) + scaledCardW
                    && Y > screenH * 1520 ) {

                // if card in hand is not face
                if (myHand.get(i).getValue() < 11) {
                    // selectedSum is the sum of the selected table values. It must equal the
                    // played card's value to capture; for example, selecting a 3 and a 4 with a 7
                    // takes both. It is cleared after every hand tap.
                    for (int k = 0; k < selector.size(); k++) {
                        selectedSum += table.get(selector.get(k)).getValue();
                    }
                    // if no table cards selected
                    if (selector.isEmpty()) {
                        table.add(myHand.get(i));
                        myHand.remove(i);
                        myTurn = false;
                        checkPlayed.add(false);
                        TitleActivity.soundPool.play(soundPlay, 1.0f, 1.0f, 1, 0, 1.0f);
                        // if table card selected
                    } else if (selectedSum == myHand.get(i).getValue()) {
                        for (int l = selector.size() - 1; l >= 0; l--) {
                            discardHand.add(table.get(selector.get(l)));
                            table.remove(selector.get(l).intValue());
                        }
                        discardHand.add(myHand.get(i));
                        myHand.remove(i);
                        myTurn = false;
                        checkPlayed.add(true);
                        TitleActivity.soundPool.play(soundTake, 1.0f, 1.0f, 1, 0, 1.0f);
                    } else {
                        TitleActivity.soundPool.play(soundError, 1.0f, 1.0f, 1, 0, 1.0f);
                    }
                }
                // if card in hand is face Jack
                else if (myHand.get(i).getValue() == 11) {
                    // if no cards on table
                    if (table.isEmpty()) {
                        table.add(myHand.get(i));
                        myHand.remove(i);
                        myTurn = false;
                        checkPlayed.add(false);
                        TitleActivity.soundPool.play(soundPlay, 1.0f, 1.0f, 1, 0, 1.0f);
                        // if cards on table
                    } else {
                        discardHand.add(myHand.get(i));
                        myHand.remove(i);
                        discardHand.addAll(table);
                        table.removeAll(table);
                        myTurn = false;
                        checkPlayed.add(true);
                        TitleActivity.soundPool.play(soundTake, 1.0f, 1.0f, 1, 0, 1.0f);
                    }
                }
                // if card in hand is face Queen or King
                else if (myHand.get(i).getValue() > 11) {
                    for (int k = 0; k < selector.size(); k++) {
                        selectedSum += table.get(selector.get(k)).getValue();
                    }
                    // if no cards selected
                    if (selector.isEmpty()) {
                        table.add(myHand.get(i));
                        myHand.remove(i);
                        myTurn = false;
                        checkPlayed.add(false);
                        TitleActivity.soundPool.play(soundPlay, 1.0f, 1.0f, 1, 0, 1.0f);
                        // if cards selected
                    } else if (selectedSum == myHand.get(i).getValue()) {
                        for (int l = selector.size() - 1; l >= 0; l--) {
                            discardHand.add(table.get(selector.get(l)));
                            table.remove(selector.get(l).intValue());
                        }
                        discardHand.add(myHand.get(i));
                        myHand.remove(i);
                        myTurn = false;
                        checkPlayed.add(true);
                        TitleActivity.soundPool.play(soundTake, 1.0f, 1.0f, 1, 0, 1.0f);
                    } else {
                        TitleActivity.soundPool.play(soundError, 1.0f, 1.0f, 1, 0, 1.0f);
                    }
                }
                // The selection and sum are cleared after every tapped hand card, including a
                // failed attempt.
                selector.removeAll(selector);
                selectedSum = 0;
            }
        }
    }


}
