/*
 * Response handler for the Fuel request that loads the "middle" impulse recommendations: it checks
 * that request, response and result are non-null, then routes the result to MiddleImpulseParser on
 * success or ImpulseFailureHandler on failure, both reporting through the same three-argument
 * callback.
 */
package app.shopping;

import com.caltanor.core.model.impulse.ImpulseRecommendation;

import java.util.List;

public final class MiddleImpulseLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
	
	public final kotlin.jvm.functions.Function3<List<ImpulseRecommendation>, List<String>, String, kotlin.Unit> callback;
	
	@Override
	public Object invoke(Object obj, Object obj2, Object obj3) {
		com.github.kittinunf.fuel.core.Request request = (com.github.kittinunf.fuel.core.Request) obj;
		com.github.kittinunf.fuel.core.Response response = (com.github.kittinunf.fuel.core.Response) obj2;
		com.github.kittinunf.result.Result result = (com.github.kittinunf.result.Result) obj3;
		// These checks throw NullPointerException for a null argument before either branch runs.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "$noName_0");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "$noName_1");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
		// ResultKt.success and failure each run their lambda only for the matching variant, and a
		// Result is either success or failure, so exactly one of these two calls reaches the
		// callback.
		com.github.kittinunf.result.ResultKt.success(result, new MiddleImpulseParser(this.callback));
		com.github.kittinunf.result.ResultKt.failure(result, new ImpulseFailureHandler(this.callback));
		return kotlin.Unit.INSTANCE;
	}
	
	public MiddleImpulseLoader(kotlin.jvm.functions.Function3<? super List<ImpulseRecommendation>, ? super List<String>, ? super String, kotlin.Unit> callback) {
		// super(3) records the arity of the three-argument invoke.
		super(3);
		this.callback = (kotlin.jvm.functions.Function3<List<ImpulseRecommendation>, List<String>, String, kotlin.Unit>) (kotlin.jvm.functions.Function3) callback;
	}
}
