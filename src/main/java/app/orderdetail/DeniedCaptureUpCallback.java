package app.orderdetail;

/** Shows the result dialog once the backend has taken the denied capture-up. */
public final class DeniedCaptureUpCallback extends CaptureUpAnswerCallback {
    public DeniedCaptureUpCallback(kotlin.jvm.functions.Function0<?> showResult) {
        super(showResult);
    }
}
