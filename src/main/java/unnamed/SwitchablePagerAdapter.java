/*
 * Serves pager pages for three hosts chosen by type. 0 reads an ItemListFragment's prebuilt page
 * views, 1 builds a zoomable PhotoView for each image of a ZoomableImageDialogFragment, and any
 * other value reads a WindowMusicService's player pages. source must be the host matching type,
 * because each branch casts it. Pages are added to the container when instantiated, matched to
 * their key by identity and removed when destroyed.
 */
package unnamed;

import android.content.ComponentCallbacks;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;

import lanmevia.mb32.R;
import lanmevia.mb32.player.WindowMusicService;

/**
 * A compact {@link PagerAdapter} implementation, selected by type code in a field.
 */
public final class SwitchablePagerAdapter extends PagerAdapter {

    public final int type;
    public final ComponentCallbacks source;

    public SwitchablePagerAdapter(ComponentCallbacks source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final int getCount() {
        switch (this.type) {
            case 0: {
                ItemListFragment fragment = (ItemListFragment) source;

                // Example: with N ContentCategory values, showing both optional pages gives N
                // pages, and showing neither the second page nor the genre page gives N - 2.
                boolean binUnsubscribed = fragment.showsSecondPage;
                int n = ContentCategory.values().length;

                if (!binUnsubscribed) {
                    n -= 1;
                }

                if (!fragment.showsGenrePage) {
                    n -= 1;
                }

                return n;
            }
            case 1:
                return ((ZoomableImageDialogFragment) source).images.size();
            default:
                return PlayerPagerPage.values().length;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        boolean result = false;
        switch (this.type) {
            case 0:
            case 1:
                // Both branches compare by identity, because instantiateItem returns the page view
                // itself as the key.
                result = (view == object);
                break;
            default:
                result = ((object == view));
                break;
        }
        return result;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        switch (this.type) {
            case 0: {
                ItemListFragment fragment = (ItemListFragment) source;

                View myView = fragment.firstPageView;
                // Position 1 shows the second page when it is enabled; otherwise the genre page
                // takes that slot. Positions other than 1 and the GENRE ordinal fall back to the
                // first page.
                if (position == 1) {
                    if (fragment.showsSecondPage) {
                        myView = fragment.secondPageView;
                    } else {
                        myView = fragment.genrePageView;
                    }
                } else if (position == ContentCategory.GENRE.ordinal()) {
                    myView = fragment.genrePageView;
                }

                // These host-owned views are reused, so destroyItem must detach them before they
                // are added again, because addView throws for a view that still has a parent.
                container.addView(myView);
                return myView;
            }
            case 1: {
                ZoomableImageDialogFragment fragment = (ZoomableImageDialogFragment) source;

                final DownloadInfo item = (DownloadInfo) fragment.images.get(position);
                final PhotoView photoView = new PhotoView(fragment.context);
                // The page's width comes from item.errorCode and its height from item.flags.
                photoView.setLayoutParams(new ViewGroup.LayoutParams(item.errorCode, item.flags));
                com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().centerCrop().placeholder(R.color.transparent).error(R.drawable.mb_logo_thumbnail_black);

                // Sources are tried in order: url if non-empty, else name, else the local file.
                if (!item.url.isEmpty()) {
                    com.bumptech.glide.Glide.with(fragment.context).load(item.url)
                            .apply(options)
                            .into(photoView);
                } else if (!item.name.isEmpty()) {
                    com.bumptech.glide.Glide.with(fragment.context)
                            .load(item.name)
                            .apply(options)
                            .into(photoView);
                } else {
                    // A current-time signature gives each load a new cache key, so the file is
                    // read again rather than served from Glide's cache.
                    com.bumptech.glide.Glide.with(fragment.context)
                            .load(item.file)
                            .apply(options)
                            .signature(new com.bumptech.glide.signature.ObjectKey(System.currentTimeMillis()))
                            .into(photoView);
                }

                container.addView(photoView);

                return photoView;
            }
            default: {
                WindowMusicService service = (WindowMusicService) source;

                View myView = service.infoPageMainView;
                // Positions that match no PlayerPagerPage ordinal show the main info page.
                if (position == PlayerPagerPage.PLAYER_PAGER_PAGE_DETAILS.ordinal()) {
                    myView = service.detailsPageView;
                } else if (position == PlayerPagerPage.PLAYER_PAGER_PAGE_MAIN.ordinal()) {
                    myView = service.infoPageMainView;
                } else if (position == PlayerPagerPage.PLAYER_PAGER_PAGE_EXPLORE.ordinal()) {
                    myView = service.explorePageView;
                }

                container.addView(myView);
                return myView;
            }
        }
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        switch (this.type) {
            case 0:
            case 1:
            default:
                // Every type removes the page view that instantiateItem returned as its key.
                container.removeView((View) object);
        }
    }
}
