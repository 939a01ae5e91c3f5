/*
 * Callback interface; implementers receive each new AppState through onUpdateAppState.
 */
package unnamed;

public interface AppStateListener
{
    void onUpdateAppState(AppState appState);
}
