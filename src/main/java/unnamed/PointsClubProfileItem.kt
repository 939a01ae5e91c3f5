/*
 * Builds and binds one list row: the avatar and header background, the name, the points and coins
 * counts, the follower and following counts, and a points-club entry hint. getView reuses the
 * passed view when its tag already holds a PointsProfileViewHolder; otherwise it inflates the
 * layout and caches the child views in a new holder. Each bind then styles the holder again. The
 * login state picks between a logged-out layout and restoring defaults, the points-club setting
 * drives the hint's text, icon and pulse, and the theme picks tints and text colours. Click
 * listeners are set again on every bind, with the follower and following targets chosen from the
 * current counts.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lanmevia.mb32.MainPage
import lanmevia.mb32.MyApplication
import lanmevia.mb32.R
import lanmevia.mb32.utils.MixerBoxUtils
import org.json.JSONObject

/**
 * List row for the profile header, the points and coins counts, and the follower and following
 * shortcuts. Every bind reads its values again from mainPage and SysInfoManager.
 */
class PointsClubProfileItem(val mainPage: MainPage) : ListItem {

    /**
     * Coroutines launched from getView run on the main dispatcher under this item's own Job.
     */
    val scope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * getJson returns this same object, and this class never puts keys into it, so it stays empty.
     */
    private val json = JSONObject()

