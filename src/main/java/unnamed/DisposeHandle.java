/*
 * Cancellation handler that disposes a registration.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

public final class DisposeHandle implements Function1<Throwable, Unit> {
    public final DisposableHandle handle;

    public DisposeHandle(DisposableHandle handle) {
        this.handle = handle;
    }

    @Override
    public final Unit invoke(Throwable cause) {
        // Disposing the registration is the whole effect: the cancellation cause is ignored, and
        // Unit is returned only to meet Function1's contract.
        handle.dispose();
        return Unit.INSTANCE;
    }
}
