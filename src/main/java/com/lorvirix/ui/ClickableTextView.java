package com.lorvirix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import com.lorvirix.model.TextSegment;

import java.util.List;

import kotlin.jvm.functions.Function1;
import unnamed.ClickableTapListener;

/**
 * Text that can be tapped to look up a word: a single tap is mapped to the character offset under
 * the finger, which goes to onTapAtOffset.
 */
public final class ClickableTextView extends TextView {
    public static final int defaultTapOffset = -1;
    public static final int initMarker = 0;
    public int tapOffset = defaultTapOffset;
    public Function1 onTapAtOffset;
    public final GestureDetector gestureDetector;

    public ClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.gestureDetector = new GestureDetector(context, new ClickableTapListener(0, this));
    }

    public final Function1 getOnTapAtOffset() {
        return this.onTapAtOffset;
    }

    public final void setOnTapAtOffset(Function1 onTapAtOffset) {
        this.onTapAtOffset = onTapAtOffset;
    }

    /** Shows the segments' texts joined without separators. */
    public final void setSegments(List segments) {
        StringBuilder text = new StringBuilder();
        for (Object segment : segments) {
            text.append(((TextSegment) segment).getText());
        }
        setText(text.toString());
    }

    @Override // android.widget.TextView, android.view.View
    public final boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        Function1 callback = this.onTapAtOffset;
        if (callback != null) {
            // A single tap sets tapOffset through the gesture listener.
            this.tapOffset = defaultTapOffset;
            this.gestureDetector.onTouchEvent(event);
            int offset = this.tapOffset;
            if (offset != defaultTapOffset) {
                this.tapOffset = defaultTapOffset;
                callback.invoke(Integer.valueOf(offset));
                handled = true;
            }
        }
        return super.onTouchEvent(event) || handled;
    }
}
