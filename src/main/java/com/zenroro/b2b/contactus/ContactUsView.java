/*
 * Holds the contact screen's bound widgets, which ContactUsActivity reads directly through these
 * package-private fields. init builds the two-colour intro text and restricts the name field to
 * letters and spaces.
 */
package com.zenroro.b2b.contactus;

import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

public class ContactUsView extends BaseView {

    /**
     * Each field is filled from the matching layout id by the BindView annotation; the activity
     * uses them for validation, error labels and the progress overlay.
     */
    @BindView(R.id.contact_us_label2)
    CustomTextView feelfreeText;

    @BindView(R.id.phone_number)
    CustomTextView mContactNo;

    @BindView(R.id.nnnow_email)
    CustomTextView mEmail;

    @BindView(R.id.name_edit_text)
    AutoCompleteTextView mUserName;

    @BindView(R.id.email_edit_text)
    AutoCompleteTextView mUserEmail;

    @BindView(R.id.subject_edit_text)
    AutoCompleteTextView mSubject;

    @BindView(R.id.message_edit_text)
    AutoCompleteTextView mMessage;

    @BindView(R.id.submit_button)
    Button submitButton;

    @BindView(R.id.contact_us_progress)
    FrameLayout progressBar;

    @BindView(R.id.textView7)
    CustomTextView yourEmailText;

    @BindView(R.id.timings_textview)
    CustomTextView mWrkingDetails;

    @BindView(R.id.email_error_text_view)
    CustomTextView emailError;

    @BindView(R.id.name_label)
    CustomTextView nameLabel;

    @BindView(R.id.email_label)
    CustomTextView emailLabel;

    @BindView(R.id.message_error_text_view)
    CustomTextView messageError;

    @BindView(R.id.subject_error_text)
    CustomTextView subjectError;

    @BindView(R.id.name_error_textview)
    CustomTextView nameError;

    @Override
    protected void init() {
        super.init();
        String feelfree_part1 = view.getResources().getString(R.string.feel_free_part1);
        String feelfree_part2 = view.getResources().getString(R.string.feel_free_part2);

        String  feelfreeText = feelfree_part1 + feelfree_part2;

        // Only the range [0, part1 length) gets the accent colour. For example, with a 10-char
        // first part and a 20-char second part, characters 0 to 9 of the 30 are coloured and the
        // rest keep the default colour.
        Spannable spannable = new SpannableString(feelfreeText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourcesCompat.getColor(view.getResources(), R.color.colorAccent, view.getContext().getTheme()));
        spannable.setSpan(colorSpan, 0, feelfree_part1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The typeface span covers the whole text, with no span flags.
        spannable.setSpan(new TypefaceSpan("default"), 0, feelfreeText.length(), 0);

        // The SPANNABLE buffer type keeps the spans applied on the displayed text.
        this.feelfreeText.setText(spannable, TextView.BufferType.SPANNABLE);

        //Keeps only letters and spaces in the name
        mUserName.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Copies only the accepted characters of the inserted range. For example, typing
                // "Ann2 B" keeps "Ann B", and pasting "123" yields "", so nothing is inserted.
                StringBuilder sb = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isLetter(c) || c == ' ') {
                        sb.append(c);
                    }
                }
                // Since characters can only be dropped, equal lengths mean nothing was removed;
                // returning null then tells the framework to accept the input unchanged.
                if (sb.length() == end - start)
                    return null;
                else
                    return sb.toString();
            }
        }});

    }

    @Override
    protected int getLayout() {
        // Layout used for this view.
        return R.layout.activity_contact_us_visual;
    }
}
