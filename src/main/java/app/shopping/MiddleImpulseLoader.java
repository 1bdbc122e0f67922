package app.shopping;

import com.caltanor.core.model.impulse.ImpulseRecommendation;

import java.util.List;

/**
 * Same flow as TopImpulseLoader, but for the three-argument callback. Only the result is used,
 * with MiddleImpulseParser for data and ImpulseFailureHandler for errors.
 */
public final class MiddleImpulseLoader extends ke.j_2 implements je.q_2 {
	
	public final je.q_2<List<ImpulseRecommendation>, List<String>, String, zd.n_2> callback;
	
	@Override
	public Object c(Object obj, Object obj2, Object obj3) {
		p4.x_2 request = (p4.x_2) obj;
		p4.b0_2 response = (p4.b0_2) obj2;
		w4.a result = (w4.a) obj3;
		q6.v_2.g(request, "$noName_0");
		q6.v_2.g(response, "$noName_1");
		q6.v_2.g(result, "result");
		i.c_2.k(result, new MiddleImpulseParser(this.callback));
		i.c_2.e(result, new ImpulseFailureHandler(this.callback));
		return zd.n_2.a;
	}
	
	public MiddleImpulseLoader(je.q_2<? super List<ImpulseRecommendation>, ? super List<String>, ? super String, zd.n_2> callback) {
		super(3);
		this.callback = (je.q_2<List<ImpulseRecommendation>, List<String>, String, zd.n_2>) (je.q_2) callback;
	}
}
