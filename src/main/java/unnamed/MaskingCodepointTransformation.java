package unnamed;

import androidx.compose.foundation.text2.SecureTextFieldController;
import androidx.compose.foundation.text2.input.CodepointTransformation;

/**
 * Keeps one codepoint visible and masks the rest. The visible index is read from the controller on
 * every call, so it follows changes without a new instance.
 */
public final class MaskingCodepointTransformation implements CodepointTransformation {
    public final SecureTextFieldController controller;

    public MaskingCodepointTransformation(SecureTextFieldController controller) {
        this.controller = controller;
    }

    // Every codepoint whose index differs from the controller's current index is shown as a bullet
    @Override
    public final int transform(int index, int codepoint) {
        return index != this.controller.a.b.e() ? 8226 : codepoint;
    }
}
