package com.synelix.mbid.loginsdk.util;

import androidx.room.RoomDatabase;

import unnamed.MbIdDao;

/**
 * The account-ID SDK's own database: one table, `mbid`, holding the signed-in account ID (a single
 * row, id 0). Room builds MbIdDatabase_Impl.
 */
public abstract class MbIdDatabase extends RoomDatabase {
    public abstract MbIdDao mbIdDao();
}
