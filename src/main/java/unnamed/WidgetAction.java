/*
 * Four widget action constants: one undefined and three resume-play variants.
 */
package unnamed;

public enum WidgetAction {
	WIDGET_ACTION_UNDEFINED,
	WIDGET_ACTION_RESUME_PLAY_PLAY,
	WIDGET_ACTION_RESUME_PLAY_SEARCH,
	WIDGET_ACTION_RESUME_PLAY_RECOG;
}
