/*
 * Holds the suspended state of ProfileFetcher.fetch between suspensions as a Kotlin coroutine
 * continuation. Its fields keep fetch's working values and label records where fetch resumes. When
 * resumed, invokeSuspend saves the result and calls fetch again with this object, which reads its
 * state back from these fields.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileFetchContinuation extends ContinuationImpl {
   public Object savedState;
   public final ProfileFetcher owner;
   public DownloadListener session;
   public NamedCacheKey dataSource;
   public RequestOptions2 request;
   public ImageRequestParams responseHolder;
   public ResultCallback callback;
   public Object result;
   /**
    * Resume point inside fetch; invokeSuspend sets its sign bit before re-entry.
    */
   public int label;
   public int index;
   public ProfileFetcher presenter;

   public ProfileFetchContinuation(ProfileFetcher owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the call as a resumption of the suspended fetch
      this.label |= Integer.MIN_VALUE;

      // Every other argument is null because fetch takes its working values from this object's
      // fields on re-entry.
      return ProfileFetcher.fetch(this.owner, null, null, null, null, null, null, this);
   }
}
