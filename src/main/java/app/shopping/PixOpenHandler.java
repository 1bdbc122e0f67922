/*
 * Coroutine body launched after the Pix web socket opens; it schedules a PixTimeoutTask, built
 * from the preferences and the socket, to run after delay milliseconds. The delay, preferences and
 * socket are fixed at construction, and invoke and create each copy them into a new instance for
 * the given continuation.
 */
package app.shopping;

import android.os.Handler;

import tasks.PixTimeoutTask;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.caltanor.core.utils.PixWebSocketListener$onOpen$1", f = "PixWebSocketListener.kt", l = {}, m = "invokeSuspend")
public final class PixOpenHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	
	// Milliseconds until the task runs, computed by the listener from PIX_CREATED_AT; it is 0 when
	// that value did not parse and negative when the time has passed, and postDelayed treats a
	// negative delay like 0.
	public final long delay;
	public final AppPreferences preferences;
	public final okhttp3.WebSocket webSocket;
	
	public PixOpenHandler(long delay, AppPreferences preferences, okhttp3.WebSocket webSocket, kotlin.coroutines.Continuation<? super PixOpenHandler> continuation) {
		super(2, (kotlin.coroutines.Continuation) continuation);
		this.delay = delay;
		this.preferences = preferences;
		this.webSocket = webSocket;
	}
	
	@Override
	public Object invoke(Object obj, Object obj2) {
		kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
		kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
		// The new instance runs its body at once; since the body never suspends, returning Unit
		// completes the call.
		PixOpenHandler pixOpenHandler = new PixOpenHandler(this.delay, this.preferences, this.webSocket, continuation);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		pixOpenHandler.invokeSuspend(unit);
		return unit;
	}
	
	@Override
	public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
		return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PixOpenHandler(this.delay, this.preferences, this.webSocket, (kotlin.coroutines.Continuation) continuation);
	}
	
	@Override
	public final Object invokeSuspend(Object obj) {
		// throwOnFailure rethrows an exception carried by the resumed value, so nothing is
		// scheduled in that case.
		kotlin.ResultKt.throwOnFailure(obj);
		// The no-argument Handler binds to the calling thread's Looper, so invokeSuspend must run on a thread
		// that has one.
		new Handler().postDelayed(new PixTimeoutTask(this.preferences, this.webSocket), this.delay);
		return kotlin.Unit.INSTANCE;
	}
}
