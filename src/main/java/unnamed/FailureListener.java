/*
 * Empty class that declares the hmf tasks OnFailureListener interface and adds no members.
 */
package unnamed;

import com.huawei.hmf.tasks.OnFailureListener;

public final class FailureListener implements OnFailureListener {}
