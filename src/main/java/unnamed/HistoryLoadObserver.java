package unnamed;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Consumer;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.fragments.SongFragment;

/** Delivers the play history's songs to the history page (and the page model's history items). */
public final class HistoryLoadObserver implements Consumer<Object> {
    public final boolean reload;
    public final MainPage page;
    public final SongFragment fragment;

    public HistoryLoadObserver(boolean reload, MainPage page, SongFragment fragment) {
        this.reload = reload;
        this.page = page;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object songs) {
        this.page.pageState.historyItems.addAll((ArrayList) songs);
        this.fragment.setSongs((ArrayList) songs);
    }
}
