/*
 * Runs the playlist import flow against the video site's Data API and encrypts stored content with
 * AES-GCM. On the import side, the code shows the agreement and failure dialogs, builds paged
 * playlist and playlist-item requests whose responses go to callbacks, and sends each step as a
 * trace event. importRunning is set through reportImportResult and makes startImport show a toast
 * instead of a second dialog. On the crypto side, an AES key is kept RSA-wrapped in preferences.
 * Before use, sharedPreferences, keyStore and keyStoreAlias must be assigned and createRsaKeyPair
 * run, then generateContentAesKey or initContentKeys, before encryptText or decryptText. Both of
 * those unwrap the key through loadContentKey on every call.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyProperties
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.View
import android.widget.TextView
import android.widget.Toast
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.InputStream
import java.lang.reflect.Method
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.x500.X500Principal
import lanmevia.mb32.MainPage
import lanmevia.mb32.R
import lanmevia.mb32.utils.MixerBoxUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * The playlist import from the video site (its dialogs, fetches and trace) and the AES-GCM
 * encryption of stored content, with its keys kept RSA-wrapped in the Android key store.
 */
abstract class AppFlags {
    companion object {
        /**
         * Must be assigned before any key or cipher method runs; reading it earlier throws
         * UninitializedPropertyAccessException, since each of those methods reads or writes
         * preferences through it.
         */
        lateinit var sharedPreferences: PrefsReader

        /**
         * Java Keystore instance
         */
        var keyStore: KeyStore? = null

        /**
         * Android key-store alias
         */
        var keyStoreAlias = ""

        /**
         * Playlists import dialog ref
         */
        @JvmField
        var importDialog: AlertDialog? = null

        /**
         * flag indicating whether an import job is running,
         */
        @JvmField
        var importRunning = false

        /**
         * var indicating where in the UI the import job was triggered from
         */
        @JvmField
        var fromPlaylists = false;


        /**
         * Reports trace event
         */
        @JvmStatic
        fun reportImportResult(context: Context, refresh : Boolean, event: String, vararg errors: String?) {
            // The running flag is overwritten on every report: startImport passes true, so the
            // flag stays set until some later report passes false.
            importRunning = refresh
            val options = JSONObject()
            try {
                options.put("result", event)
                var error = ""
                for (msg in errors) {
                    if (msg != null) {
                        // Each non-null message is cut to its first 100 characters and joined with
                        // no separator; e.g. messages of 150 and 30 characters give a
                        // 130-character errorInfo.
                        val len = Math.min(100, msg.length)
                        error += msg.substring(0, len)
                    }
                }

                // Null messages were skipped above, so errorInfo is added only when at least one
                // message had text.
                if (!error.isEmpty())
                    options.put("errorInfo", error)

            } catch (e: JSONException) {
            }

            // Sent even when a put failed, because the JSONException is swallowed; the event then
            // carries whatever fields were added before the failure.
            MixerBoxUtils.sendTraceEvent(context, "YouTubeImport", options)
        }

        /**
         * Decrypt text using AES symmetric key
         */
        fun decryptText(ciphertext: String): String {
            // decode base64
            val cipherBytes = ciphertext.toByteArray(Charsets.UTF_8)
            // These flags match the ones encryptText uses, so its unpadded, single-line, URL-safe
            // output decodes back to the raw iv, ciphertext and tag bytes.
            val cipherData = Base64.decode(cipherBytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            // cipher instance
            val instance = Cipher.getInstance("AES/GCM/NoPadding")
            // prepare for decryption then do it
            val key = loadContentKey()
            // the 12-byte iv is stored in front of the ciphertext and the 16-byte tag
            if (cipherData.size >= 12 + 16) {
                // Data shorter than 28 bytes cannot hold an inline iv plus tag, so it goes
                // straight to the preference-iv path below.
                try {
                    // The first 12 bytes are read as the iv, the same bytes encryptText prefixed.
                    instance.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(cipherData, 0, 12))
                    // GCM checks the trailing tag during doFinal; with a wrong iv the check fails
                    // with AEADBadTagException, which drops through to the older format instead of
                    // returning garbage.
                    val plainBytes = instance.doFinal(cipherData, 12, cipherData.size - 12)
                    return String(plainBytes, Charsets.UTF_8)
                } catch (e: AEADBadTagException) {
                    // data written with the iv kept in preferences
                }
            }
            // Older data carries no inline iv, so the whole buffer is decrypted with the single iv
            // saved by generateContentAesKey or initContentKeys; that preference must exist here.
            val ivStr = sharedPreferences.getString("PREF_DB_CONTENT_IV_KEY")
            val initVec = ivStr?.let { Base64.decode(it, Base64.DEFAULT) }
            // Only AEADBadTagException is caught above, so any other cipher error from the first
            // attempt propagates without reaching this path.
            instance!!.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(initVec))
            val plainBytes = instance!!.doFinal(cipherData)
            return String(plainBytes, Charsets.UTF_8)
        }

