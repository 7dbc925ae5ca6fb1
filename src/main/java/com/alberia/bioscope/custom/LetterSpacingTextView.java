/*
 * TextView that widens the gaps between characters. It keeps the plain text in its own field and
 * builds a display string with a non-breaking space after every character except the last. Each
 * space is then narrowed horizontally with ScaleXSpan. Changing the text or the spacing rebuilds
 * the display, and getText returns the plain text rather than the spaced one.
 */
package com.alberia.bioscope.custom;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LetterSpacingTextView extends AppCompatTextView {

    /**
     * This is a scale input, not pixels: each space is drawn at (letterSpacing + 1) / 10 of its
     * width, so the default 0.5 gives 0.15.
     */
    private float letterSpacing = 0.5f;
    // Not initialised here: the super constructor's setText stores the layout's text first
    private CharSequence text;

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The super constructor's setText runs before the field initializers, while letterSpacing
        // is still 0. This rerun applies the real value.
        applyLetterSpacing();
        this.invalidate();
    }

    // Puts a non-breaking space between characters and scales those spaces by the letter spacing
    private void applyLetterSpacing() {
        if (this.text == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        // Example: "abc" becomes a, space, b, space, c, five characters with the spaces at indexes
        // 1 and 3.
        for (int i = 0; i < this.text.length(); i++) {
            builder.append("" + text.charAt(i));
            if (i + 1 < text.length()) {
                builder.append("\u00A0");
            }
        }

        SpannableString finalText = new SpannableString(builder.toString());
        if (builder.toString().length() > 1) {
            // Stepping by 2 from index 1 hits exactly the inserted spaces, since the original
            // characters sit at even indexes.
            for (int i = 1; i < builder.toString().length(); i += 2) {
                finalText.setSpan(new ScaleXSpan((letterSpacing + 1) / 10), i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Calls super.setText so the override below is not re-entered and this.text keeps the
        // plain text.
        super.setText(finalText, BufferType.SPANNABLE);
    }

    @Override
    public float getLetterSpacing() {
        return letterSpacing;
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    @Override
    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
        applyLetterSpacing();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Whatever BufferType the caller passes is ignored; the display always ends up as a
        // SPANNABLE spaced string.
        this.text = text;
        applyLetterSpacing();
    }

}
