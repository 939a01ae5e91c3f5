/*
 * A plain holder of the views of one profile row in the points club. Every field starts null and
 * stays null until the code that builds the row assigns it. Readers therefore null-check each
 * view, and a row whose layout lacks a view simply leaves that field unset.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * The views of one points-club profile row, looked up once and kept in the row's tag.
 */
class PointsProfileViewHolder {
    /**
     * The fields are mutable vars, so a recycled row can have them reassigned when it is bound
     * again.
     */
    var profilePhoto: ImageView? = null
    var headerBg: ImageView? = null
    var pointsIcon: ImageView? = null
    var profileName: TextView? = null
    var nonLoginHint: TextView? = null
    var personalFeed: TextView? = null
    var more: TextView? = null
    var pcEntryHint: TextView? = null
    var pcNonLoginHint: TextView? = null
    var pointClickArea: View? = null
    var divider1: View? = null
    var divider2: View? = null
    var divider3: View? = null
    var pcPointCountWrapper: View? = null
    var pcPointCount: TextView? = null
    var coinsCount: TextView? = null
    var followerCount: TextView? = null
    var followingCount: TextView? = null
    var pcPointsTag: TextView? = null
    var socialWrapperBg: View? = null
    var llPcPoint: View? = null
    var llCoinsPoint: View? = null
    var llFollower: View? = null
    var llFollowing: View? = null
}
