/*
 * Tear-down step for an end icon: mode 0 drops the container's stored long-click listener and
 * detaches it from the end icon button, and other modes do nothing.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconCleanup extends EndIconHandler {

    public final int mode;

    public EndIconCleanup(EndIconContainer container, int mode) {
        super(container);
        this.mode = mode;
    }

    public final void tearDown() {
        switch (mode) {
            case 0:
                EndIconContainer delegate = this.container;
                delegate.longClickListener = null;
                CheckableImageButton checkableImageButton = delegate.endIconView;
                checkableImageButton.setOnLongClickListener(null);
                // This runs after the field and the button are cleared, so both already hold null
                // when this call sees them.
                BufferWriter.applyLongClickListener(checkableImageButton, null);
                break;
        }
    }
}
