/*
 * Collects static helpers used by the main page and services: Facebook login and logout,
 * overlay-permission checks and window types, menu visibility per fragment, sysinfo requests, and
 * small numeric, byte-array, hashing and coroutine utilities. The overlay checks all consult
 * isNativeOverlayBlocked, which reads the PiP support block of the stored sysinfo. A device it
 * matches is reported as lacking overlay permission and gets no overlay hint. Both getSysInfo
 * overloads store the request URL in SysInfoManager.sysInfoUrl before queueing the GET. Logout and
 * signOut both end by starting LoginBridge with isLogIn true and finishing the calling MainPage.
 * The file-level Suppress lets the coroutine helpers call kotlinx.coroutines internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.safedk.android.utils.Logger

import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed
import kotlinx.coroutines.internal.platformExceptionHandlers
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.UndispatchedMarker
import kotlin.time.DurationUnit

import lanmevia.mb32.LoginBridge
import lanmevia.mb32.MainPage
import lanmevia.mb32.MyApplication
import lanmevia.mb32.R
import lanmevia.mb32.model.PipSupport
import lanmevia.mb32.utils.MixerBoxUtils

/**
 * Holds no fields of its own; every member works on outside state such as preferences, stored
 * sysinfo, MyApplication flags and Facebook SDK singletons.
 */
object AppUtils {

  /** Requests sysinfo as SysInfoWorker does; onDone runs once the reply has been applied. */
  @JvmStatic
  fun getSysInfo(context: Context, onDone: Runnable) {
    val url = ApiClient.buildApiUrl("sysinfo")
    // The URL is recorded before the request is queued, so it is already set when any reply
    // arrives.
    SysInfoManager.sysInfoUrl = url
    // Unlike the SysInfoCallback overload, this one sends no "updateSysInfo" broadcast; the
    // wrapped callback only runs onDone.
    ApiClient.enqueueGetWithListener(url, ApiResponseCallback2(context, url, SysInfoCallback { onDone.run() }))
  }

  /**
   * index is a position in the menu, not an item id; callers pass MenuItemId ordinals, so the
   * menu's item order must match that enum's order.
   */
  @JvmStatic
  fun hideMenuItem(index: Int, menu: Menu) {
    val item = menu.getItem(index)
    if (item != null) item.setVisible(false)
  }

  @JvmStatic
  fun isFacebookLoggedIn(): Boolean {
    // Logged in means an active, unexpired current token that also holds at least one granted
    // permission; && short-circuits, so permissions are read only when a token is active.
    val currentAccessToken = AccessToken.getCurrentAccessToken()
    return AccessToken.isCurrentAccessTokenActive() && !
      currentAccessToken!!.permissions.isEmpty()
  }

  @JvmStatic
  fun startFacebookLogin(source: String, page: MainPage) {
    // The callback is registered on the page's own CallbackManager, so FacebookLoginResultCallback
    // gets the result only if the page forwards its activity results to that manager.
    val callbackManager = page.facebookCallbackManager
    val loginManager = LoginManager.getInstance()
    loginManager.registerCallback(callbackManager, FacebookLoginResultCallback(page, source))
    loginManager.logInWithReadPermissions(page, Arrays.asList("email"))
  }

  @JvmStatic
  fun logOutFacebook(page: MainPage) {
    // The loading dialog is shown first and is not dismissed anywhere in this method.
    DialogUtils.showPreparingDialog(
      page,
      page.getResources().getString(R.string.dialog_loading)
    )
    if (page.isPlaying()) {
      page.stopPlayback()
    }
    MixerBoxUtils.clearUserData(page)
    // The SDK logout runs only for a live session, but the current token is cleared either way, so
    // an expired token does not linger.
    if (AppUtils.isFacebookLoggedIn()) {
      LoginManager.getInstance().logOut()
    }
    AccessToken.setCurrentAccessToken(null)
    // These writes come after clearUserData, so the clear does not undo them.
    PreferenceCache.putString(page, "facebooktoken", "")
    PreferenceCache.putBoolean(page, "keyisfacebooklogin", false)

    // isLogIn travels in a Bundle here; signOut sets the same extra with putExtra, which ends up
    // in the same Intent extras.
    val intent = Intent()
    val bundle = Bundle().apply {
      putBoolean("isLogIn", true)
    }
    intent.putExtras(bundle)
    intent.setClass(page, LoginBridge::class.java)
    MixerBoxUtils.sendTraceEvent(page, "LogoutFacebook", null)
    AppUtils.startActivityLogged(page, intent)
    // Finishing after the start call leaves LoginBridge in front instead of this page.
    page.finish()
  }

