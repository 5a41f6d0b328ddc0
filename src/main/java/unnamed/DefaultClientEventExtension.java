/*
 * Singleton extension that is registered under a fixed name when the class loads; transform
 * accepts no input, so every call ends in an exception.
 */
package unnamed;

import java.util.Objects;

public final class DefaultClientEventExtension implements ClientEventExtension {
    public static final DefaultClientEventExtension INSTANCE =
            new DefaultClientEventExtension();

    static {
        ExtensionRegistry.register(
                "messagingClientEventExtension");
    }

    @Override
    public final void transform(Object value, Object context) {
        // No value is supported: null fails first, anything else as a wrong type.
        Objects.requireNonNull(value);
        throw new ClassCastException();
    }
}
