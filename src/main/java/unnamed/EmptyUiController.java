package unnamed;

import androidx.test.platform.ui.UiController;

// START: EmptyUiController
public final class EmptyUiController implements UiController
{
}
// END: EmptyUiController