  @JvmStatic
  fun requestOverlayPermission(flags: Int, context: Context) {
    // Below Android M overlay permission is granted at install time, so there is nothing to ask
    // for.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return
    }
    // A device matched by the sysinfo PiP block never gets the hint.
    if (AppUtils.isNativeOverlayBlocked()) {
      return
    }

    // Nothing is shown when permission is already held or the context can no longer show dialogs.
    if (AppUtils.hasOverlayPermission(context) ||
      !DialogUtils.isActivityValid(context)) return

    if (flags == 4) {
      Preconditions2.showDialog(context, DialogType.DIALOG_NO_OVERLAY_HINT, 4, null)
    } else {
      Preconditions2.showDialog(context, DialogType.DIALOG_NO_OVERLAY_HINT, flags, null)
    }
  }

  @JvmStatic
  fun reLoginFacebook(page: MainPage, manager: CallbackManager) {
    // Returns at once while the session is still valid; otherwise the stale token is dropped
    // before a fresh email-only login starts.
    if (AppUtils.isFacebookLoggedIn()) {
      return
    }
    AccessToken.setCurrentAccessToken(null)
    val loginManager = LoginManager.getInstance()
    // Unlike startFacebookLogin, this registers on the CallbackManager passed in, not on the
    // page's own.
    loginManager.registerCallback(manager, ProtoHelper(page, 26) as FacebookCallback<LoginResult>)
    loginManager.logInWithReadPermissions(page, Arrays.asList("email"))
    MixerBoxUtils.sendTraceEvent(page, "ReLoginFacebook", null)
  }

  /**
   * Saturates instead of wrapping: 3.0e9 gives Int.MAX_VALUE and -3.0e9 gives Int.MIN_VALUE.
   * Inside the range Math.round rounds half up, so 2.5 gives 3 and -2.5 gives -2. NaN throws.
   */
  @JvmStatic
  fun roundDoubleToInt(value: Double): Int {
    if (java.lang.Double.isNaN(value)) {
      throw java.lang.IllegalArgumentException("Cannot round NaN value.")
    } else if (value > 2147483647.0) {
      return Int.MAX_VALUE
    } else if (value < -2147483648.0) {
      return Int.MIN_VALUE
    } else {
      return Math.round(value).toInt()
    }
  }

  /**
   * context is cast to MainPage, so any other Context throws ClassCastException. In car mode the
   * car-mode, mailbox and search items are hidden. Otherwise reorder fragments swap search for the
   * done-reorder item, the search-result fragment hides champion and mailbox, and every other
   * fragment shows mailbox.
   */
  @JvmStatic
  fun updateMenuVisibility(context: Context, menu: Menu, fragmentType: FragmentType) {
    if ((context as MainPage).isCarMode) {
      AppUtils.hideMenuItem(MenuItemId.MENU_ID_CAR_MODE.ordinal, menu)
      AppUtils.hideMenuItem(MenuItemId.MENU_ID_MAILBOX.ordinal, menu)
      AppUtils.hideMenuItem(MenuItemId.MENU_ID_SEARCH.ordinal, menu)
    } else {
      AppUtils.hideMenuItem(MenuItemId.MENU_ID_CAR_MODE.ordinal, menu)
      // All five reorder fragment types get the same menu.
      if (fragmentType == FragmentType.FRAGMENT_REORDER
        || fragmentType == FragmentType.FRAGMENT_REORDER_PLAYLIST
        || fragmentType == FragmentType.FRAGMENT_REORDER_SUBSCRIPTION
        || fragmentType == FragmentType.FRAGMENT_REORDER_LIKED_EPISODES
        || fragmentType == FragmentType.FRAGMENT_REORDER_FOLLOWED_SHOWS) {
        AppUtils.hideMenuItem(MenuItemId.MENU_ID_SEARCH.ordinal, menu)
        val item = menu.getItem(MenuItemId.MENU_ID_DONE_REORDER.ordinal)
        if (item != null) item.setVisible(true)
      } else {
        val searchItem = menu.getItem(MenuItemId.MENU_ID_SEARCH.ordinal)
        if (searchItem != null) searchItem.setVisible(true)
        AppUtils.hideMenuItem(MenuItemId.MENU_ID_DONE_REORDER.ordinal, menu)
      }

      if (fragmentType == FragmentType.FRAGMENT_SEARCH_RESULT) {
        AppUtils.hideMenuItem(MenuItemId.MENU_ID_CHAMPION.ordinal, menu)
        AppUtils.hideMenuItem(MenuItemId.MENU_ID_CAR_MODE.ordinal, menu)
        AppUtils.hideMenuItem(MenuItemId.MENU_ID_MAILBOX.ordinal, menu)
        AppUtils.hideMenuItem(MenuItemId.MENU_ID_CAR_MODE.ordinal, menu)
      } else {
        val mailboxItem = menu.getItem(MenuItemId.MENU_ID_MAILBOX.ordinal)
        if (mailboxItem != null) mailboxItem.setVisible(true)
      }
    }
  }

  /**
   * Blocked only when sysinfo holds an enabled PiP block whose supportSdk is at least O (26), the
   * device runs supportSdk or newer, and deviceManufacturer contains "all" or this device's
   * lowercased manufacturer.
   */
  @JvmStatic
  fun isNativeOverlayBlocked(): Boolean {
    val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
    val pipSupport: PipSupport? = SysInfoManager.loadSysInfo().getPipSupport()
    if (pipSupport == null) return false
    // A supportSdk below O turns the block off outright, so it never applies before Android O.
    if (SysInfoManager.loadSysInfo().getPipSupport()!!.supportSdk < Build.VERSION_CODES.O) return false
    if (!SysInfoManager.loadSysInfo().getPipSupport()!!.enable) return false
    // Example: with supportSdk 28 and "all" in deviceManufacturer, a device on API 29 is blocked
    // and one on API 27 is not.
    if (SysInfoManager.loadSysInfo().getPipSupport()!!.deviceManufacturer.contains("all") &&
      Build.VERSION.SDK_INT >= SysInfoManager.loadSysInfo().getPipSupport()!!.supportSdk) {
      return true
    }
    // The match uses the lowercased Build.MANUFACTURER, so only lowercase entries in
    // deviceManufacturer can match it.
    return SysInfoManager.loadSysInfo().getPipSupport()!!.deviceManufacturer.contains(manufacturer) &&
      Build.VERSION.SDK_INT >= SysInfoManager.loadSysInfo().getPipSupport()!!.supportSdk
  }

  /**
   * Finds the nearest UndispatchedCoroutine above continuation in the caller-frame chain. When one
   * is found, it is handed context and oldValue through saveThreadContext and returned; otherwise
   * the result is null.
   */
  internal fun resumeCallerFrame(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): UndispatchedCoroutine<*>? {
    var result: UndispatchedCoroutine<*>? = null
    if (continuation !is CoroutineStackFrame) return null
    // Without the marker in context there is no undispatched frame to look for, and no thread
    // context is saved.
    if (context[UndispatchedMarker] == null) return null
    var frame: CoroutineStackFrame = continuation
    // The search starts at continuation's caller, so continuation itself is never returned; it stops at the first
    // UndispatchedCoroutine, at a DispatchedCoroutine, or when no caller frame is left.
    while (frame !is DispatchedCoroutine<*>) {
      frame = frame.callerFrame ?: break
      if (frame is UndispatchedCoroutine<*>) {
        result = frame
        break
      }
    }
    // Saving happens only for a found frame; nothing is saved when the walk ends at a
    // DispatchedCoroutine or at the top of the chain.
    result?.saveThreadContext(context, oldValue)
    return result
  }

  @JvmStatic
  fun isOverlayDisabled(context: Context): Boolean {
    // && binds tighter than ||, so a context that can no longer show dialogs means disabled on
    // every SDK level.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !MyApplication.overlayEnabled ||
      !DialogUtils.isActivityValid(context)
  }

  /**
   * Runs action once, with collector as receiver and cause as argument; an error it throws carries
   * cause as suppressed and is rethrown unchanged.
   */
  suspend fun <T> invokeWithRetry(
    collector: FlowCollector<T>,
    action: suspend FlowCollector<T>.(Throwable?) -> Unit,
    cause: Throwable?
  ) {
    try {
      action(collector, cause)
    } catch (e: Throwable) {
      // cause is not added to itself: addSuppressed throws IllegalArgumentException for a
      // self-reference, which would hide the real error when the block rethrows cause.
      if (cause != null && cause !== e) {
        e.addSuppressed(cause)
      }
      throw e
    }
  }

  /**
   * A null e cancels with the channel's default cause. A CancellationException is passed on as it
   * is. Any other error is wrapped in a new CancellationException whose cause is e, so the
   * original failure stays reachable.
   */
  fun cancelChannel(channel: ReceiveChannel<*>, e: Throwable?) {
    val cause = if (e == null) null
    else e as? CancellationException ?: CancellationException(
      "Channel was consumed, consumer had failed"
    ).apply {
      initCause(e)
    }
    channel.cancel(cause)
  }

  /**
   * Acts only below Android M. It returns false on M and up, when overlays are already enabled,
   * when the context can't show dialogs, or on a blocked device; otherwise it shows
   * DIALOG_NO_OVERLAY with flags 4 and returns true.
   */
  @JvmStatic
  fun showOverlayHint(context: Context): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || MyApplication.overlayEnabled || !DialogUtils.isActivityValid(context)
      || AppUtils.isNativeOverlayBlocked()) return false
    Preconditions2.showDialog(context, DialogType.DIALOG_NO_OVERLAY, 4, null)
    return true
  }

  /**
   * Keeps fractions that TimeUnit alone would drop: 1.5 seconds to milliseconds gives 1500.0, 1500
   * ms to seconds gives 1.5, and equal units give factor 1, leaving value unchanged.
   */
  fun convertTimeUnit(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
    val sourceUnitCopy = sourceUnit
    val targetUnitCopy = targetUnit
    // TimeUnit.convert truncates: from seconds to milliseconds this is 1000 and value is
    // multiplied; from milliseconds to seconds it is 0, so value is divided by the reverse factor,
    // 1000.
    val convert = targetUnitCopy.timeUnit.convert(1L, sourceUnitCopy.timeUnit)
    return if (convert > 0) value * convert.toDouble() else value / sourceUnitCopy.timeUnit.convert(
      1L,
      targetUnitCopy.timeUnit
    ).toDouble()
  }

  /**
   * The result is always to - from bytes long and zero-padded past the end of bs: from = 4,
   * to = 10 and an 8-byte bs copy 4 bytes and leave 2 zeros. A negative length throws.
   */
  @JvmStatic
  fun copyByteRange(from: Int, to: Int, bs: ByteArray): ByteArray {
    val length = to - from
    if (length >= 0) {
      val resultLength = length
      val resultStart = 0
      val result = ByteArray(resultLength)
      // min keeps the copy inside bs; when from is past bs.size the count goes negative and
      // arraycopy throws.
      System.arraycopy(bs, from, result, resultStart, Math.min(bs.size - from, resultLength))
      return result
    }
    // The message shows both bounds, e.g. "7 > 3" for from 7 and to 3.
    val sb = StringBuffer().append(from).append(" > ").append(to)
    throw IllegalArgumentException(sb.toString())
  }

  /**
   * Equal values pass; only toIndex greater than size throws.
   */
  fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
      throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
  }

  /**
   * Checks in order: held permission means yes; a blocked device, or a manufacturer matching the
   * hard-coded exclusion, means no. Otherwise it tries to attach a 0x0, unfocusable, untouchable,
   * transparent view and reports whether that succeeded.
   */
  @JvmStatic
  fun canAddOverlayView(context: Context): Boolean {
    if (AppUtils.hasOverlayPermission(context)) return true
    if (AppUtils.isNativeOverlayBlocked()) return false

    val manufacturer = Build.MANUFACTURER
    val lowerCaseManufacturer = manufacturer.lowercase(Locale.getDefault())
    val isOppo = lowerCaseManufacturer.contains("oppo")
    if (isOppo) return false

    // Probe by briefly attaching an empty overlay view
    try {
      val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        ?: return false

      val testLayout = View(context)
      val width = 0
      val height = 0
      // From O, apps may only use TYPE_APPLICATION_OVERLAY for such windows; older releases take
      // TYPE_SYSTEM_ALERT.
      val windowType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
      val windowFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
      val pixelFormat = PixelFormat.TRANSPARENT
      val params = WindowManager.LayoutParams(
        width,
        height,
        windowType,
        windowFlags,
        pixelFormat
      )
      testLayout.layoutParams = params
      windowManager.addView(testLayout, params)
      // The view is removed right after it is added, so the probe leaves nothing on screen; any
      // exception from adding it counts as no.
      windowManager.removeView(testLayout)
      return true
    } catch (e: Exception) {
      return false
    }
  }

  /**
   * Parses the text from index 36 up to the first underscore; non-numeric text yields -1. A name
   * that is too short, or whose first underscore comes before index 36, throws from substring
   * instead.
   */
  fun parseTimestampFromFileName(file: File): Long {
    val name = file.name
    val startIndex: Int = 14 + 22
    val name2: String = file.name
    val endIndex: Int = name2.indexOf("_")
    return name.substring(startIndex, endIndex).toLongOrNull() ?: -1L
  }

  // Overlay window type: a sub-window type when overlays are off
  @JvmStatic
  fun getOverlayWindowType(): Int {
    // TYPE_APPLICATION_PANEL is a sub-window type and needs a parent window token, so with
    // overlays off the view can only be attached over an activity window.
    if (!MyApplication.overlayEnabled) return WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    else return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
  }

  /**
   * Same choice as getOverlayWindowType, except that below O it returns TYPE_SYSTEM_ERROR instead
   * of TYPE_SYSTEM_ALERT.
   */
  @JvmStatic
  fun getOverlayWindowTypeFallback(): Int {
    if (!MyApplication.overlayEnabled) {
      return WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    } else {
      return WindowManager.LayoutParams.TYPE_SYSTEM_ERROR
    }
  }

  /**
   * Offers e to each platform handler in turn; a handler that throws
   * ExceptionSuccessfullyProcessed ends the work. A handler failing with any other error is
   * reported to the thread's uncaught handler, as e itself or as a wrapper carrying e as
   * suppressed, and the loop goes on. If no handler claims it, e gets the context attached and
   * goes to the current thread's uncaught handler.
   */
  @Suppress("UNCHECKED_CAST")
  fun handleCoroutineException(context: CoroutineContext, e: Throwable) {
    for (handler in platformExceptionHandlers) {
      try {
        handler.handleException(context, e)
      } catch (ignored: ExceptionSuccessfullyProcessed) {
        return
      } catch (thrown: Throwable) {
        val reportExceptionThrown = if (e === thrown) {
          e
        } else {
          RuntimeException(
            "Exception while trying to handle coroutine exception",
            thrown
          ).apply {
            addSuppressed(e)
          }
        }
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler.uncaughtException(thread, reportExceptionThrown)
      }
    }
    // A failure to attach the diagnostic is swallowed, so e still reaches the uncaught handler.
    try {
      e.addSuppressed(DiagnosticCoroutineContextException(context))
    } catch (ignored: Throwable) {
    }
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(thread, e)
  }

  /**
   * A blocked device reports false whatever was granted. From M the answer comes from
   * Settings.canDrawOverlays; below M it depends on whether SYSTEM_ALERT_WINDOW is granted to this
   * process or its caller.
   */
  @JvmStatic
  fun hasOverlayPermission(context: Context): Boolean {
    if (AppUtils.isNativeOverlayBlocked()) return false
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return Settings.canDrawOverlays(context)
    if (context.checkCallingOrSelfPermission(Manifest.permission.SYSTEM_ALERT_WINDOW)
      == android.content.pm.PackageManager.PERMISSION_GRANTED
    ) {
      return true
    }
    return false
  }

  /**
   * Combines per-array hashes as result * 257 + hash: arrays hashing to 3 and 5 give (0 * 257 + 3)
   * * 257 + 5 = 776. Int overflow wraps.
   */
  @JvmStatic
  fun hashShortArrays(ss: Array<ShortArray>): Int {
    var result = 0
    for (i in ss.indices) {
      result = result * 257 + hashShorts(ss[i])
    }
    return result
  }

  @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
  fun subscribeWithFlags(job: Job, onCancelling: Boolean, handler: CompletionHandler, mask: Int): DisposableHandle {
    // Bit 0 of mask forces the first flag to false and bit 1 sets the second to true: mask = 3
    // gives (false, true).
    val onCancellingFlag = if ((mask and 1) != 0) false else onCancelling
    val invokeImmediately = (mask and 2) != 0
    return job.invokeOnCompletion(onCancellingFlag, invokeImmediately, handler)
  }

  /**
   * Throws IllegalArgumentException, whereas the standard library checkNotNull throws
   * IllegalStateException.
   */
  @JvmStatic
  fun checkNotNull(value: Any?, message: String) {
    value ?: throw IllegalArgumentException(message)
  }

  /**
   * Math.round(Float) already saturates to the Int range; this only rejects NaN, which Math.round
   * would turn into 0.
   */
  @JvmStatic
  fun roundFloatToInt(f: Float): Int {
    if (java.lang.Float.isNaN(f)) {
      throw java.lang.IllegalArgumentException("Cannot round NaN value.")
    } else {
      return Math.round(f)
    }
  }

  /**
   * Saturates to the Long range through Math.round; NaN throws instead of rounding to 0.
   */
  fun roundDoubleToLong(d: Double): Long {
    if (java.lang.Double.isNaN(d)) {
      throw java.lang.IllegalArgumentException("Cannot round NaN value.")
    } else {
      return Math.round(d)
    }
  }

  /**
   * Int.MIN_VALUE stands for "no value" and maps to null; every other Int comes back boxed.
   */
  fun toNullableInteger(i: Int): Int? {
    return if (i == Int.MIN_VALUE) null else Integer.valueOf(i)
  }

  @JvmStatic
  fun cloneBytes(bs: ByteArray?): ByteArray? {
    return if (bs == null) {
      null
    } else bs.clone()
  }

  /**
   * A null bs2 still yields a copy, never bs itself, so callers own the result. For 3 and 2 bytes
   * the result has 5 bytes, with bs first.
   */
  fun concatBytes(bs: ByteArray, bs2: ByteArray?): ByteArray? {
    return if (bs2 == null) {
      cloneBytes(bs)
    } else {
      val bytes = ByteArray(bs.size + bs2.size)
      System.arraycopy(bs, 0, bytes, 0, bs.size)
      System.arraycopy(bs2, 0, bytes, bs.size, bs2.size)
      bytes
    }
  }

  /**
   * The same reference, including two nulls, is equal; a null first with a non-null second is not.
   * Otherwise first's equals decides, so an asymmetric equals makes argument order matter.
   */
  @JvmStatic
  fun equalsNullable(first: Any?, second: Any?): Boolean {
    return if (first === second) {
      true
    } else {
      if (first == null) {
        false
      } else {
        first.equals(second)
      }
    }
  }

  fun signum(i: Int): Int {
    return if (i < 0)
      -1
    else (if (i > 0) 1 else 0)
  }

  /**
   * The log line is written before the null check, so a null intent is logged but starts nothing.
   * From a non-activity context the platform needs FLAG_ACTIVITY_NEW_TASK on the intent.
   */
  fun startActivityLogged(context: Context, intent: Intent?) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
    if (intent == null) return
    context.startActivity(intent)
  }

  // Walks the array from the end, mixing each element into the hash
  @JvmStatic
  fun hashBytes(bs: ByteArray?): Int {
    if (bs == null) {
      return 0
    }
    var length = bs.size
    // Seeding with size + 1 keeps empty and null apart: empty gives 1, null gives 0. For {2}: 2 *
    // 257 xor 2 = 514 xor 2 = 512. Bytes are sign-extended, so -1 flips every bit.
    var result = length + 1
    while (--length >= 0) {
      result = result * 257 xor bs[length].toInt()
    }
    return result
  }

  /**
   * Same scheme as hashBytes over whole ints: for {1}, seed 2, 2 * 257 xor 1 = 515.
   */
  @JvmStatic
  fun hashInts(iss: IntArray?): Int {
    if (iss == null) return 0

    var length = iss.size
    var result = length + 1
    while (--length >= 0) {
      result = result * 257 xor iss[length]
    }
    return result
  }

  /**
   * Same scheme, but only each short's low byte enters the hash (and 0xff), so 0x0101 contributes
   * 1.
   */
  @JvmStatic
  fun hashShorts(ss: ShortArray?): Int {
    if (ss == null) {
      return 0
    }
    var length = ss.size
    var result = length + 1
    while (--length >= 0) {
      result = result * 257 xor (ss[length].toInt() and 0xff)
    }
    return result
  }

  /** Users who came over from the older app are flagged at login ("isupgradeuser"). */
  @JvmStatic
  fun isUpgradeUser(context: Context): Boolean = PreferenceCache.getBoolean(context, "isupgradeuser", false)

  /** A header button that can be used: themed like the other header buttons, its icon opaque. */
  @JvmStatic
  fun enableHeaderButton(context: Context, tv: android.widget.TextView, icon: ThemeIcon, resId: Int,
                         iv: android.widget.ImageView, layout: android.widget.RelativeLayout) {
    lanmevia.mb32.utils.MixerBoxUtils.applyHeaderTheme(context, tv, icon, resId, iv, layout)
    // Full alpha undoes the 0.4 fade set by disableHeaderButton; both share the same theming call.
    iv.alpha = 1f
  }

  /** A header button that can't be used now: themed the same, its icon faded. */
  @JvmStatic
  fun disableHeaderButton(context: Context, tv: android.widget.TextView, icon: ThemeIcon, resId: Int,
                          iv: android.widget.ImageView, layout: android.widget.RelativeLayout) {
    lanmevia.mb32.utils.MixerBoxUtils.applyHeaderTheme(context, tv, icon, resId, iv, layout)
    iv.alpha = 0.4f
  }

  /**
   * Requests the remote config (sysinfo) for SysInfoWorker and the sysinfo services; once the reply is applied or
   * has failed, a running main page is told ("updateSysInfo", MainPageReceiver), then onDone runs.
   */
  @JvmStatic
  fun getSysInfo(context: Context, onDone: SysInfoCallback) {
    val url = ApiClient.buildApiUrl("sysinfo")
    SysInfoManager.sysInfoUrl = url
    ApiClient.enqueueGetWithListener(url, ApiResponseCallback2(context, url, SysInfoCallback {
      // setPackage limits the broadcast to this app's own receivers.
      context.sendBroadcast(Intent("updateSysInfo").setPackage(context.packageName))
      onDone.run()
    }))
  }

  /** The user holds an MB ID login (its token is stored). */
  @JvmStatic
  fun hasMbId(): Boolean = PreferenceCache.getStringOrDefault(MyApplication.instance, "mbidtoken", "").isNotEmpty()

  /** The floating window player can be used: overlays are on and their permission is held. */
  @JvmStatic
  fun isWindowPlayerEnabled(context: Context): Boolean = MyApplication.overlayEnabled && hasOverlayPermission(context)

  /** Ends the session after the user data was cleared: back to LoginBridge to log in again. */
  @JvmStatic
  fun signOut(entry: String?, page: MainPage) {
    // Only navigation happens here; no token, preference or playback is touched, so callers must
    // clear state first.
    val intent = Intent(page, LoginBridge::class.java)
    intent.putExtra("isLogIn", true)
    AppUtils.startActivityLogged(page, intent)
    page.finish()
  }
}
