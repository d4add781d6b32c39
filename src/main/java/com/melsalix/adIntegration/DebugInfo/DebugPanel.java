/*
 * A scrollable text view that shows the string form of an `IDebugInfo`; double-tapping copies the
 * displayed text to the clipboard and confirms it with a snackbar. Both constructors share
 * `initView`, which wires the gesture detector to a touch listener. Touches are fed to the
 * detector without being consumed, so scrolling keeps working alongside the double-tap.
 */
package com.melsalix.adIntegration.DebugInfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.snackbar.Snackbar;
import com.valrevik.ads.debugInfo.IDebugInfo;

/**
 * Text view for the displaying the debug information.
 */
public class DebugPanel extends AppCompatTextView {

    /**
     * Field initializers run after the superclass constructor, so `getContext()` is already set;
     * double-tap handling is attached later in `initView`.
     */
    private final GestureDetector doubleTapDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener());

    private IDebugInfo debugInfo;


    public DebugPanel(Context context) {
        super(context);

        initView();
    }

    public DebugPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public void setDebugInfo(IDebugInfo debugInfo) {
        this.debugInfo = debugInfo;
        // The text is a snapshot taken at this call; later changes to the info object show only
        // after calling this again. A null argument fails here.
        setText(this.debugInfo.toString());
    }

    private void initView() {

        // Makes the text scroll inside the view's bounds instead of growing the view.
        setMovementMethod(new ScrollingMovementMethod());
        setVerticalScrollBarEnabled(true);
        setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);

        doubleTapDetector.setOnDoubleTapListener(getDoubleTapListener(getContext()));
        // Every touch is passed to the gesture detector and then left unconsumed, so the view's own
        // touch handling (scrolling) also receives it.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                doubleTapDetector.onTouchEvent(event);

                return false;
            }
        });

    }

    private GestureDetector.OnDoubleTapListener getDoubleTapListener(Context context) {
        return new GestureDetector.OnDoubleTapListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever text is currently displayed, not a fresh read of `debugInfo`.
                clipboard.setPrimaryClip(ClipData.newPlainText("Debug information", getText()));

                Snackbar.make(DebugPanel.this, "The debug information was copied", Snackbar.LENGTH_SHORT).show();

                // Marks the double tap as handled for the detector; the touch listener still
                // returns false regardless.
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        };
    }
}