    /**
     * The position argument i is not read.
     */
    override fun getView(inflater: LayoutInflater?, view: View?, i: Int): View? {
        var holder = PointsProfileViewHolder()
        var resultView = view
        // A passed view is reused only when its tag is a PointsProfileViewHolder; any other view
        // is dropped and a fresh layout is inflated.
        if (resultView != null && resultView.tag is PointsProfileViewHolder) {
            holder = resultView.tag as PointsProfileViewHolder
        } else {
            // The layout is inflated without a parent, so the root element's layout_ attributes
            // are not applied as layout params.
            resultView = inflater?.inflate(R.layout.listitem_my_points_club_profile, null)
            resultView?.let {
                holder.profilePhoto = resultView.findViewById(R.id.iv_profile_photo)
                holder.headerBg = resultView.findViewById(R.id.iv_header_bg)
                holder.pointsIcon = resultView.findViewById(R.id.ic_points)
                holder.profileName = resultView.findViewById(R.id.tv_profile_name)
                holder.nonLoginHint = resultView.findViewById(R.id.tv_profile_non_login_hint)
                holder.personalFeed = resultView.findViewById(R.id.tv_personal_feed)
                holder.more = resultView.findViewById(R.id.tv_more)
                holder.pcEntryHint = resultView.findViewById(R.id.pc_entry_hint_Tag)
                holder.pcNonLoginHint = resultView.findViewById(R.id.tv_pc_non_login_hint)
                holder.pointClickArea = resultView.findViewById(R.id.point_click_area)
                holder.divider1 = resultView.findViewById(R.id.divider1)
                holder.divider2 = resultView.findViewById(R.id.divider2)
                holder.divider3 = resultView.findViewById(R.id.divider3)
                holder.pcPointCountWrapper =
                    resultView.findViewById(R.id.pc_point_count_wrapper)
                holder.pcPointCount = resultView.findViewById(R.id.tv_pc_point_count)
                holder.coinsCount = resultView.findViewById(R.id.tv_coins_count)
                holder.followerCount = resultView.findViewById(R.id.tv_follower_count)
                holder.followingCount = resultView.findViewById(R.id.tv_following_count)
                holder.pcPointsTag = resultView.findViewById(R.id.tv_pc_points_tag)
                // The three tag views are fetched with !! but not stored, so a layout without them
                // throws here. Later code reaches them again through llCoinsPoint, llFollower and
                // llFollowing.
                val coinsTag: TextView = resultView.findViewById<TextView>(R.id.tv_coins_tag)!!
                val followerTag: TextView = resultView.findViewById<TextView>(R.id.tv_follower_tag)!!
                val followingTag: TextView = resultView.findViewById<TextView>(R.id.tv_following_tag)!!
                holder.socialWrapperBg = resultView.findViewById(R.id.social_wrapper_bg)
                holder.llPcPoint = resultView.findViewById(R.id.ll_pc_point)
                holder.llCoinsPoint = resultView.findViewById(R.id.ll_coins_point)
                holder.llFollower = resultView.findViewById(R.id.ll_follower)
                holder.llFollowing = resultView.findViewById(R.id.ll_following)
                // With the holder stored in the tag, the next getView for this view skips all the
                // findViewById calls.
                resultView.tag = holder
            }
        }
        val activity = mainPage
        // 27 dp converted to pixels for this device's density, used as the avatar's target size.
        val avatarSize = MixerBoxUtils.dpToPx(activity, 27)
        val url = activity.userAvatarUrl
        // userAvatarUrl is the avatar URL. When it is empty the bundled thumbnail is shown and the
        // header background is left untouched.
        if (url == "") {
            ImageLoader2.loadImageResource(
                activity, R.drawable.mixer_thumbnail, holder.profilePhoto,
                avatarSize, 0, 0, ImageType.IMAGE_TYPE_PROFILE.ordinal
            )
        } else {
            ImageLoader2.loadImage(
                activity, url, holder.profilePhoto, avatarSize, 0, 0,
                ImageType.IMAGE_TYPE_PROFILE.ordinal
            )
            // A url containing image_ plus one letter plus .png, such as .../image_a.png, gets a
            // flat theme colour as its header background instead of the avatar image.
            val pattern = Pattern.compile("image_[a-zA-Z]\\.png")
            val matcher = pattern.matcher(url)
            if (!matcher.find()) {
                // For any other url, the avatar is also drawn as the header background, at screen
                // width by 130 dp. It is then dimmed with a semi-transparent black or white colour
                // filter, depending on the theme.
                ImageLoader2.loadSizedImage(
                    activity,
                    url,
                    holder.headerBg,
                    MixerBoxUtils.getScreenWidth(activity),
                    MixerBoxUtils.dpToPx(activity, 130)
                )
                if (ThemeManager.isDarkTheme()) {
                    holder.headerBg?.setColorFilter(Color.parseColor("#66000000"))
                } else {
                    holder.headerBg?.setColorFilter(Color.parseColor("#66FFFFFF"))
                }
            } else {
                holder.headerBg?.let {
                    val dafaultColor: Int = if (ThemeManager.isDarkTheme()) {
                        ContextCompat.getColor(
                            it.context,
                            R.color.my_point_club_profile_header_bg_dark
                        )
                    } else {
                        ContextCompat.getColor(
                            it.context,
                            R.color.my_point_club_profile_header_bg
                        )
                    }
                    it.setImageDrawable(ColorDrawable(dafaultColor))
                }
            }
        }

        scope.launch {
        }

        // The counts are written from current values on every bind: coins from AlertHelper,
        // followers and following from mainPage.
        holder.coinsCount?.text = AlertHelper.getCoinAmount(MyApplication.instance).toString()
        holder.followerCount?.text = activity.followerCount.toString()
        holder.followingCount?.text = activity.followingCount.toString()

        // The tag replaces the hint text only when it is non-empty; otherwise the hint keeps the
        // text it already had. Each !! throws if the loaded sys info has no points-club setting.
        if (!TextUtils.isEmpty(SysInfoManager.loadSysInfo().getPointsClubSetting()!!.tag)) {
            holder.pcEntryHint?.text = SysInfoManager.loadSysInfo().getPointsClubSetting()!!.tag
        }
        // The hint is hidden first, so that only the logged-out branch below shows it again.
        holder.nonLoginHint?.visibility = View.GONE
        // The row is treated as logged out only when neither the Facebook login nor the account
        // login is active.
        if (!MixerBoxUtils.isFacebookLoggedIn(activity)
            && !AccountUtils.isLoggedIn(activity)
        ) {
            // When logged out, the name is set to 18 sp.
            holder.profileName?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, 18.0f
            )
            holder.profileName?.text = activity.userName
            holder.nonLoginHint?.run {
                visibility = View.VISIBLE
                text =
                    "( " + activity.resources.getString(R.string.non_login_text) + " )"
            }
            holder.pcNonLoginHint?.let {
                it.visibility = View.VISIBLE
                val startColor = ContextCompat.getColor(
                    MyApplication.instance,
                    R.color.my_point_club_profile_non_login_hint_start_color
                )
                val endColor =
                    ContextCompat.getColor(
                        MyApplication.instance,
                        R.color.my_point_club_profile_non_login_hint_end_color
                    )
                // The gradient runs diagonally across the hint's measured bounds once it is laid out.
                // CLAMP repeats the end colours outside those bounds.
                it.post {
                    val shader: Shader = LinearGradient(
                        0f, 0f,
                        it.measuredWidth.toFloat(), it.measuredHeight.toFloat(),
                        startColor, endColor, Shader.TileMode.CLAMP
                    )
                    it.paint.shader = shader
                    it.invalidate()
                }
            }
            // When logged out, the points count is hidden, the points tag is set to 18 sp and the
            // icon is fixed at 20 by 20 dp.
            holder.pcPointCountWrapper?.visibility = View.GONE
            holder.pcPointsTag?.setTextSize(18f)

            val layoutParams: ViewGroup.LayoutParams? = holder.pointsIcon?.layoutParams
            layoutParams?.width = ImageLoader2.dpToPx(20, MyApplication.instance)
            layoutParams?.height = ImageLoader2.dpToPx(20, MyApplication.instance)
            holder.pointsIcon?.layoutParams = layoutParams
        } else {
            holder.profileName?.text = activity.userName
            holder.pcNonLoginHint?.visibility = View.GONE
            // A recycled view may come from a logged-out bind, which hid the count and resized the
            // icon; the layout's wrap_content size is restored.
            holder.pcPointCountWrapper?.visibility = View.VISIBLE
            val layoutParams: ViewGroup.LayoutParams? = holder.pointsIcon?.layoutParams
            layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.pointsIcon?.layoutParams = layoutParams
        }

