package app.shopping;

import com.caltanor.core.model.impulse.ImpulseRecommendation;

import java.util.List;

/**
 * Failure path for the four-argument callback. Both recommendation lists and the URL list are
 * null, and the error is the exception's localized message.
 */
public final class ImpulseErrorHandler extends ke.j_2 implements je.l_2 {
	
	public final je.r_2<List<ImpulseRecommendation>, List<ImpulseRecommendation>, List<String>, String, zd.n_2> callback;
	
	@Override
	public Object g(Object obj) {
		Exception exception = (p4.p) obj;
		q6.v_2.g(exception, "it");
		this.callback.h(null, null, null, exception.getLocalizedMessage());
		return zd.n_2.a;
	}
	
	public ImpulseErrorHandler(je.r_2<? super List<ImpulseRecommendation>, ? super List<ImpulseRecommendation>, ? super List<String>, ? super String, zd.n_2> callback) {
		super(1);
		this.callback = (je.r_2<List<ImpulseRecommendation>, List<ImpulseRecommendation>, List<String>, String, zd.n_2>) (je.r_2) callback;
	}
}
