package app.shopping;

import android.app.Activity;

import com.caltanor.core.model.PixWebSocketResponse;

import core.AppContext;
import dialogs.PixResponseDialog;

@ee.e_2(c = "com.caltanor.core.utils.PixWebSocketListener$onMessage$1", f = "PixWebSocketListener.kt", l = {}, m = "invokeSuspend")
public final class PixMessageHandler extends ee.h_2 implements je.p {
	public final ef.h0_2 webSocket;
	public final PixWebSocketResponse response;
	
	@Override
	public Object d(Object obj, Object obj2) {
		te.q_2 scope = (te.q_2) obj;
		ce.d dVar = (ce.d) obj2;
		PixMessageHandler pixMessageHandler = new PixMessageHandler(webSocket, response, dVar);
		zd.n_2 unit = zd.n_2.a;
		pixMessageHandler.f(unit);
		return unit;
	}
	
	@Override
	public final Object f(Object obj) {
		z8.h0_2.h(obj);
		AppContext appContext = AppContext.INSTANCE;
		AppPreferences preferences = AppContext.getPreferences();
		// Once PIX_CREATED_AT is blanked, a later open cannot parse the date and uses a zero
		// delay.
		preferences.putInt("LAST_PIX_ORDER_ID", new Integer(0));
		preferences.putString("PIX_CREATED_AT", "");

		Activity activity = AppContext.getCurrentActivity();
		if (activity != null) {
			PixWebSocketResponse pixWebSocketResponse = this.response;
			new PixResponseDialog(activity, pixWebSocketResponse).show();
		}
		// 1000 is the WebSocket normal-closure code. The socket closes even when no dialog was
		// shown.
		this.webSocket.a(1000, "Closed");
		return zd.n_2.a;
	}
	
	public PixMessageHandler(ef.h0_2 webSocket, PixWebSocketResponse pixWebSocketResponse, ce.d<? super PixMessageHandler> dVar) {
		super(2, (ce.d) dVar);
		this.webSocket = webSocket;
		this.response = pixWebSocketResponse;
	}
	
	@Override
	public final ce.d<zd.n_2> a(Object obj, ce.d<?> dVar) {
		return (ce.d<zd.n_2>) (ce.d) new PixMessageHandler(this.webSocket, this.response, (ce.d) dVar);
	}
}
