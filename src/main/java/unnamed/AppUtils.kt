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
import com.facebook.login.LoginManager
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

import lanmevia.mb32.LoginBridge
import lanmevia.mb32.MainPage
import lanmevia.mb32.MyApplication
import lanmevia.mb32.R
import lanmevia.mb32.model.PipSupport
import lanmevia.mb32.utils.LogUtils

object AppUtils {

  @JvmField
  val switchAction = SwitchAction(1)

  @JvmField
  val switchArgAction = SwitchArgAction(20, null)

  @JvmField
  val switchHandler = SwitchHandler(21)

  @JvmField
  val switchCallback = SwitchCallback(22)

  @JvmField
  val switchTask = SwitchTask(24)

  @JvmStatic
  fun hideMenuItem(i: Int, menu: Menu) {
    val item = menu.getItem(i)
    if (item != null) item.setVisible(false)
  }

  @JvmStatic
  fun isFacebookLoggedIn(): Boolean {
    val currentAccessToken = AccessToken.getCurrentAccessToken()
    // Short-circuiting means the token is dereferenced only when it is active.
    return AccessToken.isCurrentAccessTokenActive() && !
      currentAccessToken!!.permissions.isEmpty()
  }

  /**
   * Throws when the bundle is null or carries no API key; every other option keeps its default
   * when absent.
   */
  @JvmStatic
  fun buildBugsnagConfig(bundle: Bundle?): BitmapPool {
    val cb = BitmapPool(
      bundle?.getString("com.bugsnag.android.API_KEY") ?:
      throw IllegalArgumentException("No Bugsnag API key set")
    )

    // If unspecified, fall back to default value
    if (bundle != null) {
      with(cb.impl as ReporterConfig) {
        autoTrackSessions = bundle.getBoolean("com.bugsnag.android.AUTO_TRACK_SESSIONS",
          autoTrackSessions)
        autoDetectErrors = bundle.getBoolean("com.bugsnag.android.AUTO_DETECT_ERRORS",
          autoDetectErrors)
        persistUser = bundle.getBoolean("com.bugsnag.android.PERSIST_USER", persistUser)

        bundle.getString("com.bugsnag.android.SEND_THREADS")?.let {
          // An unknown name falls back to ALWAYS rather than keeping the previous value.
          sendThreads = ReleaseStage.values().find { rs -> rs.name == it }
            ?: ReleaseStage.ALWAYS
        }

        // Configure endpoints
        if (bundle.containsKey("com.bugsnag.android.ENDPOINT_NOTIFY")) {
          // Endpoints change only when the notify key is present; a sessions key on its own is
          // ignored.
          endpoints = NotifySettings(
            bundle.getString("com.bugsnag.android.ENDPOINT_NOTIFY", endpoints.notifyEndpoint),
            bundle.getString("com.bugsnag.android.ENDPOINT_SESSIONS", endpoints.sessionEndpoint))
        }
        releaseStage = bundle.getString("com.bugsnag.android.RELEASE_STAGE", releaseStage)
        appVersion = bundle.getString("com.bugsnag.android.APP_VERSION", appVersion)
        appType = bundle.getString("com.bugsnag.android.APP_TYPE", appType)
        // Guarded by containsKey because getInt would otherwise supply 0.
        if (bundle.containsKey("com.bugsnag.android.VERSION_CODE")) {
          versionCode = bundle.getInt("com.bugsnag.android.VERSION_CODE")
        }
        if (bundle.containsKey("com.bugsnag.android.ENABLED_RELEASE_STAGES")) {
          enabledReleaseStages = getStringSetExtra(
            bundle, "com.bugsnag.android.ENABLED_RELEASE_STAGES", enabledReleaseStages
          )
        }
        val empty = emptySet<String>()
        val classes = getStringSetExtra(bundle, "com.bugsnag.android.DISCARD_CLASSES", discardClasses)
          ?: empty
        // A set containing null is rejected with a warning, and the earlier value stays in place.
        if (CollectionChecks.containsNull(classes)) {
          cb.warnNullValue("discardClasses")
        } else {
          discardClasses = classes
        }
        val pkgs = getStringSetExtra(bundle, "com.bugsnag.android.PROJECT_PACKAGES", empty)
          ?: empty
        if (CollectionChecks.containsNull(pkgs)) {
          cb.warnNullValue("projectPackages")
        } else {
          projectPackages = pkgs
        }
        val keys = getStringSetExtra(bundle, "com.bugsnag.android.REDACTED_KEYS",
          metaData.store.redactor.redactedKeys) ?: empty
        if (CollectionChecks.containsNull(keys)) {
          cb.warnNullValue("redactedKeys")
        } else {
          metaData.store.redactor.redactedKeys = keys
        }
        val maxBreadcrumbs = bundle.getInt("com.bugsnag.android.MAX_BREADCRUMBS", this.maxBreadcrumbs)
        // Bounds are inclusive: 0 and 500 are accepted, and anything else keeps the current value.
        if (maxBreadcrumbs >= 0 && maxBreadcrumbs <= 500) {
          this.maxBreadcrumbs = maxBreadcrumbs
        } else {
          cb.logger().warn("Invalid configuration value detected. Option " +
            "maxBreadcrumbs should be an integer between 0-500. " +
            "Supplied value is $maxBreadcrumbs")
        }

        val maxPersistedEvents = bundle.getInt(
          "com.bugsnag.android.MAX_PERSISTED_EVENTS",
          this.maxPersistedEvents
        )
        // Zero is accepted here, as it is for the other two limits below.
        if (maxPersistedEvents >= 0) {
          this.maxPersistedEvents = maxPersistedEvents
        } else {
          cb.logger().warn("Invalid configuration value detected. Option " +
            "maxPersistedEvents should be a positive integer." +
            "Supplied value is $maxPersistedEvents")
        }

        val maxPersistedSessions = bundle.getInt(
          "com.bugsnag.android.MAX_PERSISTED_SESSIONS",
          this.maxPersistedSessions
        )
        if (maxPersistedSessions >= 0) {
          this.maxPersistedSessions = maxPersistedSessions
        } else {
          cb.logger().warn("Invalid configuration value detected. Option " +
            "maxPersistedSessions should be a positive integer." +
            "Supplied value is $maxPersistedSessions")
        }

        val maxReportedThreads = bundle.getInt(
          "com.bugsnag.android.MAX_REPORTED_THREADS",
          this.maxReportedThreads
        )
        if (maxReportedThreads >= 0) {
          this.maxReportedThreads = maxReportedThreads
        } else {
          cb.logger().warn("Invalid configuration value detected. Option " +
            "maxReportedThreads should be a positive integer." +
            "Supplied value is $maxReportedThreads")
        }

        // Configure launch duration
        cb.applyLaunchDurationMillis(bundle.getInt(
          "com.bugsnag.android.LAUNCH_CRASH_THRESHOLD_MS", launchDurationMillis.toInt()))
        // Both launch keys go through the same call, and LAUNCH_DURATION_MILLIS is applied last.
        cb.applyLaunchDurationMillis(bundle.getInt(
          "com.bugsnag.android.LAUNCH_DURATION_MILLIS", launchDurationMillis.toInt()))

        // Configure launch crash behaviour
        sendLaunchCrashesSynchronously = bundle.getBoolean(
          "com.bugsnag.android.SEND_LAUNCH_CRASHES_SYNCHRONOUSLY",
          sendLaunchCrashesSynchronously
        )
        attemptDeliveryOnCrash = bundle.getBoolean(
          "com.bugsnag.android.ATTEMPT_DELIVERY_ON_CRASH",
          attemptDeliveryOnCrash
        )
      }
    }

    return cb
  }

