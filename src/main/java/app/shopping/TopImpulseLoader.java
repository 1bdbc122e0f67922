package app.shopping;

import com.caltanor.core.model.impulse.ImpulseRecommendation;

import java.util.List;

/**
 * Of request, response and result, only the result is used. It gets a success handler and an error
 * handler, both built on the same callback.
 */
public final class TopImpulseLoader extends ke.j_2 implements je.q_2 {
	
	public final je.r_2<List<ImpulseRecommendation>, List<ImpulseRecommendation>, List<String>, String, zd.n_2> callback;
	
	@Override
	public Object c(Object obj, Object obj2, Object obj3) {
		p4.x_2 request = (p4.x_2) obj;
		p4.b0_2 response = (p4.b0_2) obj2;
		w4.a result = (w4.a) obj3;
		q6.v_2.g(request, "$noName_0");
		q6.v_2.g(response, "$noName_1");
		q6.v_2.g(result, "result");
		i.c_2.k(result, new ImpulseSuccessHandler(this.callback));
		i.c_2.e(result, new ImpulseErrorHandler(this.callback));
		return zd.n_2.a;
	}
	
	public TopImpulseLoader(je.r_2<? super List<ImpulseRecommendation>, ? super List<ImpulseRecommendation>, ? super List<String>, ? super String, zd.n_2> callback) {
		super(3);
		this.callback = (je.r_2<List<ImpulseRecommendation>, List<ImpulseRecommendation>, List<String>, String, zd.n_2>) (je.r_2) callback;
	}
}
