/*
 * AppCompatTextView subclass that adds nothing of its own: each of its three constructors passes
 * its arguments unchanged to the matching superclass constructor, so it behaves exactly as
 * AppCompatTextView.
 */
package android.textview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The text view of the layouts and row bindings.
 */
public class TextViewTextRegular extends AppCompatTextView {

    public TextViewTextRegular(Context context) {
        super(context);
    }

    public TextViewTextRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewTextRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