  @JvmStatic
  fun startFacebookLogin(s: String, page: MainPage) {
    val callbackManager = page.facebookCallbackManager
    val loginManager = LoginManager.getInstance()
    loginManager.registerCallback(callbackManager, FacebookLoginCallback(page, s, 16))
    loginManager.logInWithReadPermissions(page, Arrays.asList("email"))
  }

  @JvmStatic
  fun logOutFacebook(page: MainPage) {
    LogUtils.showLoading(
      page,
      page.getResources().getString(R.string.dialog_loading),
      1
    )
    if (page.isPlaying()) {
      page.stopPlayback()
    }
    UserPrefs.clear(page);
    if (AppUtils.isFacebookLoggedIn()) {
      LoginManager.getInstance().logOut()
    }
    AccessToken.setCurrentAccessToken(null)
    // These writes come after UserPrefs.clear, so the clear does not undo them.
    UserPrefs.putString(page, "facebooktoken", "")
    UserPrefs.putBoolean(page, "keyisfacebooklogin", false)

    val intent = Intent()
    val bundle = Bundle().apply {
      putBoolean("isLogIn", true)
    }
    intent.putExtras(bundle)
    intent.setClass(page, LoginBridge::class.java)
    LogUtils.logEvent(page, "LogoutFacebook", null)
    AppUtils.startActivityLogged(page, intent)
    // The page finishes only after LoginBridge has been started with isLogIn set.
    page.finish()
  }

  fun resolveCoroutineContext(df: CoroutineScope, te: CoroutineContext): CoroutineContext {
    val coroutineContext = AppUtils.mergeCoroutineContexts(df.coroutineContext, te, true)
    val dispatcher = Dispatchers.Default
    // Dispatchers.Default is added only when the merged context has no interceptor of its own, and
    // not to a context that is already Default.
    return if (coroutineContext !== dispatcher && coroutineContext[ContinuationInterceptor] == null)
      coroutineContext + dispatcher else coroutineContext
  }

  @JvmStatic
  fun requestOverlayPermission(i: Int, context: Context) {
    if (Build.VERSION.SDK_INT < 23) {
      return
    }
    if (AppUtils.isNativeOverlayBlocked()) {
      return
    }

    // Nothing is shown when permission is already held or DialogGate refuses.
    if (AppUtils.hasOverlayPermission(context) ||
      !DialogGate.canShow(context)) return

    if (i == 4) {
      DialogUtils.showDialog(
        context,
        DialogFactory(DialogType.DIALOG_NO_OVERLAY_HINT, 4, null)
      )
    } else {
      DialogUtils.showDialogOfType(context, DialogType.DIALOG_NO_OVERLAY_HINT, i, null)
    }
  }

