/*
 * onInitBridge must run first with the MainUpView the frame is drawn on. Each focus change goes to
 * onFocusView, which scales the old view back to 1 and the new one up. It then works out the
 * target frame in the host's coordinates and animates the shared frame rect toward it,
 * invalidating the host at every step so that its onDraw paints the drawable at the current frame.
 * The setters tune the duration, the padding and whether the move is animated.
 */
package com.dranolor.toptodaytv.bridge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Moves the focus frame of a MainUpView to the focused view and scales that view. The frame is
 * the up-rect drawable, grown by the padding around the scaled view.
 */
public class OpenEffectBridge {
    private View mainUpView;
    private int upRectResId;
    private Drawable upRect;
    private final RectF padding = new RectF();
    /**
     * The frame as last drawn. Each move starts from it, so an interrupted move carries on from
     * where it stopped. It is empty until the first focus, and nothing is drawn while it is.
     */
    private final Rect frame = new Rect();
    private int tranDurAnimTime = 300;
    private boolean animEnabled = true;
    private NewAnimatorListener animatorListener;
    private ValueAnimator animator;

    public void onInitBridge(View mainUpView) {
        this.mainUpView = mainUpView;
    }

    /**
     * true hides the frame, false shows it.
     */
    public void setVisibleWidget(boolean hide) {
        if (mainUpView != null) {
            mainUpView.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public void setUpRectResource(int resId) {
        this.upRectResId = resId;
        // Drops the cached drawable so onDraw loads the new resource on its next call.
        this.upRect = null;
    }

    public void setDrawUpRectPadding(RectF rectF) {
        padding.set(rectF);
    }

    public void setOnAnimatorListener(NewAnimatorListener listener) {
        this.animatorListener = listener;
    }

    public void setTranDurAnimTime(int time) {
        this.tranDurAnimTime = time;
    }

    public void setAnimEnabled(boolean enabled) {
        this.animEnabled = enabled;
    }

    public void clearAnimator() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void onFocusView(final View focusView, View oldFocusView, float scale) {
        onOldFocusView(oldFocusView);
        if (focusView == null || mainUpView == null) {
            return;
        }
        focusView.animate().scaleX(scale).scaleY(scale).setDuration(tranDurAnimTime).start();
        int[] focus = new int[2];
        int[] host = new int[2];
        focusView.getLocationInWindow(focus);
        mainUpView.getLocationInWindow(host);
        // Half the growth from scaling about the view's centre: a 200-pixel-wide view at scale 1.1
        // gives dw = 200*0.1/2 = 10, so the frame starts 10 pixels left of the unscaled edge.
        float dw = focusView.getWidth() * (scale - 1) / 2;
        float dh = focusView.getHeight() * (scale - 1) / 2;
        // Both locations are in window coordinates, so subtracting the host's gives the frame in
        // the host's own coordinates.
        float left = focus[0] - host[0] - dw - padding.left;
        float top = focus[1] - host[1] - dh - padding.top;
        // Copies the current frame so the per-step updates to frame don't move the animation's
        // start.
        final Rect from = new Rect(frame);
        final Rect to = new Rect((int) left, (int) top,
                (int) (left + focusView.getWidth() + 2 * dw + padding.left + padding.right),
                (int) (top + focusView.getHeight() + 2 * dh + padding.top + padding.bottom));
        // Cancels a running move; the new one starts from wherever that one had reached.
        clearAnimator();
        // With animation off the duration is 0, so the frame jumps to its target; the scale
        // animation still uses tranDurAnimTime.
        animator = ValueAnimator.ofFloat(0, 1).setDuration(animEnabled ? tranDurAnimTime : 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                // Linear on each edge: at f = 0.5, a left edge moving from 0 to 100 is at 50.
                frame.set(step(from.left, to.left, f), step(from.top, to.top, f),
                        step(from.right, to.right, f), step(from.bottom, to.bottom, f));
                mainUpView.invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animatorListener != null) {
                    animatorListener.onAnimationStart(OpenEffectBridge.this, focusView, animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animatorListener != null) {
                    animatorListener.onAnimationEnd(OpenEffectBridge.this, focusView, animation);
                }
            }
        });
        animator.start();
    }

    public void onOldFocusView(View oldFocusView) {
        if (oldFocusView != null) {
            oldFocusView.animate().scaleX(1f).scaleY(1f).setDuration(tranDurAnimTime).start();
        }
    }

    public void onDraw(Canvas canvas) {
        // Loaded lazily from the host's context, which is there only after onInitBridge.
        if (upRect == null && upRectResId != 0) {
            upRect = ContextCompat.getDrawable(mainUpView.getContext(), upRectResId);
        }
        // An empty frame, before any focus or for a zero-size target, draws nothing.
        if (upRect != null && !frame.isEmpty()) {
            upRect.setBounds(frame);
            upRect.draw(canvas);
        }
    }

    private static int step(int from, int to, float fraction) {
        return (int) (from + (to - from) * fraction);
    }

    public interface NewAnimatorListener {
        void onAnimationStart(OpenEffectBridge bridge, View view, Animator animation);

        void onAnimationEnd(OpenEffectBridge bridge, View view, Animator animation);
    }
}
