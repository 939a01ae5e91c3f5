/*
 * A Compose BoxScope subtype that adds no members of its own.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;

public interface ComposeBoxScope extends BoxScope {
}
