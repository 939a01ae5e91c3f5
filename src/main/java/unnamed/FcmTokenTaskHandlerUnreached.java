package unnamed;

import lanmevia.mb32.LoginBridge;

/**
 * The Rx mapper role of FcmTokenTaskHandler (ErrorMapper.apply), which LoginBridge in this version
 * builds nowhere, moved here verbatim. It needs ErrorMapper, MultiCallback4 and MappedValueSource,
 * which exist nowhere, so this file is left out of the build.
 */
public final class FcmTokenTaskHandlerUnreached implements ErrorMapper {
    public final LoginBridge loginBridge;

    public FcmTokenTaskHandlerUnreached(final LoginBridge loginBridge) {
        this.loginBridge = loginBridge;
    }

    @Override
    public final Object apply(final Object o) {
        // The input must be an Integer, or this cast throws.
        final Integer n = (Integer) o;
        final LoginBridge loginBridge = this.loginBridge;
        final BackgroundTask2 backgroundTask2 = new BackgroundTask2(loginBridge, 7);
        final ValueSource valueSource = new ValueSource(backgroundTask2, 1);
        final MultiCallback4 multiCallback4 = new MultiCallback4(n, 28);
        return new MappedValueSource(valueSource, multiCallback4, 1);
    }
}