        /**
         * Output is base64 of iv (12) + ciphertext + tag (16); e.g. a 5-byte "hello" gives 33
         * bytes, which encode to 44 URL-safe characters with no padding, the layout decryptText
         * tries first.
         */
        fun encryptText(plainText: String): String {
            // cipher instance
            val instance = Cipher.getInstance("AES/GCM/NoPadding")
            // prepare to encrypt, then do it
            val key = loadContentKey()
            // fresh 12-byte iv for every message
            val initVec = ByteArray(12).also { SecureRandom().nextBytes(it) }
            // GCM must not reuse an iv under one key, so each call draws a random one and carries
            // it in the output for decryptText to read back.
            instance.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(initVec))
            val data = plainText.toByteArray(Charsets.UTF_8)
            // With an IvParameterSpec, GCM uses a 128-bit tag, so the result is the plaintext
            // length plus 16 bytes.
            val cipherBytes = instance!!.doFinal(data)
            // encode base64, iv first
            return Base64.encodeToString(initVec + cipherBytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        }

        /**
        * RSA encryption using Android keystore
         */
        fun rsaEncrypt(secret: ByteArray): String {
            // Returns an empty string when no key store has been assigned, without touching the
            // cipher.
            val ks = keyStore ?: return ""
            // Requires createRsaKeyPair to have run for the current keyStoreAlias; the public half
            // is taken from the stored certificate.
            val x509Cert = ks.getCertificate(keyStoreAlias);
            val publicKey = x509Cert.publicKey
            // Encrypt the text
            val inputCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            inputCipher.init(Cipher.ENCRYPT_MODE, publicKey)
            val outputBytes = inputCipher.doFinal(secret)
            // DEFAULT encoding inserts line breaks, which is why the callers strip every newline
            // before storing the result.
            return Base64.encodeToString(outputBytes, Base64.DEFAULT)
        }

        /**
        * Initialize keys used to encrypt/decrypt mbids encrypted data
         */
        fun initMbidKeys(): String {
            // Unlike the generate methods, this never checks for an existing key and always
            // overwrites both preferences.
            val secureRandom = SecureRandom()
            // AES 128 bit key
            val mbid: ByteArray = ByteArray(16).also {
                secureRandom.nextBytes(it)
            }
            // AES 12-bytes iv Key
            secureRandom.generateSeed(12).also {
                // The iv is encoded with DEFAULT flags, the same flags decryptText uses to decode
                // the stored content iv.
                sharedPreferences.putString(
                    "PREF_MBID_DB_IV_KEY",
                    Base64.encodeToString(it, Base64.DEFAULT)
                )
            }
            // RSA encrypt aes key
            val inputStr = TextUtil.trim(rsaEncrypt(mbid)).toString().replace("\n", "")
            // store in preferences
            sharedPreferences.putString("PREF_MBID_DB_AES_KEY", inputStr)
            // return encrypted key
            return inputStr
        }

