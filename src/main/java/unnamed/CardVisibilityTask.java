/*
 * Makes one card of the main page's card row visible and paints it with the theme's normal
 * background color, with caseId choosing the card. The page is read through the holder when run()
 * executes, so the task acts on whatever page the holder points to at that moment. Running it
 * again repeats the same two view calls.
 */
package unnamed;

import android.view.View;

import lanmevia.mb32.MainPage;

public final class CardVisibilityTask implements Runnable {
    public final int caseId;
    public final PlaylistLoadCallback3 holder;
    public CardVisibilityTask(PlaylistLoadCallback3 holder, int caseId) {
        this.caseId = caseId;
        this.holder = holder;
    }

    @Override public final void run() {
        // Ids 0, 2 and 4 show the left card. Ids 1, 3 and every other value, including 5 and
        // negatives, fall to the right card; for example, caseId 7 reaches default and shows
        // rightCard.
        switch (this.caseId) {
            case 0: {
                MainPage page = this.holder.page;
                page.binding.cardRow.leftCard.setVisibility(View.VISIBLE);
                page.binding.cardRow.leftCard.setCardBackgroundColor(ThemeManager.backgroundNormalColor);
                break;
            }
            case 1: {
                MainPage page = this.holder.page;
                page.binding.cardRow.rightCard.setVisibility(View.VISIBLE);
                page.binding.cardRow.rightCard.setCardBackgroundColor(ThemeManager.backgroundNormalColor);
                break;
            }
            case 2: {
                MainPage page = this.holder.page;
                page.binding.cardRow.leftCard.setVisibility(View.VISIBLE);
                page.binding.cardRow.leftCard.setCardBackgroundColor(ThemeManager.backgroundNormalColor);
                break;
            }
            case 3: {
                MainPage page = this.holder.page;
                page.binding.cardRow.rightCard.setVisibility(View.VISIBLE);
                page.binding.cardRow.rightCard.setCardBackgroundColor(ThemeManager.backgroundNormalColor);
                break;
            }
            case 4: {
                MainPage page = this.holder.page;
                page.binding.cardRow.leftCard.setVisibility(View.VISIBLE);
                page.binding.cardRow.leftCard.setCardBackgroundColor(ThemeManager.backgroundNormalColor);
                break;
            }
            default: {
                MainPage page = this.holder.page;
                page.binding.cardRow.rightCard.setVisibility(View.VISIBLE);
                page.binding.cardRow.rightCard.setCardBackgroundColor(ThemeManager.backgroundNormalColor);
                break;
            }
        }
    }
 }
