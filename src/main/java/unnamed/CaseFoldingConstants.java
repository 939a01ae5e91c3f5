/*
 * Holds one shared SongMenuCallback constant, built from "nfkc_cf" and 0.
 */
package unnamed;

public abstract class CaseFoldingConstants {
    public static final SongMenuCallback NFKC_CASEFOLD = new SongMenuCallback("nfkc_cf", 0);
}
