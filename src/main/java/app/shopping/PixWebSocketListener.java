package app.shopping;

import android.util.Log;

import com.caltanor.core.model.PixWebSocketResponse;

import core.AppContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PixWebSocketListener extends ef.i0_2 {
	
	@Override
	public void a(ef.h0_2 webSocket, Throwable throwable, ef.c0_2 response) {
		Log.i("PixWebSocket", "Error : " + ((Object) throwable.getMessage()));
	}
	
	@Override
	public void b(ef.h0_2 webSocket, String text) {
		// The parsed response goes straight to PixMessageHandler, which closes this socket.
		Object parsed = new za.l_2().a().c(text, PixWebSocketResponse.class);
		q6.v_2.f(parsed, "gson.fromJson(json, PixWebSocketResponse::class.java)");
		d7.b.k(te.e0_2.p, ve.h_2.a_4, 0, new PixMessageHandler(webSocket, (PixWebSocketResponse) parsed, null), 2, (Object) null);
	}
	
	@Override
	public void c(ef.h0_2 webSocket, ef.c0_2 response) {
		q6.v_2.g(webSocket, "webSocket");
		Log.i("PixWebSocket", q6.v_2.l("CONECTED", " WITH PIX WEB SOCKET"));
		AppContext appContext = AppContext.INSTANCE;
		AppPreferences preferences = AppContext.getPreferences();
		String rawDate = preferences.getString("PIX_CREATED_AT");
		// With lenient parsing off, out-of-range fields such as month 13 fail instead of rolling
		// over. Z needs a numeric offset like -0300.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", new Locale("pt", "BR"));
		simpleDateFormat.setLenient(false);

		Date date = null;
		try {
			date = simpleDateFormat.parse(rawDate);
		} catch (Exception e) {
			((Throwable) e).printStackTrace();
		}
		Date currentTime = new Date();
		// time left until the stored date; 0 when it could not be parsed
		long delay = 0;
		if(date != null) {
			// A stored time 90000 ms ahead gives a 90000 ms delay. A time already past gives a
			// negative delay.
			delay = date.getTime() - currentTime.getTime();
		}
		d7.b.k(te.e0_2.p, ve.h_2.a_4, 0, new PixOpenHandler(delay, preferences, webSocket, null), 2, (Object) null);
	}
}
