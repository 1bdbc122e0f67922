/*
 * Failure branch for a Fuel request whose callback takes two recommendation lists, a string list
 * and an error message; it reports the error by passing null for all three lists and the
 * exception's localized message.
 */
package app.shopping;

import com.caltanor.core.model.impulse.ImpulseRecommendation;

import java.util.List;

public final class ImpulseErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	
	public final kotlin.jvm.functions.Function4<List<ImpulseRecommendation>, List<ImpulseRecommendation>, List<String>, String, kotlin.Unit> callback;
	
	@Override
	public Object invoke(Object obj) {
		// A non-FuelError argument throws ClassCastException here; a null one passes the cast but
		// checkNotNullParameter then throws before the callback runs.
		Exception exception = (com.github.kittinunf.fuel.core.FuelError) obj;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "it");
		// getLocalizedMessage can return null, in which case the callback receives null for every
		// argument.
		this.callback.invoke(null, null, null, exception.getLocalizedMessage());
		return kotlin.Unit.INSTANCE;
	}
	
	public ImpulseErrorHandler(kotlin.jvm.functions.Function4<? super List<ImpulseRecommendation>, ? super List<ImpulseRecommendation>, ? super List<String>, ? super String, kotlin.Unit> callback) {
		super(1);
		this.callback = (kotlin.jvm.functions.Function4<List<ImpulseRecommendation>, List<ImpulseRecommendation>, List<String>, String, kotlin.Unit>) (kotlin.jvm.functions.Function4) callback;
	}
}