  @JvmStatic
  fun reLoginFacebook(page: MainPage, manager: CallbackManager) {
    if (AppUtils.isFacebookLoggedIn()) {
      return
    }
    // The stale token is cleared so the login request below starts without it.
    AccessToken.setCurrentAccessToken(null)
    val loginManager = LoginManager.getInstance()
    loginManager.registerCallback(manager, FacebookReLoginCallback(page, 26))
    loginManager.logInWithReadPermissions(page, Arrays.asList("email"))
    LogUtils.logEvent(page, "ReLoginFacebook", null)
  }

  // Validates an ICU data header and returns its data version bytes
  @JvmStatic
  fun readIcuHeader(stream: InputStream, bs: ByteArray, zr: StreamSource?): ByteArray {
    val dataStream = DataInputStream(stream)
    val readChar = dataStream.readChar()
    val readByte: Byte = dataStream.readByte()
    val readByte2: Byte = dataStream.readByte()
    // The two bytes after the header size must match this fixed pair, or the stream is not treated
    // as ICU data.
    if (readByte != 218.toByte() || readByte2 != 39.toByte()) {
      throw IOException("ICU data file error: Not an ICU data file")
    }

    val charset: Char = dataStream.readChar()
    val inCharset: Char = dataStream.readChar()
    val inSize: Byte = dataStream.readByte()
    val inCShortSize: Byte = dataStream.readByte()
    val inCLongSize: Byte = dataStream.readByte()
    val inIsBigEndian: Byte = dataStream.readByte()
    val dataFormatID = ByteArray(4)
    dataStream.readFully(dataFormatID)
    val dataFormatVersion = ByteArray(4)
    dataStream.readFully(dataFormatVersion)
    val unicodeVersion = ByteArray(4)
    dataStream.readFully(unicodeVersion)
    if (readChar < '\u0018') {
      throw IOException("Internal Error: Header size error")
    }

    // The fixed fields read above take exactly 24 bytes (2+1+1+2+2+1+1+1+1+4+4+4), so this skips
    // only the header bytes past them; a size below 24 was rejected just before.
    dataStream.skipBytes(readChar.code - 24)
    // Every layout byte must match, the format ID must equal bs byte for byte (so bs must be 4
    // bytes long), and zr, when given, may reject the format version.
    if (inSize != 1.toByte() || inCShortSize != 0.toByte() || inCLongSize != 2.toByte() ||
      !Arrays.equals(bs, dataFormatID) ||
      (zr != null && !zr.isAcceptable(dataFormatVersion))
    ) {
      throw IOException(
        "ICU data file error: Header authentication failed, " +
          "please check if you have a valid ICU data file"
      )
    }
    return unicodeVersion
  }

  fun readIcuData(stream: BufferedInputStream, bs: ByteArray, zr: StreamSource?): CollationData {
    val readIcuHeader = AppUtils.readIcuHeader(stream, bs, zr)
    // The four returned bytes are passed on in stream order.
    return CollationData.of(readIcuHeader[0], readIcuHeader[1], readIcuHeader[2], readIcuHeader[3])
  }

  /**
   * Out-of-range values clamp: 3.0e9 gives Int.MAX_VALUE. In range, Math.round rounds half up: 2.5
   * gives 3 and -2.5 gives -2.
   */
  @JvmStatic
  fun roundDoubleToInt(d: Double): Int {
    if (java.lang.Double.isNaN(d)) {
      throw java.lang.IllegalArgumentException("Cannot round NaN value.")
    } else if (d > 2147483647.0) {
      return Int.MAX_VALUE
    } else if (d < -2147483648.0) {
      return Int.MIN_VALUE
    } else {
      return Math.round(d).toInt()
    }
  }

