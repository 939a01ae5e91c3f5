package com.synelix.mbid.loginsdk.data.model;

/** The "info" part of a delivery-status answer; nothing in it is read. */
public final class Info {
}
