/*
 * Builds a review list with one question of each kind, lays it out, answers each row through its
 * own widget and checks that the answers reach the callback as "id=answer" in the order given.
 */
package app.listing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.customreviews.CustomReviewQuestion;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import caltanor.fgl.com.fortali.R;
import per.wsj.library.AndRatingBar;

@RunWith(RobolectricTestRunner.class)
public class CustomReviewAdapterTest {

    @Test
    public void eachKindGetsItsRowAndReportsItsAnswer() {
        // Gson reads this lenient JSON with unquoted keys and single quotes; the options list
        // matters only for the OPTIONS_SELECT question.
        CustomReviewQuestion[] questions = new Gson().fromJson("["
                + "{id: 1, question: 'O que achou?', kind: 'TEXT'},"
                + "{id: 2, question: 'Que nota dá?', kind: 'SCALE'},"
                + "{id: 3, question: 'Como chegou?', kind: 'OPTIONS_SELECT', options: ['Bem', 'Mal']}]",
                CustomReviewQuestion[].class);
        List<String> answers = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter takes a Kotlin function, so the lambda returns Unit; it records each answer
        // together with its question id.
        list.setAdapter(new CustomReviewAdapter(Arrays.asList(questions), (id, answer) -> {
            answers.add(id + "=" + answer);
            return kotlin.Unit.INSTANCE;
        }));
        activity.setContentView(list);
        // Exact 1080 by 5000 specs leave room for all three rows, so each child index below
        // matches its adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);

        View text = list.getChildAt(0), scale = list.getChildAt(1), options = list.getChildAt(2);
        assertEquals("O que achou?", ((TextView) text.findViewById(R.id.question_text_view)).getText().toString());
        assertEquals("Que nota dá?", ((TextView) scale.findViewById(R.id.question_text_view)).getText().toString());
        assertEquals("Como chegou?", ((TextView) options.findViewById(R.id.question_text_view)).getText().toString());

        ((TextView) text.findViewById(R.id.rate_edit_text)).setText("Ótimo");
        ((AndRatingBar) scale.findViewById(R.id.rating_bar)).setRating(4f);
        RadioGroup group = options.findViewById(R.id.radio_group);
        ((RadioButton) group.getChildAt(1)).performClick();
        // A rating of 4f must be reported as "4", not "4.0", and the clicked second radio button
        // reports its option text.
        assertEquals(Arrays.asList("1=Ótimo", "2=4", "3=Mal"), answers);
    }
}
