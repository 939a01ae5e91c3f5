/*
 * Collects an email address to connect an account, confirms it in a dialog, asks LoginTracker for
 * a verification code and, once authorized, opens MBEmailVerifyActivity with the launch extras
 * plus the address. onCreate builds the binding, reads the connection type from the launching
 * intent, prefills a saved address and wires the listeners. The activity is its own
 * EmailAuthCallback: onAuthorized and onCancel both end a request by hiding the progress and
 * re-enabling Yes. connectionType drives both the screen's look and every trace event, so onCreate
 * sets it before the first trace is sent.
 */
package lanmevia.mb32.account

import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings

import lanmevia.mb32.R
import lanmevia.mb32.model.EmailAuthorizationModel
import lanmevia.mb32.utils.MixerBoxUtils

import org.json.JSONObject

import unnamed.BannerType2
import unnamed.DialogUtils
import unnamed.EmailAuthCallback
import unnamed.EmailValidator
import unnamed.LoginTracker
import unnamed.LoginType
import unnamed.MbIdConnectBinding
import unnamed.MediaFactory
import unnamed.PreferenceCache
import unnamed.SysInfoManager
import unnamed.TransitionMode

class MbIdConnectActivity : androidx.activity.ComponentActivity(), EmailAuthCallback {

    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var binding: MbIdConnectBinding
    var model: EmailValidator? = null
    /**
     * Kept in a field so the confirm Runnable can dismiss the same dialog it belongs to; replaced
     * on each Yes tap.
     */
    var dialog: AlertDialog? = null
    /**
     * The launching intent's Bundle, filled in and forwarded in onAuthorized; null when the
     * activity was started without extras.
     */
    var extras: Bundle? = null
    /**
     * Only a default; onCreate replaces it with the launching intent's "from" extra before any
     * listener or trace can read it.
     */
    var connectionType = BannerType2.ON_BOARDING

    /** The keyboard's action sends like the Yes button. */
    val editorActionListener = TextView.OnEditorActionListener { _, _, _ ->
        if ((binding.btYes as Button).isEnabled) {
            (binding.btYes as Button).performClick()
        }
        // Returning true marks the action as handled even while Yes is disabled, so an invalid
        // address sends nothing.
        true
    }

    /**
     * Yes asks to confirm the typed address; confirming disables Yes, shows the progress and asks
     * for a code for the connection.
     */
    val yesClickListener = View.OnClickListener {
        // Trimmed so the dialog, the request and the trace all use the same text the watcher
        // validated.
        val email = (binding.etEmail as EditText).text.toString().trim()
        dialog = DialogUtils.createConfirmDialog(this, getString(R.string.confirm_email_address_dialog_title), email,
            getString(R.string.send), getString(R.string.modify_button), Runnable {
                dialog?.dismiss()
                (binding.btYes as Button).isEnabled = false
                (binding.progress as ProgressBar).visibility = View.VISIBLE
                // Passes this activity as the callback, so the outcome arrives in onAuthorized or
                // onCancel, which undo the disabled Yes and visible progress set just above.
                LoginTracker.requestLogin(this, email, "MbIdConnect", connectionType.typeStr, this)
            }, null) as AlertDialog
        dialog!!.show()
    }
    val backClickListener = View.OnClickListener { finish() }
    /** The close button, shown only when the connection may be skipped. */
    val cleanClickListener = View.OnClickListener { finish() }

    override fun onSuccess(email: String) {
    }

    override fun onEmailSent(email: String) {
    }

    override fun onAuthorized(
        email: String,
        trace: String,
        redirectFrom: String,
        model: EmailAuthorizationModel?,
        authType: LoginType
    ) {
        // The callback may arrive off the main thread, so only the view changes are posted to it;
        // the rest of this method runs on the calling thread.
        this.runOnUiThread {
            (binding.progress as ProgressBar).visibility = View.GONE
            (binding.btYes as Button).isEnabled = true
        }

        val intent = Intent()
        // Without launch extras the verify screen is started with an empty intent and gets neither
        // the address nor the type.
        if (this.extras != null) {
            // Writes into the same Bundle read in onCreate, so the incoming "from" entry is
            // replaced by this string.
            extras!!.putString("from", "mbIdConnect")
            extras!!.putString("userEmail", email)
            extras!!.putSerializable("type", connectionType)
            extras!!.putSerializable("verifyLoginType", TransitionMode.NORMAL)
            intent.putExtras(extras!!)
        }

        logAuthAction("next")

        // A granted authorization counts as a successful code request; onCancel logs the failure.
        logVerificationRequest(true)
        intent.setClass(this, MBEmailVerifyActivity::class.java)
        startActivity(intent)
    }

