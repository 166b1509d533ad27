package com.ixnorix.app.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnorix.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * OTP entry made of the digit boxes of otpview_layout, one digit each. The boxes the layout shows
 * make up the code. Typing a digit moves to the next box, delete on an empty box goes back to the
 * previous one, and the listener gets the code once every shown box holds a digit.
 */
public class OtpView extends LinearLayout {

    public interface OnOtpCompletionListener {
        void onOtpCompleted(String otp);
    }

    private static final int[] BOX_IDS = {R.id.otpViewFirstEditText, R.id.otpViewSecondEditText,
            R.id.otpViewThirdEditText, R.id.otpViewFourthEditText, R.id.otpViewFifthEditText,
            R.id.otpViewSixthEditText, R.id.otpViewSeventhEditText};

    private final List<EditText> boxes = new ArrayList<>();
    private final TextView errorTextView;
    private OnOtpCompletionListener onOtpCompletionListener;

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.otpview_layout, this, true);
        errorTextView = findViewById(R.id.otpErrorTextView);
        errorTextView.setVisibility(View.GONE);
        for (int id : BOX_IDS) {
            EditText box = findViewById(id);
            if (box.getVisibility() != View.VISIBLE) {
                continue;
            }
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            final int index = boxes.size();
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onDigitChanged(index, s);
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && index > 0 && boxes.get(index).getText().length() == 0) {
                        EditText previous = boxes.get(index - 1);
                        previous.setText("");
                        previous.requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            boxes.add(box);
        }
    }

    private void onDigitChanged(int index, Editable digit) {
        errorTextView.setVisibility(View.GONE);
        if (digit.length() == 0) {
            return;
        }
        if (index + 1 < boxes.size()) {
            boxes.get(index + 1).requestFocus();
        }
        String otp = getOtp();
        if (otp.length() == boxes.size() && onOtpCompletionListener != null) {
            onOtpCompletionListener.onOtpCompleted(otp);
        }
    }

    public void setOnOtpCompletionListener(OnOtpCompletionListener listener) {
        this.onOtpCompletionListener = listener;
    }

    /**
     * The digits typed so far, in box order.
     */
    public String getOtp() {
        StringBuilder otp = new StringBuilder();
        for (EditText box : boxes) {
            otp.append(box.getText().toString().trim());
        }
        return otp.toString();
    }

    /**
     * Fills the boxes from otp (e.g. a code read from an SMS), one digit per box; the listener is
     * told if that completes the code.
     */
    public void setOtp(String otp) {
        clear();
        if (TextUtils.isEmpty(otp)) {
            return;
        }
        for (int i = 0; i < boxes.size() && i < otp.length(); i++) {
            boxes.get(i).setText(String.valueOf(otp.charAt(i)));
        }
    }

    public void clear() {
        for (int i = boxes.size() - 1; i >= 0; i--) {
            boxes.get(i).setText("");
        }
        if (!boxes.isEmpty()) {
            boxes.get(0).requestFocus();
        }
    }

    /**
     * Shows message under the boxes; null or empty hides it. Typing hides it too.
     */
    public void setError(CharSequence message) {
        errorTextView.setText(message);
        errorTextView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
