/*
 * OkHttp web socket listener for Pix payments. onOpen works out how long remains until the stored
 * PIX_CREATED_AT time and launches PixOpenHandler on the main dispatcher to schedule a timeout.
 * onMessage parses each text message with Gson into a PixWebSocketResponse and launches
 * PixMessageHandler on the main dispatcher. onFailure only logs.
 */
package app.shopping;

import android.util.Log;

import com.caltanor.core.model.PixWebSocketResponse;

import app.core.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PixWebSocketListener extends okhttp3.WebSocketListener {
	
	@Override
	public void onFailure(okhttp3.WebSocket webSocket, Throwable throwable, okhttp3.Response response) {
		// A null throwable message is concatenated as the text "null".
		Log.i("PixWebSocket", "Error : " + ((Object) throwable.getMessage()));
	}
	
	@Override
	public void onMessage(okhttp3.WebSocket webSocket, String text) {
		Object parsed = new com.google.gson.GsonBuilder().create().fromJson(text, PixWebSocketResponse.class);
		// Gson returns null for empty input, so this check throws there instead of launching the
		// handler.
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(json, PixWebSocketResponse::class.java)");
		// GlobalScope ties the coroutine to no lifecycle; the main dispatcher is used because the
		// handler shows a dialog.
		kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PixMessageHandler(webSocket, (PixWebSocketResponse) parsed, null));
	}
	
	@Override
	public void onOpen(okhttp3.WebSocket webSocket, okhttp3.Response response) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webSocket, "webSocket");
		Log.i("PixWebSocket", "CONECTED WITH PIX WEB SOCKET");
		AppPreferences preferences = App.getPreferences();
		String rawDate = preferences.getString("PIX_CREATED_AT");
		// The pattern expects a numeric zone offset such as -0300 after the seconds, and
		// non-lenient parsing rejects out-of-range fields rather than rolling them over.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", new Locale("pt", "BR"));
		simpleDateFormat.setLenient(false);

		Date date = null;
		try {
			// An empty value, as PixMessageHandler leaves it, or any unparseable or null value
			// throws; the exception is printed and date stays null.
			date = simpleDateFormat.parse(rawDate);
		} catch (Exception e) {
			((Throwable) e).printStackTrace();
		}
		Date currentTime = new Date();
		// time left until the stored date; 0 when it could not be parsed
		long delay = 0;
		if(date != null) {
			// For example, a stored time 90 seconds ahead gives 90000, while a time already past
			// gives a negative value.
			delay = date.getTime() - currentTime.getTime();
		}
		// PixOpenHandler is launched on the main dispatcher because its no-argument Handler needs
		// the main thread's Looper.
		kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PixOpenHandler(delay, preferences, webSocket, null));
	}
}
