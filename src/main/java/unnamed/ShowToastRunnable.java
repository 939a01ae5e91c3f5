/*
 * Acts on kind. Kind 0 refreshes the comment adapter with the fragment's comments and shows a
 * success toast, and kind 1 shows a try-again-later toast. Any other kind shows the same
 * try-again-later toast but catches any exception, such as a failed cast or a null activity, and
 * prints it.
 */
package unnamed;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * kind selects the outcome. The owner's owner must be a PlaylistCommentsFragment.
 */
public final class ShowToastRunnable implements Runnable {
    public final int kind;
    public final ResponseHandler2 owner;

    public ShowToastRunnable(ResponseHandler2 handler,int kind) {
        this.kind = kind;
        this.owner = handler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // A handler whose owner is another type makes this cast throw; kinds 0 and 1 do
                // not catch it.
                PlaylistCommentsFragment fragment = (PlaylistCommentsFragment) this.owner.owner;
                ListAdapter2 commentAdapter = fragment.commentAdapter;
                // The adapter is updated before the toast, so the list already shows
                // fragment.comments when success is reported.
                commentAdapter.update(fragment.comments);
                MixerBoxUtils.showToastMessage(
                        fragment.getActivity(),
                        fragment.getActivity().getResources()
                                .getString(R.string.success),
                        0);
                break;
            case 1:
                PlaylistCommentsFragment commentsFragment = (PlaylistCommentsFragment) this.owner.owner;
                String try_again_later =  commentsFragment.getActivity().getResources()
                                .getString(R.string.try_again_later);
                MixerBoxUtils.showToastMessage(
                            commentsFragment.getActivity(), try_again_later, 0);
                break;
            default:
                Object target = this.owner.owner;
                // Failures on this path are only printed, so it never propagates an exception.
                try {
                    String try_again_later1 =  ((PlaylistCommentsFragment) target)
                            .getActivity().getResources()
                            .getString(R.string.try_again_later);
                    MixerBoxUtils.showToastMessage(
                            ((PlaylistCommentsFragment) target).getActivity(),
                            try_again_later1, 0);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }
}