    override fun onCancel(errorMessage: String) {
        this.runOnUiThread {
            (binding.progress as ProgressBar).visibility = View.GONE
            (binding.btYes as Button).isEnabled = true
        }
        // Restoring the button and progress lets the user try again after a failed request.
        logVerificationRequest(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model = ViewModelProvider(this)[EmailValidator::class.java]
        extras = intent.extras

        // Look up each required view; missingId is the id reported when one is absent
        val view = layoutInflater.inflate(R.layout.layout_3rd_part_mbid_connect, null, false)
        // Set before each lookup, so it always names the first view that is absent; for example,
        // if only the email field is missing it holds mb_connect_et_email when the exception is
        // thrown.
        var missingId = R.id.mb_connect_bt_yes
        var bindingInflated: MbIdConnectBinding? = null
        val btYes = ViewBindings.findChildViewById(view, R.id.mb_connect_bt_yes) as Button?
        if (btYes != null) {
            // The root ConstraintLayout is passed twice, once as the binding root and once as
            // constraintLayout, which later takes the onboarding background.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.mb_connect_et_email
            val etEmail = ViewBindings.findChildViewById(view, R.id.mb_connect_et_email) as EditText?
            if (etEmail != null) {
                missingId = R.id.mb_connect_img_back
                val imgBack = ViewBindings.findChildViewById(view, R.id.mb_connect_img_back) as ImageView?
                if (imgBack != null) {
                    missingId = R.id.mb_connect_img_clean
                    val imgClean = ViewBindings.findChildViewById(view, R.id.mb_connect_img_clean) as ImageView?
                    if (imgClean != null) {
                        missingId = R.id.mb_connect_progress
                        val progress = ViewBindings.findChildViewById(view, R.id.mb_connect_progress) as ProgressBar?
                        if (progress != null) {
                            missingId = R.id.mb_connect_tv_hint
                            val tvHint = ViewBindings.findChildViewById(view, R.id.mb_connect_tv_hint) as TextView?
                            if (tvHint != null) {
                                missingId = R.id.mb_connect_tv_title
                                val tvTitle = ViewBindings.findChildViewById(view, R.id.mb_connect_tv_title) as TextView?
                                if (tvTitle != null) {
                                    bindingInflated = MbIdConnectBinding(
                                        rootLayout, btYes, rootLayout, etEmail, imgBack, imgClean,
                                        progress, tvHint, tvTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any missing view stops creation here, so the binding casts below never see a null view.
        if (bindingInflated == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        binding = bindingInflated
        setContentView(binding.root)

        // The launcher must pass a BannerType2 under "from"; a missing or different value makes
        // this cast throw and the activity fails to start.
        connectionType = intent.getSerializableExtra("from") as BannerType2

        when (connectionType) {
            BannerType2.ON_BOARDING -> {
                (binding.tvTitle as TextView).text = getString(R.string.onboarding_mbid_connect_title)
                (binding.imgClean as ImageView).visibility =
                    if (SysInfoManager.loadSysInfo().getMbIdConnectForceClose())
                        // The close button appears only for onboarding and only when the system
                        // settings flag it; other types keep the layout's own visibility.
                        View.VISIBLE else View.GONE
            }

            else -> {
                (binding.tvTitle as TextView).text = getString(R.string.mbid_connect_title)
            }
        }

        val savedEmail = PreferenceCache.getStringOrDefault(this, "fbemail", "")!!
        // Yes is enabled directly because the text watcher is attached only afterwards and so does
        // not react to this setText.
        if (savedEmail.isNotEmpty()) {
            (binding.etEmail as EditText).setText(savedEmail)
            (binding.btYes as Button).isEnabled = true
        }

        (binding.tvHint as TextView).text = getString(R.string.mbid_connect_hint)
        (binding.btYes as Button).setOnClickListener(yesClickListener)
        (binding.etEmail as EditText).setOnEditorActionListener(editorActionListener)
        (binding.imgBack as ImageView).setOnClickListener(backClickListener)
        (binding.imgClean as ImageView).setOnClickListener(cleanClickListener)
        // Yes is enabled only for a valid address; surrounding spaces never block it.
        (binding.etEmail as EditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                (binding.btYes as Button).isEnabled = EmailValidator.isEmailValid(s.toString().trim { it <= ' ' })
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Sent once per creation, after connectionType is set, so the impression carries the right
        // type.
        logAuthAction("impression")

        if (connectionType.typeStr == BannerType2.ON_BOARDING.typeStr) {
            // The onboarding settings name a drawable by string; getIdentifier returns 0 when no
            // drawable has that name, and then the default look stays.
            val resId = resources.getIdentifier(
                SysInfoManager.loadSysInfo().getOnBoardingLogin()!!.UISetting.backgroundImg,
                "drawable",
                packageName
            )

            if (resId != 0) {
                val background: Drawable? = ContextCompat.getDrawable(this, resId)
                if (background != null) {
                    (binding.constraintLayout as ConstraintLayout).background = background
                    (binding.etEmail as EditText).setTextColor(ContextCompat.getColor(this, R.color.white))
                    (binding.etEmail as EditText).backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
                    (binding.tvTitle as TextView).setTextColor(Color.WHITE)
                    (binding.tvHint as TextView).setTextColor(Color.WHITE)

                    // BlendMode exists only from Android Q, so older versions tint the back arrow
                    // white through PorterDuff instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        (binding.imgBack as ImageView).colorFilter = MediaFactory.createColorFilter(BlendMode.SRC_ATOP)
                    }
                    else {
                        (binding.imgBack as ImageView).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                    }
                }
            }
        }
    }

    /**
     * Reports whether a code request succeeded, with the trimmed address and the connection type;
     * any exception while building or sending is swallowed, so tracing never interrupts the flow.
     */
    fun logVerificationRequest(success: Boolean) {
        try {
            val result = JSONObject()
            result.putOpt("success", success)
            result.putOpt(
                "email",
                (binding.etEmail as EditText).text.toString().trim()
            )
            result.putOpt("from", connectionType.typeStr)

            MixerBoxUtils.sendTraceEvent(
                this,
                "RequestAuthConnectVerificationCode",
                result
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Sends a page action such as "impression" or "next" with the connection type; failures are
     * ignored like in logVerificationRequest.
     */
    fun logAuthAction(action: String) {
        try {
            val result = JSONObject()
            result.putOpt("action", action)
            result.putOpt("from", connectionType.typeStr)

            MixerBoxUtils.sendTraceEvent(
                this,
                "authConnectPage",
                result
            )
        } catch (e: Exception) {
        }
    }
}
