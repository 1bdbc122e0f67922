/*
 * Parses a successful JSON response: it reads the "middle" array, converts it to ImpulseWidget
 * objects, gathers one impression URL per widget and all widgets' recommendations, and passes both
 * lists to the callback with a null error. A JSONException, such as a missing "middle" key, is
 * logged instead, and the callback gets null lists and an empty error string.
 */
package app.shopping;

import android.util.Log;

import com.caltanor.core.model.impulse.ImpulseRecommendation;
import com.caltanor.core.model.impulse.ImpulseWidget;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class MiddleImpulseParser extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	
	public final kotlin.jvm.functions.Function3<List<ImpulseRecommendation>, List<String>, String, kotlin.Unit> callback;
	
	@Override
	public Object invoke(Object obj) {
		com.github.kittinunf.fuel.json.FuelJson json = (com.github.kittinunf.fuel.json.FuelJson) obj;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "it");
		try {
			JSONArray widgetsJson = json.obj().getJSONArray("middle");
			List<ImpulseWidget> widgets = ImpulseWidget.Companion.fromJsonArray(widgetsJson);
			// collectionSizeOrDefault presizes the list to widgets.size(), or 10 when widgets is
			// not a Collection; URLs keep widget order.
			ArrayList<String> impressionUrls = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(widgets, 10));
			for (ImpulseWidget widget : widgets) {
				impressionUrls.add(widget.getImpressionUrl());
			}
			ArrayList recommendations = new ArrayList();
			for (ImpulseWidget widget : widgets) {
				// Recommendations are flattened in widget order; for example, widgets holding 2
				// and 3 recommendations yield one list of 5.
				kotlin.collections.CollectionsKt.addAll(recommendations, widget.getRecommendations());
			}
			this.callback.invoke(recommendations, impressionUrls, null);
		} catch (JSONException e) {
			String str = e.getMessage();
			Log.e("JsonError", str == null ? "" : str);
			// The error argument is an empty string rather than null, which separates this outcome
			// from success, where it is null.
			this.callback.invoke(null, null, "");
		}
		return kotlin.Unit.INSTANCE;
	}
	
	public MiddleImpulseParser(kotlin.jvm.functions.Function3<? super List<ImpulseRecommendation>, ? super List<String>, ? super String, kotlin.Unit> callback) {
		super(1);
		this.callback = (kotlin.jvm.functions.Function3<List<ImpulseRecommendation>, List<String>, String, kotlin.Unit>) (kotlin.jvm.functions.Function3) callback;
	}
}
