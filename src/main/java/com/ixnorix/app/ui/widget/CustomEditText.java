/*
 * A compound input control. It inflates a layout holding an EditText, an icon and a separator line
 * into this LinearLayout, and passes most text, input and listener calls on to the inner EditText.
 * The separator turns the accent color while the EditText has focus and light gray when it loses
 * focus. A setting not passed on here can be reached through getCoreEditText.
 */
package com.ixnorix.app.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixnorix.app.R;

public class CustomEditText extends LinearLayout {
    private EditText editText;
    private ImageView imageView;

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with attachToRoot true, so the views become children of this layout; the three
        // lookups need those ids in the layout file.
        View containerView = layoutInflater.inflate(R.layout.layout_custom_edit_text, this, true);
        this.editText = containerView.findViewById(R.id.customEditText);
        this.imageView = containerView.findViewById(R.id.customEditTextImageView);

        final View editTextSeparator = containerView.findViewById(R.id.customEditTextSeparator);
        this.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    editTextSeparator.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
                }else{
                    editTextSeparator.setBackgroundColor(ContextCompat.getColor(context, R.color.colorLtGray));
                }
            }
        });
    }

    public void setHint(CharSequence hint){
        this.editText.setHint(hint);
    }

    public void setInputType(int inputType){
        this.editText.setInputType(inputType);
    }

    /**
     * Replaces all existing input filters with a single length filter, so any earlier filters are
     * dropped.
     */
    public void setMaxLength(int maxLength) {
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(maxLength);
        this.editText.setFilters(fArray);
    }

    public void setMaxLine(int maxLines) {
        this.editText.setMaxLines(maxLines);
    }

    public EditText getCoreEditText() {
        return this.editText;
    }

    public void updateIconVisibility(boolean visible) {
        // INVISIBLE keeps the icon's space, so the text field does not shift when the icon is
        // toggled.
        this.imageView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setTextColor(int aColor) {
        if(null != this.editText){
            this.editText.setTextColor(aColor);
        }
    }

    public void setTextSize(float aSize) {
        if(null != this.editText){
            this.editText.setTextSize(aSize);
        }
    }

    /**
     * Returns a String snapshot of the current text, which later edits do not change.
     */
    public String getText(){
        return this.editText.getText().toString();
    }

    public void setText(String aText) {
        if(null != editText){
            this.editText.setText(aText);
        }
    }

    /**
     * Overrides LinearLayout's gravity and applies it to the text field only. editText is still
     * null while the superclass constructor runs, so the null checks in these overrides skip any
     * call made that early.
     */
    public void setGravity(int aGravity) {
        if(null != editText){
            this.editText.setGravity(aGravity);
        }
    }

    /**
     * The padding goes to the inner EditText, not to this container.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        if(null != editText){
            this.editText.setPadding(left, top, right, bottom);
        }
    }

    public void setLongClickable(boolean aLongClickable) {
        if(null != editText){
            this.editText.setLongClickable(aLongClickable);
        }
    }

    public void addTextChangedListener(TextWatcher aWatcher) {
        if(null != this.editText){
            this.editText.addTextChangedListener(aWatcher);
        }
    }

    public void removeTextChangedListener(TextWatcher aWatcher) {
        if(null != this.editText){
            this.editText.removeTextChangedListener(aWatcher);
        }
    }

    /**
     * The drawable goes to the icon, not to the text field.
     */
    public void setImageDrawable(Drawable drawable){
        if(null != this.editText){
            this.imageView.setImageDrawable(drawable);
        }
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener aEditorActionListener) {
        if(null != this.editText){
            this.editText.setOnEditorActionListener(aEditorActionListener);
        }
    }

    /**
     * Overrides the view's own click listener so that it is set on the icon only; a tap on the
     * text field does not call it.
     */
    public void setOnClickListener(OnClickListener onClickListener){
        if(null != this.editText){
            this.imageView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Shows the platform error indicator on the inner EditText; passing null clears it.
     */
    public void setError(CharSequence error){
        this.editText.setError(error);
    }
}
