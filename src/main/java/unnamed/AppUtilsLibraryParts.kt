/*
 * Collects standalone helpers in one object: building an error-reporting configuration from
 * manifest meta-data, checking an ICU data header, turning parsed private-key info into a typed
 * post-quantum key, merging two coroutine contexts, unwrapping descriptor chains, and small
 * action-bar and image-scale helpers. The object keeps no mutable state of its own; its five
 * JvmField objects are each built once, when the object is first initialized. buildBugsnagConfig
 * relies on getStringSetExtra for comma-separated values, readIcuData wraps readIcuHeader, and
 * resolveCoroutineContext wraps mergeCoroutineContexts. Bad input is reported by throwing:
 * IllegalArgumentException for a missing API key, IOException for a bad ICU header,
 * RuntimeException for an unknown key algorithm.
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
import unnamed.AppUtils.cloneBytes
import unnamed.AppUtils.copyByteRange

/**
 * Library-internal members that R8 merged into AppUtils (Bugsnag manifest config, ICU data
 * header reading, post-quantum private key parsing, coroutine context folding, serialization
 * descriptors, lambda singletons), moved here as they stood so AppUtils holds the app's helpers.
 */
object AppUtilsLibraryParts {

  /**
   * Each Switch* field holds one shared instance, built with its own integer (1, 20, 21, 22, 24).
   * JvmField exposes each one to Java as a plain static field, with no getter.
   */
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

