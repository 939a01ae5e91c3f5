/*
 * Three message kinds: UNDEFINED at ordinal 0, then PUSH and ANNOUNCE.
 */
package unnamed;

public enum MailboxMessageType {
    MAILBOX_MESSAGE_TYPE_UNDEFINED,
    MAILBOX_MESSAGE_TYPE_PUSH,
    MAILBOX_MESSAGE_TYPE_ANNOUNCE;
}
