package app.shopping;

import com.caltanor.core.model.impulse.ImpulseRecommendation;

import java.util.List;

/**
 * Failure path for the three-argument callback. Recommendations and URLs are null, and the error
 * is the exception's localized message.
 */
public final class ImpulseFailureHandler extends ke.j_2 implements je.l_2 {
	
	public final je.q_2<List<ImpulseRecommendation>, List<String>, String, zd.n_2> callback;
	
	@Override
	public Object g(Object obj) {
		Exception exception = (p4.p) obj;
		q6.v_2.g(exception, "it");
		this.callback.c(null, null, exception.getLocalizedMessage());
		return zd.n_2.a;
	}
	
	public ImpulseFailureHandler(je.q_2<? super List<ImpulseRecommendation>, ? super List<String>, ? super String, zd.n_2> callback) {
		super(1);
		this.callback = (je.q_2<List<ImpulseRecommendation>, List<String>, String, zd.n_2>) (je.q_2) callback;
	}
}
