/*
 * Coroutine body run when a Pix web socket message arrives: it clears the stored last Pix order id
 * and creation time, shows a PixResponseDialog for the parsed response on the current activity if
 * there is one, and then closes the socket. invoke builds a fresh instance bound to the given
 * continuation and runs its body directly, while create does the same for the coroutine machinery;
 * the socket and response are fixed at construction.
 */
package app.shopping;

import android.app.Activity;

import com.caltanor.core.model.PixWebSocketResponse;

import app.core.App;
import dialogs.PixResponseDialog;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.caltanor.core.utils.PixWebSocketListener$onMessage$1", f = "PixWebSocketListener.kt", l = {}, m = "invokeSuspend")
public final class PixMessageHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final okhttp3.WebSocket webSocket;
	public final PixWebSocketResponse response;
	
	@Override
	public Object invoke(Object obj, Object obj2) {
		kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
		kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
		// The body never suspends, so running it in place and returning Unit completes the
		// coroutine.
		PixMessageHandler pixMessageHandler = new PixMessageHandler(webSocket, response, continuation);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		pixMessageHandler.invokeSuspend(unit);
		return unit;
	}
	
	@Override
	public final Object invokeSuspend(Object obj) {
		// throwOnFailure rethrows if the resumed value carries an exception, before any state is
		// touched.
		kotlin.ResultKt.throwOnFailure(obj);
		AppPreferences preferences = App.getPreferences();
		preferences.putInt("LAST_PIX_ORDER_ID", 0);
		// With PIX_CREATED_AT reset to an empty string, a later onOpen cannot parse it and
		// schedules its timeout with a delay of 0.
		preferences.putString("PIX_CREATED_AT", "");

		Activity activity = App.getCurrentActivity();
		// With no current activity the dialog is skipped, but the preferences are still cleared
		// and the socket is still closed.
		if (activity != null) {
			PixWebSocketResponse pixWebSocketResponse = this.response;
			new PixResponseDialog(activity, pixWebSocketResponse).show();
		}
		// Code 1000 is the WebSocket normal-closure status; closing here ends the session after
		// the first handled message.
		this.webSocket.close(1000, "Closed");
		return kotlin.Unit.INSTANCE;
	}
	
	public PixMessageHandler(okhttp3.WebSocket webSocket, PixWebSocketResponse pixWebSocketResponse, kotlin.coroutines.Continuation<? super PixMessageHandler> continuation) {
		super(2, (kotlin.coroutines.Continuation) continuation);
		this.webSocket = webSocket;
		this.response = pixWebSocketResponse;
	}
	
	@Override
	public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
		return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PixMessageHandler(this.webSocket, this.response, (kotlin.coroutines.Continuation) continuation);
	}
}
