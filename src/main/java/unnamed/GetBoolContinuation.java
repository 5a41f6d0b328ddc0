/*
 * Resumption frame for the registrar's getBool: it saves the incoming result, sets the high bit of
 * label, and re-enters getBool with null arguments and this frame, which getBool uses to continue
 * its suspended call.
 */
package unnamed;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApiRegistrar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetBoolContinuation extends ContinuationImpl {
    public final SharedPreferencesAsyncApiRegistrar registrar;
    public Object result;
    public int label;

    public GetBoolContinuation(SharedPreferencesAsyncApiRegistrar registrar, Continuation continuation) {
        super(continuation);
        this.registrar = registrar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return registrar.getBool(null, null, this);
    }
}
