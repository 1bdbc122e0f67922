/*
 * Shows one custom review question per row and picks a layout by the question's kind: a free-text
 * field, a scale rating bar or a radio group of options. getItemViewType maps each kind to a
 * number. onCreateViewHolder inflates the matching layout and checks that every child view it
 * needs is present. onBindViewHolder hands the question at that position and the onAnswerChanged
 * callback to the holder. The adapter stores no answers itself; its only link to them is that
 * callback, which takes an Integer and a String.
 */
package app.listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.customreviews.CustomReviewQuestion;

import java.util.List;

import caltanor.fgl.com.fortali.R;

import per.wsj.library.AndRatingBar;

import unnamed.ScaleQuestionMarker;
import unnamed.TextQuestionMarker;

public final class CustomReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read on each call for count, kind and binding; adapter positions map straight to list
     * indices.
     */
    public final List<CustomReviewQuestion> customReviewQuestions;
    /**
     * Unlike the list, this is not null-checked here; the same instance goes to every bound
     * holder.
     */
    public final kotlin.jvm.functions.Function2<Integer, String, kotlin.Unit> onAnswerChanged;

    public CustomReviewAdapter(List<CustomReviewQuestion> customReviewQuestions, kotlin.jvm.functions.Function2<? super Integer, ? super String, kotlin.Unit> onAnswerChanged) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customReviewQuestions, "customReviewQuestions");
        this.customReviewQuestions = customReviewQuestions;
        this.onAnswerChanged = (kotlin.jvm.functions.Function2<Integer, String, kotlin.Unit>) onAnswerChanged;
    }


    @Override
    public int getItemCount() {
        return this.customReviewQuestions.size();
    }


    @Override
    public int getItemViewType(int position) {
        int i;
        switch(this.customReviewQuestions.get(position).getKind()) {
            case TEXT:
                i = 0;
                break;
                
            case OPTIONS_SELECT:
                i = 2;
                break;
                
            case SCALE:
                i = 1;
                break;
                
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return i;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // Only ReviewQuestionViewHolder instances are bound; any other holder is left as inflated.
        if (holder instanceof ReviewQuestionViewHolder) {
            ReviewQuestionViewHolder holder1 = (ReviewQuestionViewHolder) holder;
            CustomReviewQuestion customReviewQuestion = this.customReviewQuestions.get(position);
            kotlin.jvm.functions.Function2<Integer, String, kotlin.Unit> answerCallback = this.onAnswerChanged;
            holder1.bind(customReviewQuestion, answerCallback);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // Starts as the title ID because the title is looked up last in every branch and its
        // failure sets nothing, so dropping out of the nested checks then still reports the right
        // view.
        int missingId = R.id.title_text_view;

        // Options layout: question, radio group, subtitle and title, with no order number.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.options_select_rating_view_pager_item, parent, false);
            TextView questionTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.question_text_view);
            if (questionTextView != null) {
                RadioGroup radioGroup = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.radio_group);
                if (radioGroup != null) {
                    TextView subtitleTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.subtitle_text_view);
                    if (subtitleTextView != null) {
                        TextView titleTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_text_view);
                        if (titleTextView != null) {
                            // The layout's root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            s.ItemViewBinding binding = new s.ItemViewBinding((ConstraintLayout) view, questionTextView, radioGroup, subtitleTextView, titleTextView);
                            return new ReviewQuestionEditorViewHolder(binding);
                        }
                    } else {
                        missingId = R.id.subtitle_text_view;
                    }
                } else {
                    missingId = R.id.radio_group;
                }
            } else {
                missingId = R.id.question_text_view;
            }
            // Reached only when some lookup failed; getResourceName turns the ID into its
            // package:type/name form for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Text layout: order number, question, an EditText for the answer, and title.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.text_rating_view_pager_item, parent, false);
            TextView orderNumberTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.order_number_text_view);
            if (orderNumberTextView != null) {
                TextView questionTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.question_text_view);
                if (questionTextView != null) {
                    EditText rateEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rate_edit_text);
                    if (rateEditText != null) {
                        TextView titleTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_text_view);
                        if (titleTextView != null) {
                            s.ItemViewBinding binding = new s.ItemViewBinding((ConstraintLayout) view, orderNumberTextView, questionTextView, rateEditText, titleTextView);
                            // The null cast to TextQuestionMarker only selects the text overload
                            // of the constructor; its value carries nothing.
                            return new ReviewQuestionEditorViewHolder(binding, (TextQuestionMarker) null);
                        }
                    } else {
                        missingId = R.id.rate_edit_text;
                    }
                } else {
                    missingId = R.id.question_text_view;
                }
            } else {
                missingId = R.id.order_number_text_view;
            }
            // Same reporting as above; the order number is checked first, so its absence is
            // reported ahead of any later gap.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Every other view type ends here, which for SCALE questions is 1: order number, question,
        // an AndRatingBar and title.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.scale_rating_view_pager_item, parent, false);
        TextView orderNumberTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.order_number_text_view);
        if (orderNumberTextView != null) {
            TextView questionTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.question_text_view);
            if (questionTextView != null) {
                AndRatingBar ratingBar = (AndRatingBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rating_bar);
                if (ratingBar != null) {
                    TextView titleTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_text_view);
                    if (titleTextView != null) {
                        s.ItemViewBinding binding = new s.ItemViewBinding((ConstraintLayout) view, orderNumberTextView, questionTextView, ratingBar, titleTextView);
                        // As above, the ScaleQuestionMarker cast picks the scale overload.
                        return new ReviewQuestionEditorViewHolder(binding, (ScaleQuestionMarker) null);
                    }
                } else {
                    missingId = R.id.rating_bar;
                }
            } else {
                missingId = R.id.question_text_view;
            }
        } else {
            missingId = R.id.order_number_text_view;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