  /**
   * A null bundle, or one without the API key, throws before any option is read, so no
   * configuration exists without a key. Every later read passes the current value as its default,
   * so a missing key leaves that option as it was.
   */
  @JvmStatic
  fun buildBugsnagConfig(bundle: Bundle?): BitmapPool {
    val cb = BitmapPool(
      bundle?.getString("com.bugsnag.android.API_KEY") ?:
      throw IllegalArgumentException("No Bugsnag API key set")
    )

    // If unspecified, fall back to default value
    if (bundle != null) {
      // Every assignment in this block goes to the ReporterConfig held in cb.impl. The cast throws
      // ClassCastException if impl has any other type.
      with(cb.impl as ReporterConfig) {
        autoTrackSessions = bundle.getBoolean("com.bugsnag.android.AUTO_TRACK_SESSIONS",
          autoTrackSessions)
        autoDetectErrors = bundle.getBoolean("com.bugsnag.android.AUTO_DETECT_ERRORS",
          autoDetectErrors)
        persistUser = bundle.getBoolean("com.bugsnag.android.PERSIST_USER", persistUser)

        // An unknown SEND_THREADS name falls back to ALWAYS rather than keeping the earlier value.
        // A missing key leaves sendThreads unchanged.
        bundle.getString("com.bugsnag.android.SEND_THREADS")?.let {
          sendThreads = ReleaseStage.values().find { rs -> rs.name == it }
            ?: ReleaseStage.ALWAYS
        }

        // Configure endpoints
        if (bundle.containsKey("com.bugsnag.android.ENDPOINT_NOTIFY")) {
          // Endpoints are replaced only when the notify key is present. The session endpoint then
          // falls back to the current one if its own key is missing, and a sessions key on its own
          // is ignored.
          endpoints = NotifySettings(
            bundle.getString("com.bugsnag.android.ENDPOINT_NOTIFY", endpoints.notifyEndpoint),
            bundle.getString("com.bugsnag.android.ENDPOINT_SESSIONS", endpoints.sessionEndpoint))
        }
        releaseStage = bundle.getString("com.bugsnag.android.RELEASE_STAGE", releaseStage)
        appVersion = bundle.getString("com.bugsnag.android.APP_VERSION", appVersion)
        appType = bundle.getString("com.bugsnag.android.APP_TYPE", appType)
        // getInt with no default returns 0 for a missing key, so the presence check stops
        // versionCode from being overwritten with 0.
        if (bundle.containsKey("com.bugsnag.android.VERSION_CODE")) {
          versionCode = bundle.getInt("com.bugsnag.android.VERSION_CODE")
        }
        if (bundle.containsKey("com.bugsnag.android.ENABLED_RELEASE_STAGES")) {
          enabledReleaseStages = getStringSetExtra(
            bundle, "com.bugsnag.android.ENABLED_RELEASE_STAGES", enabledReleaseStages
          )
        }
        // discardClasses, projectPackages and redactedKeys share one pattern: if the new set
        // contains a null entry, a warning is logged through cb.warnNullValue and the field keeps
        // its old value.
        val empty = emptySet<String>()
        val classes = getStringSetExtra(bundle, "com.bugsnag.android.DISCARD_CLASSES", discardClasses)
          ?: empty
        if (CollectionChecks.containsNull(classes)) {
          cb.warnNullValue("discardClasses")
        } else {
          discardClasses = classes
        }
        // Unlike the other two sets, the fallback here is the empty set and not the current value,
        // so without this key projectPackages is reset to empty.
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
        // The accepted range is 0 to 500 inclusive. For example, 600 or -1 logs a warning and
        // leaves the current maxBreadcrumbs in place.
        val maxBreadcrumbs = bundle.getInt("com.bugsnag.android.MAX_BREADCRUMBS", this.maxBreadcrumbs)
        if (maxBreadcrumbs >= 0 && maxBreadcrumbs <= 500) {
          this.maxBreadcrumbs = maxBreadcrumbs
        } else {
          cb.logger().warn("Invalid configuration value detected. Option " +
            "maxBreadcrumbs should be an integer between 0-500. " +
            "Supplied value is $maxBreadcrumbs")
        }

        // Zero is accepted and only negative values are rejected. The two checks that follow, for
        // persisted sessions and reported threads, work the same way.
        val maxPersistedEvents = bundle.getInt(
          "com.bugsnag.android.MAX_PERSISTED_EVENTS",
          this.maxPersistedEvents
        )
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
        // Both launch keys go to the same setter, and LAUNCH_DURATION_MILLIS is applied after
        // LAUNCH_CRASH_THRESHOLD_MS. Each default is launchDurationMillis, narrowed to Int, as it
        // stands at the moment of that read.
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

  /**
   * Splits a comma-separated value into a set, so duplicates collapse and the spaces around
   * entries are kept: "a, b" gives "a" and " b". When the key is missing, the given default is
   * returned unchanged, and that default may be null.
   */
  fun getStringSetExtra(bundle: Bundle, s: String, set: Set<String>?): Set<String>? {
    val string = bundle.getString(s)
    return if (string != null) {
      val strings = string.split(",")
      strings.toSet()
    } else {
      set
    }
  }

  // Validates an ICU data header and returns its data version bytes
  @JvmStatic
  fun readIcuHeader(stream: InputStream, bs: ByteArray, zr: StreamSource?): ByteArray {
    // DataInputStream reads big-endian. The fixed fields after the header size add up to 24 bytes
    // (2+1+1+2+2+4×1+3×4), so a header size of 32 skips 8 more bytes further down.
    val dataStream = DataInputStream(stream)
    val readChar = dataStream.readChar()
    val readByte: Byte = dataStream.readByte()
    val readByte2: Byte = dataStream.readByte()
    // The two bytes after the header size must match fixed marker values. Any other pair rejects
    // the stream before anything more is read.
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
    // The size check runs only after all fixed fields are read, so a too-small header still
    // consumes 24 bytes before this throws.
    if (readChar < '\u0018') {
      throw IOException("Internal Error: Header size error")
    }

    dataStream.skipBytes(readChar.code - 24)
    // The header is accepted only when the three size bytes equal 1, 0 and 2, the format ID equals
    // bs byte for byte, and, when zr is given, zr accepts the format version. A null zr skips the
    // version check.
    if (inSize != 1.toByte() || inCShortSize != 0.toByte() || inCLongSize != 2.toByte() ||
      !Arrays.equals(bs, dataFormatID) ||
      (zr != null && !zr.isAcceptable(dataFormatVersion))
    ) {
      throw IOException(
        "ICU data file error: Header authentication failed, " +
          "please check if you have a valid ICU data file"
      )
    }
    // Returns the four bytes read after the format version.
    return unicodeVersion
  }

  /**
   * Header bytes 0 to 3 become the four arguments of CollationData.of. The stream is left just
   * past the header, including any skipped bytes.
   */
  fun readIcuData(stream: BufferedInputStream, bs: ByteArray, zr: StreamSource?): CollationData {
    val readIcuHeader = readIcuHeader(stream, bs, zr)
    return CollationData.of(readIcuHeader[0], readIcuHeader[1], readIcuHeader[2], readIcuHeader[3])
  }

  /**
   * Picks a branch by the algorithm OID, checked in this order: the qTESLA arc, SPHINCS-256,
   * NewHope, HSS/LMS, XMSS, XMSS^MT, then McEliece CCA2. Each branch gets the key contents through
   * kp.parsePrivateKey and builds the matching key class.
   */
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
      // The security category is looked up by the full OID. An OID with no entry fails at the
      // cast.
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
      // Each coefficient takes two bytes, low byte first: bytes 0x34 and 0x12 give 0x1234. Because
      // count rounds down, a trailing odd byte is ignored.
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
      // The first four bytes form a big-endian type word: 1 selects a single LMS key, and any
      // other value an HSS key. The bytes taken by copyByteRange from offset 4 are passed on as
      // the key encoding.
      val type = ByteUtils.readIntBigEndian(0, keyBytes)
      val publicKeyData = kp.publicKeyData
      if (type == 1) {
        if (publicKeyData != null) {
          val publicBytes = publicKeyData.bytes()
          val privateEncoding = copyByteRange(4, keyBytes.size, keyBytes)
          // In the LMS case the public bytes are also taken from offset 4, while the HSS branch
          // below passes the public bytes whole.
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
        key.publicKey = HssPublicKey.fromEncoding(publicBytes)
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
        // If parsePrivateKey gave null, keyData!! throws NullPointerException. Only
        // ClassNotFoundException is turned into IOException, so that NullPointerException passes
        // through as it is.
        val index = keyData!!.index
        val state = keyData.bdsState
        builder.index = index
        builder.secretKeySeed = XmssUtil.cloneArray(cloneBytes(keyData.secretKeySeed))
        builder.secretKeyPrf = XmssUtil.cloneArray(cloneBytes(keyData.secretKeyPrf))
        builder.publicSeed = XmssUtil.cloneArray(cloneBytes(keyData.publicSeed))
        builder.root = XmssUtil.cloneArray(cloneBytes(keyData.root))
        // maxIndex is copied from keyData only for a nonzero version. With version 0 the builder
        // keeps its own value.
        if (keyData.version != 0) {
          builder.maxIndex = keyData.maxIndex
        }
        // The BDS state is optional. When present, it is deserialized and rebuilt against
        // treeDigest before it reaches the builder.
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
          // Each per-layer state is rebuilt with treeDigest into a new map, keyed as in the stored
          // one.
          val copy = BdsStateMap(stateMap.maxIndex)
          val states = stateMap.states
          @Suppress("UNCHECKED_CAST")
          for (key in states.keys as Set<Int>) {
            val bds = states.get(key) as BdsState
            copy.states.put(key, BdsState(bds, treeDigest))
          }
          // A stored maxIndex of 0 is replaced by 2^height - 1. For example, height 20 gives
          // 1048575.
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
    // McEliece CCA2 is the last accepted algorithm, so any OID not matched so far throws here.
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
    // field and polynomialField are built separately from the same encoding, and the Goppa
    // polynomial is bound to the second one.
    val polynomialField = Gf2mField(fieldEncoding)
    val goppaPoly = Gf2mPolynomial(polynomialField, keyData.goppaPolyEncoding)
    val permutation = Permutation(keyData.permutationEncoding)
    val digestName = PqcDigestUtils.digestNameFor(keyData.digest.oid)
    return McElieceCca2PrivateKey(codeLength, dimension, field, goppaPoly, permutation, digestName)
  }

  /**
   * If neither context has an element counted by hasCopyable, the result is te + b, where b's
   * elements replace te's elements with the same key. Otherwise te is folded through
   * CopyingContextFold, which is given leftover (starting as b) and the flag z. What remains in
   * leftover is copied with copyForChild only when b had copyable elements, and it is added last,
   * so it still takes precedence.
   */
  @Suppress("UNCHECKED_CAST")
  fun mergeCoroutineContexts(te: CoroutineContext, b: CoroutineContext, z: Boolean): CoroutineContext {
    val hasCopyable = ContextFoldOps.hasCopyable as (Boolean, CoroutineContext.Element) -> Boolean

    val hasCopyableLeft = te.fold(false, hasCopyable)
    val hasCopyableRight = b.fold(false, hasCopyable)

    if (!hasCopyableLeft && !hasCopyableRight) {
      return te + b
    }

    val leftover = Ref.ObjectRef<CoroutineContext>()
    leftover.element = b
    val empty: CoroutineContext = EmptyCoroutineContext
    val folded = te.fold(
      empty,
      CopyingContextFold(2, leftover, z) as (CoroutineContext, CoroutineContext.Element) -> CoroutineContext
    )
    if (hasCopyableRight) {
      leftover.element = leftover.element.fold(
        empty,
        ContextFoldOps.copyForChild as (CoroutineContext, CoroutineContext.Element) -> CoroutineContext
      )
    }
    return folded + leftover.element
  }

  /**
   * Merges the scope's context with te, passing z as true. Dispatchers.Default is added only when
   * the result has no ContinuationInterceptor, so a dispatcher set in either context is kept. The
   * identity check also skips the addition when the merged context is Dispatchers.Default itself.
   */
  fun resolveCoroutineContext(df: CoroutineScope, te: CoroutineContext): CoroutineContext {
    val coroutineContext = mergeCoroutineContexts(df.coroutineContext, te, true)
    val dispatcher = Dispatchers.Default
    return if (coroutineContext !== dispatcher && coroutineContext[ContinuationInterceptor] == null)
      coroutineContext + dispatcher else coroutineContext
  }

  /**
   * Follows NullableDescriptor wrappers through original, recursing once per layer, until a
   * ContextualDescriptor gives its kClass. Any other descriptor type gives null.
   */
  fun unwrapJob(x: ReadOnlyList): KCallableBase? {
    return if (x is ContextualDescriptor) {
      x.kClass
    } else if (x is NullableDescriptor) {
      val job: ReadOnlyList = x.original
      val unwrapJob: KCallableBase? = unwrapJob(job)
      unwrapJob
    } else null
  }

  @JvmStatic
  fun newPropertyWrapper(s: String, w: JavaType): PropertyWrapper {
    return PropertyWrapper(s, PropertyHolder(w))
  }

  /**
   * context must be an AppCompatActivity or the cast throws ClassCastException, and it must have a
   * support action bar or !! throws. For MainPage, the toolbar is made visible before the
   * action-bar calls run.
   */
  fun setupActionBar(context: Context) {
    val supportActionBar = (context as AppCompatActivity).supportActionBar
    if (context is MainPage) {
      context.toolbar.visibility = View.VISIBLE
    }
    supportActionBar!!.v()
    supportActionBar.x(R.drawable.playerfullscreen_menu_back_32dp_v1)
    supportActionBar.t(true)
    supportActionBar.u()
  }

  /**
   * Computes the target-to-source ratio on each axis: i3/i and i4/i2. For a 100x200 source and a
   * 300x300 target the ratios are 3.0 and 1.5, so FILL returns 3.0 and FIT returns 1.5. The
   * division is on doubles, so a zero source size gives Infinity or NaN, not an exception. Any
   * other ImageFit value throws NoWhenBranchMatchedException.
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
}
