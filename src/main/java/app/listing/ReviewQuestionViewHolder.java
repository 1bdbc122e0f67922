/*
 * Base of the review-question rows, so one adapter can bind any kind of answer row through the
 * same abstract call.
 */
package app.listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.customreviews.CustomReviewQuestion;

/**
 * A row that CustomReviewAdapter binds: it shows the question and reports each answer with the
 * question's id.
 */
public abstract class ReviewQuestionViewHolder extends RecyclerView.ViewHolder {

    protected ReviewQuestionViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(CustomReviewQuestion question, kotlin.jvm.functions.Function2<Integer, String, kotlin.Unit> onAnswerChanged);
}