        // tagIconStyle 0 sets the gift icon and 1 sets the star icon as the hint's left drawable.
        // Any other value leaves the hint's current drawable in place.
        when (SysInfoManager.loadSysInfo().getPointsClubSetting()!!.tagIconStyle) {
            0 -> {
                holder.pcEntryHint?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tag_gift, 0, 0, 0)
            }
            1 -> {
                holder.pcEntryHint?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tag_star, 0, 0, 0)
            }
        }

        // A 2 dp gap separates that icon from the hint text.
        holder.pcEntryHint?.compoundDrawablePadding =
            ImageLoader2.dpToPx(2, MyApplication.instance)

        // The hint pulses, scaling to 90% and back over 1000 ms, and repeats without end.
        // setAutoCancel(true) cancels a running animator on the same target and properties when a
        // new one starts, so repeated binds do not stack pulses on one view.
        if (SysInfoManager.loadSysInfo().getPointsClubSetting()!!.tagAnimationEnable) {
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                holder.pcEntryHint,
                PropertyValuesHolder.ofFloat(
                    "scaleX",
                    1f,
                    0.9f,
                    1f
                ), PropertyValuesHolder.ofFloat(
                    "scaleY",
                    1f,
                    0.9f,
                    1f
                )
            )
            animator.duration = 1000
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.REVERSE
            animator.setAutoCancel(true)
            animator.start()
        }

        scope.launch {
        }

        // The dark theme tints the feed, more and social-wrapper backgrounds and the three
        // dividers with dark colours, and the else branch uses the light ones. Each bind therefore
        // overwrites the tints from the previous theme.
        if (ThemeManager.isDarkTheme()) {
            val bgColor = ContextCompat.getColor(
                MyApplication.instance, R.color.my_point_club_profile_bg_dark
            )
            holder.personalFeed?.background?.let { ImageLoader2.tint(it, bgColor) }
            holder.more?.background?.let { ImageLoader2.tint(it, bgColor) }
            holder.socialWrapperBg?.background?.let { ImageLoader2.tint(it, bgColor) }

            val dividerColor = ContextCompat.getColor(
                MyApplication.instance, R.color.my_point_club_divider_dark
            )
            holder.divider1?.background?.let { ImageLoader2.tint(it, dividerColor) }
            holder.divider2?.background?.let { ImageLoader2.tint(it, dividerColor) }
            holder.divider3?.background?.let { ImageLoader2.tint(it, dividerColor) }
        } else {
            val bgColor = ContextCompat.getColor(
                MyApplication.instance, R.color.my_point_club_profile_bg
            )
            holder.personalFeed?.background?.let { ImageLoader2.tint(it, bgColor) }
            holder.more?.background?.let { ImageLoader2.tint(it, bgColor) }
            holder.socialWrapperBg?.background?.let { ImageLoader2.tint(it, bgColor) }

            val dividerColor = ContextCompat.getColor(
                MyApplication.instance, R.color.my_point_club_divider
            )
            holder.divider1?.background?.let { ImageLoader2.tint(it, dividerColor) }
            holder.divider2?.background?.let { ImageLoader2.tint(it, dividerColor) }
            holder.divider3?.background?.let { ImageLoader2.tint(it, dividerColor) }
        }

        // These are the dark-theme values. The light theme overrides only the title and title-gray
        // tones, so there both gray tones come out as the same colour.
        var titleWhiteTone = Color.parseColor("#CCFFFFFF")
        var grayTone = Color.parseColor("#8797AE")
        var titleGrayTone = Color.parseColor("#AAAAAA")
        if (!ThemeManager.isDarkTheme()) {
            titleWhiteTone = Color.parseColor("#223757")
            titleGrayTone = Color.parseColor("#8797AE")
        }
        holder.nonLoginHint?.setTextColor(titleGrayTone)
        holder.profileName?.setTextColor(titleWhiteTone)
        holder.coinsCount?.setTextColor(titleWhiteTone)
        holder.followerCount?.setTextColor(titleWhiteTone)
        holder.followingCount?.setTextColor(titleWhiteTone)

        holder.personalFeed?.setTextColor(grayTone)
        holder.more?.setTextColor(grayTone)
        (holder.llCoinsPoint?.findViewById<View>(R.id.tv_coins_tag) as TextView).setTextColor(grayTone)
        (holder.llFollower?.findViewById<View>(R.id.tv_follower_tag) as TextView).setTextColor(grayTone)
        (holder.llFollowing?.findViewById<View>(R.id.tv_following_tag) as TextView).setTextColor(grayTone)

        // ProfileButtonListener modes used here: 1 for the personal feed, 0 for more, and 3 and 2
        // for the empty follower and following cases. Each one gets a new ProfileListItem over
        // mainPage.
        holder.personalFeed?.setOnClickListener(ProfileButtonListener(ProfileListItem(mainPage), 1))
        holder.more?.setOnClickListener(ProfileButtonListener(ProfileListItem(mainPage), 0))
        // MenuClickListener mode 4 is for the points area and mode 5 is for the coins row.
        holder.pointClickArea?.setOnClickListener(MenuClickListener(4))
        holder.llCoinsPoint?.setOnClickListener(MenuClickListener(5))
        // With zero followers the click shows the no-fans hint. Otherwise it opens a followInfo
        // menu for userRef.
        holder.llFollower?.setOnClickListener(
            if (activity.followerCount == 0) {
                ProfileButtonListener(ProfileListItem(mainPage), 3)
            } else {
                val menuData =
                    JSONObject()
                // If a put fails, the exception is swallowed and the partly filled menuData still
                // goes to the listener.
                try {
                    menuData.put("type", "followInfo")
                    menuData.put("ref", activity.userId)
                    menuData.put("title", "")
                } catch (e: Exception) {
                    // ignored
                }
                val clickData =
                    JSONObject()
                MultiActionClickListener2(activity, menuData, clickData, null)
            }
        )
        holder.llFollowing?.setOnClickListener(
            if (activity.followingCount == 0 && !PreferenceCache.getBoolean(activity, "keyisfacebooklogin", false)) {
                ProfileButtonListener(ProfileListItem(mainPage), 2)
            } else {
                val menuData =
                    JSONObject()
                try {
                    menuData.put("type", "button")
                    menuData.put("title", "")
                    // loaded (signed in) picks "api" or "local_api" as the action for the getMyFollowing
                    // GET request with part=all.
                    if (activity.pageState.loaded) {
                        menuData.put("action", "api")
                    } else {
                        menuData.put("action", "local_api")
                    }
                    menuData.put("pageTitle", "")
                    // apiInfo is nested inside menuData, and arguments is nested inside apiInfo.
                    val apiInfo =
                        JSONObject()
                    apiInfo.put("funcName", "getMyFollowing")
                    apiInfo.put("method", "GET")
                    val arguments = JSONObject()
                    arguments.put("part", "all")
                    apiInfo.put("arguments", arguments)
                    menuData.put("apiInfo", apiInfo)
                } catch (e: Exception) {
                    // ignored
                }
                val clickData =
                    JSONObject()
                // Both listeners are built at bind time, so a change in a count only affects the
                // click target after the next bind.
                MultiActionClickListener2(activity, menuData, clickData, null)
            }
        )
        // A passed view without a holder tag is replaced by the inflated one, so callers must use
        // this returned view.
        return resultView
    }

    override fun getViewType(): Int {
        // The view type is the ordinal of ItemType.MY_PROFILE_ITEM, so reordering that enum
        // changes the value.
        return ItemType.MY_PROFILE_ITEM.ordinal
    }

    override fun getJson(): JSONObject {
        return json
    }
}
