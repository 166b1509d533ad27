package com.ixnorix.app.autolinklibrary;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A link span drawn in its normal colour, or in its pressed colour on a light background while
 * LinkTouchMovementMethod holds it pressed. Subclasses decide what a click does.
 */
abstract class TouchableSpan extends ClickableSpan {
    private static final int PRESSED_BACKGROUND_COLOR = 0x22000000;

    private final int normalTextColor;
    private final int pressedTextColor;
    private boolean isPressed;

    TouchableSpan(int normalTextColor, int pressedTextColor) {
        this.normalTextColor = normalTextColor;
        this.pressedTextColor = pressedTextColor;
    }

    void setPressed(boolean isSelected) {
        isPressed = isSelected;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setColor(isPressed ? pressedTextColor : normalTextColor);
        textPaint.bgColor = isPressed ? PRESSED_BACKGROUND_COLOR : Color.TRANSPARENT;
        textPaint.setUnderlineText(false);
    }
}
