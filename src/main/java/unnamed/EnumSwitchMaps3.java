/*
 * The static initializer builds these tables once, when the class loads. Each public table is
 * indexed by an enum constant's ordinal and holds a case number starting at 1, so the switches
 * that use them do not depend on declaration order. Any constant a table does not assign keeps the
 * array default 0.
 */
package unnamed;

// Lookup tables from enum ordinals to switch case numbers.
public abstract class EnumSwitchMaps3 {
    public static final int[] $SwitchMap$unnamed$ArrowSide;
    public static final int[] $SwitchMap$unnamed$ArrowPositionMode;
    public static final int[] $SwitchMap$unnamed$PopupAnimation;
    public static final int[] $SwitchMap$unnamed$OverlayAnimation;
    public static final int[] $SwitchMap$unnamed$HighlightAnimation;

    static {
        // Sizing each array from values().length makes every ordinal a valid index, so a lookup
        // never goes out of bounds for these enums.
        int[] arrowSides = new int[ArrowSide.values().length];
        // A switch that reads arrowSides[BOTTOM.ordinal()] gets 1, and RIGHT gives 6.
        arrowSides[ArrowSide.BOTTOM.ordinal()] = 1;
        arrowSides[ArrowSide.TOP.ordinal()] = 2;
        arrowSides[ArrowSide.START.ordinal()] = 3;
        arrowSides[ArrowSide.LEFT.ordinal()] = 4;
        arrowSides[ArrowSide.END.ordinal()] = 5;
        arrowSides[ArrowSide.RIGHT.ordinal()] = 6;
        $SwitchMap$unnamed$ArrowSide = arrowSides;
        // Both ArrowPositionMode constants named here get cases 1 and 2.
        int[] positionModes = new int[ArrowPositionMode.values().length];
        positionModes[ArrowPositionMode.ALIGN_BALLOON.ordinal()] = 1;
        positionModes[ArrowPositionMode.ALIGN_ANCHOR.ordinal()] = 2;
        $SwitchMap$unnamed$ArrowPositionMode = positionModes;
        int[] popupAnimations = new int[PopupAnimation.values().length];
        popupAnimations[PopupAnimation.ELASTIC.ordinal()] = 1;
        popupAnimations[PopupAnimation.CIRCULAR.ordinal()] = 2;
        popupAnimations[PopupAnimation.FADE.ordinal()] = 3;
        popupAnimations[PopupAnimation.OVERSHOOT.ordinal()] = 4;
        popupAnimations[PopupAnimation.NONE.ordinal()] = 5;
        $SwitchMap$unnamed$PopupAnimation = popupAnimations;
        int[] overlayAnimations = new int[OverlayAnimation.values().length];
        // Only FADE is numbered, so every other OverlayAnimation reads 0 and can match only a
        // switch's default branch.
        overlayAnimations[OverlayAnimation.FADE.ordinal()] = 1;
        $SwitchMap$unnamed$OverlayAnimation = overlayAnimations;
        int[] highlightAnimations = new int[HighlightAnimation.values().length];
        highlightAnimations[HighlightAnimation.HEARTBEAT.ordinal()] = 1;
        highlightAnimations[HighlightAnimation.SHAKE.ordinal()] = 2;
        highlightAnimations[HighlightAnimation.BREATH.ordinal()] = 3;
        highlightAnimations[HighlightAnimation.ROTATE.ordinal()] = 4;
        $SwitchMap$unnamed$HighlightAnimation = highlightAnimations;
        int[] alignSides = new int[AlignSide.values().length];
        alignSides[AlignSide.TOP.ordinal()] = 1;
        alignSides[AlignSide.BOTTOM.ordinal()] = 2;
        alignSides[AlignSide.START.ordinal()] = 3;
        alignSides[AlignSide.END.ordinal()] = 4;
        int[] centerAlignSides = new int[CenterAlignSide.values().length];
        centerAlignSides[CenterAlignSide.TOP.ordinal()] = 1;
        centerAlignSides[CenterAlignSide.BOTTOM.ordinal()] = 2;
        centerAlignSides[CenterAlignSide.END.ordinal()] = 3;
        centerAlignSides[CenterAlignSide.START.ordinal()] = 4;
    }
}
