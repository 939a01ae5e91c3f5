package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.Locale;

/**
 * Shared state of the email-subscription (EMS) prompts. isSupportedEmail tells whether an address
 * can receive them: a valid address whose domain sysinfo does not block.
 */
public class EmsDialogManager extends ViewModel {

    public static boolean isSupportedEmail(String email) {
        if (!EmailValidator.isValidEmail(email)) {
            return false;
        }
        String domain = email.substring(email.indexOf('@') + 1).toLowerCase(Locale.ROOT);
        List<String> blocked = SysInfoManager.loadSysInfo().getEmsBlockDomain();
        if (blocked != null) {
            for (String b : blocked) {
                if (b != null && domain.equals(b.toLowerCase(Locale.ROOT))) {
                    return false;
                }
            }
        }
        return true;
    }
}
