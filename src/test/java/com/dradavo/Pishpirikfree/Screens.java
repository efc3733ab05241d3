package com.dradavo.Pishpirikfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: runs the app as a user would, from TitleActivity, on the 1080 x 1920 design grid.
 */
final class Screens {

    private Screens() {
    }

    static TitleActivity startTitle() {
        TitleActivity title = Robolectric.buildActivity(TitleActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return title;
    }

    /** Taps the title view at a design point and starts the activity that the tap asked for. */
    static <T extends Activity> T open(TitleActivity title, float x, float y) {
        return Screens.<T>start(title, x, y).get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> start(TitleActivity title, float x, float y) {
        tap(title.tView, x, y);
        Intent next = shadowOf(title).getNextStartedActivity();
        Class<T> screen;
        try {
            screen = (Class<T>) Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** A press and a release at a point given in design units (1080 x 1920). */
    static void tap(View view, float x, float y) {
        press(view, MotionEvent.ACTION_DOWN, x, y);
        press(view, MotionEvent.ACTION_UP, x, y);
    }

    static void press(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action,
                x * view.getWidth() / 1080f, y * view.getHeight() / 1920f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Draws a frame, as the device would after invalidate(). */
    static Bitmap draw(View view) {
        Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(frame));
        return frame;
    }

    /** Opens the game from the title screen. */
    static GameView startGame(TitleActivity title) {
        return (GameView) content(open(title, 400, 1075));
    }

    /**
     * Gives the game's cards out anew by id: the player's hand, the computer's, the table; the
     * rest stay in the deck. It is the player's turn.
     */
    static void deal(GameView game, int[] hand, int[] opp, int[] table) {
        Map<Integer, Card> all = new TreeMap<Integer, Card>();
        String[] piles = {"myHand", "oppHand", "table", "deck"};
        int[][] ids = {hand, opp, table};
        for (String name : piles) {
            List<Card> pile = field(game, name);
            for (Card card : pile) {
                all.put(card.getId(), card);
            }
            pile.clear();
        }
        for (int i = 0; i < ids.length; i++) {
            List<Card> pile = field(game, piles[i]);
            for (int id : ids[i]) {
                pile.add(all.remove(id));
            }
        }
        List<Card> deck = field(game, "deck");
        deck.addAll(all.values());
        set(game, "myTurn", true);
        set(game, "order", false);
    }

    static List<Integer> ids(List<Card> cards) {
        List<Integer> ids = new ArrayList<Integer>();
        for (Card card : cards) {
            ids.add(card.getId());
        }
        return ids;
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void set(Object owner, String name, Object value) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
