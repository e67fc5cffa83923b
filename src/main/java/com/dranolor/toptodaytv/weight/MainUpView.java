/*
 * Draws a focus frame by handing all of its work to an OpenEffectBridge. Until setEffectBridge
 * runs, focus changes and drawing do nothing. setEffectBridge passes this view to the bridge's
 * onInitBridge and then asks for a redraw.
 */
package com.dranolor.toptodaytv.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.dranolor.toptodaytv.bridge.OpenEffectBridge;

/**
 * The focus frame, laid over a screen (placed first, so the frame shows around the focused view).
 * Its bridge moves and draws the frame.
 */
public class MainUpView extends View {
    private OpenEffectBridge effectBridge;

    public MainUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps onDraw from being skipped for this view, since onDraw is the only path by which
        // the bridge paints the frame.
        setWillNotDraw(false);
    }

    public void setEffectBridge(OpenEffectBridge effectBridge) {
        this.effectBridge = effectBridge;
        effectBridge.onInitBridge(this);
        invalidate();
    }

    public OpenEffectBridge getEffectBridge() {
        return effectBridge;
    }

    public void setFocusView(View newFocus, View oldFocus, float scale) {
        if (effectBridge != null) {
            effectBridge.onFocusView(newFocus, oldFocus, scale);
        }
    }

    public void setUnFocusView(View oldFocus) {
        if (effectBridge != null) {
            effectBridge.onOldFocusView(oldFocus);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (effectBridge != null) {
            effectBridge.onDraw(canvas);
        }
    }
}