  /**
   * context must be a MainPage. Items are looked up by enum ordinal, so the menu order must follow
   * the ViewUtils order; the null checks do not guard against an index out of range.
   */
  @JvmStatic
  fun updateMenuVisibility(context: Context, menu: Menu, tv: FragmentType) {
    if ((context as MainPage).isCarMode) {
      AppUtils.hideMenuItem(ViewUtils.MENU_ID_CAR_MODE.ordinal, menu)
      AppUtils.hideMenuItem(ViewUtils.MENU_ID_MAILBOX.ordinal, menu)
      AppUtils.hideMenuItem(ViewUtils.MENU_ID_SEARCH.ordinal, menu)
    } else {
      AppUtils.hideMenuItem(ViewUtils.MENU_ID_CAR_MODE.ordinal, menu)
      if (tv == FragmentType.FRAGMENT_REORDER
        || tv == FragmentType.FRAGMENT_REORDER_PLAYLIST
        || tv == FragmentType.FRAGMENT_REORDER_SUBSCRIPTION
        || tv == FragmentType.FRAGMENT_REORDER_LIKED_EPISODES
        || tv == FragmentType.FRAGMENT_REORDER_FOLLOWED_SHOWS) {
        AppUtils.hideMenuItem(ViewUtils.MENU_ID_SEARCH.ordinal, menu)
        val item = menu.getItem(ViewUtils.MENU_ID_DONE_REORDER.ordinal)
        if (item != null) item.setVisible(true)
      } else {
        val item1 = menu.getItem(ViewUtils.MENU_ID_SEARCH.ordinal)
        if (item1 != null) item1.setVisible(true)
        AppUtils.hideMenuItem(ViewUtils.MENU_ID_DONE_REORDER.ordinal, menu)
      }

      if (tv == FragmentType.FRAGMENT_SEARCH_RESULT) {
        AppUtils.hideMenuItem(ViewUtils.MENU_ID_CHAMPION.ordinal, menu)
        AppUtils.hideMenuItem(ViewUtils.MENU_ID_CAR_MODE.ordinal, menu)
        AppUtils.hideMenuItem(ViewUtils.MENU_ID_MAILBOX.ordinal, menu)
        AppUtils.hideMenuItem(ViewUtils.MENU_ID_CAR_MODE.ordinal, menu)
      } else {
        val item2 = menu.getItem(ViewUtils.MENU_ID_MAILBOX.ordinal)
        if (item2 != null) item2.setVisible(true)
      }
    }
  }

  @JvmStatic
  fun isNativeOverlayBlocked(): Boolean {
    val lowerCase = Build.MANUFACTURER.lowercase(Locale.getDefault())
    val pipSupport: PipSupport? = SysInfoManager.loadSysInfo().getPipSupport()
    if (pipSupport == null) return false
    if (SysInfoManager.loadSysInfo().getPipSupport()!!.supportSdk < 26) return false
    if (!SysInfoManager.loadSysInfo().getPipSupport()!!.enable) return false
    // Blocked only when a config exists and is enabled, its supportSdk is at least 26, the device
    // SDK reaches that level, and the manufacturer list names "all" or this device.
    if (SysInfoManager.loadSysInfo().getPipSupport()!!.deviceManufacturer.contains("all") &&
      Build.VERSION.SDK_INT >= SysInfoManager.loadSysInfo().getPipSupport()!!.supportSdk) {
      return true
    }
    return SysInfoManager.loadSysInfo().getPipSupport()!!.deviceManufacturer.contains(lowerCase) &&
      Build.VERSION.SDK_INT >= SysInfoManager.loadSysInfo().getPipSupport()!!.supportSdk
  }

  fun resumeCallerFrame(ge: Continuation<*>, te: CoroutineContext, o2: Any?): UndispatchedCoroutine? {
    var result: UndispatchedCoroutine? = null
    if (ge !is CoroutineStackFrame) return null
    // Without the marker in te there is no undispatched frame to look for, and no thread context
    // is saved.
    if (te[UndispatchedMarker.key] == null) return null
    var frame: CoroutineStackFrame = ge
    // The search starts at ge's caller, so ge itself is never returned; it stops at the first
    // UndispatchedCoroutine, at a DispatchedCoroutine, or when no caller frame is left.
    while (frame !is DispatchedCoroutine) {
      frame = frame.callerFrame ?: break
      if (frame is UndispatchedCoroutine) {
        result = frame
        break
      }
    }
    result?.saveThreadContext(te, o2)
    return result
  }

  @JvmStatic
  fun isOverlayDisabled(context: Context): Boolean {
    // && binds tighter than ||, so a closed DialogGate means disabled on every SDK level.
    return Build.VERSION.SDK_INT >= 23 && !MyApplication.overlayEnabled ||
      !DialogGate.canShow(context)
  }

  suspend fun <T> invokeWithRetry(
    us: FlowCollector<T>,
    tj: suspend FlowCollector<T>.(Throwable?) -> Unit,
    b: Throwable?
  ) {
    try {
      tj(us, b)
    } catch (e: Throwable) {
      // b is not added to itself: addSuppressed throws IllegalArgumentException for a
      // self-reference, which would hide the real error when the block rethrows b.
      if (b != null && b !== e) {
        e.addSuppressed(b)
      }
      throw e
    }
  }

  fun cancelChannel(lx: ReceiveChannel<*>, e: Throwable?) {
    // A null cause cancels with no cause, a CancellationException is passed as is, and any other
    // error is wrapped with the original as its cause.
    val cause = if (e == null) null
    else e as? CancellationException ?: CancellationException(
      "Channel was consumed, consumer had failed"
    ).apply {
      initCause(e)
    }
    lx.cancel(cause)
  }

  fun setupActionBar(context: Context) {
    // Throws when context is not an AppCompatActivity or it has no support action bar.
    val supportActionBar = (context as AppCompatActivity).supportActionBar
    if (context is MainPage) {
      context.toolbar.visibility = View.VISIBLE
    }
    supportActionBar!!.v()
    supportActionBar.x(R.drawable.playerfullscreen_menu_back_32dp_v1)
    supportActionBar.t(true)
    supportActionBar.u()
  }

