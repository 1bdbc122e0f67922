/*
 * Merges two recommendation parsers, run on the same JSON, into one four-argument callback. Each
 * parser's output lands in a three-slot array (recommendations, URLs, error). The arrays are read
 * right after both parsers have run, so this needs the parsers to call back before their invoke
 * returns.
 */
package app.shopping;

import com.github.kittinunf.fuel.json.FuelJson;

import com.caltanor.core.model.impulse.ImpulseRecommendation;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the "top" and "middle" widgets with their parsers and calls back once: (top, middle, the
 * impression URLs of both, null), or the first parser's failure (null data, "").
 */
public final class ImpulseSuccessHandler implements kotlin.jvm.functions.Function1<FuelJson, kotlin.Unit> {
    private final kotlin.jvm.functions.Function4<List<ImpulseRecommendation>, List<ImpulseRecommendation>, List<String>, String, kotlin.Unit> callback;

    public ImpulseSuccessHandler(kotlin.jvm.functions.Function4<List<ImpulseRecommendation>, List<ImpulseRecommendation>, List<String>, String, kotlin.Unit> callback) {
        this.callback = callback;
    }

    @Override
    public kotlin.Unit invoke(FuelJson json) {
        Object[] top = new Object[3];
        Object[] middle = new Object[3];
        new TopImpulseParser((recommendations, urls, error) -> save(top, recommendations, urls, error)).invoke(json);
        new MiddleImpulseParser((recommendations, urls, error) -> save(middle, recommendations, urls, error)).invoke(json);
        List<String> urls = null;
        // URLs are sent only when both parsers gave a list. Top URLs come first, then middle ones,
        // e.g. [a, b] and [c] give [a, b, c].
        if (top[1] != null && middle[1] != null) {
            urls = new ArrayList<>((List<String>) top[1]);
            urls.addAll((List<String>) middle[1]);
        }
        // A top error wins over a middle one, and any error nulls both recommendation lists.
        String error = top[2] != null ? (String) top[2] : (String) middle[2];
        return callback.invoke(error == null ? (List<ImpulseRecommendation>) top[0] : null,
                error == null ? (List<ImpulseRecommendation>) middle[0] : null, urls, error);
    }

    private static kotlin.Unit save(Object[] into, Object recommendations, Object urls, Object error) {
        into[0] = recommendations;
        into[1] = urls;
        into[2] = error;
        return kotlin.Unit.INSTANCE;
    }
}
