package app.shopping;

import android.util.Log;

import com.caltanor.core.model.impulse.ImpulseRecommendation;
import com.caltanor.core.model.impulse.ImpulseWidget;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Turns the "top" widget array into one recommendation list and one impression URL per widget,
 * then calls back once.
 */
public final class TopImpulseParser extends ke.j_2 implements je.l_2 {
	
	public final je.q_2<List<ImpulseRecommendation>, List<String>, String, zd.n_2> callback;
	
	@Override
	public Object g(Object obj) {
		t4.a json = (t4.a) obj;
		q6.v_2.g(json, "it");
		try {
			// the helpers below do not declare JSONException, so this lets the catch compile
			if (false) {
				throw (JSONException) null;
			}
			JSONArray widgetsJson = wc.a.h(json.b(), "top");
			List<ImpulseWidget> widgets = ImpulseWidget.Companion.fromJsonArray(widgetsJson);
			// URLs keep widget order, so index i belongs to widget i.
			ArrayList<String> impressionUrls = new ArrayList<>(ae.e_2.B(widgets, 10));
			for (ImpulseWidget widget : widgets) {
				impressionUrls.add(widget.getImpressionUrl());
			}
			ArrayList recommendations = new ArrayList();
			for (ImpulseWidget widget : widgets) {
				ae.g_2.C(recommendations, widget.getRecommendations());
			}
			// On success the error argument is null.
			this.callback.c(recommendations, impressionUrls, null);
		} catch (JSONException e) {
			String str = e.getMessage();
			Log.e("JsonError", str == null ? "" : str);
			// On a JSON error the callback gets null data and an empty error string, not the
			// exception message.
			this.callback.c(null, null, "");
		}
		return zd.n_2.a;
	}
	
	public TopImpulseParser(je.q_2<? super List<ImpulseRecommendation>, ? super List<String>, ? super String, zd.n_2> callback) {
		super(1);
		this.callback = (je.q_2<List<ImpulseRecommendation>, List<String>, String, zd.n_2>) (je.q_2) callback;
	}
}
