/*
 * Scans the text with one regex and puts a ClickableSpan on each match. The spanned text then goes
 * to the TextView with a link movement method so taps reach the spans. Each span captures its own
 * username and the shared listener.
 */
package com.solroto.app.common.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.solroto.app.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns each @username in a text into a link that reports the username.
 */
public class MentionUtil {
    private static final Pattern MENTION = Pattern.compile("@(\\w+(?:\\.\\w+)*)");

    public interface OnMentionClickListener {
        void onMentionClick(String username);
    }

    /**
     * Shows text in textView with every "@name" clickable; a click passes "name", without the @,
     * to the listener.
     */
    public static void createMentions(Context context, String text, TextView textView, final OnMentionClickListener listener) {
        // A null text is shown as empty rather than passed on.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        // Resolved once and captured by every span created in the loop.
        final int color = ContextCompat.getColor(context, R.color.colorAccent);
        Matcher matcher = MENTION.matcher(spannable);
        while (matcher.find()) {
            final String username = matcher.group(1);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onMentionClick(username);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    // Mentions keep the accent color but drop the default link underline.
                    ds.setUnderlineText(false);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        // Without this movement method the TextView does not pass taps to ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