        /**
         * generate AES key to be used to encrypted/decrypt data from mbids db
         */
        fun generateMbidAesKey(): String {
            // check if AES key has been created before
            val aesKey = sharedPreferences.getString("PREF_MBID_DB_AES_KEY")
            // An existing key makes this return an empty string, so callers can tell "already
            // created" from a new key.
            if (!TextUtils.isEmpty(aesKey))
                return ""
            // generate new secret
            val generator = KeyGenerator.getInstance("AES")
            generator.init(256)
            // extract raw bytes
            val keyBytes = generator.generateKey().encoded
            val inputStr = Base64.encodeToString(keyBytes, Base64.DEFAULT)
            // store in preferences
            sharedPreferences.putString("PREF_MBID_DB_AES_KEY", inputStr)
            val secureRandom = SecureRandom()
            secureRandom.nextBytes(keyBytes)
            // AES 12-bytes AES/GCM Iv Key
            secureRandom.generateSeed(12).also {
                sharedPreferences.putString(
                    "PREF_MBID_DB_IV_KEY",
                    Base64.encodeToString(it, Base64.DEFAULT)
                )
            }
            return inputStr
        }

        /**
         * generate AES key to be used to encrypted/decrypt data from the content db
         */
        fun generateContentAesKey(): String {
            // check if AES key has been created before
            val aesKey = sharedPreferences.getString("PREF_DB_CONTENT_AES_KEY")
            // An empty result means a wrapped content key is already stored and nothing was
            // regenerated.
            if (!TextUtils.isEmpty(aesKey))
                return ""
            // generate new secret
            val generator = KeyGenerator.getInstance("AES")
            generator.init(256)
            // extract raw bytes
            val keyBytes = generator.generateKey().encoded
            // The 256-bit key is stored only in RSA-wrapped form, as one line, which is what
            // loadContentKey base64-decodes and unwraps.
            val inputStr = TextUtil.trim(rsaEncrypt(keyBytes)).toString().replace("\n", "")
            // store in preferences
            sharedPreferences.putString("PREF_DB_CONTENT_AES_KEY", inputStr)
            val secureRandom = SecureRandom()
            secureRandom.nextBytes(keyBytes)
            // AES 12-bytes AES/GCM Iv Key
            secureRandom.generateSeed(12).also {
                // This is the iv decryptText's fallback path reads for data without an inline iv.
                sharedPreferences.putString(
                    "PREF_DB_CONTENT_IV_KEY",
                    Base64.encodeToString(it, Base64.DEFAULT)
                )
            }
            return inputStr
        }

        /**
         * initialize keys used to encrypt/decrypt content data
         */
        fun initContentKeys(): String {
            // Always replaces the stored content key and iv, so content encrypted under the
            // previous key no longer decrypts through loadContentKey.
            val secureRandom = SecureRandom()
            // AES 128 bit key
            val mbid= ByteArray(16).also {
                secureRandom.nextBytes(it)
            }
            // AES 12-bytes iv Key
            secureRandom.generateSeed(12).also {
                sharedPreferences.putString(
                    "PREF_DB_CONTENT_IV_KEY",
                    Base64.encodeToString(it, Base64.DEFAULT)
                )
            }
            // RSA encrypt aes key
            val inputStr = TextUtil.trim(rsaEncrypt(mbid)).toString().replace("\n", "")
            // store in preferences
            sharedPreferences.putString("PREF_DB_CONTENT_AES_KEY", inputStr)
            // return encrypted key
            return inputStr
        }

