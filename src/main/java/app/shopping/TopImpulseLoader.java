/*
 * Response handler for the Fuel request that loads the "top" impulse recommendations: it checks
 * that request, response and result are non-null, then routes the result to ImpulseSuccessHandler
 * on success or ImpulseErrorHandler on failure, both reporting through one four-argument callback
 * that takes two recommendation lists, a string list and an error message.
 */
package app.shopping;

import com.caltanor.core.model.impulse.ImpulseRecommendation;

import java.util.List;

public final class TopImpulseLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
	
	public final kotlin.jvm.functions.Function4<List<ImpulseRecommendation>, List<ImpulseRecommendation>, List<String>, String, kotlin.Unit> callback;
	
	@Override
	public Object invoke(Object obj, Object obj2, Object obj3) {
		com.github.kittinunf.fuel.core.Request request = (com.github.kittinunf.fuel.core.Request) obj;
		com.github.kittinunf.fuel.core.Response response = (com.github.kittinunf.fuel.core.Response) obj2;
		com.github.kittinunf.result.Result result = (com.github.kittinunf.result.Result) obj3;
		// A null argument throws NullPointerException here, before either branch runs.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "$noName_0");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "$noName_1");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
		// Result is either success or failure, and each ResultKt helper runs its lambda only for
		// its own variant, so only one of these two handlers reaches the callback.
		com.github.kittinunf.result.ResultKt.success(result, new ImpulseSuccessHandler(this.callback));
		com.github.kittinunf.result.ResultKt.failure(result, new ImpulseErrorHandler(this.callback));
		return kotlin.Unit.INSTANCE;
	}
	
	public TopImpulseLoader(kotlin.jvm.functions.Function4<? super List<ImpulseRecommendation>, ? super List<ImpulseRecommendation>, ? super List<String>, ? super String, kotlin.Unit> callback) {
		// super(3) records the arity of the three-argument invoke.
		super(3);
		this.callback = (kotlin.jvm.functions.Function4<List<ImpulseRecommendation>, List<ImpulseRecommendation>, List<String>, String, kotlin.Unit>) (kotlin.jvm.functions.Function4) callback;
	}
}
