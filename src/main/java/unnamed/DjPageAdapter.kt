/*
 * Feeds a RecyclerView on a DJ page from JSONObject items, each tagged by a "type" string naming a
 * profile, playlist, carousel, divider or button row. getItemViewType maps that string to a
 * DjPageItemType ordinal, onCreateViewHolder inflates the matching layout and checks its views,
 * and onBindViewHolder fills the holder from the same item and wires its click listeners. The
 * fields djId, isFollowing and djObject are state shared across rows: the first two are read when
 * the profile row binds, and djObject is written by the profile row and later passed on by button
 * rows. Colors and backgrounds come from ThemeManager at bind time, so a theme change shows only
 * after rows are bound again.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import lanmevia.mb32.MainPage
import lanmevia.mb32.MyApplication
import lanmevia.mb32.R
import lanmevia.mb32.utils.MixerBoxUtils

import org.json.JSONObject

/**
 * Has no data source of its own: callers fill items, set the public fields and notify the adapter,
 * since no notify call is made in this class.
 */
class DjPageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every element must be a JSONObject, because getItemViewType and onBindViewHolder cast it
     * without a check and any other type throws ClassCastException.
     */
    val items = ArrayList<Any>()
    /**
     * Used as the "ref" of the followingInfo and djFollowInfo click data and passed to the left
     * action's listener; it is read only when the profile row binds, so a later change needs that
     * row bound again.
     */
    var djId = ""
    /**
     * Chooses the follow button's label, tint and text color and is handed to
     * DjFollowClickListener; like djId it takes effect only when the profile row binds again.
     */
    var isFollowing = false
    /**
     * Starts as an empty object and is replaced by the profile item each time the profile row
     * binds; button rows pass it to their click listener, so a button row bound before any profile
     * row passes the empty object.
     */
    var djObject = JSONObject()

    override fun getItemViewType(position: Int): Int {
        // optString gives an empty string for a missing or null "type", which matches none of the
        // branches below.
        val typeString = (items[position] as JSONObject).optString("type")
        when (typeString) {
            "profile" -> return DjPageItemType.PROFILE.ordinal
            "playlist" -> return DjPageItemType.PLAY_LIST.ordinal
            "carousel" -> return DjPageItemType.CAROUSEL.ordinal
            "divider" -> return DjPageItemType.DIVIDER.ordinal
            "button" -> return DjPageItemType.BUTTON.ordinal
        }
        // Unknown or missing types fall to the base adapter's default type 0, which
        // onCreateViewHolder treats like any other value: a matching ordinal gets that holder,
        // anything else gets the empty divider item.
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Dispatches on the holder's class rather than the view type, so each branch assumes
     * items[position] is the JSONObject whose type created that holder; divider holders match no
     * branch and get no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ProfileViewHolder) {
            // Recorded so button rows bound afterwards can hand the profile object to their click
            // listeners.
            djObject = items[position] as JSONObject
            // Built with a reference to this adapter and given to the follow button's listener
            // below.
            val followStateListener = FollowStateListener(this)

            val context = holder.binding.root.context

            val profileIcon = items[position] as JSONObject
            // 54 / 2 is integer division, so 27 dp is converted to pixels and passed as the fourth
            // argument of both rounded loaders.
            val maskDrawable =
                MixerBoxUtils.dpToPx(holder.binding.root.context, 54 / 2)
            // A missing "thumbnail" key and an empty value both read as an empty string, so both
            // take the bundled-resource branch.
            if (profileIcon.optString("thumbnail") == "") {
                // default profile image
                ImageLoader2.loadRoundedResource(
                    context,
                    2131231958,
                    holder.binding.thumbnail,
                    maskDrawable,
                    0,
                    0,
                    ImageType.IMAGE_TYPE_PROFILE.ordinal
                )
                // Clears a listener left from an earlier bind of this reused holder, so the
                // bundled image does nothing when tapped.
                holder.binding.thumbnail.setOnClickListener(null)
            } else {
                // Remote-thumbnail branch: loads the URL, makes the image clickable with the whole
                // profile item, and paints the header background.
                ImageLoader2.loadRoundedUrl(
                    context,
                    profileIcon.optString("thumbnail"),
                    holder.binding.thumbnail,
                    maskDrawable,
                    0,
                    0,
                    ImageType.IMAGE_TYPE_PROFILE.ordinal
                )
                holder.binding.thumbnail.setOnClickListener(
                    PostCommentClickListener(
                        21,
                        context,
                        items[position] as JSONObject
                    )
                )
                var profileBackground = 0
                // Header background color follows ThemeManager's dark flag, using the dark or
                // light profile header color.
                profileBackground = if (ThemeManager.isDarkTheme()) {
                    ContextCompat.getColor(
                        context,
                        R.color.my_point_club_profile_header_bg_dark
                    )
                } else {
                    ContextCompat.getColor(
                        context,
                        R.color.my_point_club_profile_header_bg
                    )
                }
                // Wrapped in a ColorDrawable so the solid color can be set through
                // setImageDrawable on the background view.
                val colorDrawable = ColorDrawable(profileBackground)
                holder.binding.background.setImageDrawable(colorDrawable)
            }
            // optString yields an empty string when the count is missing and the string form of a
            // number otherwise, so a value of 1200 shows as "1200".
            val followerCount = profileIcon.optString("followerCount").toString()
            holder.binding.followerCount.text = followerCount
            val followingCount = profileIcon.optString("followingCount").toString()
            holder.binding.followingCount.text = followingCount
            val nameString = profileIcon.optString("name")
            holder.binding.nameText.text = nameString

            // Captures isFollowing as it is at this bind together with the holder and profile
            // item, so a follow state changed elsewhere is seen only after the row binds again.
            val djFollowClickListener = DjFollowClickListener(
                holder,
                context,
                profileIcon,
                isFollowing,
                followStateListener,
                1
            )

            holder.binding.followButton.setOnClickListener(djFollowClickListener)

            // Built from the holder and djId and attached only to the left action button.
            val expandClickListener = ClickHandler2(
                10,
                holder,
                context,
                djId
            )

            holder.binding.leftAction.setOnClickListener(expandClickListener)

            // The followingInfo and djFollowInfo payloads differ only in their type string: both
            // carry djId as ref, an empty title and the profile name, and go to
            // MultiActionClickListener2 with an empty extra object.
            val followingClickData = JSONObject()
            // JSONObject.put throws only for a null key or a non-finite number, which none of
            // these values are; an exception would leave the object partly filled and the listener
            // built anyway.
            try {
                followingClickData.put("type", "followingInfo")
                followingClickData.put("ref", djId)
                followingClickData.put("title", "")
                followingClickData.put("name", profileIcon.optString("name"))
            } catch (e: Exception) {
            }
            val followingClickListener = MultiActionClickListener2(
                context, followingClickData, JSONObject(), null
            )
            holder.binding.followingInfoLayout.setOnClickListener(followingClickListener)

            val djFollowClickData = JSONObject()
            try {
                djFollowClickData.put("type", "djFollowInfo")
                djFollowClickData.put("ref", djId)
                djFollowClickData.put("title", "")
                djFollowClickData.put("name", profileIcon.optString("name"))
            } catch (e: Exception) {
            }
            val djFollowListener =
                MultiActionClickListener2(context, djFollowClickData, JSONObject(), null)
            holder.binding.djFollowInfo.setOnClickListener(djFollowListener)
            // #CCFFFFFF is white with alpha 0xCC (204 of 255); the dark theme keeps it and the
            // light theme replaces it.
            var djTextColor = Color.parseColor("#CCFFFFFF")


            // Both theme branches set the same views in the same order: follow button label, tint
            // and text color from isFollowing, then the left and right action backgrounds, then
            // the divider tint.
            if (ThemeManager.isDarkTheme()) {
                // Following shows the "following" label on the dark profile background tint with
                // gray-blue text; not following shows the "follow" label on a blue tint with
                // darker-white text.
                if (isFollowing) {
                    holder.binding.followButton.text = context.getString(R.string.following)
                    holder.binding.followButton.background?.let {
                        ImageLoader2.tint(
                            it,
                            ContextCompat.getColor(
                                MyApplication.instance,
                                R.color.my_point_club_profile_bg_dark
                            )
                        )
                    }
                    holder.binding.followButton.setTextColor(ContextCompat.getColor(context, R.color.dj_page_fragment_header_gray_blue))
                } else {
                    holder.binding.followButton.text = context.getString(R.string.follow)
                    holder.binding.followButton.background?.let {
                        ImageLoader2.tint(
                            it,
                            ContextCompat.getColor(MyApplication.instance, R.color.mb_blue)
                        )
                    }
                    holder.binding.followButton.setTextColor(ContextCompat.getColor(context, R.color.darker_white))
                }
                // Left and right action backgrounds share one dark profile background tint.
                val colorBg = ContextCompat.getColor(
                    MyApplication.instance,
                    R.color.my_point_club_profile_bg_dark
                )
                holder.binding.leftAction.background?.let { ImageLoader2.tint(it, colorBg) }
                holder.binding.rightAction.background?.let { ImageLoader2.tint(it, colorBg) }
                val divider =
                    ContextCompat.getColor(
                        MyApplication.instance,
                        R.color.my_point_club_divider_dark
                    )
                holder.binding.dividerView.background?.let { ImageLoader2.tint(it, divider) }
            } else {

                // Light theme switches the text color to the opaque #223757.
                djTextColor = Color.parseColor("#223757")
                // Following uses a white button tint with gray-blue text; not following uses the
                // same blue tint and darker-white text as in the dark theme.
                if (isFollowing) {
                    holder.binding.followButton.text = context.getString(R.string.following)
                    holder.binding.followButton.background?.let {
                        ImageLoader2.tint(
                            it,
                            ContextCompat.getColor(MyApplication.instance, R.color.white)
                        )
                    }
                    holder.binding.followButton.setTextColor(ContextCompat.getColor(context, R.color.dj_page_fragment_header_gray_blue))
                } else {
                    holder.binding.followButton.text = context.getString(R.string.follow)
                    holder.binding.followButton.background?.let {
                        ImageLoader2.tint(
                            it,
                            ContextCompat.getColor(MyApplication.instance, R.color.mb_blue)
                        )
                    }
                    holder.binding.followButton.setTextColor(ContextCompat.getColor(context, R.color.darker_white))
                }
                // Both action backgrounds take the light profile background color.
                val colorBg =
                    ContextCompat.getColor(
                        MyApplication.instance,
                        R.color.my_point_club_profile_bg
                    )
                holder.binding.leftAction.background?.let { ImageLoader2.tint(it, colorBg) }
                holder.binding.rightAction.background?.let { ImageLoader2.tint(it, colorBg) }
                val divider =
                    ContextCompat.getColor(MyApplication.instance, R.color.my_point_club_divider)
                holder.binding.dividerView.background?.let { ImageLoader2.tint(it, divider) }
            }
            // Applied after the theme branch so the chosen color reaches the name and both counts
            // in either theme.
            holder.binding.nameText.setTextColor(djTextColor)
            holder.binding.followerCount.setTextColor(djTextColor)
            holder.binding.followingCount.setTextColor(djTextColor)
        } else if (holder is ButtonViewHolder) {

            val itemsArr = items[position] as JSONObject
            // Whatever profile item was bound last, or the initial empty object, becomes this
            // row's share data.
            val shareUserObject = djObject
            // Null when there is no "template" object and empty when it has no "android" entry;
            // either way the navigation branch below is skipped.
            val template: String? = itemsArr.optJSONObject("template")?.optString("android")
            val title: String = itemsArr.optString("title")
            var iconImg: String?
            if (itemsArr.isNull("img")) {
                iconImg = ""
            } else {
                iconImg = itemsArr.getString("img")
            }

            val context = holder.binding.root.context

            // Checks ThemeManager.themeMode against the Dark ordinal, where the profile row calls
            // isDarkTheme() instead.
            if (ThemeManager.themeMode == ThemeMode.Dark.ordinal) {
                holder.binding.root.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.selector_item_black_bg
                )
            } else {
                holder.binding.root.background =
                    ContextCompat.getDrawable(context, R.drawable.selector_item_bg)
            }

            // The icon view is shown only for a non-empty URL and set GONE otherwise, so a reused
            // holder keeps no earlier icon.
            if (!TextUtils.isEmpty(iconImg)) {
                holder.binding.iconView.visibility = View.VISIBLE
                ImageLoader2.loadUrl(
                    context,
                    iconImg,
                    holder.binding.iconView,
                    ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal,
                    true
                )
            } else {
                holder.binding.iconView.visibility = View.GONE
            }

            holder.binding.titleText.text = title
            holder.binding.titleText.setTextColor(ThemeManager.getTitleColor(context))

            // The whole row click passes the button item together with the profile object recorded
            // by the last profile bind.
            holder.binding.root.setOnClickListener(
                MultiActionClickListener2(
                    context, itemsArr,
                    shareUserObject,
                    null
                )
            )

            // Only this exact template string switches the row to the navigation style: divider
            // hidden, navigation icon shown, the icon view hidden even if a URL was loaded above,
            // and 20 dp margins on both sides of the container.
            if (template == "navigationLink_20210525") {
                holder.binding.divider.dividerLine.visibility = View.GONE
                holder.binding.navigationIcon.visibility = View.VISIBLE
                holder.binding.iconView.visibility = View.GONE
                // The container's parent must be a LinearLayout for this cast; assigning the
                // params back makes the view request a new layout.
                val param = holder.binding.container.layoutParams as LinearLayout.LayoutParams
                param.leftMargin =
                    MixerBoxUtils.dpToPx(context, 20)
                param.rightMargin =
                    MixerBoxUtils.dpToPx(context, 20)

                holder.binding.container.layoutParams = param
            } else {
                // Any other template shows the divider and hides the navigation icon, leaving the
                // icon view as set earlier.
                holder.binding.divider.dividerLine.visibility = View.VISIBLE
                holder.binding.navigationIcon.visibility = View.GONE
            }

        } else if (holder is DjPagePlaylistViewHolder) {
            val playlistItem = items[position] as JSONObject

            val context = holder.binding.root.context

            // The title is kept on the holder and then copied into the main text view.
            holder.text = playlistItem.optString("title")

            // number_of_songs is a format string filled with the integer "size", which is 0 when
            // missing; for size 12 the result holds 12 and is set with a spacing argument of 0.4f.
            MixerBoxUtils.setSpacedUpperText(
                holder.binding.subtext,
                String.format(
                    context.resources.getString(R.string.number_of_songs),
                    playlistItem.optInt("size")
                ),
                0.4f
            )
            holder.binding.maintext.text = holder.text
            val textColor = ThemeManager.getTitleColor(context)
            val thumbnailUrl = playlistItem.optString("thumbnail")

            ImageLoader2.loadUrl(
                context, thumbnailUrl, holder.binding.thumbnail,
                ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal, true
            )
            holder.binding.maintext.setTextColor(textColor)

            // "ref" drives both the favorite check and the favorite listener; owner, size,
            // thumbnail and isAlbum go to the listener as well.
            val playlist =
                playlistItem.optString("ref")
            val id = playlistItem.optString("owner")
            val name = playlistItem.optString("size")
            val image =
                playlistItem.optString("thumbnail")
            val isAlbum = playlistItem.optBoolean("isAlbum")

            // getDimension returns pixels as a float; toInt truncates it, and the same value pads
            // all four sides of the play button.
            val paddingDp = context.resources.getDimension(R.dimen.playlist_item_checked_iv_padding)
                .toInt()
            holder.binding.playButton.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
            // drawable resource ids for the favorited / not favorited states
            if ((context as MainPage).containsFavorite(playlist)) {
                // Chosen by MainPage.containsFavorite for the ref, so this row can only bind when
                // its context is a MainPage; any other context makes the cast throw
                // ClassCastException.
                ImageLoader2.loadResource(
                    context,
                    2131231846,
                    holder.binding.playButton,
                    ImageType.IMAGE_TYPE_OTHERS.ordinal
                )
            } else {
                ImageLoader2.loadResource(
                    context,
                    2131231847,
                    holder.binding.playButton,
                    ImageType.IMAGE_TYPE_OTHERS.ordinal
                )
            }
            // Rebuilt on every bind, so it always carries the current item's fields and this
            // holder.
            holder.binding.playButton.setOnClickListener(
                FavoriteClickListener(
                    playlist,
                    holder,
                    id,
                    name,
                    image,
                    isAlbum,
                    context
                )
            )

            // Row clicks pass an empty extra object, unlike button rows, which pass djObject.
            val clickListener = MultiActionClickListener2(
                context, playlistItem, JSONObject(), null
            )

            holder.binding.root.setOnClickListener(clickListener)
        } else if (holder is CarouselViewHolder) {
            val carouselModel = items[position] as JSONObject
            val context = holder.binding.root.context

            // The carousel layout's own divider is always hidden on this page.
            holder.binding.divider.visibility = View.GONE
            // Only the brand value "youtube" shows the brand icon; any other or missing brand
            // hides it.
            holder.binding.brandIcon.visibility =
                if (carouselModel.optString("brand") == "youtube") View.VISIBLE else View.GONE
            // All three dimensions are read in pixels and truncated; the title gets the horizontal
            // margin on its left, the header top and bottom margins, and no right padding.
            val headerLayoutMarginBottom =
                context.resources.getDimension(R.dimen.carousel_header_layout_margin_bottom)
                    .toInt()
            val headerLayoutMarginTop =
                context.resources.getDimension(R.dimen.carousel_header_layout_margin_top).toInt()
            val margin =
                context.resources.getDimension(R.dimen.divider_horizontal_margin).toInt()

            holder.binding.titleText.setPadding(margin, headerLayoutMarginTop, 0, headerLayoutMarginBottom)
            holder.binding.titleText.text = carouselModel.optString("title")
            holder.binding.titleText.setTextColor(ThemeManager.getTitleColor(context))

            val moreButtonInfo = carouselModel.optJSONObject("more")

            // Without a "more" object the text and listener are cleared, so a reused holder keeps
            // no earlier carousel's more link.
            if (moreButtonInfo != null) {
                holder.binding.moreText.text = moreButtonInfo.optString("title")
                holder.binding.moreText.setOnClickListener(
                    MultiActionClickListener2(
                        context,
                        moreButtonInfo, JSONObject(), null
                    )
                )
            } else {
                holder.binding.moreText.text = ""
                holder.binding.moreText.setOnClickListener(null)
            }

            // A fresh horizontal layout manager and a fresh CarouselAdapter are set on every bind,
            // so nothing from the previous item's adapter carries over.
            holder.binding.carousel.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // Inside MainPage the holder takes the activity's shared songViewPool, so carousels in
            // different rows draw item views from one pool; elsewhere the holder keeps whatever
            // pool it already had, possibly none.
            if (context is MainPage) {
                holder.recycledPool = context.songViewPool
            }

            holder.recycledPool?.let {
                holder.binding.carousel.setRecycledViewPool(it)
            }


            // The adapter is built from the carousel item, attached, and then configured from the
            // same object through loadConfig.
            val adapter = CarouselAdapter(
                context, carouselModel, false
            )
            holder.binding.carousel.adapter = adapter
            adapter.loadConfig(carouselModel)

            // The listener is given the holder, whose scrollPosition and scrollOffset are used for
            // the restore below.
            holder.binding.carousel.setOnScrollListener(ScrollPositionListener(holder))

            // The saved position and offset are applied only when the carousel already has child
            // views; with none, this bind skips the restore.
            if (holder.binding.carousel.childCount > 0) {
                (holder.binding.carousel.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    holder.scrollPosition,
                    holder.scrollOffset
                )
            }
        }
    }

    /**
     * Every branch inflates with the parent only for layout params and without attaching; the
     * playlist, carousel and button branches check their views one by one before building a
     * binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == DjPageItemType.PROFILE.ordinal) {
            DjPageHeaderBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_djpage_header, parent, false)
            ).root.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            return ProfileViewHolder(
                DjPageHeaderBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.layout_djpage_header, parent, false)
                )
            )
        } else if (viewType == DjPageItemType.PLAY_LIST.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_playlists, parent, false)
            // id of the first required view that is missing from the layout
            var missingId = R.id.btn_container
            // Each step records its id in missingId before the lookup and leaves run on null,
            // while success returns from onCreateViewHolder, so falling out of run always means a
            // view was missing; if iv_rank is absent, for example, the exception names
            // R.id.iv_rank.
            run {
                // Several views are looked up only to confirm they exist; just the play button,
                // thumbnail, main text and subtext are kept in the binding.
                if ((ViewBindings.findChildViewById(view, R.id.btn_container) as RelativeLayout?) == null) return@run
                missingId = R.id.btn_play
                val playButton = ViewBindings.findChildViewById(view, R.id.btn_play) as ImageView? ?: return@run
                missingId = R.id.btn_playlist_extra
                if ((ViewBindings.findChildViewById(view, R.id.btn_playlist_extra) as ImageView?) == null) return@run
                missingId = R.id.divider
                val dividerView = ViewBindings.findChildViewById(view, R.id.divider) as View? ?: return@run
                ListitemSimpleDividerThinBinding.bind(dividerView)
                missingId = R.id.iv_lock
                if ((ViewBindings.findChildViewById(view, R.id.iv_lock) as ImageView?) == null) return@run
                missingId = R.id.iv_playlist
                val thumbnail = ViewBindings.findChildViewById(view, R.id.iv_playlist) as ImageView? ?: return@run
                missingId = R.id.iv_rank
                if ((ViewBindings.findChildViewById(view, R.id.iv_rank) as ImageView?) == null) return@run
                missingId = R.id.ll_rank_container
                if ((ViewBindings.findChildViewById(view, R.id.ll_rank_container) as LinearLayout?) == null) return@run
                missingId = R.id.mask_tv_playlist
                if ((ViewBindings.findChildViewById(view, R.id.mask_tv_playlist) as ImageView?) == null) return@run
                missingId = R.id.my_playlist_rank
                if ((ViewBindings.findChildViewById(view, R.id.my_playlist_rank) as TextView?) == null) return@run
                missingId = R.id.participate_competition
                if ((ViewBindings.findChildViewById(view, R.id.participate_competition) as ImageView?) == null) return@run
                missingId = R.id.tv_playlist_maintext
                val maintext = ViewBindings.findChildViewById(view, R.id.tv_playlist_maintext) as TextView? ?: return@run
                missingId = R.id.tv_playlist_subtext
                val subtext = ViewBindings.findChildViewById(view, R.id.tv_playlist_subtext) as TextView? ?: return@run
                missingId = R.id.tv_rank
                if ((ViewBindings.findChildViewById(view, R.id.tv_rank) as TextView?) == null) return@run
                // The layout's root must be a LinearLayout, since the view is cast to one here.
                return DjPagePlaylistViewHolder(
                    PlaylistBinding(view as LinearLayout, playButton, thumbnail, maintext, subtext)
                )
            }
            // getResourceName turns the recorded id into its full resource name for the message.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        } else if (viewType == DjPageItemType.CAROUSEL.ordinal) {
            // Follows the same missing-view pattern as the playlist branch, but keeps all nine
            // looked-up views in the binding.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_carousel, parent, false)
            var missingId = R.id.carousel
            run {
                val carousel = ViewBindings.findChildViewById(view, R.id.carousel) as RecyclerView? ?: return@run
                missingId = R.id.divider
                val dividerView = ViewBindings.findChildViewById(view, R.id.divider) as View? ?: return@run
                missingId = R.id.header_container
                val headerContainer =
                    ViewBindings.findChildViewById(view, R.id.header_container) as ConstraintLayout? ?: return@run
                missingId = R.id.header_iv_icon
                val headerIcon = ViewBindings.findChildViewById(view, R.id.header_iv_icon) as ImageView? ?: return@run
                missingId = R.id.header_tv_more
                val moreText = ViewBindings.findChildViewById(view, R.id.header_tv_more) as TextView? ?: return@run
                missingId = R.id.header_tv_title
                val titleText = ViewBindings.findChildViewById(view, R.id.header_tv_title) as TextView? ?: return@run
                missingId = R.id.iv_brand
                val brandImage = ViewBindings.findChildViewById(view, R.id.iv_brand) as ImageView? ?: return@run
                missingId = R.id.iv_brand_logo
                val brandLogo = ViewBindings.findChildViewById(view, R.id.iv_brand_logo) as ImageView? ?: return@run
                missingId = R.id.rl_empty_view_container
                val emptyViewContainer =
                    ViewBindings.findChildViewById(view, R.id.rl_empty_view_container) as RelativeLayout? ?: return@run
                return CarouselViewHolder(
                    ListitemCarouselBinding(
                        view as LinearLayout,
                        carousel,
                        dividerView,
                        headerContainer,
                        headerIcon,
                        moreText,
                        titleText,
                        brandImage,
                        brandLogo,
                        emptyViewContainer
                    )
                )
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        } else if (viewType == DjPageItemType.DIVIDER.ordinal) {
            // Divider rows use the shared empty item and get no binding in onBindViewHolder.
            return DividerViewHolder(
                DispatchWrapper.inflateEmptyItem(LayoutInflater.from(parent.context), parent)
            )
        } else if (viewType == DjPageItemType.BUTTON.ordinal) {
            // Here the divider include is bound and kept, which gives onBindViewHolder its
            // divider.dividerLine.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.listitem_button, parent, false)
            var missingId = R.id.btn
            run {
                val container = ViewBindings.findChildViewById(view, R.id.btn) as ConstraintLayout? ?: return@run
                missingId = R.id.divider
                val dividerView = ViewBindings.findChildViewById(view, R.id.divider) as View? ?: return@run
                val dividerBinding = ListitemSimpleDividerThinBinding.bind(dividerView)
                missingId = R.id.iv
                val iconView = ViewBindings.findChildViewById(view, R.id.iv) as ImageView? ?: return@run
                missingId = R.id.navigation_iv
                val navigationIcon = ViewBindings.findChildViewById(view, R.id.navigation_iv) as ImageView? ?: return@run
                missingId = R.id.tv
                val titleText = ViewBindings.findChildViewById(view, R.id.tv) as TextView? ?: return@run
                return ButtonViewHolder(
                    ListitemButtonBinding(
                        view as LinearLayout,
                        container,
                        dividerBinding,
                        iconView,
                        navigationIcon,
                        titleText
                    )
                )
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        } else {
            // Any type not matched above, including the 0 returned for unknown item types when it
            // equals no ordinal here, gets the same empty item as a divider.
            return DividerViewHolder(
                DispatchWrapper.inflateEmptyItem(LayoutInflater.from(parent.context), parent)
            )
        }
    }

}
