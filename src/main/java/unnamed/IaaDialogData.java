package unnamed;

/**
 * The settings of an image in-app ad, as the ad service stored them: the image, the action button
 * (text, colours, style, size in sp with 0 keeping the layout's), the cancel control's colours, the
 * link the button opens, how long the skip countdown runs (ms), whether the button fires by itself
 * when the countdown ends, and what its analytics events are labelled with.
 */
public final class IaaDialogData {
    public final String imageUrl;
    public final String buttonText;
    public final String buttonTextColor;
    public final String buttonColor;
    public final String cancelTextColor;
    public final String cancelBackgroundColor;
    public final String marketUrl;
    public final String buttonTextStyle;
    public final Number buttonTextSize;
    public final long countdownDuration;
    public final boolean pressOnFinish;
    public final Object logLabel;

    public IaaDialogData(String imageUrl, String buttonText, String buttonTextColor, String buttonColor,
                         String cancelTextColor, String cancelBackgroundColor, String marketUrl,
                         String buttonTextStyle, int buttonTextSize, int countdownDuration,
                         boolean pressOnFinish, Object logLabel) {
        this.imageUrl = imageUrl;
        this.buttonText = buttonText;
        this.buttonTextColor = buttonTextColor;
        this.buttonColor = buttonColor;
        this.cancelTextColor = cancelTextColor;
        this.cancelBackgroundColor = cancelBackgroundColor;
        this.marketUrl = marketUrl;
        this.buttonTextStyle = buttonTextStyle;
        this.buttonTextSize = buttonTextSize;
        this.countdownDuration = countdownDuration;
        this.pressOnFinish = pressOnFinish;
        this.logLabel = logLabel;
    }
}
