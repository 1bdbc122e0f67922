/*
 * Runs the result action only when the answer reached the backend; on false it returns without
 * doing anything.
 */
package app.orderdetail;

/** Shows the result dialog once the backend has taken the answer to a capture-up. */
abstract class CaptureUpAnswerCallback implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    private final kotlin.jvm.functions.Function0<?> showResult;

    CaptureUpAnswerCallback(kotlin.jvm.functions.Function0<?> showResult) {
        this.showResult = showResult;
    }

    @Override
    public kotlin.Unit invoke(Boolean sent) {
        if (sent) {
            showResult.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
