package app.shopping;

import android.os.Handler;

import tasks.PixTimeoutTask;

@ee.e_2(c = "com.caltanor.core.utils.PixWebSocketListener$onOpen$1", f = "PixWebSocketListener.kt", l = {}, m = "invokeSuspend")
public final class PixOpenHandler extends ee.h_2 implements je.p {
	
	public final long delay;
	public final AppPreferences preferences;
	public final ef.h0_2 webSocket;
	
	public PixOpenHandler(long delay, AppPreferences preferences, ef.h0_2 webSocket, ce.d<? super PixOpenHandler> dVar) {
		super(2, (ce.d) dVar);
		this.delay = delay;
		this.preferences = preferences;
		this.webSocket = webSocket;
	}
	
	@Override
	public Object d(Object obj, Object obj2) {
		te.q_2 scope = (te.q_2) obj;
		ce.d dVar = (ce.d) obj2;
		PixOpenHandler pixOpenHandler = new PixOpenHandler(this.delay, this.preferences, this.webSocket, dVar);
		zd.n_2 unit = zd.n_2.a;
		pixOpenHandler.f(unit);
		return unit;
	}
	
	@Override
	public final ce.d<zd.n_2> a(Object obj, ce.d<?> dVar) {
		return (ce.d<zd.n_2>) (ce.d) new PixOpenHandler(this.delay, this.preferences, this.webSocket, (ce.d) dVar);
	}
	
	@Override
	public final Object f(Object obj) {
		z8.h0_2.h(obj);
		// The no-argument Handler binds to the calling thread's Looper, so f must run on a thread
		// that has one.
		new Handler().postDelayed(new PixTimeoutTask(this.preferences, this.webSocket), this.delay);
		return zd.n_2.a;
	}
}
