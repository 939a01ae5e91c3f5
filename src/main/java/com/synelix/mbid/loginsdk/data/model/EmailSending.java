package com.synelix.mbid.loginsdk.data.model;

/** How the verification mail was sent: the mail service's message id. */
public final class EmailSending {
    private String messageId;

    public String getMessageId() {
        return messageId;
    }
}
