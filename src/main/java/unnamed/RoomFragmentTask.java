/*
 * Defers one RoomFragment update to run later, as a Runnable, and picks which static RoomFragment
 * method to call from an action code fixed at construction.
 */
package unnamed;

import app.draritra.vlive.ui.main.fragments.RoomFragment;

public final class RoomFragmentTask implements Runnable {
    /**
     * Codes: 0 header, 1 seats, 2 audience, 3 mic, 4 hand raise, 5 chat list, 6 member count, 7
     * scroll chat to bottom; every other value, negative or above 7, closes the room.
     */
    public final int action;
    public final RoomFragment fragment;

    public RoomFragmentTask(RoomFragment roomFragment, int n) {
        this.action = n;
        this.fragment = roomFragment;
    }

    @Override
    public final void run() {
        int n = this.action;
        RoomFragment roomFragment = this.fragment;
        // Case order has no effect; the default branch catches any code without a case, even
        // though it is written first.
        switch (n) {
            default: {
                RoomFragment.closeRoom(roomFragment);
                break;
            }
            case 7: {
                RoomFragment.scrollChatToBottom(roomFragment);
                break;
            }
            case 6: {
                RoomFragment.refreshMemberCount(roomFragment);
                break;
            }
            case 5: {
                RoomFragment.refreshChatList(roomFragment);
                break;
            }
            case 4: {
                RoomFragment.refreshHandRaiseState(roomFragment);
                break;
            }
            case 3: {
                RoomFragment.refreshMicState(roomFragment);
                break;
            }
            case 2: {
                RoomFragment.refreshAudienceList(roomFragment);
                break;
            }
            case 1: {
                RoomFragment.refreshSeatList(roomFragment);
                break;
            }
            case 0: {
                RoomFragment.refreshRoomHeader(roomFragment);
            }
        }
    }
}
