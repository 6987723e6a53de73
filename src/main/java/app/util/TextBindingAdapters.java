package app.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

/**
 * The app's binding adapters for text views.
 */
public final class TextBindingAdapters {
    private TextBindingAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }

    /** Shows a number as its digits; no number, no text. */
    public static void setNumber(TextView view, Integer number) {
        view.setText(number == null ? null : number.toString());
    }

    /** Same as setText, under the attribute name some layouts use. */
    public static void bindText(TextView view, CharSequence text) {
        view.setText(text);
    }

    /** Sets the text only when it differs, so the cursor and layout are not reset needlessly. */
    public static void setTextIfChanged(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }

    /** Shows the text, or removes the view when there is none. */
    public static void setTextOrHide(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Sets the text from a string resource id; a null id clears the text. */
    public static void setTextFromResource(TextView view, Integer resId) {
        if (resId == null) {
            view.setText(null);
        } else {
            view.setText(resId);
        }
    }

    /** Same as setTextFromResource, under the attribute name some layouts use. */
    public static void setTextRes(TextView view, Integer resId) {
        setTextFromResource(view, resId);
    }

    /** Sets the typeface from a font resource id; 0 leaves the current typeface. */
    public static void setFont(TextView view, int fontRes) {
        if (fontRes != 0) {
            view.setTypeface(ResourcesCompat.getFont(view.getContext(), fontRes));
        }
    }

    /** Sets a marquee row's text and keeps the view selected, so the text scrolls. */
    public static void bindMarquee(TextView view, CharSequence text) {
        view.setText(text);
        view.setSelected(true);
    }
}
