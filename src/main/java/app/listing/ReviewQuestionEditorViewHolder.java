/*
 * Shows one custom-review question and reports the user's answer, as text, through the callback
 * from the last bind. The constructor that runs decides the single listener installed: radio-group
 * changes, text edits or rating-bar moves, each passed to answer. bind keeps question null while
 * it resets the answer view, so listener events caused by the reset are not reported.
 */
package app.listing;

import android.widget.RadioButton;

import com.caltanor.core.model.customreviews.CustomReviewQuestion;

import java.util.List;

import s.ItemViewBinding;
import unnamed.ScaleQuestionMarker;
import unnamed.TextQuestionMarker;
import wc.TextWatcherAdapter;

/**
 * The answer row of a review question: options as radio buttons, a text field, or a rating bar,
 * picked by the constructor.
 */
public final class ReviewQuestionEditorViewHolder extends ReviewQuestionViewHolder {

    public final ItemViewBinding binding;
    /**
     * Replaced on each bind, so answers go to the newest caller.
     */
    private kotlin.jvm.functions.Function2<Integer, String, kotlin.Unit> onAnswerChanged;
    private CustomReviewQuestion question;

    public ReviewQuestionEditorViewHolder(ItemViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton button = group.findViewById(checkedId);
            if (button != null && button.isChecked()) {
                answer(button.getText().toString());
            }
        });
    }

    public ReviewQuestionEditorViewHolder(ItemViewBinding binding, TextQuestionMarker marker) {
        super(binding.getRoot());
        this.binding = binding;
        binding.rateEditText.addTextChangedListener(new TextWatcherAdapter(text -> {
            answer(text);
            return kotlin.Unit.INSTANCE;
        }));
    }

    public ReviewQuestionEditorViewHolder(ItemViewBinding binding, ScaleQuestionMarker marker) {
        super(binding.getRoot());
        this.binding = binding;
        // The rating is rounded to a whole number, e.g. 3.5 becomes "4" and 2.4 becomes "2".
        binding.ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> answer(String.valueOf(Math.round(rating))));
    }

    private void answer(String answer) {
        if (question != null) {
            onAnswerChanged.invoke(question.getId(), answer);
        }
    }

    @Override
    public void bind(CustomReviewQuestion question, kotlin.jvm.functions.Function2<Integer, String, kotlin.Unit> onAnswerChanged) {
        this.question = null;
        this.onAnswerChanged = onAnswerChanged;
        binding.questionTextView.setText(question.getQuestion());
        // The first non-null of radio group and text field picks the branch; otherwise the rating
        // bar is reset.
        if (binding.radioGroup != null) {
            // Old buttons are removed before new ones are added, so a recycled row never shows
            // another question's options; a null options list leaves the group empty.
            binding.radioGroup.removeAllViews();
            List<String> options = question.getOptions();
            if (options != null) {
                for (String option : options) {
                    RadioButton button = new RadioButton(binding.radioGroup.getContext());
                    button.setText(option);
                    binding.radioGroup.addView(button);
                }
            }
        } else if (binding.rateEditText != null) {
            binding.rateEditText.setText("");
        } else {
            binding.ratingBar.setRating(0f);
        }
        // Set last: from here on, user input is reported with this question's id.
        this.question = question;
    }
}