  @JvmStatic
  fun showOverlayHint(context: Context): Boolean {
    // The hint is shown only below API 23, and true means the dialog was shown.
    if (Build.VERSION.SDK_INT >= 23 || MyApplication.overlayEnabled || !DialogGate.canShow(context)
      || AppUtils.isNativeOverlayBlocked()) return false
    DialogUtils.showDialog(context, DialogFactory(DialogType.DIALOG_NO_OVERLAY, 4, null))
    return true
  }

  /**
   * Scales are i3/i and i4/i2: 100x50 into 200x200 gives 2.0 and 4.0, so FILL returns 4.0 and FIT
   * returns 2.0. A zero i or i2 yields Infinity or NaN.
   */
  fun computeScale(i: Int, i2: Int, i3: Int, i4: Int, z: ImageFit): Double {
    val l = i3.toDouble() / i.toDouble()
    val d = i4.toDouble() / i2.toDouble()
    when (z) {
      ImageFit.FILL -> {
        return Math.max(l, d)
      }
      ImageFit.FIT -> {
        return Math.min(l, d)
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }

  fun convertTimeUnit(d: Double, ky: Units, targetUnit: Units): Double {
    val k2 = ky
    val targetUnit2 = targetUnit
    // TimeUnit.convert truncates: from seconds to milliseconds this is 1000 and d is multiplied;
    // from milliseconds to seconds it is 0, so d is divided by the reverse factor, 1000.
    val convert = targetUnit2.timeUnit.convert(1L, k2.timeUnit)
    return if (convert > 0) d * convert.toDouble() else d / k2.timeUnit.convert(
      1L,
      targetUnit2.timeUnit
    ).toDouble()
  }

  /**
   * The result is always i2 - i bytes long and zero-padded past the end of bs: i = 4, i2 = 10 and
   * an 8-byte bs copy 4 bytes and leave 2 zeros. A negative length throws.
   */
  @JvmStatic
  fun copyByteRange(i: Int, i2: Int, bs: ByteArray): ByteArray {
    val i3 = i2 - i
    if (i3 >= 0) {
      val i4 = i3
      val i5 = 0
      val bArr2 = ByteArray(i4)
      System.arraycopy(bs, i, bArr2, i5, Math.min(bs.size - i, i4))
      return bArr2
    }
    val sb = StringBuffer(i).append(" > ").append(i2)
    throw IllegalArgumentException(sb.toString())
  }

  /**
   * Equal values pass; only i greater than i2 throws.
   */
  fun checkToIndex(i: Int, i2: Int) {
    if (i > i2) {
      throw IndexOutOfBoundsException("toIndex ($i) is greater than size ($i2).")
    }
  }

  @JvmStatic
  fun parsePrivateKey(kp: KeyParams): AsymmetricKey {
    val oid = kp.algorithm.oid
    val qTesla = PqcOids.QTESLA
    val prefix = qTesla.id
    val id = oid.id
    val algorithm = kp.algorithm

    // True when the identifier lies under the qTESLA arc
    if (id.length > prefix.length && id[prefix.length] == '.' && id.startsWith(prefix)) {
      val octetString = OctetString.from(kp.parsePrivateKey())
      val category = PqcDigestUtils.categoryByOid.get(algorithm.oid) as Int
      val keyBytes = octetString.octets
      return QTeslaPrivateKey(category, keyBytes)
    }
    if (oid.matches(PqcOids.SPHINCS256)) {
      val keyBytes = OctetString.from(kp.parsePrivateKey()).octets
      val treeDigest = PqcDigestUtils.treeDigestName(SphincsKeyParams.from(algorithm.parameters))
      return SphincsPrivateKey(keyBytes, treeDigest)
    }
    if (oid.matches(PqcOids.NEW_HOPE)) {
      val keyBytes = OctetString.from(kp.parsePrivateKey()).octets
      val count = keyBytes.size / 2
      val coefficients = ShortArray(count)
      var index = 0
      // Little-endian 16-bit values
      while (index != count) {
        val offset = index * 2
        val low = keyBytes[offset].toInt() and 0xff
        coefficients[index] = (((keyBytes[offset + 1].toInt() and 0xff) shl 8) or low).toShort()
        index++
      }
      return NewHopePrivateKey(coefficients)
    }
    if (oid.matches(PkcsOids.HSS_LMS)) {
      val keyBytes = OctetString.from(kp.parsePrivateKey()).octets
      // The first 4 bytes hold a big-endian type, and 1 selects a single LMS key; every encoding
      // below drops those 4 bytes.
      val type = ByteUtils.readIntBigEndian(0, keyBytes)
      val publicKeyData = kp.publicKeyData
      if (type == 1) {
        if (publicKeyData != null) {
          val publicBytes = publicKeyData.bytes()
          val privateEncoding = copyByteRange(4, keyBytes.size, keyBytes)
          val publicEncoding = copyByteRange(4, publicBytes.size, publicBytes)
          val key = LmsPrivateKey.fromEncoding(privateEncoding)
          key.publicKey = LmsPublicKey.fromEncoding(publicEncoding)
          return key
        }
        return LmsPrivateKey.fromEncoding(copyByteRange(4, keyBytes.size, keyBytes))
      }
      if (publicKeyData != null) {
        val publicBytes = publicKeyData.bytes()
        val key = HssPrivateKey.fromEncoding(copyByteRange(4, keyBytes.size, keyBytes))
        HssPublicKey.fromEncoding(publicBytes)
        return key
      }
      return HssPrivateKey.fromEncoding(copyByteRange(4, keyBytes.size, keyBytes))
    }
    if (oid.matches(PqcOids.XMSS)) {
      val keyParams = XmssKeyParams.from(algorithm.parameters)
      val treeDigest = keyParams.treeDigest.oid
      val encoded = kp.parsePrivateKey()
      val encodedObject: Any? = encoded
      var keyData: XmssPrivateKeyData? = null
      if (encodedObject is XmssPrivateKeyData) {
        keyData = encodedObject
      } else if (encoded != null) {
        keyData = XmssPrivateKeyData(Asn1Sequence.from(encoded))
      }
      try {
        // forces class initialization
        XmssParameters.lookupTable
        val parameters = XmssParameters(keyParams.height, PqcDigestUtils.digestFor(treeDigest))
        val builder = XmssPrivateKeyBuilder(parameters)
        // A null keyData throws here, and the ClassNotFoundException handler below does not catch
        // it.
        val index = keyData!!.index
        val state = keyData.bdsState
        builder.index = index
        builder.secretKeySeed = XmssUtil.cloneArray(cloneBytes(keyData.secretKeySeed))
        builder.secretKeyPrf = XmssUtil.cloneArray(cloneBytes(keyData.secretKeyPrf))
        builder.publicSeed = XmssUtil.cloneArray(cloneBytes(keyData.publicSeed))
        builder.root = XmssUtil.cloneArray(cloneBytes(keyData.root))
        // maxIndex is read only from data with a non-zero version; version 0 leaves the builder's
        // own value.
        if (keyData.version != 0) {
          builder.maxIndex = keyData.maxIndex
        }
        if (cloneBytes(state) != null) {
          val bdsState = XmssUtil.deserialize(cloneBytes(state), BdsState::class.java) as BdsState
          builder.bdsState = BdsState(bdsState, treeDigest)
        }
        return XmssPrivateKey(builder)
      } catch (e: ClassNotFoundException) {
        throw IOException("ClassNotFoundException processing BDS state: " + e.message)
      }
    }
    if (oid.matches(PqcObjectIds.XMSS_MT)) {
      val keyParams = XmssMtKeyParams.from(algorithm.parameters)
      val treeDigest = keyParams.treeDigest.oid
      try {
        val encoded = kp.parsePrivateKey()
        val encodedObject: Any? = encoded
        var keyData: XmssMtPrivateKeyData? = null
        if (encodedObject is XmssMtPrivateKeyData) {
          keyData = encodedObject
        } else if (encoded != null) {
          keyData = XmssMtPrivateKeyData(Asn1Sequence.from(encoded))
        }
        // forces class initialization
        XmssMtParameters.lookupTable
        val height = keyParams.height
        val layers = keyParams.layers
        val parameters = XmssMtParameters(height, layers, PqcDigestUtils.digestFor(treeDigest))
        val builder = XmssMtPrivateKeyBuilder(parameters)
        val index = keyData!!.index
        val state = keyData.bdsState
        builder.index = index
        builder.secretKeySeed = XmssUtil.cloneArray(cloneBytes(keyData.secretKeySeed))
        builder.secretKeyPrf = XmssUtil.cloneArray(cloneBytes(keyData.secretKeyPrf))
        builder.publicSeed = XmssUtil.cloneArray(cloneBytes(keyData.publicSeed))
        builder.root = XmssUtil.cloneArray(cloneBytes(keyData.root))
        if (keyData.version != 0) {
          builder.maxIndex = keyData.maxIndex
        }
        if (cloneBytes(state) != null) {
          val stateMap = XmssUtil.deserialize(cloneBytes(state), BdsStateMap::class.java) as BdsStateMap
          val copy = BdsStateMap(stateMap.maxIndex)
          val states = stateMap.states
          @Suppress("UNCHECKED_CAST")
          for (key in states.keys as Set<Int>) {
            val bds = states.get(key) as BdsState
            copy.states.put(key, BdsState(bds, treeDigest))
          }
          // A zero maxIndex is replaced by the last index of the full tree: height 20 gives (1 shl
          // 20) - 1 = 1048575.
          if (copy.maxIndex == 0L) {
            builder.bdsStates = BdsStateMap(copy, (1L shl height) - 1L)
          } else {
            builder.bdsStates = copy
          }
        }
        return XmssMtPrivateKey(builder)
      } catch (e: ClassNotFoundException) {
        throw IOException("ClassNotFoundException processing BDS state: " + e.message)
      }
    }
    // Any OID not matched above and not McEliece CCA2 ends here with a RuntimeException.
    if (!oid.matches(PqcObjectIds.MCELIECE_CCA2)) {
      throw RuntimeException("algorithm identifier in private key not recognised")
    }
    val encoded = kp.parsePrivateKey()
    val encodedObject: Any? = encoded
    var keyData: McElieceCca2KeyData? = null
    if (encodedObject is McElieceCca2KeyData) {
      keyData = encodedObject
    } else if (encoded != null) {
      keyData = McElieceCca2KeyData(Asn1Sequence.from(encoded))
    }
    val codeLength = keyData!!.codeLength
    val dimension = keyData.dimension
    val fieldEncoding = keyData.fieldEncoding
    val field = Gf2mField(fieldEncoding)
    val polynomialField = Gf2mField(fieldEncoding)
    val goppaPoly = Gf2mPolynomial(polynomialField, keyData.goppaPolyEncoding)
    val permutation = Permutation(keyData.permutationEncoding)
    val digestName = PqcDigestUtils.digestNameFor(keyData.digest.oid)
    return McElieceCca2PrivateKey(codeLength, dimension, field, goppaPoly, permutation, digestName)
  }

  @JvmStatic
  fun canAddOverlayView(context: Context): Boolean {
    if (AppUtils.hasOverlayPermission(context)) return true
    if (AppUtils.isNativeOverlayBlocked()) return false

    val manufacturer = Build.MANUFACTURER
    val lowerCase = manufacturer.lowercase(Locale.getDefault())
    // Devices matching "oppo" report false without being probed.
    val contains = lowerCase.contains("oppo")
    if (contains) return false

    // Probe by briefly attaching an empty overlay view
    try {
      val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        ?: return false

      val testLayout = View(context)
      val directionLeft = 0
      val directionUp = 0
      val Float = if (Build.VERSION.SDK_INT >= 26) 2038 else 2003
      val directionBot = 24
      val directionRight = PixelFormat.TRANSPARENT
      val params = WindowManager.LayoutParams(
        directionLeft,
        directionUp,
        Float,
        directionBot,
        directionRight
      )
      testLayout.layoutParams = params
      wm.addView(testLayout, params)
      wm.removeView(testLayout)
      return true
    } catch (e: Exception) {
      return false
    }
  }

  fun parseTimestampFromFileName(file: File): Long {
    val name = file.name
    val startIndex: Int = 14 + 22
    val name2: String = file.name
    val endIndex: Int = name2.indexOf("_")
    // substring throws when there is no underscore or it sits before index 36; only a non-numeric
    // slice gives -1.
    return name.substring(startIndex, endIndex).toLongOrNull() ?: -1L
  }

  @Suppress("UNCHECKED_CAST")
  fun mergeCoroutineContexts(te: CoroutineContext, b: CoroutineContext, z: Boolean): CoroutineContext {
    val hasCopyable = ContextFoldOps.hasCopyable as (Boolean, CoroutineContext.Element) -> Boolean

    val hasCopyableLeft = te.fold(false, hasCopyable)
    val hasCopyableRight = b.fold(false, hasCopyable)

    // Fast path: with no copyable element on either side this is a plain sum, where b's elements
    // replace te's under the same key.
    if (!hasCopyableLeft && !hasCopyableRight) {
      return te + b
    }

    val leftover = Ref.ObjectRef<CoroutineContext>()
    leftover.element = b
    val empty: CoroutineContext = EmptyCoroutineContext
    // leftover starts as b and is handed to the fold by reference, so the fold may change it while
    // it walks te; whatever remains is added last and wins any key clash with folded.
    val folded = te.fold(
      empty,
      CopyingContextFold(2, leftover, z) as (CoroutineContext, CoroutineContext.Element) -> CoroutineContext
    )
    // Elements left from b are copied only when b had a copyable element to begin with.
    if (hasCopyableRight) {
      leftover.element = leftover.element.fold(
        empty,
        ContextFoldOps.copyForChild as (CoroutineContext, CoroutineContext.Element) -> CoroutineContext
      )
    }
    return folded + leftover.element
  }

  fun unwrapJob(x: ReadOnlyList): KCallableBase? {
    // NullableDescriptor wrappers are unwrapped recursively until a ContextualDescriptor is
    // reached; any other type gives null.
    return if (x is ContextualDescriptor) {
      x.kClass
    } else if (x is NullableDescriptor) {
      val job: ReadOnlyList = x.original
      val unwrapJob: KCallableBase? = unwrapJob(job)
      unwrapJob
    } else null
  }

  fun getStringSetExtra(bundle: Bundle, s: String, set: Set<String>?): Set<String>? {
    val string = bundle.getString(s)
    return if (string != null) {
      // Items are split on commas without trimming, so "a, b" yields "a" and " b".
      val strings = string.split(",")
      strings.toSet()
    } else {
      set
    }
  }

  // Overlay window type: a sub-window type when overlays are off
  @JvmStatic
  fun getOverlayWindowType(): Int {
    if (!MyApplication.overlayEnabled) return 1000
    else if (Build.VERSION.SDK_INT >= 26) return 2038
    else return 2003
  }

  /**
   * This differs from getOverlayWindowType only below API 26.
   */
  @JvmStatic
  fun getOverlayWindowTypeFallback(): Int {
    if (!MyApplication.overlayEnabled) {
      return 1000
    } else if (Build.VERSION.SDK_INT >= 26) {
      return 2038
    } else {
      return 2010
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun handleCoroutineException(te: CoroutineContext, e: Throwable) {
    for (we in ExceptionHandlerRegistry.handlers as Collection<CoroutineExceptionHandler>) {
      try {
        we.handleException(te, e)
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
    try {
      // The context is attached for diagnostics only; if addSuppressed itself fails, the original
      // exception is still reported.
      e.addSuppressed(DiagnosticCoroutineContextException(te))
    } catch (ignored: Throwable) {
    }
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(thread, e)
  }

  @JvmStatic
  fun hasOverlayPermission(context: Context): Boolean {
    // A blocked native overlay overrides any granted permission.
    if (AppUtils.isNativeOverlayBlocked()) return false
    if (Build.VERSION.SDK_INT >= 23) return Settings.canDrawOverlays(context)
    if (context.checkCallingOrSelfPermission(Manifest.permission.SYSTEM_ALERT_WINDOW)
      == android.content.pm.PackageManager.PERMISSION_GRANTED
    ) {
      return true
    }
    return false
  }

  /**
   * Order matters: each inner hash is folded in with a factor of 257, and a null inner array adds
   * 0.
   */
  @JvmStatic
  fun hashShortArrays(ss: Array<ShortArray>): Int {
    var result = 0
    for (i in ss.indices) {
      result = result * 257 + hashShorts(ss[i])
    }
    return result
  }

  fun subscribeWithFlags(e: ObservableBase, z: Boolean, i: CompletionListener, i1: Int): Subscription {
    // Bit 0 of i1 forces the first flag to false and bit 1 sets the second to true: i1 = 3 gives
    // (false, true).
    val z2 = if ((i1 and 1) != 0) false else z
    val z3 = (i1 and 2) != 0
    return (e as Observable).subscribe(z2, z3, i)
  }

  @JvmStatic
  fun checkNotNull(o2: Any?, s: String) {
    o2 ?: throw IllegalArgumentException(s)
  }

  /**
   * Math.round on a Float already saturates at the Int bounds, so only NaN needs rejecting.
   */
  @JvmStatic
  fun roundFloatToInt(f: Float): Int {
    if (java.lang.Float.isNaN(f)) {
      throw java.lang.IllegalArgumentException("Cannot round NaN value.")
    } else {
      return Math.round(f)
    }
  }

  fun roundDoubleToLong(d: Double): Long {
    if (java.lang.Double.isNaN(d)) {
      throw java.lang.IllegalArgumentException("Cannot round NaN value.")
    } else {
      return Math.round(d)
    }
  }

  fun toNullableInteger(i: Int): Int? {
    // Int.MIN_VALUE stands for null, so that value cannot be passed through.
    return if (i == Int.MIN_VALUE) null else Integer.valueOf(i)
  }

  @JvmStatic
  fun newPropertyWrapper(s: String, w: JavaType): PropertyWrapper {
    return PropertyWrapper(s, PropertyHolder(w))
  }

  @JvmStatic
  fun cloneBytes(bs: ByteArray?): ByteArray? {
    return if (bs == null) {
      null
    } else bs.clone()
  }

  /**
   * A new array is always returned; with no bs2 it is a copy of bs.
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
   * Two nulls are equal; a null left side with a non-null right side is not.
   */
  @JvmStatic
  fun equalsNullable(o2: Any?, o3: Any?): Boolean {
    return if (o2 === o3) {
      true
    } else {
      if (o2 == null) {
        false
      } else {
        o2.equals(o3)
      }
    }
  }

  fun signum(i: Int): Int {
    return if (i < 0)
      -1
    else (if (i > 0) 1 else 0)
  }

  fun startActivityLogged(p0: Context, p1: Intent?) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
    // A null intent is logged but never started.
    if (p1 == null) return
    p0.startActivity(p1)
  }

  // Walks the array from the end, mixing each element into the hash
  @JvmStatic
  fun hashBytes(bs: ByteArray?): Int {
    if (bs == null) {
      return 0
    }
    var length = bs.size
    var result = length + 1
    while (--length >= 0) {
      result = result * 257 xor bs[length].toInt()
    }
    return result
  }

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
    iv.alpha = 1f
  }

  /** A header button that can't be used now: themed the same, its icon faded. */
  @JvmStatic
  fun disableHeaderButton(context: Context, tv: android.widget.TextView, icon: ThemeIcon, resId: Int,
                          iv: android.widget.ImageView, layout: android.widget.RelativeLayout) {
    lanmevia.mb32.utils.MixerBoxUtils.applyHeaderTheme(context, tv, icon, resId, iv, layout)
    iv.alpha = 0.4f
  }
}
