/*
 * Same behaviour as the shared base; the type only marks the accepted answer.
 */
package app.orderdetail;

/** Shows the result dialog once the backend has taken the accepted capture-up. */
public final class AcceptedCaptureUpCallback extends CaptureUpAnswerCallback {
    public AcceptedCaptureUpCallback(kotlin.jvm.functions.Function0<?> showResult) {
        super(showResult);
    }
}
