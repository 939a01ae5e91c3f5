/*
 * Handles the reply to an email sign-up verification request. On failure it sends a SignUpEmail
 * trace with success false, passes the error message to the request's callback as a cancel, and
 * sends a login-failure trace. On success it parses the JSON body and stores the verify token, an
 * HMAC-SHA256 response to the server challenge and the message id in the shared config. It then
 * copies the reply into the persisted system info with a resend cooldown, reports the email as
 * authorized and sends a success trace. Both paths take the email, source, context and callback
 * from the LaunchParams held in request.
 */
package unnamed;

import android.content.Context;

import com.synelix.mbid.loginsdk.data.model.Detail;
import com.synelix.mbid.loginsdk.data.model.EmailSending;
import com.synelix.mbid.loginsdk.data.model.EmailVerifyResp;
import com.synelix.mbid.loginsdk.data.model.Internal;
import com.synelix.mbid.loginsdk.data.model.SampleRequestVerifyResp;

import java.nio.charset.Charset;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import lanmevia.mb32.model.Sysinfo;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class EmailSignUpCallback extends MbidCallback {
    public EmailSignUpCallback(AccountRevoker presenter, LaunchParams request, String email) {
        this.shouldNotify = false;
        this.owner = presenter;
        this.request = request;
        this.key = email;
    }

    @Override
    public void handleResult(String data, Response errorResponse, Throwable error) {
        if (null != this.request) {
            LaunchParams request = (LaunchParams) this.request;
            String response = "";
            String email = request.label;
            String source = request.summary;
            JSONObject trace = new JSONObject();

            try {
                // These trace fields are fixed, with error code 0 and empty message and domain
                // whatever the real error was. A failing put is swallowed so the event is still
                // sent.
                trace.put("success", false);
                trace.put("email", email);
                trace.put("from", source);
                trace.put("errorCode", 0);
                trace.put("errorMessage", "");
                trace.put("errorDomain", "");
            } catch (Exception ignored) {
            }

            Context context = request.context;
            MixerBoxUtils.sendTraceEvent(context, "SignUpEmail", trace);
            EmailAuthCallback callback = request.callback;
            if (null != callback) {
                String message;
                // A null error and a null message both give the callback an empty string rather
                // than null.
                if (error == null || (message = error.getMessage()) == null) {
                    message = "";
                }
                callback.onCancel(message);
            }

            // response stays empty unless the error carries a message, so the failure trace may
            // record an empty string.
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    response = message;
                }
            }
            JSONObject faillog = new JSONObject();

            try {
                faillog.put("response", response);
            } catch (Exception ignored) {
            }

            MixerBoxUtils.sendTraceEvent(context, "mbSSOLoginFailure", faillog);
        }
    }

    @Override
    public void handleSuccess(String data, Response response, Request httpRequest) {
        try {
            // Gson maps the JSON body onto EmailVerifyResp; a body it cannot parse throws, and the
            // outer catch rethrows that unchanged.
            EmailVerifyResp emailVerifyResp = (EmailVerifyResp) new com.google.gson.Gson().fromJson(data, EmailVerifyResp.class);
            MbidConfig.getConfig().setMBID_VERIFY_TOKEN(emailVerifyResp.getVerifyToken());
            Internal config = MbidConfig.getConfig();
            String challenge1 = emailVerifyResp.getChallenge();
            // Throws when the server sent no challenge, before any key work starts.
            Preconditions2.checkNotNullArgument(challenge1, "challenge");
            Mac hmac = Mac.getInstance("HmacSHA256");
            // The UTF-8 bytes of the shared secret key the HMAC and the challenge is its message,
            // so the same key and challenge always give the same response.
            String secret = MbidConfig.getSecretKey();
            Charset charseta = java.nio.charset.StandardCharsets.UTF_8;
            byte[] keyBytes = secret.getBytes(charseta);
            Preconditions2.checkNotNullResult(keyBytes, "this as java.lang.String).getBytes(charset)");
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "HmacSHA256");
            hmac.init(secretKey);
            byte[] challengeBytes = challenge1.getBytes(charseta);
            Preconditions2.checkNotNullResult(challengeBytes,
                "this as java.lang.String).getBytes(charset)");
            byte[] hash = hmac.doFinal(challengeBytes);
            Preconditions2.checkNotNullResult(hash, "sha256Hmac.doFinal(challenge.toByteArray())");
            char[] charmap = "0123456789ABCDEF".toCharArray();
            Preconditions2.checkNotNullResult(charmap, "this as java.lang.String).toCharArray()");
            // Each digest byte becomes two characters, so a 32-byte SHA-256 digest yields 64.
            // Masking with 255 turns a negative byte such as -1 into 255, which maps to F and F.
            char[] res = new char[hash.length * 2];
            int idx = 0;

            // Hex-encode the HMAC digest.
            for (byte b : hash) {
                int value = b & 255;
                res[idx * 2] = charmap[value >>> 4];
                res[idx * 2 + 1] = charmap[value & 15];
                ++idx;
            }

            // The lookup table is upper-case, so the result is lowered; byte 0xAB becomes "AB" and
            // then "ab".
            String hex = (new String(res)).toLowerCase(Locale.ROOT);
            Preconditions2.checkNotNullResult(hex,
                "this as java.lang.String).toLowerCase(Locale.ROOT)");
            config.setMBID_VERIFY_CHALLENGE(hex);
            Internal msgConfig = MbidConfig.getConfig();
            Detail detail = emailVerifyResp.getDetail();
            EmailSending emailSending;
            String messageId;
            // The message id is null when the reply has no detail or no email-sending section.
            if (detail != null && (emailSending = detail.getEmailSending()) != null) {
                messageId = emailSending.getMessageId();
            } else {
                messageId = null;
            }
            msgConfig.setMBID_MSG_ID(messageId);
            // Writes the current config back through setConfig after the three setters above
            // changed it.
            MbidConfig.setConfig(MbidConfig.getConfig());
            if (this.shouldNotify) {
                BinaryUtils.launch(this.owner.scope,
                    this.owner.dispatcher,
                    null,
                    new ServiceQueryJob(
                        this.owner,
                        this.key, null),
                    2);
            }

            // Rebuilds the reply as a SampleRequestVerifyResp; without a detail section the retry
            // delay, cooldown, limit and expiry keep the defaults of a new object.
            SampleRequestVerifyResp verifyResp = new SampleRequestVerifyResp();
            verifyResp.setVerifyToken(emailVerifyResp.getVerifyToken());
            verifyResp.setExpired(emailVerifyResp.getExpired());
            verifyResp.setSuccess(emailVerifyResp.getSuccess());
            if (detail != null) {
                verifyResp.setRetryDelay(detail.getRetryDelay());
                verifyResp.setCoolDown(detail.getCoolDown());
                verifyResp.setLimit(detail.getLimit());
                verifyResp.setExpiresIn(detail.getExpiresIn());
            }
            verifyResp.setChallenge(emailVerifyResp.getChallenge());
            // Everything below needs the launch request; without one the config is still updated
            // but no callback or trace runs.
            if (this.request != null) {
                LaunchParams request = (LaunchParams) this.request;
                SysInfoManager.loadSysInfo().setMbIdToke(verifyResp.getVerifyToken());
                // The cooldown is divided by the limit and multiplied by 1000, so cooldown 60 and
                // limit 3 give 20000. A limit of 0 gives 0 instead of dividing by zero.
                SysInfoManager.loadSysInfo().setMbResendCoolDown(
                    verifyResp.getLimit() == 0 ? 0 : verifyResp.getCoolDown() / verifyResp.getLimit() * 1000);
                Sysinfo sysinfo = SysInfoManager.loadSysInfo();
                String challenge = verifyResp.getChallenge();
                Preconditions2.checkNotNullArgument(challenge, "challenge");
                // Repeats the HMAC and hex steps above with the same key and challenge, so the
                // value stored in system info equals the one stored in the config.
                Mac hmac2 = Mac.getInstance("HmacSHA256");
                Charset charsetb = java.nio.charset.StandardCharsets.UTF_8;
                byte[] secretKeyBytes = MbidConfig.getSecretKey().getBytes(charsetb);
                Preconditions2.checkNotNullResult(secretKeyBytes, "getBytes(...)");
                hmac2.init(
                    new SecretKeySpec(secretKeyBytes, "HmacSHA256"));
                byte[] challengeBytes2 = challenge.getBytes(charsetb);
                Preconditions2.checkNotNullResult(challengeBytes2, "getBytes(...)");
                byte[] hash2 = hmac2.doFinal(challengeBytes2);
                Preconditions2.checkNotNullResult(hash2, "doFinal(...)");
                char[] charmap2 = "0123456789ABCDEF".toCharArray();
                Preconditions2.checkNotNullResult(charmap2, "toCharArray(...)");
                char[] res2 = new char[hash2.length * 2];
                int idx2 = 0;

                for (byte b : hash2) {
                    int value = b & 255;
                    res2[idx2 * 2] = charmap2[value >>> 4];
                    res2[idx2 * 2 + 1] = charmap2[value & 15];
                    ++idx2;
                }

                String hex2 = new String(res2).toLowerCase(Locale.ROOT);
                Preconditions2.checkNotNullResult(hex2, "toLowerCase(...)");
                sysinfo.setMbChallengeResponse(hex2);
                // Reloads the system info and saves it after the token, cooldown and challenge
                // response were set on it.
                SysInfoManager.saveSysInfo(SysInfoManager.loadSysInfo());
                EmailAuthCallback callback = request.callback;
                if (null != callback) {
                    // Reports the email, type and id as authorized with the MB_LOGIN login type,
                    // and null for the fourth argument.
                    callback.onAuthorized(request.label, request.type, request.id, null, LoginType.MB_LOGIN);
                }

                String email = request.label;
                String source = request.summary;
                JSONObject trace = new JSONObject();
                try {
                    trace.put("success", true);
                    trace.put("email", email);
                    trace.put("from", source);
                } catch (Exception ignored) {
                }
                // The success trace carries only success, email and source, without the failure
                // trace's error fields.
                MixerBoxUtils.sendTraceEvent(request.context, "SignUpEmail", trace);
            }
        } catch (Throwable thrown) {
            // Any failure in the method, including the checked exceptions from Mac, is rethrown as
            // it is rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final boolean shouldNotify;

    public final AccountRevoker owner;

    /**
     * Launch request that supplies email, source, context and callback; it may be null, and both
     * handlers check for that.
     */
    public final LaunchParams request;

    /**
     * The email passed to the constructor.
     */
    public final String key;
}
