/*
 * Renders text passed in the launching intent as styled paragraphs in one TextView and wires the
 * agree and cancel buttons. The raw text is split into lines, and runs of non-blank lines are
 * joined with single spaces into paragraphs, which are appended to one builder with a blank line
 * between them. A paragraph that starts with one of the configured heading prefixes is rewritten
 * against that prefix and shown bold at that prefix's relative size. Inside every paragraph,
 * matches of the bold pattern are replaced by their first captured group in bold.
 */
package com.lorvirix.ui;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.lorvirix.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BaseLayoutActivity;
import unnamed.ClickActionListener2;
import unnamed.ClickHandler2;
import unnamed.TermsConfig;
import unnamed.c21;
import unnamed.cs2;
import unnamed.eb3;
import unnamed.eg0;
import unnamed.gt1;
import unnamed.it1;
import unnamed.qf2;
import unnamed.wa3;
import unnamed.x30;
import unnamed.y30;

public final class PtCloudTermsActivity extends BaseLayoutActivity {
    public static final int STABILITY = 0;
    public static final int ZERO = STABILITY;
    /**
     * Returned by getLayoutId for the base class to use.
     */
    public final int layoutId = R.layout.activity_pt_cloud_terms;

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final void onContentReady(Bundle bundle) {
        // The version and locale extras play no part in rendering; they are only handed to the
        // agree button's handler at the end.
        String str = getIntent().getStringExtra("extra_terms_version");
        String str2 = getIntent().getStringExtra("extra_terms_locale");
        TextView textView = (TextView) findViewById(R.id.tvCloudTermsText);
        List list = TermsConfig.headingPrefixes;
        String str3 = getIntent().getStringExtra("extra_terms_text");
        // A missing text extra is treated as an empty string, so the splitting below never
        // receives null.
        String str4 = str3 == null ? "" : str3;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // arrayList collects finished paragraphs, while arrayList2 buffers the lines of the
        // paragraph being built.
        ArrayList arrayList = new ArrayList();
        List arrayList2 = new ArrayList();
        // Joins consecutive non-blank lines into paragraphs
        Iterator it = wa3.M(eb3.n(str4, "\r\n", "\n"), new char[]{'\n'}).iterator();
        while (it.hasNext()) {
            String str5 = (String) it.next();
            // A blank line closes the current paragraph, and consecutive blank lines add nothing
            // because the buffer is already empty. For example, the lines "A", "B", "", "", "C"
            // give the paragraphs "A B" and "C".
            if (wa3.C(str5)) {
                if (!arrayList2.isEmpty()) {
                    arrayList.add(x30.I(arrayList2, " ", null, null, null, 62));
                }
                arrayList2.clear();
            } else {
                CharSequence trimmed = wa3.Z(str5);
                arrayList2.add(trimmed.toString());
            }
        }
        // Flushes the last paragraph, which has no trailing blank line to close it.
        if (!arrayList2.isEmpty()) {
            arrayList.add(x30.I(arrayList2, " ", null, null, null, 62));
        }
        int i = 0;
        for (Object next : arrayList) {
            int i2 = i + 1;
            String str6;
            if (i < 0) {
                y30.k();
                throw null;
            }
            str6 = (String) next;
            // Every paragraph after the first is preceded by a blank line, so the paragraphs stay
            // visibly separated in the single TextView.
            if (i > 0) {
                spannableStringBuilder.append("\n\n");
            }
            // Finds the heading style whose prefix starts this paragraph
            qf2 pair2 = null;
            // List order matters because the first prefix that matches wins. A longer prefix must
            // therefore come before any shorter prefix it starts with.
            Iterator it2 = TermsConfig.headingPrefixes.iterator();
            while (it2.hasNext()) {
                Object next2 = it2.next();
                if (eb3.p(str6, (String) ((qf2) next2).a, false)) {
                    pair2 = (qf2) next2;
                    break;
                }
            }
            // Recorded after the separator but before this paragraph's text, so the heading spans
            // below cover only this paragraph.
            int length = spannableStringBuilder.length();
            if (pair2 != null) {
                str6 = wa3.c0(wa3.K(str6, (String) pair2.a)).toString();
            }
            // i4 is the index in str6 up to which text has already been copied into the builder.
            int i4 = 0;
            eg0 matches = cs2.b(TermsConfig.boldPattern, str6);
            c21 matchIterator = new c21(matches);
            // Bolds the text captured by each match, dropping the surrounding markup
            while (matchIterator.hasNext()) {
                it1 match = (it1) matchIterator.next();
                spannableStringBuilder.append(str6, i4, match.b().a);
                int i3 = spannableStringBuilder.length();
                spannableStringBuilder.append((CharSequence) ((gt1) match.a()).get(1));
                // StyleSpan(1) is Typeface.BOLD, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text
                // appended later does not extend the span.
                spannableStringBuilder.setSpan(new StyleSpan(1), i3, spannableStringBuilder.length(), 33);
                // Copying resumes one past the match's recorded end, so the next plain-text run
                // starts after the markup.
                i4 = match.b().b + 1;
            }
            // Copies the tail after the last match, or the whole paragraph when nothing matched.
            spannableStringBuilder.append(str6, i4, str6.length());
            if (pair2 != null) {
                // The heading styles cover the whole paragraph, including any bold runs inside it,
                // and the size factor comes from the matched pair's second value.
                spannableStringBuilder.setSpan(new StyleSpan(1), length, spannableStringBuilder.length(), 33);
                spannableStringBuilder.setSpan(new RelativeSizeSpan(((Number) pair2.b).floatValue()), length, spannableStringBuilder.length(), 33);
            }
            i = i2;
        }
        // The builder is wrapped as an immutable SpannedString before it is set on the view.
        textView.setText(new SpannedString(spannableStringBuilder));
        // Both values may be null when the extras are absent.
        findViewById(R.id.btnCloudTermsAgree).setOnClickListener(new ClickHandler2(this, str, str2, 9));
        findViewById(R.id.btnCloudTermsCancel).setOnClickListener(new ClickActionListener2(27, this));
    }
}