        /**
         * Generate the RSA key pair in the Android key store
         */
        fun createRsaKeyPair(context: Context) {
            // From API 23 on, the spec allows PKCS#1 encryption padding, matching the
            // RSA/ECB/PKCS1Padding cipher that rsaEncrypt and loadContentKey use.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val kpGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
                NotificationApiCompat.initNoop()
                val paramSpec = NotificationApiCompat.createKeySpecBuilder(keyStoreAlias)
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .build()

                kpGenerator.initialize(paramSpec)
                // The pair is kept in the Android key store under keyStoreAlias; the returned
                // object is not needed.
                kpGenerator.generateKeyPair()
            }
            else {
                // Older releases need a self-signed certificate subject, a serial number and a
                // validity window, here 30 years from now.
                val start = Calendar.getInstance()
                val end = Calendar.getInstance()
                end.add(Calendar.YEAR, 30)
                val spec = KeyPairGeneratorSpec.Builder(context)
                    .setAlias(keyStoreAlias)
                    .setSubject(X500Principal("CN=$keyStoreAlias"))
                    .setSerialNumber(BigInteger.TEN)
                    .setStartDate(start.time)
                    .setEndDate(end.time)
                    .build()
                val kpGen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
                kpGen.initialize(spec)
                kpGen.generateKeyPair()
            }
        }

        /**
         * load content AES key
         */
        fun loadContentKey(): SecretKeySpec? {
            // Returns null when no wrapped key is stored; keyStore must be set and hold a private
            // key under keyStoreAlias, or the cast below fails.
            val storeKey = sharedPreferences.getString("PREF_DB_CONTENT_AES_KEY") ?: return null
            val privateKeyEntry = keyStore?.run {
                getKey(keyStoreAlias, null)
            } as PrivateKey
            val inputCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            inputCipher.init(Cipher.DECRYPT_MODE, privateKeyEntry)
            // Decrypt the text
            val storeKeyBytes = Base64.decode(storeKey, Base64.DEFAULT)
            // Unwraps the stored RSA ciphertext back into the raw AES key bytes, 32 of them when
            // written by generateContentAesKey.
            val decoded: ByteArray = inputCipher.doFinal(storeKeyBytes)
            return SecretKeySpec(decoded, "AES/GCM/NoPadding")
        }

        /**
         * Fetch a page of YouTube playlist items
         */
        @JvmStatic
        fun fetchPlaylistItems(
            c: Context,
            id: String,
            accessToken: String,
            nextSongs: List<Any>,
            pageToken: String,
            callback: PlaylistImportListener,
            playlistFetchTask: PlaylistBatchTask
        ) {
            // The incoming list is copied, so each page's callback accumulates into its own list
            // rather than the caller's.
            val songs = ArrayList(nextSongs)
            // The API returns at most 50 items per request; further pages are reached by calling
            // again with the returned page token.
            var url = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&maxResults=50&playlistId=" + id +
                    "&access_token=" + accessToken
            // An empty token asks for the first page.
            if (pageToken.length > 0) url += "&pageToken=$pageToken"
            // The response is handled asynchronously by the callback; this method returns as soon
            // as the request is queued.
            ApiClient.enqueueGetWithListener(url, PlaylistItemsCallback(c, songs, c, id, accessToken, callback, playlistFetchTask))
        }

        /**
         * Fetch a page of the user's YouTube playlists
         */
        @JvmStatic
        fun fetchPlaylists(
            context: Context,
            accessToken: String, // access token
            songList2 : MutableList<Any>, // entries in the options list
            pageToken: String,
        ) {
            var url = "https://www.googleapis.com/youtube/v3/playlists?part=snippet&mine=true&maxResults=50&access_token=" + accessToken
            if (pageToken.length > 0) url += "&pageToken=$pageToken"
            // Pages work as in fetchPlaylistItems: an empty token requests the first 50 of the
            // user's own playlists.
            ApiClient.enqueueGetWithListener(url, ApiResponseCallback2(context, context, songList2, accessToken, 9))
        }

        /**
         * Returns a one-entry list describing the liked-videos item: a fixed marker id, the
         * localized title and cover "LV".
         */
        @JvmStatic
        fun buildLikedVideosEntry(mainPage: MainPage): ArrayList<HashMap<String, String>> {
            val videoIdHashMap = HashMap<String, String>()
            videoIdHashMap["id"] = "YOUTUBE_TEMP_LIKED_VIDEO_ID"
            videoIdHashMap["title"] = mainPage.resources.getString(R.string.liked_videos)
            videoIdHashMap["cover"] = "LV"
            val returnSongs: ArrayList<HashMap<String, String>> = ArrayList()
            returnSongs.add(videoIdHashMap)
            return returnSongs
        }

        /**
         * [showImportFailedDialog] show import failed dialog
         */
        @JvmStatic
        fun showImportFailedDialog(
            activity: Activity,
            importTitle: String,
            importId: String,
            vararg rest: String,
        ) {
            val builder = AlertDialog.Builder(activity)
            val text = StringBuilder()
            // The message is the import title, a blank line, then the failure text with the
            // localized OK label substituted into its format placeholder.
            text.append(importTitle).append("\n\n")
            text.append(
                String.format(
                    activity.resources.getString(R.string.import_youtube_failed_advanced),
                    activity.resources.getString(R.string.dialog_ok)
                )
            )
            val layout = DialogUtils.createDialogView(
                activity,
                activity.resources.getString(R.string.youtube),
                text.toString(),
                activity.getString(R.string.dialog_ok),
                null,
                null,
                false,
                false
            )
            builder.setView(layout)
            val dialog = builder.create()
            // Both handlers receive the import id and the remaining arguments and are attached to
            // the dialog's buttons by bindButtons.
            val ImportTask = AdvancedImportTask(activity, importId, rest)
            val showOpenDialogQuery = DeferredTask3(activity, importId, rest, 19)
            DialogUtils.bindButtons(dialog, layout, ImportTask, showOpenDialogQuery, null)
            // A zero color is fully transparent, so only the custom layout is drawn, with no
            // default window frame.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            // Showing a dialog on a finishing activity fails with a bad window token, so it is
            // skipped in that case.
            if (!activity.isFinishing) dialog.show()
        }

        /**
         * Show the starting youtube playlist dialog
         */
        @JvmStatic
        fun startImport(context: Context, alertAdvanced: Boolean, playListId: Boolean) {
            // Recorded before the running check, so it changes even when only the toast is shown.
            fromPlaylists = playListId
            if (importRunning) {
                MixerBoxUtils.showToastMessage(context, context.resources.getString(R.string.import_running_msg), Toast.LENGTH_LONG)
            } else {
                // The context must be the MainPage activity, or these casts throw
                // ClassCastException.
                val activity = context as Activity
                val dialogTitle = context.resources.getString(R.string.youtube)
                val descText = context.resources.getString(R.string.start_youtube_dialog_title)
                val positiveBtnText = context.resources.getString(R.string.i_agree)
                val negativeBtnText = context.resources.getString(R.string.dialog_cancel)
                val mainPage = context as MainPage
                val cancelOnClick = MainPageActionRunnable(8, mainPage)
                val cancelAction = DeferredAction2(context, 16)
                val builder = AlertDialog.Builder(activity)
                val advanced_layout: View = DialogUtils.createDialogView(
                    activity,
                    dialogTitle,
                    descText,
                    positiveBtnText,
                    negativeBtnText,
                    "",
                    true,
                    false
                )
                val legal1 = activity.resources.getString(R.string.i_have_read_1)
                val legal2 = activity.resources.getString(R.string.i_have_read_2)
                val legal3 = activity.resources.getString(R.string.i_have_read_3)
                // The checkbox's text view is reached through a tag set on the layout, not through
                // a view lookup.
                val i_youtube_legal_text = advanced_layout.getTag(R.id.dialog_check_box_text_id) as TextView
                val text: Spannable = SpannableString(
                    legal1 +
                        legal2 +
                        legal3
                )
                val clickableSpan = ClickableSpanListener(View.OnClickListener {
                    MixerBoxUtils.safeStartActivity(activity, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/t/terms")))
                })
                // Only the middle part is clickable; e.g. with parts of 10, 8 and 12 characters,
                // the span covers offsets 10 to 18.
                text.setSpan(
                    clickableSpan,
                    legal1.length,
                    legal1.length + legal2.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val colorSpan: ForegroundColorSpan =
                    ForegroundColorSpan(activity.resources.getColor(R.color.black))
                // The same range is colored black, so the link text stands out from the rest of
                // the sentence.
                text.setSpan(
                    colorSpan,
                    legal1.length,
                    legal1.length + legal2.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                i_youtube_legal_text.text = text
                // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
                i_youtube_legal_text.movementMethod = LinkMovementMethod.getInstance()
                // A transparent highlight hides the background flash that appears while the link
                // is pressed.
                i_youtube_legal_text.highlightColor = Color.TRANSPARENT
                builder.setView(advanced_layout)
                val advanced_dialog = builder.create()
                DialogUtils.bindButtons(advanced_dialog, advanced_layout, cancelOnClick, cancelAction, null)
                advanced_dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                advanced_dialog.show()
                // Both branches pass true, which sets importRunning; only the event name differs
                // by the entry point.
                if (alertAdvanced) {
                    reportImportResult(context, true, "ClickYouTubeBtnInPlaylists")
                } else {
                    reportImportResult(context, true, "ClickYouTubeBtnInMore")
                }
            }
        }
    }
}
