package unnamed;

import androidx.test.internal.platform.os.ControlledLooper;

/** A ControlledLooper implementation that does nothing. */
public final class NoOpLooper implements ControlledLooper {}
